/*
 * Checks handover and rating against the StandinApp server. The demo user's order at shop 102 is
 * made ready, the counter button on its details screen hands it over, and the next signed-in start
 * lands on the rating screen for that shop. The test sets stars by key presses on the rating bar,
 * as a user would. It checks that reasons appear only below five stars, that the rating reaches
 * the server as one joined string, and that a later start no longer asks for a rating.
 */
package com.landano.ui.shop_rating;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.checkout.CheckoutTest;
import com.landano.ui.main.MainActivity;
import com.landano.ui.main.MainScreenTest;
import com.landano.ui.order_details.OrderDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import landano.api.model.ServiceType;
import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Picking up an order at the counter, then rating the shop when the app next starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class ShopRatingTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** Stars as the user sets them, one key press a star from where the bar is. */
    private static void stars(RatingBar bar, int stars) throws InterruptedException {
        // The direction is chosen once from the current rating. Going from 5 to 2 presses
        // DPAD_LEFT three times (5, 4, 3, 2); if the bar already shows the target, no key is sent.
        int key = stars > bar.getRating() ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        // Stops only when the float rating exactly equals the target, so each press has to move
        // the bar by one whole star.
        while (bar.getRating() != stars) {
            bar.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        // Lets the bar's listener work run, such as showing or hiding the reasons, before the
        // caller asserts.
        Screens.idle();
    }

    @Test
    public void aPickedUpOrderIsRatedWithTheReasonsForALowRating() throws Exception {
        // placeOrderForDemo returns the id of the new order, which is then marked ready so the
        // handover can happen.
        long orderId = CheckoutTest.placeOrderForDemo();
        StandinApp.server().orderReady(orderId);

        // "I'm here" for a ready order: the shop hands it over.
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.intent(RuntimeEnvironment.getApplication(), orderId, 102,
                        ServiceType.PICKUP)).setup().get();
        Screens.idle();
        details.findViewById(R.id.chick_fil_a_button).performClick();
        Screens.idle();
        String said = Screens.snackbar(details);
        assertTrue(said, said.endsWith("is waiting for you at the counter"));

        // The next start asks for a rating of that shop.
        Activity rating = MainScreenTest.signedInMain(StandinServer.DEMO_EMAIL);
        assertEquals(ShopRatingActivity.class, rating.getClass());
        assertEquals("How was your order from Library Cafe?",
                ((TextView) rating.findViewById(R.id.title)).getText().toString());
        View submit = rating.findViewById(R.id.submit);
        // Submit stays disabled until the user sets a rating.
        assertFalse(submit.isEnabled());

        // Five stars need no reasons; fewer ask for them.
        RatingBar bar = rating.findViewById(R.id.rating_bar);
        LinearLayout reasons = rating.findViewById(R.id.reasons);
        stars(bar, 5);
        assertEquals(View.GONE, reasons.getVisibility());
        stars(bar, 2);
        assertEquals(View.VISIBLE, reasons.getVisibility());
        // The second child of the reasons layout must be the "Order was late" box, so the test
        // depends on the reasons' order.
        assertEquals("Order was late", ((CheckBox) reasons.getChildAt(1)).getText().toString());
        reasons.getChildAt(1).performClick();
        ((TextView) rating.findViewById(R.id.comment)).setText("Twenty minutes late");
        submit.performClick();
        // Submission finishes later, so the test polls until the screen is finishing before
        // reading the toast.
        Screens.until(rating::isFinishing);
        assertEquals("Rating submitted.", ShadowToast.getTextOfLatestToast());
        assertTrue(rating.isFinishing());
        // The server keeps the rating as stars, checked reasons and comment joined by ", ".
        assertEquals("2 stars, Order was late, Twenty minutes late", StandinApp.server().orderRating(orderId));

        // Rated once: the next start stays on the main screen.
        assertEquals(MainActivity.class, MainScreenTest.signedInMain(StandinServer.DEMO_EMAIL).getClass());
    }
}
