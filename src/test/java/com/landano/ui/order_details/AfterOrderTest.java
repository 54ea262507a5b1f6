package com.landano.ui.order_details;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.checkout.CheckoutTest;
import com.landano.ui.order_history.OrderHistoryActivity;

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

import static com.landano.ui.catalog.ShopMenuTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** After the order: its history, its status and receipt, telling the shop you are there, cancelling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class AfterOrderTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /**
     * Reads the text of the view with the given id under a row or screen; an id absent there fails
     * the test with an exception rather than returning null.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the order history as the app's menu does; its newest order is on top. */
    private static Activity history() throws InterruptedException {
        // setup() takes the screen through create, start and resume, so it asks the backend for
        // the orders; the idle that follows lets those rows bind before callers read them.
        Activity history = Robolectric.buildActivity(OrderHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHistoryActivity.class)).setup().get();
        Screens.idle();
        return history;
    }

    /**
     * The first child is the newest order only once the list has been laid out, which history()
     * waits for.
     */
    private static View newestOrder(Activity history) {
        return ((RecyclerView) history.findViewById(R.id.recycler)).getChildAt(0);
    }

    private static long orderId(Activity details) {
        // Yields -1 when the extra is missing, so the equality check in the first test fails
        // instead of passing by accident.
        return details.getIntent().getLongExtra("OrderDetailsActivity.orderId", -1L);
    }

    @Test
    public void acceptedOrderOpensFromHistoryWithItsReceiptAndTheShopLearnsYouAreThere() throws Exception {
        long orderId = CheckoutTest.placeOrderForDemo();

        Activity history = history();
        View newest = newestOrder(history);
        assertEquals("Library Cafe", text(newest, R.id.shop_name));
        assertEquals("$2.23", text(newest, R.id.price));
        newest.performClick();
        Activity details = Screens.settle(history);
        assertEquals(OrderDetailsActivity.class, details.getClass());
        assertEquals(orderId, orderId(details));
        // Settle returns once the screen has started; this idle lets its status load before the
        // button is clicked.
        Screens.idle();

        // The pickup status: the shop has it; "I'm here" tells the shop, which answers.
        details.findViewById(R.id.chick_fil_a_button).performClick();
        Screens.idle();
        String said = Screens.snackbar(details);
        assertTrue(said, said.startsWith("Library Cafe knows you're here; order #"));

        // The receipt: the cart and what was paid.
        ViewPager pager = details.findViewById(R.id.viewpager);
        // Index 1 is the receipt page; the status page is index 0.
        pager.setCurrentItem(1);
        Screens.idle();
        assertNotNull(find(pager, "Drip Coffee"));
        assertEquals("Total", text(pager, R.id.total_title));
        // The receipt total carries no currency sign, unlike the history row's "$2.23".
        assertEquals("2.23", text(pager, R.id.total_value));
    }

    @Test
    public void anOrderInLineCanBeCancelledWithAReason() throws Exception {
        // The second order waits behind the first, which Library Cafe is preparing.
        CheckoutTest.placeOrderForDemo();
        long second = CheckoutTest.placeOrderForDemo();
        Activity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.intent(RuntimeEnvironment.getApplication(), second, 102,
                        landano.api.model.ServiceType.PICKUP)).setup().get();
        Screens.idle();

        details.findViewById(R.id.cancel_button).performClick();
        Screens.idle();
        // The first dialog lists the cancel reasons; clicking position 0 picks the first one.
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, 0, 0);
        Screens.idle();
        // Picking a reason opens a second dialog, now the latest, asking for confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(details.getString(R.string.order_canceled), Screens.snackbar(details));

        // The history shows it cancelled.
        View newest = newestOrder(history());
        assertEquals("Cancelled", text(newest, R.id.state));
    }
}
