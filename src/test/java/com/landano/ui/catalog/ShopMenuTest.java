/*
 * Walks the demo user through a shop's screens with Robolectric: the preload screen, a category's
 * catalog, an item's option groups and the cart button. Its static helpers find a shown view by
 * exact text, click it or its nearest clickable ancestor, let the looper idle and return the
 * screen that follows; CheckoutTest reuses signIn, openShop, tap and tapAndSettle. Results between
 * screens are handed over by hand: the caller pauses the catalog, passes the finished screen's
 * result to it and resumes it, after which the catalog reports the added item.
 */
package com.landano.ui.catalog;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.catalog.modifiers.ModifiersActivity;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.checkout.CheckoutTest;
import com.landano.ui.main.MainActivity;
import com.landano.ui.shop_detail.ShopDetailActivity;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;
import com.landano.ui.unavailable_shop.UnavailableShopActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import landano.api.model.ServiceType;
import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's menu: from a shop to its catalog, an item's options and the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class ShopMenuTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** Signs the demo user in the way the app does on start with saved credentials. */
    public static void signIn() throws InterruptedException {
        // Screens.signIn must land on MainActivity; any other screen means the demo credentials
        // did not get the user in.
        assertEquals(MainActivity.class, Screens.signIn(StandinServer.DEMO_EMAIL, StandinServer.DEMO_PASSWORD)
                .getClass());
        // Started activities are recorded app-wide: what the start screens still started is not
        // the shop's doing.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Set aside.
        }
    }

    /** Opens a shop the way the main list does. */
    public static Activity openShop(long shopId, ServiceType serviceType) throws InterruptedException {
        // The preload screen decides where a shop goes: ShopDetailActivity for an open shop,
        // UnavailableShopActivity for shop 104, or it stays in front with a dialog for an unknown
        // id; settle returns whichever screen is in front.
        return Screens.settle(Robolectric.buildActivity(ShopDetailsPreloadActivity.class,
                ShopDetailsPreloadActivity.intent(RuntimeEnvironment.getApplication(), shopId, serviceType, null))
                .setup().get());
    }

    /** Signs in, opens Campus Grill for pickup, its burgers and the Classic Burger's options. */
    static Activity openClassicBurger() throws InterruptedException {
        signIn();
        // Shop 101 for pickup; Burgers and then Classic Burger take two taps through its screens.
        Activity shop = openShop(101, ServiceType.PICKUP);
        assertEquals(ShopDetailActivity.class, shop.getClass());
        Activity catalog = tapAndSettle(shop, "Burgers");
        assertEquals(CatalogActivity.class, catalog.getClass());
        Activity modifiers = tapAndSettle(catalog, "Classic Burger");
        assertEquals(ModifiersActivity.class, modifiers.getClass());
        return modifiers;
    }

    public static Activity tapAndSettle(Activity activity, String text) throws InterruptedException {
        tap(activity, text);
        return Screens.settle(activity);
    }

    /** Clicks the nearest clickable view around the first shown text equal to text. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        // The search starts at the activity window's decor view, so any view shown in that window
        // can match.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("No view shows " + text, view);
        // A label inside a clickable row is not clickable itself, so the climb makes the tap click
        // the row instead.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs what the click posted before the caller looks at the screen.
        Screens.idle();
    }

    public static View find(View view, String text) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so none of its children can
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so Cheese does not find a row titled Cheese
        // sauce; the search goes depth-first in child order and returns the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The names of the checked options in the group on screen. */
    static List<String> checked(Activity activity) {
        List<String> names = new ArrayList<>();
        ViewGroup items = activity.findViewById(R.id.items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            // Each row carries both a check box and a radio button; a visible check box marks a
            // group that allows several picks, otherwise the radio is read.
            View check = row.findViewById(R.id.check).getVisibility() == View.VISIBLE
                    ? row.findViewById(R.id.check) : row.findViewById(R.id.radio);
            if (((Checkable) check).isChecked()) {
                names.add(((TextView) row.findViewById(R.id.primary)).getText().toString());
            }
        }
        return names;
    }


    static void next(Activity modifiers) throws InterruptedException {
        // The button moves to the next option group, or finishes the screen after the last one.
        modifiers.findViewById(R.id.fab).performClick();
        Screens.idle();
    }

    @Test
    public void chosenBurgerWithOptionsGoesIntoTheCart() throws Exception {
        signIn();
        Activity catalog = tapAndSettle(openShop(101, ServiceType.PICKUP), "Burgers");
        assertEquals(CatalogActivity.class, catalog.getClass());
        // With an empty cart the cart button is hidden.
        assertTrue(!((FloatingActionButton) catalog.findViewById(R.id.fab)).isShown());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        tap(catalog, "Classic Burger");
        // The catalog is paused by hand, as it would be when the options screen covers it, so the
        // resume further down matches a real return.
        instrumentation.callActivityOnPause(catalog);
        Activity modifiers = Screens.settle(catalog);
        assertEquals(ModifiersActivity.class, modifiers.getClass());

        // Onion rings fills the side group; the first next moves to Extras, and after Cheese the
        // second next finishes the screen.
        tap(modifiers, "Onion rings");
        next(modifiers);
        assertEquals("Extras", ((TextView) modifiers.findViewById(R.id.group_title)).getText().toString());
        tap(modifiers, "Cheese");
        next(modifiers);

        // The options come back to the catalog, which puts the item in the order session.
        assertTrue(modifiers.isFinishing());
        // The options screen's result goes to the paused catalog, then the catalog resumes; only
        // after that does it show the item in the cart.
        shadowOf(catalog).receiveResult(modifiers.getIntent(), shadowOf(modifiers).getResultCode(),
                shadowOf(modifiers).getResultIntent());
        instrumentation.callActivityOnResume(catalog);
        Screens.idle();
        assertEquals("Classic Burger added to your cart", Screens.snackbar(catalog));
        assertTrue(((FloatingActionButton) catalog.findViewById(R.id.fab)).isShown());
    }

    @Test
    public void modifierGroupsEnforceTheirMinimumAndMaximum() throws Exception {
        Activity modifiers = openClassicBurger();

        // "Choose a side": min 1, max 1 — nothing chosen keeps the group open with the rule's text.
        next(modifiers);
        assertEquals("Choose a side", ((TextView) modifiers.findViewById(R.id.group_title)).getText().toString());
        assertEquals("Please choose exactly 1 option", Screens.snackbar(modifiers));
        // One side at a time: a second pick replaces the first.
        tap(modifiers, "Fries");
        tap(modifiers, "Side salad");
        // The side group allows one pick, so Side salad replaces Fries.
        assertEquals(java.util.Collections.singletonList("Side salad"), checked(modifiers));
        next(modifiers);

        // "Extras": min 0, max 3 — a fourth pick is ignored, none at all is fine.
        assertEquals("Choose up to 3 options", ((TextView) modifiers.findViewById(R.id.selection_hint)).getText().toString());
        tap(modifiers, "Cheese");
        tap(modifiers, "Bacon");
        tap(modifiers, "Avocado");
        // The fourth extra is ignored because three are already checked; only the count and the
        // absence of Fried egg are asserted, not the order.
        tap(modifiers, "Fried egg");
        assertEquals(3, checked(modifiers).size());
        assertTrue(!checked(modifiers).contains("Fried egg"));
    }

    @Test
    public void aPastOrderIsOrderedAgainFromThePopularTab() throws Exception {
        // The demo user ordered a Drip Coffee at Library Cafe; the shop opens on its Popular tab.
        CheckoutTest.placeOrderForDemo();
        Activity shop = openShop(102, ServiceType.PICKUP);
        ViewPager pager = shop.findViewById(R.id.viewpager);
        assertEquals("Popular", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTrue(!((FloatingActionButton) shop.findViewById(R.id.fab)).isShown());

        // Tapping the item on Popular adds it at once, without an options screen, and the cart
        // button appears.
        tap(shop, "Drip Coffee");
        assertEquals("Added to your cart", Screens.snackbar(shop));
        assertTrue(((FloatingActionButton) shop.findViewById(R.id.fab)).isShown());
        shop.findViewById(R.id.fab).performClick();
        Activity checkout = Screens.settle(shop);
        assertEquals(CheckoutActivity.class, checkout.getClass());
        // find searches only the cart area, so the item must be in the cart itself, not elsewhere
        // on checkout.
        assertNotNull(find(checkout.findViewById(R.id.cart_wrapper), "Drip Coffee"));
    }

    @Test
    public void closedOrUnknownShopsDoNotOpenTheirMenu() throws Exception {
        signIn();
        // Shop 104 goes to UnavailableShopActivity instead of its menu.
        assertEquals(UnavailableShopActivity.class, openShop(104, ServiceType.PICKUP).getClass());

        // An unknown id leaves the preload screen in front with a dialog showing.
        Activity unknown = openShop(999999, ServiceType.PICKUP);
        assertEquals(ShopDetailsPreloadActivity.class, unknown.getClass());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
