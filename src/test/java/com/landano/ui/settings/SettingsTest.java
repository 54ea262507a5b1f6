/*
 * Tests the account settings screen by clicking its rows and running the child screens they start
 * for a result, then feeding each result back. throughChild captures the started intent, then
 * pauses and stops the settings screen. It builds and runs the child through a ChildScreen
 * callback, and then hands the child's result code and intent to the settings screen before
 * restarting and resuming it. Phone entry reuses the helpers from PhoneVerificationTest. Saved
 * edits are checked in the raw user_info JSON after pausing.
 */
package com.landano.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.affiliation_list.SettingsAffiliationList;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.notification_preferences.NotificationPreferencesActivity;
import com.landano.ui.phone_verification.PhoneVerificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandinApp;

import static com.landano.ui.phone_verification.PhoneVerificationTest.enterCode;
import static com.landano.ui.phone_verification.PhoneVerificationTest.enterPhone;
import static com.landano.ui.phone_verification.PhoneVerificationTest.serverUserInfoJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account settings and the notification preferences they open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class SettingsTest {

    /**
     * The rule from Screens.closedAfterEachTest is applied around every test in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    private static ActivityController<SettingsActivity> openSettings() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings screen is started from a bare caller, with false as its flag, and built
        // from the recorded intent. The controller is returned so tests can drive its lifecycle.
        SettingsActivity.start(caller, false);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        Screens.idle();
        return settings;
    }

    /** Opens the screen a settings row starts for a result, lets the user work on it, hands its result back. */
    private interface ChildScreen {
        /**
         * Receives the started child and returns the activity that should end up finishing. For
         * phone entry, that is the one returned by enterCode.
         */
        Activity use(Activity child) throws InterruptedException;
    }

    /**
     * Row is the view id to click on the settings screen. The clicked row must start an activity
     * for a result, or no request is recorded.
     */
    private static void throughChild(ActivityController<SettingsActivity> settings, int row, ChildScreen user)
            throws Exception {
        settings.get().findViewById(row).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings.get()).getNextStartedActivityForResult();
        // Pausing and stopping the settings screen before the child is built follows the order the
        // system uses when one activity covers another.
        settings.pause().stop();
        // The child's class is resolved from the component in the intent, so one helper serves any
        // row.
        Activity child = Robolectric.buildActivity(
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class),
                request.intent).setup().get();
        Screens.idle();
        child = user.use(child);
        // The child must have finished; its result code and intent are passed unchanged to the
        // settings screen as the answer to the original request.
        assertTrue(child.isFinishing());
        shadowOf(settings.get()).receiveResult(request.intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        // Restart and resume let the settings screen show the returned value before the next
        // check.
        settings.restart().resume();
        Screens.idle();
    }

    private static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    @Test
    public void userRenamesVerifiesAPhonePicksAnAffiliationAndSignsOut() throws Exception {
        String email = Screens.signInNewAccount();
        ActivityController<SettingsActivity> settings = openSettings();
        SettingsActivity screen = settings.get();
        // The new account's name and email are shown before any edit.
        assertEquals("Pat Phone", text(screen, R.id.name));
        assertEquals(email, text(screen, R.id.email));

        ((EditText) screen.findViewById(R.id.name)).setText("Pat Renamed");
        String phone = "6175550188";
        // The phone child enters the number and the matching code; the digits then appear in the
        // phone row.
        throughChild(settings, R.id.phone, child -> {
            assertEquals(PhoneVerificationActivity.class, child.getClass());
            Activity pin = enterPhone(child, phone);
            return enterCode(pin, StandinApp.server().verificationCode(phone));
        });
        assertEquals(phone, text(screen, R.id.phone));

        throughChild(settings, R.id.affiliation, child -> {
            assertEquals(SettingsAffiliationList.class, child.getClass());
            ViewGroup rows = child.findViewById(R.id.affiliation_list);
            // The fourth row, index 3, is the one that comes back as "Staff".
            rows.getChildAt(3).findViewById(R.id.school_affiliation_container).performClick();
            return child;
        });
        assertEquals("Staff", text(screen, R.id.affiliation));

        // Leaving the screen saves the edits.
        settings.pause();
        Screens.idle();
        String user = serverUserInfoJson();
        assertTrue(user.contains("\"full_name\":\"Pat Renamed\""));
        assertTrue(user.contains("\"phone_number\":\"" + phone + "\""));
        assertTrue(user.contains("\"school_affiliation\":\"Staff\""));

        // The screen is resumed before the sign-out click, so the click happens on a running
        // screen.
        settings.resume();
        Screens.idle();
        screen.findViewById(R.id.sign_out).performClick();
        Screens.idle();
        // Sign-out finishes settings, starts LandingActivity, and clears the stored access token.
        assertTrue(screen.isFinishing());
        assertEquals(LandingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(Screens.prefs().accessToken());
    }

    /** The push preferences the stand-in holds, shown as switches; a change is sent and kept. */
    @Test
    public void notificationPreferencesAreReadAndChanged() throws Exception {
        Screens.signInNewAccount();
        ActivityController<SettingsActivity> settings = openSettings();
        settings.get().findViewById(R.id.notification_preferences).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        assertEquals(NotificationPreferencesActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(NotificationPreferencesActivity.class, intent).setup().get();
        Screens.idle();

        ViewGroup switches = screen.findViewById(R.id.preferences_liner_layout);
        // At least one switch must exist; the first one's label is used as the preference's
        // display name.
        assertTrue(switches.getChildCount() > 0);
        Switch first = (Switch) switches.getChildAt(0);
        boolean was = first.isChecked();
        String kind = first.getText().toString();
        first.performClick();
        Screens.idle();

        assertEquals(!was, first.isChecked());
        // The label and the flipped state are expected next to each other in the server JSON,
        // display_name first and then enabled.
        assertTrue(serverUserInfoJson().contains("\"display_name\":\"" + kind + "\",\"enabled\":" + !was));
        // Changing a switch sends the change but leaves the preferences screen open.
        assertFalse(screen.isFinishing());
    }
}
