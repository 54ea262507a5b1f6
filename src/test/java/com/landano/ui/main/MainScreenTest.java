package com.landano.ui.main;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.shop_list.ShopListLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import landano.api.model.ServiceType;
import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The signed-in main screen: shop lists for where the device is, the deals tab, card notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class MainScreenTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /**
     * A new account (the demo account's orders, placed by other tests, would show as live orders
     * above its shops); it signs in with the demo password.
     */
    public static String newAccount() {
        String email = "main-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, StandinServer.DEMO_PASSWORD, "Mia Main");
        return email;
    }

    public static Activity signedInMain(String email) throws InterruptedException {
        Screens.deviceAtCampus();
        return launchSignedIn(email);
    }

    static Activity launchSignedIn(String email) throws InterruptedException {
        Screens.prefs().saveCredentials(email, StandinServer.DEMO_PASSWORD).commit();
        return comeBack(Screens.launch());
    }

    /** The screen comes back to the front (as when the location screen it started closes). */
    static Activity comeBack(Activity activity) throws InterruptedException {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        return Screens.settle(activity);
    }

    /** The shop list of the pager position (pickup or delivery). */
    static ShopListLayout page(Activity main, int position) {
        ServiceType serviceType = position == ShopsPagerAdapter.PICKUP_SHOPS_POSITION
                ? ServiceType.PICKUP : ServiceType.DELIVERY;
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof ShopListLayout && ((ShopListLayout) child).serviceType() == serviceType) {
                return (ShopListLayout) child;
            }
        }
        throw new AssertionError("No shop list page " + position);
    }

    @Test
    public void signedInUserSeesTheShopsDealsAndCardsAroundThem() throws Exception {
        String email = newAccount();
        StandinApp.server().addNotification(email, "Free coffee week",
                "Every coffee at Library Cafe is on us", "main");

        Activity main = signedInMain(email);

        // The title names where the device is (reverse geocoding), the lists the shops near it.
        assertEquals("12 College Avenue", ((MainActivity) main).getSupportActionBar().getTitle());
        RecyclerView pickup = page(main, ShopsPagerAdapter.PICKUP_SHOPS_POSITION).findViewById(R.id.recycler);
        assertTrue(texts(pickup).contains("Campus Grill"));
        RecyclerView delivery = page(main, ShopsPagerAdapter.DELIVERY_SHOPS_POSITION).findViewById(R.id.recycler);
        assertTrue(delivery.getAdapter().getItemCount() > 0);

        // The deals tab is there, its badge counting the deals not seen yet.
        MainTabs tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.taps_tab_badge).getVisibility());

        // The card the backend sent for this screen shows, and its dismiss takes it away.
        ViewPager cards = main.findViewById(R.id.cards_pager);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertTrue(texts(cards).contains("Every coffee at Library Cafe is on us"));
        cards.findViewById(R.id.dismiss).performClick();
        Screens.idle();
        assertEquals(View.GONE, cards.getVisibility());
    }

    @Test
    public void searchNarrowsTheListsAndAPlaceWithoutShopsListsNone() throws Exception {
        String email = newAccount();
        Activity main = signedInMain(email);
        ShopListLayout pickupPage = page(main, ShopsPagerAdapter.PICKUP_SHOPS_POSITION);
        RecyclerView pickup = pickupPage.findViewById(R.id.recycler);
        int all = pickup.getAdapter().getItemCount();

        // The search matches a shop's name or its description, ignoring case.
        SearchView search = main.findViewById(R.id.search_view);
        search.setQuery("PASTRIES", false);
        Screens.idle();
        assertEquals(Collections.singletonList("Library Cafe"), shopNames(pickup));
        // A closed shop is listed with why it is closed.
        search.setQuery("salads", false);
        Screens.idle();
        assertEquals(Collections.singletonList("Green Bowl"), shopNames(pickup));
        assertTrue(texts(pickup).contains("Under maintenance"));
        search.setQuery("", false);
        Screens.idle();
        assertEquals(all, pickup.getAdapter().getItemCount());

        // Pull to refresh asks the backend again and lists the same shops.
        SwipeRefreshLayout refresh = pickupPage.findViewById(R.id.refresh);
        pull(refresh);
        Screens.idle();
        assertEquals(all, pickup.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());

        // Far from every campus: no shop and no place name, and no error either.
        Screens.deviceAt(0.5, 0.5);
        Activity nowhere = launchSignedIn(email);
        RecyclerView none = page(nowhere, ShopsPagerAdapter.PICKUP_SHOPS_POSITION).findViewById(R.id.recycler);
        assertEquals(0, none.getAdapter().getItemCount());
        assertEquals(View.GONE, ((MainActivity) nowhere).error.getVisibility());
    }

    @Test
    public void anOrderUnderWayShowsAboveTheShopsAndOpensItsDetails() throws Exception {
        String email = newAccount();
        long number = StandinApp.server().placeOrder(email, 101, "t");

        Screens.deviceAtCampus();
        Activity main = launchSignedIn(email);

        // The order is the first row of the pickup list, the shops below it.
        RecyclerView pickup = page(main, ShopsPagerAdapter.PICKUP_SHOPS_POSITION).findViewById(R.id.recycler);
        List<String> row = texts(pickup.getChildAt(0));
        assertTrue(row.toString(), row.get(0).contains(String.valueOf(number)));
        assertTrue(row.toString(), row.contains("Order received"));
        assertTrue(texts(pickup).contains("Campus Grill"));

        pickup.getChildAt(0).performClick();
        Activity details = Screens.settle(main);
        assertEquals(OrderDetailsActivity.class, details.getClass());
    }

    @Test
    public void shopsTheBackendCannotListShowTheErrorAndARetryListsThem() throws Exception {
        StandinApp.server().refuseMainData(true);
        Activity main;
        RecyclerView pickup;
        try {
            main = signedInMain(newAccount());
            pickup = page(main, ShopsPagerAdapter.PICKUP_SHOPS_POSITION).findViewById(R.id.recycler);
            // The screen's own error view (the deals page has one under the same id).
            assertEquals(View.VISIBLE, ((MainActivity) main).error.getVisibility());
            assertEquals(0, pickup.getAdapter().getItemCount());
        } finally {
            StandinApp.server().refuseMainData(false);
        }

        ((MainActivity) main).error.findViewById(R.id.error_view_refresh).performClick();
        Screens.idle();
        assertEquals(View.GONE, ((MainActivity) main).error.getVisibility());
        assertTrue(texts(pickup).contains("Campus Grill"));
    }

    /** The user pulls the list down: the listener the layout calls for that gesture. */
    static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** The names of the shops a list shows (each row's first text). */
    static List<String> shopNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    /** The texts shown under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
