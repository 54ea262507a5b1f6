package com.landano.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.data.PrefsHelper;
import com.landano.data.db.DbHelper;
import com.landano.data.db.DbOpenHelper;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.main.MainActivity;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import landano.api.model.UserInfo;
import rx.schedulers.Schedulers;
import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in from the guest landing: email step, password step, forgot password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class SignInTest {

    private static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication()
                .getSharedPreferences("landano", Context.MODE_PRIVATE));
    }

    /** The device grants location and is beside the stand-in's first campus, as MainActivity needs. */
    private static void deviceAtCampus() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(42.3601);
        here.setLongitude(-71.0942);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
    }

    /** The login screen as the landing screen's "log in" button opens it. */
    private static Activity loginScreen() throws InterruptedException {
        return Screens.settle(Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.starter(RuntimeEnvironment.getApplication(), null)).setup().get());
    }

    private static View step(Activity screen) {
        Fragment shown = ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
        return shown.getView();
    }

    private static Activity type(Activity screen, int field, String text, int button) throws InterruptedException {
        ((EditText) step(screen).findViewById(field)).setText(text);
        step(screen).findViewById(button).performClick();
        return Screens.settle(screen);
    }

    private static String error(Activity screen) {
        return ((TextView) step(screen).findViewById(R.id.error)).getText().toString();
    }

    private static String snackbar(Activity screen) {
        TextView text = screen.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void guestSignsInWithEmailAndPasswordAndReachesMain() throws Exception {
        deviceAtCampus();
        String email = "signin-" + System.nanoTime() + "@standin.test";
        long id = StandinApp.server().addAccount(email, "sign-in-pass-1", "Sam Signin");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.settle(Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get());
        assertEquals(LandingActivity.class, screen.getClass());

        screen.findViewById(R.id.login).performClick();
        screen = Screens.settle(screen);
        assertEquals(LoginActivity.class, screen.getClass());
        screen = type(screen, R.id.email, email, R.id.next);
        assertTrue(step(screen).findViewById(R.id.password) != null);
        screen = type(screen, R.id.password, "sign-in-pass-1", R.id.login);

        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(prefs().accessToken() != null && prefs().refreshToken() != null);
        UserInfo stored = new DbHelper(new SqlBrite.Builder().build().wrapDatabaseHelper(
                new DbOpenHelper(app), Schedulers.immediate())).fetchUserInfo().toBlocking().first();
        assertEquals(id, stored.profileId());
        assertEquals(email, stored.email());
    }

    @Test
    public void emailIsCheckedBeforeAnyCallAndAWrongPasswordShowsTheServersError() throws Exception {
        Activity screen = loginScreen();

        screen = type(screen, R.id.email, "", R.id.next);
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        screen = type(screen, R.id.email, "not-an-email", R.id.next);
        assertEquals(screen.getString(R.string.error_invalid_email), error(screen));
        assertNull(step(screen).findViewById(R.id.password));

        screen = type(screen, R.id.email, StandinServer.DEMO_EMAIL, R.id.next);
        screen = type(screen, R.id.password, "", R.id.login);
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        screen = type(screen, R.id.password, "not-the-password", R.id.login);

        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals("Wrong email or password", error(screen));
        assertNull(prefs().accessToken());
    }

    @Test
    public void forgotPasswordSendsAReminderForAKnownEmail() throws Exception {
        String email = "forgot-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "forgot-pass-1", "Fran Forgot");
        Activity screen = type(loginScreen(), R.id.email, email, R.id.next);

        step(screen).findViewById(R.id.forgot_password).performClick();
        screen = Screens.settle(screen);
        for (int i = 0; i < 40 && snackbar(screen) == null; i++) {
            Screens.idle(250);
        }
        assertEquals(screen.getString(R.string.forgot_password_success_dialog_message), snackbar(screen));
        assertEquals(email, last(StandinApp.server().passwordReminders()));
    }

    @Test
    public void forgotPasswordRefusesAnUnknownEmail() throws Exception {
        List<String> before = new ArrayList<>(StandinApp.server().passwordReminders());
        String unknown = "nobody-" + System.nanoTime() + "@standin.test";
        Activity screen = type(loginScreen(), R.id.email, unknown, R.id.next);
        step(screen).findViewById(R.id.forgot_password).performClick();
        screen = Screens.settle(screen);
        for (int i = 0; i < 40 && snackbar(screen) == null; i++) {
            Screens.idle(250);
        }
        assertEquals("No account uses " + unknown, snackbar(screen));
        assertEquals(before, StandinApp.server().passwordReminders());
    }

    private static String last(java.util.List<String> list) {
        return list.get(list.size() - 1);
    }
}
