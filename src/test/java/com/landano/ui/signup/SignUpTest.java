/*
 * Walks the sign-up screen's three steps (email, password, name). Each step is a fragment in
 * R.id.container, advanced by its next button. One test completes sign-up with a new address and
 * checks the move to phone verification, the saved access token and the user row in the local
 * database. The other feeds each step bad values and checks the error text. It ends on the demo
 * email, which the server already holds, and checks the snackbar and that no token was saved.
 */
package com.landano.ui.signup;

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
import com.landano.ui.phone_verification.PhoneVerificationActivity;
import com.squareup.sqlbrite.SqlBrite;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Creating an account: email, password and name steps, then the app's own sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class SignUpTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** Sign-up asks for the location without the user; the device grants it, beside the first campus. */
    private static Activity signUpScreen() throws InterruptedException {
        // The device location is set before the activity is built, since the screen asks for it as
        // soon as it starts.
        Screens.deviceAtCampus();
        return Screens.settle(Robolectric.buildActivity(SignUpActivity.class,
                SignUpActivity.starter(RuntimeEnvironment.getApplication(), null)).setup().get());
    }

    /**
     * Looks the fragment up afresh on each call, because next replaces the step shown in the
     * container.
     */
    private static View step(Activity screen) {
        Fragment shown = ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
        return shown.getView();
    }

    /**
     * Sets the field and presses next on the same step; the settled result may be the same
     * activity (an error or the next step) or a new one.
     */
    private static Activity type(Activity screen, int field, String text) throws InterruptedException {
        ((EditText) step(screen).findViewById(field)).setText(text);
        step(screen).findViewById(R.id.next).performClick();
        return Screens.settle(screen);
    }

    /**
     * Reads the error view of whichever step is showing now.
     */
    private static String error(Activity screen) {
        return ((TextView) step(screen).findViewById(R.id.error)).getText().toString();
    }

    @Test
    public void newUserCreatesAnAccountAndGoesOnToPhoneVerification() throws Exception {
        // nanoTime makes the address differ on each run, so the server cannot already hold it.
        String email = "signup-" + System.nanoTime() + "@standin.test";
        Activity screen = signUpScreen();
        assertEquals(SignUpActivity.class, screen.getClass());

        screen = type(screen, R.id.email, email);
        screen = type(screen, R.id.password, "newpass1");
        screen = type(screen, R.id.name, "Ada Lovelace");

        assertEquals(PhoneVerificationActivity.class, screen.getClass());
        // A finished sign-up leaves an access token in the preferences.
        assertNotNull(Screens.prefs().accessToken());
        // The user is read back through a DbHelper over the app's DbOpenHelper. With the immediate
        // scheduler, toBlocking().first() returns the stored row on this thread.
        UserInfo created = new DbHelper(new SqlBrite.Builder().build().wrapDatabaseHelper(
                new DbOpenHelper(RuntimeEnvironment.getApplication()), Schedulers.immediate()))
                .fetchUserInfo().toBlocking().first();
        assertEquals(email, created.email());
        assertEquals("Ada Lovelace", created.fullName());
    }

    @Test
    public void eachStepChecksItsFieldAndATakenEmailShowsTheServersError() throws Exception {
        Activity screen = signUpScreen();

        // An empty email gives field-required and "ada@" gives invalid-email; the step does not
        // advance on an error, so the email field is still there to retype.
        screen = type(screen, R.id.email, "");
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        screen = type(screen, R.id.email, "ada@");
        assertEquals(screen.getString(R.string.error_invalid_email), error(screen));
        // The demo email passes the local checks; the server refuses it only once the name step is
        // sent.
        screen = type(screen, R.id.email, StandinServer.DEMO_EMAIL);

        screen = type(screen, R.id.password, "");
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        // Six letters ("abcdef") and four mixed characters ("ab12") are both weak, while "abc123"
        // is accepted.
        screen = type(screen, R.id.password, "abcdef");
        assertEquals(screen.getString(R.string.error_password_weak), error(screen));
        screen = type(screen, R.id.password, "ab12");
        assertEquals(screen.getString(R.string.error_password_weak), error(screen));
        screen = type(screen, R.id.password, "abc123");

        screen = type(screen, R.id.name, "");
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        // A name of only spaces counts as empty.
        screen = type(screen, R.id.name, "   ");
        assertEquals(screen.getString(R.string.error_field_required), error(screen));
        screen = type(screen, R.id.name, "Ada");

        // After the server refuses the account, the user stays on the sign-up screen.
        assertEquals(SignUpActivity.class, screen.getClass());
        // The snackbar's text view comes from the design support library's ids.
        TextView snackbar = screen.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("An account with " + StandinServer.DEMO_EMAIL + " already exists", snackbar.getText().toString());
        // The failed sign-up must not store a token.
        assertNull(Screens.prefs().accessToken());
    }
}
