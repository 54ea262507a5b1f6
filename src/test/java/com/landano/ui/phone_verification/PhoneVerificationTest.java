/*
 * Drives sign-up phone verification, the campus pick, the campus list and the checkout affiliation
 * screen through Robolectric, then checks what the server from StandinApp ends up holding. A test
 * opens a screen from its starter intent and fills in fields by view id. Each step is passed
 * through Screens.settle, and the activity it returns is used from then on, so a step that moves
 * the flow to another screen is followed there. Verification codes come from
 * StandinApp.server().verificationCode for the phone's digits. serverUserInfo and
 * serverUserInfoJson read the signed-in user back through the USER_INFO handler, and SettingsTest
 * reuses enterPhone, enterCode and serverUserInfoJson.
 */
package com.landano.ui.phone_verification;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.campus_list.CampusListActivity;
import com.landano.ui.prompts.container.PromptsActivity;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliation;
import com.landano.ui.signup.SignUpActivity;
import com.landano.ui.signup.campus_member.SelectCampusActivity;
import com.landano.ui.signup.on_boarding.OnBoardingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import landano.api.Handler;
import landano.api.model.UserInfo;
import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone verification during sign-up, then the campus question and the campus search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class PhoneVerificationTest {

    /**
     * The rule from Screens.closedAfterEachTest is applied around every test in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** What the stand-in now holds for the signed-in user. */
    static UserInfo serverUserInfo() {
        // Issues a USER_INFO call with no argument and parses the item under the same handler key,
        // giving the typed user record.
        return Screens.call(Handler.USER_INFO, null).item(Handler.USER_INFO);
    }

    /** The raw user_info the stand-in answers for the signed-in user. */
    public static String serverUserInfoJson() {
        // Uses the same call as serverUserInfo but keeps the raw response text, so tests can
        // search it for exact JSON fragments such as a field and its value.
        return Screens.call(Handler.USER_INFO, null).responseString();
    }

    /**
     * Passes the onboarding flag for both boolean parameters of the starter. The onboarding run
     * goes on to the campus screen, while the settings run only hands the number back.
     */
    private static Activity startVerification(boolean onboarding) throws InterruptedException {
        // The starter intent is built from the application context, with null for its second
        // parameter.
        Intent intent = PhoneVerificationActivity.starter(RuntimeEnvironment.getApplication(), null, onboarding,
                onboarding);
        // Robolectric does not launch the intent by itself, so the activity is built from it,
        // taken through setup, and then settled.
        return Screens.settle(Robolectric.buildActivity(PhoneVerificationActivity.class, intent).setup().get());
    }

    /**
     * Returns the settled activity rather than the one passed in, because a valid number can move
     * the flow on to the code entry.
     */
    public static Activity enterPhone(Activity screen, String phone) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        screen.findViewById(R.id.next).performClick();
        return Screens.settle(screen);
    }

    public static Activity enterCode(Activity screen, String code) throws InterruptedException {
        // The code is split over four single-digit fields, one per id in this order.
        int[] digits = {R.id.edit_text_1, R.id.edit_text_2, R.id.edit_text_3, R.id.edit_text_4};
        for (int i = 0; i < digits.length; i++) {
            ((EditText) screen.findViewById(digits[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        // Verify is clicked even with empty fields, so the screen's own required-field check is
        // exercised.
        screen.findViewById(R.id.verify).performClick();
        return Screens.settle(screen);
    }

    /**
     * String.valueOf keeps a null text from throwing; it yields "null" instead.
     */
    private static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    @Test
    public void newUserVerifiesThePhoneAndPicksACampus() throws Exception {
        // Verification runs for a freshly signed-in account, so no phone or campus is on record
        // yet.
        Screens.signInNewAccount();
        String phone = "6175550142";
        Activity screen = enterPhone(startVerification(true), phone);
        // The code screen repeats the number that was typed in its title.
        assertEquals(phone, text(screen, R.id.phone_title));

        // The code is looked up for the same digits that were typed, so it matches what the server
        // expects.
        screen = enterCode(screen, StandinApp.server().verificationCode(phone));
        assertEquals(SelectCampusActivity.class, screen.getClass());
        // The device is beside the first campus; the user wants another one.
        assertEquals("Northfield University", text(screen, R.id.campus_name));
        // Changing the campus opens the search field instead of accepting the suggested campus.
        screen.findViewById(R.id.change_campus).performClick();
        screen = Screens.settle(screen);

        ((EditText) screen.findViewById(R.id.campus)).setText("lake");
        screen = Screens.settle(screen);
        // Typing "lake" narrows the autocomplete to a single row.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.campus_autocomplete)).getAdapter().getItemCount());
        // Brought back after the system let it go, the screen searches again for the text the field kept.
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        Bundle state = new Bundle();
        // Runs the calls in the order the system uses when it reclaims an activity: pause, stop,
        // save state, destroy. The state bundle is filled before the activity is torn down.
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnSaveInstanceState(screen, state);
        system.callActivityOnDestroy(screen);
        // A new instance is built from the same intent and restored from the saved bundle. Only
        // the restored field text can lead it to search again.
        screen = Screens.settle(Robolectric.buildActivity(SelectCampusActivity.class, screen.getIntent()).setup(state).get());
        RecyclerView list = screen.findViewById(R.id.campus_autocomplete);
        // Without a measure and layout pass, the RecyclerView creates no child views and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Lakeside College", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Clicking the row both picks the campus and shows it as the current campus name.
        row.performClick();
        screen = Screens.settle(screen);
        assertEquals("Lakeside College", text(screen, R.id.campus_name));

        screen.findViewById(R.id.next).performClick();
        screen = Screens.settle(screen);
        assertEquals(OnBoardingActivity.class, screen.getClass());
        UserInfo user = serverUserInfo();
        // The campus the user picked is stored on the server as campusId 2.
        assertEquals(Long.valueOf(2), user.campusId());
        assertEquals(phone, user.phoneNumber());
    }

    /** From the settings (not onboarding): the code's own checks, the stand-in's refusals, then the result. */
    @Test
    public void phoneAndCodeAreCheckedBeforeTheNumberIsReturned() throws Exception {
        Screens.signInNewAccount();
        Activity screen = startVerification(false);
        // The empty field gets the required-field error in the screen's own error view.
        screen = enterPhone(screen, "");
        assertEquals(screen.getString(R.string.error_field_required), text(screen, R.id.error));
        // Text that is not a number gets the invalid-phone error locally.
        screen = enterPhone(screen, "call me");
        assertEquals(screen.getString(R.string.error_invalid_phone), text(screen, R.id.error));
        // This short number is refused with a snackbar instead of the local error view. The
        // pin_code view staying absent shows the screen did not move on to code entry.
        screen = enterPhone(screen, "555-12");
        assertEquals("Please enter a valid phone number", Screens.snackbar(screen));
        assertNull(screen.findViewById(R.id.pin_code));

        String phone = "6175550177";
        // Punctuated input is reduced to its digits: the title shows "6175550177", and the code is
        // fetched for that digits-only form.
        screen = enterPhone(screen, "(617) 555-0177");
        String code = StandinApp.server().verificationCode(phone);
        assertEquals(phone, text(screen, R.id.phone_title));
        // Three digits leave the fourth field empty, which the screen reports as a required field.
        screen = enterCode(screen, code.substring(0, 3));
        assertEquals(screen.getString(R.string.error_field_required), text(screen, R.id.error));
        // Makes a code that differs only in its first digit: 9 wraps to 0, and any other digit
        // goes up by one. For example, "4821" becomes "5821" and "9021" becomes "0021".
        String wrong = (code.charAt(0) == '9' ? "0" : String.valueOf(code.charAt(0) - '0' + 1)) + code.substring(1);
        screen = enterCode(screen, wrong);
        assertEquals("The code you entered is incorrect", Screens.snackbar(screen));
        // After a wrong code, verify stays enabled, so the user can try again on the same screen.
        assertTrue(screen.findViewById(R.id.verify).isEnabled());

        screen = enterCode(screen, code);
        // The right code finishes the screen with RESULT_OK, and extractResult reads the
        // digits-only number from the result intent.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(phone, PhoneVerificationActivity.extractResult(shadowOf(screen).getResultIntent()));
        // Outside onboarding the number is only handed back; the caller saves it.
        assertFalse(serverUserInfoJson().contains(phone));
    }

    /** The campus list of the landing's sign-up, without a session: filtered as typed, the pick goes on to sign-up. */
    @Test
    public void campusListFiltersAndLeadsToSignUp() throws Exception {
        // A bare Activity plays the landing screen, so the started intent can be read from its
        // shadow.
        Activity landing = Robolectric.buildActivity(Activity.class).setup().get();
        CampusListActivity.startForSignup(landing);
        Intent intent = shadowOf(landing).getNextStartedActivityForResult().intent;
        Activity screen = Screens.settle(Robolectric.buildActivity(CampusListActivity.class, intent).setup().get());
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Unfiltered, the list shows three campuses.
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.search)).setText("RIVER");
        // The filter result is applied only after Screens.idle; the list is then laid out so its
        // row exists to click.
        Screens.idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        // Picking a campus both returns it as the result and starts SignUpActivity for a result,
        // before the list screen finishes.
        assertTrue(screen.isFinishing());
        assertEquals("Riverbend Institute",
                CampusListActivity.extractResult(shadowOf(screen).getResultIntent()).name());
        assertEquals(SignUpActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Before checkout: an affiliation must be picked; the pick is sent and the flow goes on. */
    @Test
    public void checkoutAsksForTheSchoolAffiliation() throws Exception {
        Screens.signInNewAccount();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The true argument is passed through to the checkout affiliation screen's start call.
        CheckoutSchoolAffiliation.start(caller, true);
        Activity screen = Robolectric.buildActivity(CheckoutSchoolAffiliation.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        Screens.idle();

        // Next with nothing picked shows the no-affiliation snackbar and keeps the screen open.
        screen.findViewById(R.id.next).performClick();
        Screens.idle();
        assertEquals(screen.getString(R.string.no_affiliation_error), Screens.snackbar(screen));
        assertFalse(screen.isFinishing());

        android.view.ViewGroup rows = screen.findViewById(R.id.affiliation_list);
        // Five affiliation rows are shown; the click goes to the container inside the row, not the
        // row itself.
        assertEquals(5, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.school_affiliation_container).performClick();
        screen.findViewById(R.id.next).performClick();
        Screens.idle();

        // After a pick, the screen finishes and starts PromptsActivity. The server now holds
        // "Faculty", the value of the third row.
        assertTrue(screen.isFinishing());
        assertEquals(PromptsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(serverUserInfoJson().contains("\"school_affiliation\":\"Faculty\""));
    }
}
