/*
 * Drives the deals tab of a signed-in main screen under Robolectric and checks what its list shows
 * and what a click on a deal opens. Each test builds the main screen for a new account, selects
 * tab 2 and waits on Screens.idle(). It then reaches the list through tapList, which looks for the
 * TapListLayout among the ViewPager's pages. Rows are found by their visible text: texts() gathers
 * it, scrollTo() moves down until a text appears, and click() presses the deepest clickable view
 * that shows it. Where a test reads the next started activity, it first drains those already
 * started, so only the click's Intent is read.
 */
package com.landano.ui.taps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.main.MainTabs;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;
import com.landano.ui.main.MainScreenTest;
import com.landano.ui.taps.shop.TapShopListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deals ("On tap") tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class DealsTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    @Test
    public void userOpensTheDealsTabAndADealOpensItsShop() throws Exception {
        // The badge starts visible for a new account, so the later GONE check shows that opening
        // the tab is what clears it.
        Activity main = MainScreenTest.signedInMain(MainScreenTest.newAccount());
        MainTabs tabs = main.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, main.findViewById(R.id.taps_tab_badge).getVisibility());

        tabs.getTabAt(2).select();
        Screens.idle();

        // Seen once the tab is open: the badge goes.
        assertEquals(View.GONE, main.findViewById(R.id.taps_tab_badge).getVisibility());
        RecyclerView list = tapList(main).findViewById(R.id.recycler);
        List<String> shown = texts(list);
        // Passing the list of texts as the message makes a failure print everything the list
        // shows.
        assertTrue(shown.toString(), shown.contains("Live"));
        assertTrue(shown.toString(), shown.contains("Take $1 off any order of $4 or more at Library Cafe."));

        // A shop's deal opens its shop.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the click starts is looked at.
        }
        // The empty loop above pulls every earlier start off the shadow's queue, so the Intent
        // read next can only come from this click; if the click starts nothing, opened is null and
        // the next line fails with a NullPointerException rather than an assertion.
        click(list, "Take $1 off any order of $4 or more at Library Cafe.");
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Compared by class name because the Intent holds a ComponentName, not a Class.
        assertEquals(ShopDetailsPreloadActivity.class.getName(), opened.getComponent().getClassName());

        // A deal that ended yesterday is listed under Expired.
        scrollTo(list, "A free pastry with any order during spring week.");
        List<String> ended = texts(list);
        // indexOf gives -1 for an absent text, so the check needs the header to be shown and to
        // come before the deal in texts(), which follows the list's child order.
        int expired = ended.indexOf("Expired");
        assertTrue(ended.toString(), expired >= 0
                && expired < ended.indexOf("A free pastry with any order during spring week."));
    }

    @Test
    public void aLoyaltyDealAtSeveralShopsListsThemInABottomSheet() throws Exception {
        RecyclerView list = openDeals();

        click(list, "Every $50 spent at Library Cafe or Campus Grill earns a free drink.");
        Screens.idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // String.valueOf keeps the message safe for a null sheet; instanceof is false for null, so
        // a click that opened no dialog also fails here.
        assertTrue(String.valueOf(sheet), sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The decor view holds the whole sheet, so both shop names must be somewhere on it.
        List<String> shown = texts(sheet.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Library Cafe") && shown.contains("Campus Grill"));
    }

    @Test
    public void aDealWithoutAPrimaryShopListsItsShops() throws Exception {
        RecyclerView list = openDeals();
        // The list's context is taken to be the main Activity; the cast fails if it is anything
        // else.
        Activity main = (Activity) list.getContext();

        scrollTo(list, "Two places for a quick lunch between classes.");
        click(list, "Two places for a quick lunch between classes.");
        // The activity Screens.settle(main) returns must be the shop list, checked on the next
        // line.
        Activity shops = Screens.settle(main);

        assertEquals(TapShopListActivity.class, shops.getClass());
        List<String> listed = texts(shops.findViewById(R.id.recycler));
        assertTrue(listed.toString(), listed.contains("Campus Grill") && listed.contains("Library Cafe"));
    }

    @Test
    public void aLinkDealOpensItsLink() throws Exception {
        RecyclerView list = openDeals();
        Activity main = (Activity) list.getContext();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the click starts is looked at.
        }

        // click() only sees rows the RecyclerView has laid out, so the list is scrolled to the
        // deal first.
        scrollTo(list, "Order platters for your club meeting.");
        click(list, "Order platters for your club meeting.");

        // Read after the drain at the top, so this is the Intent the click started.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The deal's link is the Intent's data, opened with ACTION_VIEW.
        assertEquals("https://orderapp.example/campus-grill-catering", opened.getDataString());
    }

    /** The demo user's main screen on its deals tab; returns the deals list. */
    private static RecyclerView openDeals() throws InterruptedException {
        Activity main = MainScreenTest.signedInMain(MainScreenTest.newAccount());
        ((MainTabs) main.findViewById(R.id.tabs)).getTabAt(2).select();
        Screens.idle();
        return tapList(main).findViewById(R.id.recycler);
    }

    /** The user scrolls the list down until a row shows the text. */
    private static void scrollTo(RecyclerView list, String text) throws InterruptedException {
        // Stops as soon as the text shows, or after one try per adapter position, scrolling to 0,
        // 1, 2 and so on in turn. It does not fail when the text never appears; that is left to
        // the click or assertion after it. With an empty adapter it does nothing.
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts(list).contains(text); i++) {
            list.scrollToPosition(i);
            Screens.idle();
        }
    }

    /**
     * Returns the first pager child that is a TapListLayout. The pager's children are the pages it
     * has built, and callers select the deals tab before calling it. With no such child the test
     * fails with an AssertionError.
     */
    static TapListLayout tapList(Activity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof TapListLayout) {
                return (TapListLayout) pager.getChildAt(i);
            }
        }
        throw new AssertionError("No deals page");
    }

    /** Clicks the innermost clickable view of the list that shows the text. */
    static void click(RecyclerView list, String text) {
        // A false from clickInnermost means no view showing the text took the click; the message
        // lists what the list did show.
        if (!clickInnermost(list, text)) {
            throw new AssertionError("Nothing clickable shows " + text + ": " + texts(list));
        }
    }

    /**
     * Depth-first: it enters a child only when that child's subtree shows the text, and tries
     * children before the view itself, so the deepest clickable match wins. The text must equal a
     * TextView's whole text. Example: a clickable row holding a plain TextView with the text; the
     * TextView is not clickable and returns false, so the row performs the click. performClick is
     * true only when a click listener ran.
     */
    private static boolean clickInnermost(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (texts(child).contains(text) && clickInnermost(child, text)) {
                    return true;
                }
            }
        }
        return view.isClickable() && view.performClick();
    }

    /**
     * Collects the text of every visible TextView in the tree in child order, buttons and other
     * TextView subclasses included. Visibility is checked on each TextView alone, so one inside a
     * hidden parent is still listed.
     */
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
