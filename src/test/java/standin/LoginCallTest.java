/*
 * Exercises the login request end to end against a StandinServer started on loopback before each
 * test and closed after it. callFactory() builds a CallFactory on the server's base URL with the
 * default processors, adding a Bearer header only when given a token. login() sends the login
 * payload to PATH_LOGIN, asks for the user-info and campus-list handlers, and blocks for the
 * single response. One test follows a right password through to a second call authorised by the
 * returned access token; the other checks the error a wrong password reports.
 */
package standin;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import landano.api.CallFactory;
import landano.api.DefaultProcessors;
import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.generators.LoginGenerator;
import landano.api.model.Campus;
import landano.api.model.UserInfo;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login call as ApiHelper builds it, against the stand-in backend on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginCallTest {

    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandinServer().start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private CallFactory callFactory(String accessToken) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (accessToken != null) {
            // The interceptor adds the header to every request this client sends.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer " + accessToken).build()));
        }
        return CallFactory.builder()
                .setBaseUrl(HttpUrl.parse(server.baseUrl()))
                .setProcessors(DefaultProcessors.map())
                .setClient(client.build())
                .setTimber(new Timber.DebugTree())
                .build();
    }

    private LandanoResponse login(String email, String password) {
        // toBlocking().single() waits for the stream and fails unless it emits exactly one
        // response.
        return callFactory(null).newCall()
                .path(CallFactory.PATH_LOGIN)
                .payload(new LoginGenerator("en", "test-device", email, password, "6.2.0", null))
                .requestHandler(Handler.USER_INFO)
                .requestHandler(Handler.CAMPUS_LIST)
                .buildStream()
                .toBlocking().single();
    }

    @Test
    public void rightPasswordGivesTokensUserInfoAndCampuses() {
        LandanoResponse response = login(StandinServer.DEMO_EMAIL, StandinServer.DEMO_PASSWORD);

        assertTrue(response.isSuccessful());
        // The tokens are read from the raw body under auth, since no handler was asked for them.
        JsonObject auth = new JsonParser().parse(response.responseString()).getAsJsonObject()
                .getAsJsonObject("auth");
        String access = auth.get("access").getAsString();
        assertFalse(access.isEmpty());
        assertFalse(auth.get("refresh").getAsString().isEmpty());

        UserInfo userInfo = response.item(Handler.USER_INFO);
        assertEquals(StandinServer.DEMO_EMAIL, userInfo.email());
        assertEquals(StandinServer.DEMO_FULL_NAME, userInfo.fullName());
        assertEquals(Long.valueOf(1), userInfo.campusId());
        List<Campus> campuses = response.item(Handler.CAMPUS_LIST);
        assertEquals(3, campuses.size());

        // The access token opens a session call (handlers at the root of the body).
        LandanoResponse session = callFactory(access).newCall()
                .requestHandler(Handler.USER_INFO)
                .buildStream()
                .toBlocking().single();
        // The session call's user info must equal the one from login, as UserInfo.equals judges
        // it.
        assertEquals(userInfo, session.item(Handler.USER_INFO));
    }

    @Test
    public void wrongPasswordGivesTheReportedError() {
        LandanoResponse response = login(StandinServer.DEMO_EMAIL, "not-the-password");

        assertFalse(response.isSuccessful());
        // The expected code is boxed because error().code() is compared as an Integer object.
        assertEquals(Integer.valueOf(StandinServer.ERROR_NOT_AUTHENTICATED), response.error().code());
        assertEquals("Wrong email or password", response.error().message());
        assertNull(response.item(Handler.USER_INFO));
    }
}
