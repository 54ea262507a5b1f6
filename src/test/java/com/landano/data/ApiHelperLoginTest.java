package com.landano.data;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.db.DbOpenHelper;
import com.landano.data.utils.DeviceUtils;
import com.landano.di.ApiModule;
import com.squareup.sqlbrite.SqlBrite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import landano.api.LandanoResponse;
import landano.api.model.UserInfo;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import rx.schedulers.Schedulers;
import standin.StandinApp;
import standin.StandinServer;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ApiHelper.login over the CallFactory the app builds (ApiModule, the app's processors), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class ApiHelperLoginTest {

    /**
     * This is the same preferences file that ApiHelper is given in apiHelper(), so the tests read
     * what login wrote. Each call wraps it in a new PrefsHelper.
     */
    private static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication()
                .getSharedPreferences("landano", Context.MODE_PRIVATE));
    }

    /**
     * A new helper per call. The empty string and the nulls are passed exactly as shown.
     */
    private static ApiHelper apiHelper() {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        return new ApiHelper(new Gson(),
                new ApiModule().provideCallFactory(app, HttpUrl.parse(StandinApp.server().baseUrl()), client,
                        new Timber.DebugTree()),
                client, new DeviceUtils(app), prefs(), "", null, "6.2.0", null);
    }

    @Test
    public void rightPasswordStoresTheTokensAndTheUser() {
        // nanoTime keeps the address from clashing with accounts the server already holds.
        String email = "data-login-" + System.nanoTime() + "@standin.test";
        // The returned id is compared below with the stored profileId, tying the database row to
        // this account.
        long id = StandinApp.server().addAccount(email, "right-pass-1", "Lee Login");

        // single() fails unless the stream emits exactly one response.
        LandanoResponse response = apiHelper().login(email, "right-pass-1").toBlocking().single();

        assertTrue(response.isSuccessful());
        assertNotNull(prefs().accessToken());
        assertNotNull(prefs().refreshToken());
        // Checks that the two tokens were not stored under the same value.
        assertFalse(prefs().accessToken().equals(prefs().refreshToken()));
        // The app's user-info processor saved the account in landano.db.
        UserInfo stored = new DbHelper(new SqlBrite.Builder().build().wrapDatabaseHelper(
                new DbOpenHelper(RuntimeEnvironment.getApplication()), Schedulers.immediate()))
                .fetchUserInfo().toBlocking().first();
        // The database was wrapped with Schedulers.immediate, so the query runs on this thread and
        // first() returns the saved row.
        assertEquals(id, stored.profileId());
        assertEquals(email, stored.email());
        assertEquals("Lee Login", stored.fullName());
    }

    @Test
    public void wrongPasswordStoresNoTokens() {
        // Uses the server's demo account with a password other than its own.
        LandanoResponse response = apiHelper().login(StandinServer.DEMO_EMAIL, "not-the-password")
                .toBlocking().single();

        assertFalse(response.isSuccessful());
        assertEquals("Wrong email or password", response.error().message());
        // Robolectric starts each test with fresh preferences, so null means this failed login
        // wrote no token.
        assertNull(prefs().accessToken());
        assertNull(prefs().refreshToken());
    }
}
