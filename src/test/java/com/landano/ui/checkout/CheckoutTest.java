package com.landano.ui.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.checkout.disable_landano.DisableLandanoActivity;
import com.landano.ui.checkout.tip_selection.TipSelectionActivity;
import com.landano.ui.main.MainScreenTest;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.order_progress.OrderProgressActivity;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;
import com.landano.ui.pin_code.CreatePinDialog;
import com.landano.ui.pin_code.PinCodeInputDialog;
import com.landano.ui.widgets.CustomDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import landano.api.model.PaymentServerResponseModel;
import landano.api.model.ServiceType;
import landano.payment_server.PaymentServerCallFactory;
import okhttp3.OkHttpClient;
import standin.LoopbackEnvModule;
import standin.StandinApp;
import standin.StandinServer;

import static com.landano.ui.catalog.ShopMenuTest.openShop;
import static com.landano.ui.catalog.ShopMenuTest.signIn;
import static com.landano.ui.catalog.ShopMenuTest.tap;
import static com.landano.ui.catalog.ShopMenuTest.tapAndSettle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: the cart and its totals as the stand-in prices them; what submitting needs; placing the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class CheckoutTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** The PIN the demo account gets here before it orders. */
    private static final String DEMO_PIN = "2468";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Signs the demo user in, gives it a credit card and its PIN, and places an order of a Drip
     * Coffee at Library Cafe (pickup) through the app's screens; returns the order's id once the
     * shop accepted it.
     */
    public static long placeOrderForDemo() throws InterruptedException {
        return orderId(submit(checkoutWithCardAndPin()));
    }

    /** Adds a Visa for the demo user through the app's call to the payment server; saved once. */
    private static void giveDemoACard() {
        giveACard(StandinServer.DEMO_EMAIL);
    }

    /** Adds a Visa for the account of the email through the app's call to the payment server. */
    public static void giveACard(String email) {
        PaymentServerResponseModel answer = new PaymentServerCallFactory(new OkHttpClient(),
                new LoopbackEnvModule(StandinApp.server().baseUrl()).providePsEndpoint())
                .addCreditCard(email, "123", "4111 1111 1111 1111", 12, 30, "02139")
                .toBlocking().first();
        assertTrue(answer.reason(), answer.isSuccess() || "This card is already saved".equals(answer.reason()));
    }

    /**
     * Signs the demo user in with a card and its PIN (typed twice into the dialog shown after
     * adding a card; the app learns of it on the next start) and opens checkout with a Drip Coffee
     * from Library Cafe.
     */
    private static Activity checkoutWithCardAndPin() throws InterruptedException {
        signIn();
        giveDemoACard();
        boolean[] dismissed = {false};
        CreatePinDialog dialog = new CreatePinDialog(openShop(102, ServiceType.PICKUP), () -> dismissed[0] = true);
        dialog.show();
        type(dialog, DEMO_PIN);
        type(dialog, DEMO_PIN);
        Screens.idle();
        assertTrue(String.valueOf(((TextView) dialog.findViewById(R.id.action_button)).getText()), dismissed[0]);
        signIn();
        return checkoutWithDripCoffee();
    }

    private static void type(Dialog dialog, String digits) {
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
                R.id.seven, R.id.eight, R.id.nine};
        for (char digit : digits.toCharArray()) {
            dialog.findViewById(keys[digit - '0']).performClick();
            // The keys take one press per frame.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The dialog on screen, or null. */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static Activity checkoutWithDripCoffee() throws InterruptedException {
        Activity catalog = tapAndSettle(openShop(102, ServiceType.PICKUP), "Coffee");
        tap(catalog, "Drip Coffee");
        catalog.findViewById(R.id.fab).performClick();
        Activity checkout = Screens.settle(catalog);
        assertEquals(CheckoutActivity.class, checkout.getClass());
        return checkout;
    }

    /**
     * Waits until checkout shows what the order needs: the priced cart (the button shows its total),
     * the payment method and, for a delivery, the address. Each step waits for the app's answer.
     */
    private static void ready(Activity checkout) throws InterruptedException {
        Screens.until(() -> checkout.findViewById(R.id.submit).isShown());
        Screens.idle();
        if (!checkout.findViewById(R.id.tender_name).isShown()) {
            // The payment row missed the priced cart's tenders (it listens for them on an io thread,
            // which a busy machine can start late): the user picks the card from the row.
            pickPaymentMethod(checkout);
        }
        Screens.until(() -> !checkout.findViewById(R.id.address_wrapper).isShown() || checkout.findViewById(R.id.address_title).isShown());
    }

    /** Picks the first payment method in the chooser that the checkout's payment row opens. */
    private static void pickPaymentMethod(Activity checkout) throws InterruptedException {
        checkout.findViewById(R.id.tender_wrapper).performClick();
        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(PaymentMethodsActivity.class, request.intent).setup().get();
        Screens.idle();
        RecyclerView tenders = chooser.findViewById(R.id.recycler);
        tenders.measure(0, 0);
        tenders.layout(0, 0, 480, 800);
        tenders.getChildAt(0).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(checkout);
        shadowOf(checkout).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        instrumentation.callActivityOnResume(checkout);
        Screens.until(() -> checkout.findViewById(R.id.tender_name).isShown());
    }

    /**
     * Places the order on screen: orders all the same when the shop is getting busy, types the PIN
     * when asked, orders again when the same cart was just ordered; returns the order's progress screen.
     */
    public static Activity placeOrder(Activity checkout) throws InterruptedException {
        ready(checkout);
        while (shadowOf(checkout).getNextStartedActivity() != null) {
            // Started activities are recorded app-wide: what started before the order is not its answer.
        }
        checkout.findViewById(R.id.submit).performClick();
        Screens.until(() -> shownDialog() != null || shadowOf(checkout).peekNextStartedActivity() != null);
        Dialog dialog = shownDialog();
        if (dialog instanceof CustomDialog && checkout.getString(R.string.continue_with_order)
                .contentEquals(((TextView) dialog.findViewById(R.id.positive1)).getText())) {
            // The shop is getting busy with other tests' orders: the user orders all the same.
            dialog.findViewById(R.id.positive1).performClick();
            Screens.until(() -> shownDialog() instanceof PinCodeInputDialog
                    || shadowOf(checkout).peekNextStartedActivity() != null);
            dialog = shownDialog();
        }
        if (dialog instanceof PinCodeInputDialog) {
            type(dialog, DEMO_PIN);
            Screens.until(() -> shadowOf(checkout).peekNextStartedActivity() != null
                    || (shownDialog() != null && shownDialog().findViewById(R.id.another_order) != null));
        }
        dialog = shownDialog();
        if (dialog != null && dialog.findViewById(R.id.another_order) != null) {
            dialog.findViewById(R.id.another_order).performClick();
        }
        Activity progress = Screens.settle(checkout);
        TextView refusal = checkout.findViewById(R.id.snackbar_text);
        assertEquals(refusal == null ? "no snackbar" : refusal.getText().toString(),
                OrderProgressActivity.class, progress.getClass());
        return progress;
    }

    /** Places the order on screen, follows its progress to acceptance and returns the order's details screen. */
    public static Activity submit(Activity checkout) throws InterruptedException {
        Activity progress = placeOrder(checkout);
        Intent details = null;
        for (int i = 0; i < 40 && details == null; i++) {
            Screens.idle();
            // The screen moves on a while after the shop accepted: let the main clock run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            for (ShadowActivity.IntentForResult started = shadowOf(progress).getNextStartedActivityForResult();
                 started != null; started = shadowOf(progress).getNextStartedActivityForResult()) {
                if (started.intent.getComponent().getClassName().equals(OrderDetailsActivity.class.getName())) {
                    details = started.intent;
                }
            }
        }
        while (shadowOf(progress).getNextStartedActivity() != null) {
            // Both records of the started screens are read.
        }
        assertNotNull("The order was not accepted: " + text(progress, R.id.title), details);
        return Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
    }

    private static long orderId(Activity details) {
        return details.getIntent().getLongExtra("OrderDetailsActivity.orderId", -1L);
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cartIsPricedAndAWrongOrForgottenPinDoesNotPlaceIt() throws Exception {
        Activity checkout = checkoutWithCardAndPin();
        ready(checkout);

        // Library Cafe: 2.10 with 6.25% tax (0.13), no tip by default.
        assertEquals("Library Cafe", text(checkout, R.id.shop_name));
        assertNotNull(com.landano.ui.catalog.ShopMenuTest.find(checkout.findViewById(R.id.cart_wrapper), "Drip Coffee"));
        assertEquals("$2.23", text(checkout, R.id.total_value));
        assertEquals("Place order \u2022 $2.23", text(checkout, R.id.submit));

        // A wrong PIN: the stand-in's refusal is shown and checkout stays.
        checkout.findViewById(R.id.submit).performClick();
        Screens.idle();
        type(ShadowDialog.getLatestDialog(), "0000");
        Screens.idle();
        assertEquals("The PIN is not correct", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // A forgotten PIN is reset by the stand-in.
        checkout.findViewById(R.id.submit).performClick();
        Screens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        Screens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(checkout.getString(R.string.forgot_pin_success), Screens.snackbar(checkout));
        assertEquals(CheckoutActivity.class, Screens.settle(checkout).getClass());
    }

    @Test
    public void orderWithATipIsPaidWithTheCardAndPinAndAccepted() throws Exception {
        Activity checkout = checkoutWithCardAndPin();
        ready(checkout);
        assertEquals("Visa \u2022\u2022\u2022\u2022 1111 (12/30)", text(checkout, R.id.tender_name));

        // Library Cafe tips in steps of 0.50 from 0.00: the second choice adds 0.50 to 2.23.
        checkout.findViewById(R.id.tip_button).performClick();
        Activity tips = Screens.settle(checkout);
        assertEquals(TipSelectionActivity.class, tips.getClass());
        AlertDialog tipDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tipDialog.getListView().performItemClick(tipDialog.getListView().getChildAt(1), 1, 1);
        tipDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(tips).getResultCode());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(checkout);
        shadowOf(checkout).receiveResult(tips.getIntent(), shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        instrumentation.callActivityOnResume(checkout);
        Screens.idle();
        assertEquals("$0.50", text(checkout, R.id.tip_button));
        assertEquals("Place order • $2.73", text(checkout, R.id.submit));

        Activity details = submit(checkout);
        assertTrue(orderId(details) > 0);
    }

    @Test
    public void checkoutAtACampusThatOrdersElsewhereSendsTheUserToItsScreen() throws Exception {
        // Riverbend Institute has switched ordering here off; its users learn where to order.
        String email = MainScreenTest.newAccount();
        StandinApp.server().setCampus(email, 3);
        Screens.signIn(email, StandinServer.DEMO_PASSWORD);
        Activity catalog = tapAndSettle(openShop(102, ServiceType.PICKUP), "Coffee");
        tap(catalog, "Drip Coffee");
        catalog.findViewById(R.id.fab).performClick();
        assertEquals(DisableLandanoActivity.class, Screens.settle(catalog).getClass());
    }
}
