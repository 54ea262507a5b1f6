/*
 * Walks LoginActivity one step at a time: first the email fragment, then the password fragment,
 * each found as the fragment in R.id.container. type fills a field, clicks a button and returns
 * whatever screen Screens.settle gives back afterwards. Accounts are added to the server from
 * StandinApp.server() under names made unique with System.nanoTime. The tests check three results:
 * the screen shown, the tokens in Screens.prefs, and the user read back from the app database
 * through DbHelper. The forgot-password tests compare the server's passwordReminders list before
 * and after.
 */
package com.landano.ui.login;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.data.db.DbHelper;
import com.landano.data.db.DbOpenHelper;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.main.MainActivity;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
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

/** Signing in from the guest landing: email step, password step, forgot password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class SignInTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();
    /** The login screen as the landing screen's "log in" button opens it. */
    private static Activity loginScreen() throws InterruptedException {
        // The screen is built straight from LoginActivity.starter, so tests that start here skip
        // the launch and the campus setup that the first test does.
        return Screens.settle(Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.starter(RuntimeEnvironment.getApplication(), null)).setup().get());
    }

    private static View step(Activity screen) {
        // The current step is looked up fresh on each call because every action can replace the
        // fragment; an empty container would fail on getView.
        Fragment shown = ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
        return shown.getView();
    }

    private static Activity type(Activity screen, int field, String text, int button) throws InterruptedException {
        ((EditText) step(screen).findViewById(field)).setText(text);
        step(screen).findViewById(button).performClick();
        // The settled screen is returned because a step can leave LoginActivity, as the correct
        // password does by going to MainActivity.
        return Screens.settle(screen);
    }

    private static String error(Activity screen) {
        return ((TextView) step(screen).findViewById(R.id.error)).getText().toString();
    }

    @Test
    public void guestSignsInWithEmailAndPasswordAndReachesMain() throws Exception {
        Screens.deviceAtCampus();
        String email = "signin-" + System.nanoTime() + "@standin.test";
        // The id is kept to compare with the profile id stored after sign-in.
        long id = StandinApp.server().addAccount(email, "sign-in-pass-1", "Sam Signin");
        Activity screen = Screens.launch();
        assertEquals(LandingActivity.class, screen.getClass());

        screen.findViewById(R.id.login).performClick();
        screen = Screens.settle(screen);
        assertEquals(LoginActivity.class, screen.getClass());
        screen = type(screen, R.id.email, email, R.id.next);
        // The password field exists only once the email step has passed, which is how the move to
        // the next step is checked.
        assertTrue(step(screen).findViewById(R.id.password) != null);
        screen = type(screen, R.id.password, "sign-in-pass-1", R.id.login);

        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(Screens.prefs().accessToken() != null && Screens.prefs().refreshToken() != null);
        // A new DbHelper over the app's DbOpenHelper runs queries on Schedulers.immediate, and
        // toBlocking().first() waits for the first UserInfo emitted.
        UserInfo stored = new DbHelper(new SqlBrite.Builder().build().wrapDatabaseHelper(
                new DbOpenHelper(RuntimeEnvironment.getApplication()), Schedulers.immediate())).fetchUserInfo().toBlocking().first();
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
        // Neither bad email moves on: the password field is still absent, so no sign-in call was
        // made.
        assertNull(step(screen).findViewById(R.id.password));

        // DEMO_EMAIL is a known account, so only the password can be wrong.
        screen = type(screen, R.id.email, StandinServer.DEMO_EMAIL, R.id.next);
        screen = type(screen, R.id.password, "", R.id.login);
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        // A wrong password keeps LoginActivity open, shows the server's message as it is, and
        // saves no access token.
        screen = type(screen, R.id.password, "not-the-password", R.id.login);

        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals("Wrong email or password", error(screen));
        assertNull(Screens.prefs().accessToken());
    }

    @Test
    public void forgotPasswordSendsAReminderForAKnownEmail() throws Exception {
        String email = "forgot-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "forgot-pass-1", "Fran Forgot");
        Activity screen = type(loginScreen(), R.id.email, email, R.id.next);

        // The forgot-password link lives on the password step that the email step led to.
        step(screen).findViewById(R.id.forgot_password).performClick();
        screen = Screens.settle(screen);
        assertEquals(screen.getString(R.string.forgot_password_success_dialog_message), Screens.snackbar(screen));
        // The newest reminder the server logged must be for this email.
        assertEquals(email, last(StandinApp.server().passwordReminders()));
    }

    @Test
    public void forgotPasswordRefusesAnUnknownEmail() throws Exception {
        // A copy is taken so the later equality proves that no reminder was added.
        List<String> before = new ArrayList<>(StandinApp.server().passwordReminders());
        String unknown = "nobody-" + System.nanoTime() + "@standin.test";
        Activity screen = type(loginScreen(), R.id.email, unknown, R.id.next);
        step(screen).findViewById(R.id.forgot_password).performClick();
        screen = Screens.settle(screen);
        assertEquals("No account uses " + unknown, Screens.snackbar(screen));
        assertEquals(before, StandinApp.server().passwordReminders());
    }

    private static String last(java.util.List<String> list) {
        // An empty list makes the index -1 and throws.
        return list.get(list.size() - 1);
    }
}
