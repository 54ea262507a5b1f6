/*
 * Drives the shop-queue screen under Robolectric against the StandinApp server. A new user orders
 * a Lemonade for pickup at shop 101, and that order's status screen opens the queue. The tests
 * check the queue counts, the star on the user's own row, a refresh when another order arrives,
 * the ready-for-pickup message, and the unavailable dialog for an order or shop with no queue.
 * openQueue needs the status screen that orderLemonade returns, so the two helpers run in that
 * order.
 */
package com.landano.ui.shop_queue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.checkout.CheckoutTest;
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
import org.robolectric.shadows.ShadowDialog;

import landano.api.model.ServiceType;
import standin.StandinApp;

import static com.landano.ui.catalog.ShopMenuTest.openShop;
import static com.landano.ui.catalog.ShopMenuTest.tap;
import static com.landano.ui.catalog.ShopMenuTest.tapAndSettle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shop's order queue, opened from the status of the user's own order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class ShopQueueTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** Campus Grill: the other jobs' tests leave only orders that never move on in its pickup queue. */
    private static final long SHOP_ID = 101;

    /** A new user orders a Lemonade for pickup through the app; returns the order's status screen. */
    private static Activity orderLemonade() throws InterruptedException {
        // Each call makes a new account, signs it in and gives it a card, so the checkout at the
        // end can be paid.
        String email = MainScreenTest.newAccount();
        MainScreenTest.signedInMain(email);
        CheckoutTest.giveACard(email);
        // Opens shop 101 in pickup mode and taps the Drinks category, returning the settled
        // catalog screen.
        Activity catalog = tapAndSettle(openShop(SHOP_ID, ServiceType.PICKUP), "Drinks");
        tap(catalog, "Lemonade");
        // The catalog's fab leads to a prompts screen, which is settled before "No, thanks" is
        // tapped there.
        catalog.findViewById(R.id.fab).performClick();
        Activity prompts = Screens.settle(catalog);
        tap(prompts, "No, thanks");
        // The fab is pressed twice with an idle between, so the first press's work finishes before
        // the second press; the settled result is submitted as the checkout.
        prompts.findViewById(R.id.fab).performClick();
        Screens.idle();
        prompts.findViewById(R.id.fab).performClick();
        return CheckoutTest.submit(Screens.settle(prompts));
    }

    /** Taps the status screen's queue button once the status says the shop keeps a queue. */
    private static Activity openQueue(Activity details) throws InterruptedException {
        // Polls until the badge shows, so the queue button is pressed only after the status screen
        // has shown it.
        Screens.until(() -> details.findViewById(R.id.ac_badge).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.shop_queue_btn).performClick();
        Activity queue = Screens.settle(details);
        // Asserting the class here makes a wrong navigation fail at once, not as a null view in a
        // later lookup.
        assertEquals(ShopQueueActivity.class, queue.getClass());
        return queue;
    }

    /**
     * Casts the view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theQueueShowsMyOrderAndRefreshes() throws Exception {
        // A second account orders at shop 101 first, so the queue holds at least that order and
        // the user's own.
        String other = MainScreenTest.newAccount();
        StandinApp.server().placeOrder(other, SHOP_ID, "t");
        Activity queue = openQueue(orderLemonade());

        // The shown number has a one-character prefix; substring(1) drops it so it matches the
        // rows' order_num text.
        String mine = text(queue, R.id.your_order_num).substring(1);
        int total = Integer.parseInt(text(queue, R.id.total_in_queue_num));
        // Other tests' orders may still be in this queue (see SHOP_ID), so only a lower bound of
        // two is checked.
        assertTrue(total >= 2);
        // The user's order is last: with a total of 5, orders ahead must read "4".
        assertEquals(String.valueOf(total - 1), text(queue, R.id.orders_ahead_num));
        assertEquals(View.GONE, queue.findViewById(R.id.order_ready_message).getVisibility());
        RecyclerView recycler = queue.findViewById(R.id.recycler);
        // Only the rows the RecyclerView has laid out are scanned; exactly one of them may show
        // the star, the row whose number matches.
        int starred = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            boolean isMine = mine.equals(((TextView) row.findViewById(R.id.order_num)).getText().toString());
            assertEquals(isMine ? View.VISIBLE : View.GONE, row.findViewById(R.id.starImage).getVisibility());
            starred += isMine ? 1 : 0;
        }
        assertEquals(1, starred);

        // The test does nothing on the screen after this order, so the screen has to refresh
        // itself for the count to change.
        StandinApp.server().placeOrder(other, SHOP_ID, "t");
        // With total 5 the count must reach "6", while orders ahead stays "4" because the new
        // order sits behind the user's.
        Screens.until(() -> text(queue, R.id.total_in_queue_num).equals(String.valueOf(total + 1)));
        assertEquals(String.valueOf(total + 1), text(queue, R.id.total_in_queue_num));
        assertEquals(String.valueOf(total - 1), text(queue, R.id.orders_ahead_num));
    }

    @Test
    public void readyOrderIsAnnouncedAndAMissingQueueIsUnavailable() throws Exception {
        Activity details = orderLemonade();
        // Marks the order ready on the server, using the order id from the status screen's intent
        // extra (-1 if the extra is absent).
        StandinApp.server().orderReady(details.getIntent().getLongExtra("OrderDetailsActivity.orderId", -1L));

        // The user opens the order again.
        Activity queue = openQueue(Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(details.getIntent())).setup().get());
        // Parsed to a long so it can fill the order_ready_for_pickup format string below.
        long mine = Long.parseLong(text(queue, R.id.your_order_num).substring(1));
        assertEquals(View.VISIBLE, queue.findViewById(R.id.order_ready_message).getVisibility());
        assertEquals(queue.getString(R.string.order_ready_for_pickup, mine), text(queue, R.id.order_ready_message));
        // A ready order has nobody ahead of it, so the count reads "0".
        assertEquals("0", text(queue, R.id.orders_ahead_num));

        // An order that is not in the shop's queue, and a shop the server does not know (no screen
        // leads there: opened by their intent).
        for (long shopId : new long[]{SHOP_ID, 9999}) {
            // Runs twice: shop 101 with order 987654, which its queue does not hold, and shop
            // 9999, which the server does not know; both must show the same alert.
            Activity missing = Screens.settle(Robolectric.buildActivity(ShopQueueActivity.class,
                    ShopQueueActivity.starter(RuntimeEnvironment.getApplication(), 987654, shopId)).setup().get());
            // The newest dialog Robolectric has seen, which must be a showing AlertDialog with the
            // unavailable message.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
            assertEquals(missing.getString(R.string.realtime_tracking_not_available),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Lets the negative button's handling run, after which the queue screen must be
            // finishing.
            Screens.idle();
            assertTrue(missing.isFinishing());
        }
    }
}
