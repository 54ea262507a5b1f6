/*
 * Submits promo codes on PromoCodesActivity and through DeepLinkPromoCodeActivity, and reads the
 * answer each time from the latest dialog ShadowDialog recorded. Both helpers return null when no
 * dialog is showing, and otherwise return the dialog's message. submit dismisses the dialog, and
 * followLink presses its positive button. Each test signs in a new account first, so no code has
 * been used yet, and then checks a first use, a repeat and an unknown code in that order.
 */
package com.landano.ui.promo_codes;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.main.deeplink_promo_code.DeepLinkPromoCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promo codes typed on their screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class PromoCodesTest {

    /**
     * The rule from Screens.closedAfterEachTest is applied around every test in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    private static String submit(Activity screen, String code) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.promo_code)).setText(code);
        screen.findViewById(R.id.submit).performClick();
        Screens.idle();
        // getLatestDialog returns the last dialog created, even an old one. The isShowing check,
        // together with the dismiss below, keeps an earlier answer from being read again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing here means a later submit that opens no dialog returns null instead of this
        // message.
        dialog.dismiss();
        return message;
    }

    @Test
    public void aHeldCodeIsAppliedOnceAndOthersAreRefused() throws Exception {
        Screens.signInNewAccount();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PromoCodesActivity.start(caller);
        Activity screen = Robolectric.buildActivity(PromoCodesActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();

        // A code of only spaces opens no dialog at all.
        assertNull(submit(screen, "   "));
        // The spaced, lower-case form is accepted, and the upper-case retry is reported as already
        // used. Matching therefore ignores surrounding spaces and case.
        assertEquals("$5.00 credit was added to your account and comes off your next orders",
                submit(screen, " welcome5 "));
        assertEquals("You have already used this promo code", submit(screen, "WELCOME5"));
        assertEquals("This promo code is not valid", submit(screen, "NOPE"));
    }

    /** A code from a link: submitted on its own, its answer shown in a dialog whose OK closes the screen. */
    private static String followLink(String code) throws InterruptedException {
        // Each call builds a fresh screen from the starter intent with the code. The code is
        // submitted without any typing.
        Activity screen = Robolectric.buildActivity(DeepLinkPromoCodeActivity.class,
                DeepLinkPromoCodeActivity.starter(RuntimeEnvironment.getApplication(), code)).setup().get();
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(screen.isFinishing());
        return message;
    }

    @Test
    public void aLinkedCodeIsAppliedOnceAndAnUnknownOneIsRefused() throws Exception {
        Screens.signInNewAccount();
        assertEquals("$3.00 credit was added to your account and comes off your next orders",
                followLink("STUDYBREAK"));
        // The lower-case repeat of the linked code counts as the same code, already used.
        assertEquals("You have already used this promo code", followLink("studybreak"));
        assertEquals("This promo code is not valid", followLink("NOPE"));
    }
}
