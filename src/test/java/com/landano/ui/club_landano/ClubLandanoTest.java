/*
 * Drives ClubLandanoActivity under Robolectric against the server from StandinApp.server(). Each
 * test signs in a new account, opens the club from a plain Activity, and checks both what the
 * screen shows and what serverUserInfoJson reports the server holds. addCard saves a card through
 * PaymentServerCallFactory before the screen opens, so the tender chooser has a card to offer.
 * pickFirstTender takes the club through pause, stop, restart and resume around the chooser to
 * hand its result back the way Android does. The text helpers read a TextView's text from a whole
 * screen's decor view or from one row view.
 */
package com.landano.ui.club_landano;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import landano.api.model.PaymentServerResponseModel;
import landano.payment_server.PaymentServerCallFactory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import standin.StandinApp;

import static com.landano.ui.phone_verification.PhoneVerificationTest.serverUserInfoJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The club membership: its plan, subscribing with a credit card, cancelling, and its terms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class ClubLandanoTest {

    /**
     * The rule object from Screens.closedAfterEachTest wraps every test in this class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** Saves a credit card for the user through the app's own payment server call. */
    private static void addCard(String email) {
        // The expiry year is two digits: the current year modulo 100 plus 2, so a year ending in
        // 25 gives 27 and the card expires in December two years on. toBlocking().single() waits
        // for the one response the call emits.
        PaymentServerResponseModel answer = new PaymentServerCallFactory(new OkHttpClient(),
                HttpUrl.parse(StandinApp.server().baseUrl()))
                .addCreditCard(email, "123", "4111 1111 1111 1111", 12, YearMonth.now().getYear() % 100 + 2, "02139")
                .toBlocking().single();
        // The server's reason is the assertion message, so a refused card shows why the test
        // failed.
        assertTrue(answer.reason(), answer.isSuccess());
    }

    /**
     * ClubLandanoActivity.start only records the intent on the launcher's shadow; Robolectric does
     * not create the started activity, so the club is built here from that recorded intent.
     */
    private static ActivityController<ClubLandanoActivity> openClub() throws InterruptedException {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ClubLandanoActivity.start(main);
        ActivityController<ClubLandanoActivity> club = Robolectric.buildActivity(ClubLandanoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Screens.idle();
        return club;
    }

    /** Opens the payment method chooser from the club, picks the first tender, hands the pick back. */
    private static void pickFirstTender(ActivityController<ClubLandanoActivity> club) throws Exception {
        // The click is expected to start the chooser for a result; the recorded request's intent
        // names the chooser class, so Class.forName builds it without the test naming it.
        club.get().findViewById(R.id.tender_view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(club.get()).getNextStartedActivityForResult();
        // The club is paused and stopped before the chooser is set up, the order Android uses when
        // a new activity covers it; restart and resume below bring it back in the reverse order.
        club.pause().stop();
        Activity chooser = Robolectric.buildActivity(
                Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class),
                request.intent).setup().get();
        Screens.idle();
        RecyclerView tenders = chooser.findViewById(R.id.recycler);
        // A RecyclerView has no child views until it is measured and laid out; a 480 by 800 box
        // gives room for the first row, so getChildAt(0) is not null.
        tenders.measure(0, 0);
        tenders.layout(0, 0, 480, 800);
        tenders.getChildAt(0).performClick();
        // Picking a tender must finish the chooser, which is what makes its result code and intent
        // ready to read back.
        assertTrue(chooser.isFinishing());
        // receiveResult calls the club's onActivityResult with the chooser's result code and
        // intent, matched to the request through its intent.
        shadowOf(club.get()).receiveResult(request.intent, shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        club.restart().resume();
        Screens.idle();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * String.valueOf turns a null getText into the text "null" instead of throwing; a view with
     * this id that is not a TextView fails the cast.
     */
    private static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    @Test
    public void userWithACardJoinsTheClubAndCancels() throws Exception {
        addCard(Screens.signInNewAccount());
        ActivityController<ClubLandanoActivity> club = openClub();
        ClubLandanoActivity screen = club.get();
        assertEquals("Club Plus", text(screen, R.id.title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_subscription).getVisibility());

        // After the pick, the tender row must name the card saved by addCard.
        pickFirstTender(club);
        assertTrue(text(screen, R.id.tender_title).startsWith("Visa"));
        screen.findViewById(R.id.in_button).performClick();
        Screens.idle();
        // The expected date comes from the activity's own DATE_FORMAT. plusMonths clamps to the
        // month's last day, so a join on the 31st of a month followed by a 30-day month expects
        // the 30th.
        DateTimeFormatter date = DateTimeFormatter.ofPattern(ClubLandanoActivity.DATE_FORMAT);
        LocalDate nextBilling = LocalDate.now().plusMonths(1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.has_subscription).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_subscription).getVisibility());
        assertEquals("You are a member. Next billing date: " + date.format(nextBilling),
                text(screen, R.id.has_subscription_text));
        // Joining sets RESULT_OK on the club screen, so the screen that started it can tell a
        // membership began.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // serverUserInfoJson reads the user as the server holds it, so this checks that the join
        // reached the server and did not only change the screen.
        assertTrue(serverUserInfoJson().contains("\"is_recurrence\":true"));

        // Leaving: the membership runs to the end of the month paid for; the same button then rejoins.
        View leave = screen.findViewById(R.id.has_subscription_button);
        assertEquals(screen.getString(R.string.club_landano_button_leave), text(leave, R.id.title));
        leave.performClick();
        Screens.idle();
        // After leaving, the valid-until date is the day before the next billing date: next
        // billing on the 15th gives valid until the 14th.
        assertEquals("Your membership is valid until " + date.format(nextBilling.minusDays(1)),
                text(screen, R.id.has_subscription_text));
        assertTrue(serverUserInfoJson().contains("\"is_recurrence\":false"));
        assertEquals(screen.getString(R.string.club_landano_button_rejoin_text), text(leave, R.id.title));
        leave.performClick();
        Screens.idle();
        assertEquals("You are a member. Next billing date: " + date.format(nextBilling),
                text(screen, R.id.has_subscription_text));
        assertTrue(serverUserInfoJson().contains("\"is_recurrence\":true"));
    }

    /**
     * No card: nothing to pay with, the join is refused on the screen and nothing is held; the menu
     * opens the terms; "Not now" closes the screen, still with nothing held.
     */
    @Test
    public void userWithoutACardCannotJoinReadsTheTermsAndLeavesWithNotNow() throws Exception {
        Screens.signInNewAccount();
        ActivityController<ClubLandanoActivity> club = openClub();
        ClubLandanoActivity screen = club.get();
        // With no card saved, the tender row shows the not-available text in place of a card.
        assertEquals(screen.getString(R.string.club_landano_not_tender_available), text(screen, R.id.tender_title));
        screen.findViewById(R.id.in_button).performClick();
        Screens.idle();
        assertEquals(screen.getString(R.string.club_landano_error_tender_not_selected), Screens.snackbar(screen));
        // No "subscription" key in the user info means the refused join left nothing on the
        // server.
        assertFalse(serverUserInfoJson().contains("\"subscription\""));

        // onOptionsItemSelected is called directly with a RoboMenuItem, so the menu need not be
        // inflated or shown.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_terms_of_service));
        // The terms screen is built from the intent the club started; its WebView's last loaded
        // URL must be the terms_of_service_url string.
        Activity terms = Robolectric.buildActivity(TermsOfServiceActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(terms.getString(R.string.terms_of_service_url),
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());

        View notNow = screen.findViewById(R.id.out_button);
        assertEquals("Not now", text(notNow, R.id.title));
        notNow.performClick();
        Screens.idle();
        // Tapping "Not now" must finish the club screen.
        assertTrue(screen.isFinishing());
        assertFalse(serverUserInfoJson().contains("\"subscription\""));
    }
}
