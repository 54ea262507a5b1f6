/*
 * Signs in a fresh account through the app's own start, builds a JwtAuthenticator with the same
 * arguments ApiModule would give it, and hands it a 401 made in memory for the account's current
 * access token. The first call runs with the test thread's interrupt flag set and must end in a
 * RuntimeException. Two pool threads are then released together by a latch and call authenticate
 * at once. Both must get back a retry request whose Authorization header carries the access token
 * that is in the preferences after both return.
 */
package com.landano;

import com.landano.data.api.JwtAuthenticator;
import com.landano.data.utils.DeviceUtils;
import com.landano.di.ApiModule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** JwtAuthenticator, built as ApiModule builds it, renewing the session against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class TokenRefreshTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** The stand-in takes a refresh token once, so a second refresh with it would end the session. */
    @Test
    public void concurrent401sRefreshOnceEvenAfterAWaitForTheRefreshWasInterrupted() throws Exception {
        // Leaves the account's access and refresh tokens in the "landano" preferences that
        // Screens.prefs() reads and that the authenticator is given below.
        Screens.signInNewAccount();
        LandanoApp app = (LandanoApp) RuntimeEnvironment.getApplication();
        HttpUrl host = HttpUrl.parse(StandinApp.server().baseUrl());
        JwtAuthenticator authenticator = new JwtAuthenticator(Screens.prefs(), new DeviceUtils(app), "6.2.0",
                app.appComponent().rxBus(), host, new ApiModule().provideLandanoService(host, new OkHttpClient.Builder()),
                app.trackingHelper);
        // This response is never received from the network. Its request carries the token the
        // sign-in stored, as a call rejected for that token would.
        Response unauthorized = new Response.Builder().protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .request(new Request.Builder().url(host.resolve("core/mobile/user/"))
                        .header(JwtAuthenticator.AUTHORIZATION, "Bearer " + Screens.prefs().accessToken()).build())
                .build();

        // With the flag already set, any blocking wait inside authenticate throws at once. The
        // expected RuntimeException stands for that give-up.
        Thread.currentThread().interrupt();
        try {
            authenticator.authenticate(null, unauthorized);
            fail("an interrupted wait gives up");
        } catch (RuntimeException expected) {
            // the call was cancelled
        }

        // One thread per caller. The latch holds both until countDown, so their authenticate calls
        // overlap instead of running one after the other.
        ExecutorService callers = Executors.newFixedThreadPool(2);
        CountDownLatch together = new CountDownLatch(1);
        Callable<Request> retry = () -> {
            together.await();
            return authenticator.authenticate(null, unauthorized);
        };
        Future<Request> first = callers.submit(retry);
        Future<Request> second = callers.submit(retry);
        together.countDown();
        // The 30-second bound turns a caller stuck waiting on the other into a TimeoutException
        // rather than a hung build.
        Request retried = first.get(30, TimeUnit.SECONDS);
        Request retriedToo = second.get(30, TimeUnit.SECONDS);
        callers.shutdown();
        assertNotNull("the first caller's retry", retried);
        assertNotNull("the second caller's retry", retriedToo);
        // This is read after both callers have returned, so it is the token left once any renewal
        // finished. Both retries must carry this one value.
        String renewed = "Bearer " + Screens.prefs().accessToken();
        assertEquals(renewed, retried.header(JwtAuthenticator.AUTHORIZATION));
        assertEquals(renewed, retriedToo.header(JwtAuthenticator.AUTHORIZATION));
    }
}
