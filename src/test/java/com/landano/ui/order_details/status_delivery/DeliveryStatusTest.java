package com.landano.ui.order_details.status_delivery;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.addresses_list.AddressesTest;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.checkout.CheckoutTest;
import com.landano.ui.main.MainScreenTest;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.prompts.container.PromptsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import landano.api.model.ServiceType;
import standin.StandinApp;

import static com.landano.ui.catalog.ShopMenuTest.find;
import static com.landano.ui.catalog.ShopMenuTest.openShop;
import static com.landano.ui.catalog.ShopMenuTest.tap;
import static com.landano.ui.catalog.ShopMenuTest.tapAndSettle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A delivery order's status: its stage, asking how it goes, a credit when it runs late, calling the
 * courier; changing its address before the shop accepts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class DeliveryStatusTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog; one with its own layout keeps it in R.id.message. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.message);
        return (message != null ? message : (TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static MenuItem contactCourier(Activity details) {
        return ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_contact_courier);
    }

    /** Clicks the view and waits for the dialog the backend's answer brings. */
    private static void clickForDialog(View view) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() != before);
    }

    /** Clicks the request-status action, in the row below the stages, once the status shows it. */
    private static void requestStatus(Activity details) throws InterruptedException {
        RecyclerView stages = details.findViewById(R.id.recycler);
        Screens.until(() -> stages.getAdapter().getItemCount() > 0);
        stages.scrollToPosition(stages.getAdapter().getItemCount() - 1);
        Screens.idle();
        clickForDialog(details.findViewById(R.id.request_status));
    }

    /** Whether a text under the view holds part. */
    private static boolean shows(View view, String part) {
        boolean found = view instanceof TextView && ((TextView) view).getText().toString().contains(part);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount() && !found; i++) {
            found = shows(((ViewGroup) view).getChildAt(i), part);
        }
        return found;
    }

    /** Saves a room of a Lakeside College building through the on-campus address form. */
    private static void addLakesideRoom(String building, String room) throws InterruptedException {
        Activity form = Robolectric.buildActivity(AddOnCampusAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddOnCampusAddressActivity.class)).setup().get();
        Screens.type(form, R.id.campus_input_layout, "Lake");
        Screens.until(() -> find(form.getWindow().getDecorView(), "Lakeside College") != null);
        tap(form, "Lakeside College");
        Screens.until(() -> find(form.getWindow().getDecorView(), building) != null);
        tap(form, building);
        Screens.type(form, R.id.room_input_layout, room);
        Screens.type(form, R.id.phone_input_layout, "7735550123");
        shadowOf(form).clickMenuItem(R.id.action_add_address);
        Screens.until(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void aLateDeliveryIsAskedAboutEarnsACreditAndItsCourierIsCalled() throws Exception {
        // A new user with a card and a saved address orders four lemonades from Campus Grill.
        String email = MainScreenTest.newAccount();
        MainScreenTest.signedInMain(email);
        CheckoutTest.giveACard(email);
        AddressesTest.addOffCampusAddress();
        Activity catalog = tapAndSettle(openShop(101, ServiceType.DELIVERY), "Drinks");
        for (int i = 0; i < 4; i++) {
            tap(catalog, "Lemonade");
        }
        catalog.findViewById(R.id.fab).performClick();
        PromptsActivity prompts = (PromptsActivity) Screens.settle(catalog);

        // The shop asks first: cutlery needs an answer, allergies may be skipped.
        prompts.findViewById(R.id.fab).performClick();
        Screens.idle();
        assertEquals(prompts.getString(R.string.prompts_error_mandatory), Screens.snackbar(prompts));
        tap(prompts, "No, thanks");
        prompts.findViewById(R.id.fab).performClick();
        Screens.idle();
        assertNotNull(find(prompts.getWindow().getDecorView(), "Allergies"));
        prompts.findViewById(R.id.fab).performClick();
        Activity checkout = Screens.settle(prompts);
        assertEquals(CheckoutActivity.class, checkout.getClass());
        Activity details = CheckoutTest.submit(checkout);
        Screens.until(() -> text(details, R.id.header_status).length() > 0);

        // Under way: the shop prepares it, and asked, it is on time.
        assertEquals("Preparing", text(details, R.id.header_status));
        requestStatus(details);
        assertTrue(dialogMessage(), dialogMessage().contains("is on time and due at"));

        // Twenty-five minutes late: the answer offers cancelling or a credit; the credit is granted.
        long orderId = details.getIntent().getLongExtra("OrderDetailsActivity.orderId", -1L);
        StandinApp.server().orderLate(orderId, 25);
        Activity late = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(details.getIntent())).setup().get();
        requestStatus(late);
        assertTrue(dialogMessage(), dialogMessage().endsWith("min late. We're sorry!"));
        clickForDialog(ShadowDialog.getLatestDialog().findViewById(R.id.get_credit));
        assertEquals(late.getString(R.string.got_credit_message), dialogMessage());

        // On its way: the menu offers to call the courier, whose number the backend gives.
        StandinApp.server().orderReady(orderId);
        Activity out = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(details.getIntent())).setup().get();
        Screens.until(() -> contactCourier(out).isVisible());
        assertTrue(contactCourier(out).isVisible());
        shadowOf(out).clickMenuItem(R.id.action_contact_courier_call);
        Screens.until(() -> shadowOf(out).peekNextStartedActivity() != null);
        Intent dial = shadowOf(out).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15555550101", dial.getDataString());
    }

    /** On a phone tall enough to show the stages below the status header. */
    @Test
    @Config(qualifiers = "h800dp")
    public void aDeliveryTheShopHasNotAcceptedYetGoesToAnotherOfTheUsersAddresses() throws Exception {
        // A new user with a card and two rooms at Lakeside College orders from Lakeside Noodles,
        // which takes minutes to accept an order.
        String email = MainScreenTest.newAccount();
        MainScreenTest.signedInMain(email);
        CheckoutTest.giveACard(email);
        addLakesideRoom("North Tower", "12");
        addLakesideRoom("Lakeview Commons", "5");
        Activity catalog = tapAndSettle(openShop(103, ServiceType.DELIVERY), "Noodles");
        tap(catalog, "Tofu Pad Thai");
        tap(catalog, "Tofu Pad Thai");
        catalog.findViewById(R.id.fab).performClick();
        Screens.idle();

        // Checkout is laid out before the saved rooms come back (the stand-in answers them under
        // its store's lock); the first room is then its address, and the order is priced.
        Activity checkout;
        synchronized (ReflectionHelpers.getField(StandinApp.server(), "store")) {
            checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(catalog).getNextStartedActivityForResult().intent).setup().get();
            assertFalse(checkout.getWindow().getDecorView().isLayoutRequested());
        }
        CheckoutTest.placeOrder(checkout);

        // Meanwhile the order is among the main screen's live orders; it opens still received, to
        // the first room, and its address can change.
        Activity main = MainScreenTest.signedInMain(email);
        Screens.until(() -> find(main.getWindow().getDecorView(), "Order received") != null);
        tap(main, "Order received");
        Activity details = Screens.settle(main);
        View change = details.findViewById(R.id.change_address);
        Screens.until(() -> change.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, change.getVisibility());
        assertEquals("Order received", text(details, R.id.header_status));
        assertTrue(shows(details.findViewById(R.id.recycler), "Due at North Tower, room 12 by "));

        // The user picks the other room: the backend sends the order there, the screen says so.
        String lakeview = "Lakeview Commons, room 5, Lakeside College";
        change.performClick();
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        Activity addresses = Robolectric.buildActivity(AddressesActivity.class, pick).setup().get();
        Screens.until(() -> find(addresses.getWindow().getDecorView(), lakeview) != null);
        tap(addresses, lakeview);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(details);
        shadowOf(details).receiveResult(pick, shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        instrumentation.callActivityOnResume(details);
        Screens.until(() -> shows(details.findViewById(R.id.recycler), "Due at Lakeview Commons, room 5 by "));
        assertTrue(dialogMessage(), dialogMessage().endsWith(" " + lakeview));
        assertTrue(shows(details.findViewById(R.id.recycler), "Due at Lakeview Commons, room 5 by "));
    }
}
