/*
 * Exercises the help and support screens: the help center's article list, an article's report
 * button, the issue pickers, ticket sending and the live chat's visitor and tags. Sent tickets are
 * read back from ZendeskConfig.INSTANCE.createdRequests(); send and lastRequest take the newest
 * entry, and field finds a value by one of the custom field ids held in the constants. Five of the
 * six tests sign in first, with the demo user or a new account; the partner-shop test opens its
 * screen signed out.
 */
package com.landano.ui.support.faq_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.ui.checkout.CheckoutTest;
import com.landano.ui.main.MainScreenTest;
import com.landano.ui.support.FaqArticle;
import com.landano.ui.support.MenuFeedbackActivity;
import com.landano.ui.support.ReportAnIssueActivity;
import com.landano.ui.support.TicketActivity;
import com.landano.ui.support.chat_activity.ChatPreloadActivity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help and support: the help center's articles, a report sent to the help desk, the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class HelpAndSupportTest {

    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** SupportHelper's custom field ids of the order id, the screen and the category. */
    private static final long ORDER_ID_FIELD = 45439885L;
    /**
     * Compared with CustomField.getId() in field; in these tests a report from the article flow
     * carries R.string.order in this field, and menu feedback carries R.string.menu.
     */
    private static final long SCREEN_FIELD = 45409609L;
    private static final long CATEGORY_FIELD = 45439965L;

    /** Signs the demo user in the way the app does on start with saved credentials. */
    private static Activity signIn() throws InterruptedException {
        // Returns the screen the sign-in settles on, which the chat test uses as the activity that
        // starts the chat.
        return Screens.signIn(StandinServer.DEMO_EMAIL, StandinServer.DEMO_PASSWORD);
    }

    /**
     * Scans only the rows the RecyclerView has laid out and compares each title with
     * contentEquals; if none match, it fails with AssertionError naming the text.
     */
    private static View rowWithText(RecyclerView recycler, String text) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
                return row;
            }
        }
        throw new AssertionError("No row " + text);
    }

    /**
     * Matches the label against every adapter item, not just the visible rows. The click needs a
     * row view, so one is built with getView and no view to reuse, and the position is passed as
     * the id too.
     */
    private static Activity pick(Activity picker, String label) throws InterruptedException {
        ListView list = picker.findViewById(R.id.report_an_issue_list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return Screens.settle(picker);
            }
        }
        throw new AssertionError("No choice " + label);
    }

    /**
     * Returns null when the request has no field with that id, which the report without an order
     * relies on.
     */
    private static String field(CreateRequest request, long id) {
        for (CustomField field : request.getCustomFields()) {
            if (field.getId() == id) {
                return field.getValue();
            }
        }
        return null;
    }

    /**
     * Assumes at least one request was sent; with an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static CreateRequest lastRequest() {
        List<CreateRequest> requests = ZendeskConfig.INSTANCE.createdRequests();
        return requests.get(requests.size() - 1);
    }

    /** Picks the ticket's first reason, types the message and sends it; returns the request the help desk got. */
    private static CreateRequest send(Activity ticket, String message) throws InterruptedException {
        // The first radio button is chosen, and its text must come back as the request's subject.
        RadioGroup reasons = ticket.findViewById(R.id.ticket_radio_group);
        reasons.getChildAt(0).performClick();
        ((EditText) ticket.findViewById(R.id.faq_ticket_body)).setText(message);
        // The count is taken before sending so the assertion below can require exactly one new
        // request.
        int before = ZendeskConfig.INSTANCE.createdRequests().size();
        // Menu.FIRST is the ticket's send item; the idle after it lets the send and the finish
        // run.
        shadowOf(ticket).clickMenuItem(Menu.FIRST);
        Screens.idle();

        assertTrue(ticket.isFinishing());
        assertEquals(before + 1, ZendeskConfig.INSTANCE.createdRequests().size());
        CreateRequest sent = lastRequest();
        assertEquals(((TextView) reasons.getChildAt(0)).getText().toString(), sent.getSubject());
        return sent;
    }

    @Test
    public void readAnArticleThenReportAnIssueWithTheOrder() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // The FAQ is opened with order id "4711" and service type "t" as extras, as a screen about
        // an order would open it.
        Activity faq = Screens.settle(Robolectric.buildActivity(FaqActivity.class,
                new Intent(app, FaqActivity.class).putExtra(FaqActivity.ORDER_ID_EXTRA, "4711")
                        .putExtra(FaqActivity.SERVICE_TYPE_EXTRA, "t")).setup().get());

        RecyclerView recycler = faq.findViewById(R.id.recycler);
        // After settling, the loading view must be hidden, so the list has been filled.
        assertEquals(View.GONE, faq.findViewById(R.id.loading).getVisibility());
        assertNotNull(rowWithText(recycler, "Orders"));
        rowWithText(recycler, "My order is late").performClick();
        Activity article = Screens.settle(faq);
        assertEquals(FaqArticle.class, article.getClass());
        assertEquals("My order is late",
                ((TextView) article.findViewById(R.id.faq_article_title)).getText().toString());

        article.findViewById(R.id.faq_article_report_issue).performClick();
        // The article's report button opens the issue picker; FOOD_QUALITY leads to the ticket
        // screen.
        Activity ticket = pick(Screens.settle(article), ReportAnIssueActivity.FOOD_QUALITY);
        assertEquals(TicketActivity.class, ticket.getClass());
        CreateRequest sent = send(ticket, "The fries were cold.");
        // The message leads the description, followed by lines with the order id and the chosen
        // issue.
        assertTrue(sent.getDescription(), sent.getDescription().startsWith("The fries were cold."));
        assertTrue(sent.getDescription(), sent.getDescription().contains("Order ID: 4711"));
        assertTrue(sent.getDescription(), sent.getDescription().contains("issue: " + ReportAnIssueActivity.FOOD_QUALITY));
        // The order id must reach the request both as metadata and as its custom field.
        assertEquals("4711", sent.getMetadata().get("Order ID"));
        assertEquals("4711", field(sent, ORDER_ID_FIELD));
        assertEquals(ReportAnIssueActivity.FOOD_QUALITY, field(sent, CATEGORY_FIELD));
        assertEquals(app.getString(R.string.order), field(sent, SCREEN_FIELD));
    }

    /** Help from the drawer, "Another issue": the report of a user with no orders carries none. */
    @Test
    public void anotherIssueIsReportedWithoutAnOrder() throws Exception {
        String email = MainScreenTest.newAccount();
        // The new account gets campus 1 before signing in and has no orders, so its report should
        // carry no order id.
        StandinApp.server().setCampus(email, 1);
        Activity main = MainScreenTest.signedInMain(email);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.drawer_item_feedback, 0);
        // The drawer's feedback item opens a dialog; after idling it is the newest dialog, with
        // the feedback title.
        Screens.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.support_feedback_menu_title),
                ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        ViewGroup options = sheet.findViewById(R.id.options);
        // The second option in the sheet must open the FAQ screen.
        options.getChildAt(1).performClick();
        Activity faq = Screens.settle(main);
        assertEquals(FaqActivity.class, faq.getClass());
        rowWithText(faq.findViewById(R.id.recycler), "My order is late").performClick();
        Activity article = Screens.settle(faq);
        article.findViewById(R.id.faq_article_report_issue).performClick();
        Activity ticket = pick(Screens.settle(article), ReportAnIssueActivity.DELIVERY_TIMING);
        CreateRequest sent = send(ticket, "It came an hour late.");
        assertTrue(sent.getDescription(), sent.getDescription().contains("issue: " + ReportAnIssueActivity.DELIVERY_TIMING));
        // With no order, field finds no order-id entry and returns null.
        assertNull(field(sent, ORDER_ID_FIELD));
    }

    @Test
    public void aTicketNeedsAMessageAndAnOfferedReason() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // The count is taken once for both failed attempts below, so neither may have added a
        // request.
        int before = ZendeskConfig.INSTANCE.createdRequests().size();

        // Order issue with reasons offered: neither an empty message nor a missing reason is sent.
        Activity report = Robolectric.buildActivity(ReportAnIssueActivity.class,
                new Intent(app, ReportAnIssueActivity.class)).setup().get();
        Activity ticket = pick(report, ReportAnIssueActivity.DELIVERY_TIMING);
        EditText body = ticket.findViewById(R.id.faq_ticket_body);
        // A body of only spaces counts as empty, and the body shows the field-required error.
        body.setText("   ");
        shadowOf(ticket).clickMenuItem(Menu.FIRST);
        Screens.idle();
        assertEquals(app.getString(R.string.error_field_required), body.getError().toString());
        // A message without a chosen reason is not sent, and the ticket stays open.
        body.setText("It came an hour late.");
        shadowOf(ticket).clickMenuItem(Menu.FIRST);
        Screens.idle();
        assertFalse(ticket.isFinishing());
        assertEquals(before, ZendeskConfig.INSTANCE.createdRequests().size());

        // Menu feedback: instructions instead of reasons, no order, the menu as the screen.
        Activity menu = Robolectric.buildActivity(MenuFeedbackActivity.class,
                new Intent(app, MenuFeedbackActivity.class)).setup().get();
        Activity feedback = pick(menu, MenuFeedbackActivity.INCORRECT_PRICE);
        // Menu feedback hides the reasons and shows the instructions text in the subject view
        // instead.
        assertEquals(View.GONE, feedback.findViewById(R.id.ticket_radio_group).getVisibility());
        assertEquals(app.getString(R.string.incorrect_price_instructions),
                ((TextView) feedback.findViewById(R.id.faq_ticket_subject)).getText().toString());
        ((EditText) feedback.findViewById(R.id.faq_ticket_body)).setText("The burger is $9, not $7.");
        shadowOf(feedback).clickMenuItem(Menu.FIRST);
        Screens.idle();
        assertTrue(feedback.isFinishing());
        CreateRequest sent = lastRequest();
        // With no reasons offered, the subject is the label picked in the menu feedback list.
        assertEquals(MenuFeedbackActivity.INCORRECT_PRICE, sent.getSubject());
        assertEquals(app.getString(R.string.menu), field(sent, SCREEN_FIELD));
    }

    @Test
    public void partnerShopHelpListsOnlyItsSectionForReading() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // SHOW_GH_FAQ_ONLY limits the list to one section; this test does not sign in.
        Activity faq = Screens.settle(Robolectric.buildActivity(FaqActivity.class,
                new Intent(app, FaqActivity.class).putExtra(FaqActivity.SHOW_GH_FAQ_ONLY, true)).setup().get());

        RecyclerView recycler = faq.findViewById(R.id.recycler);
        // The list holds exactly three items, the first titled "Partner shop orders".
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("Partner shop orders",
                ((TextView) recycler.getChildAt(0).findViewById(R.id.title)).getText().toString());
        rowWithText(recycler, "Who handles orders from partner shops?").performClick();
        Activity article = Screens.settle(faq);
        assertEquals(FaqArticle.class, article.getClass());
        // Articles opened from this list hide the report button, so they are for reading only.
        assertEquals(View.GONE, article.findViewById(R.id.faq_article_report_issue).getVisibility());
    }

    @Test
    public void chatOpensWithTheUserAndTheIssue() throws Exception {
        // The order is placed before sign-in, so it is the demo user's last order when the chat
        // starts.
        long orderId = CheckoutTest.placeOrderForDemo();
        Activity home = signIn();
        // Starts the chat from the signed-in screen with the issue type and subject that become
        // tags.
        ChatPreloadActivity.chatWithLastOrder(home, "Current order", "Order timing");

        Activity chat = Screens.settle(home);

        assertEquals(ZopimChatActivity.class, chat.getClass());
        // The chat's visitor name is set from the demo user's full name.
        assertEquals(StandinServer.DEMO_FULL_NAME, ZopimChat.getVisitorInfo().getName());
        List<String> tags = ((ZopimChatActivity) chat).sessionConfig().getTags();
        assertTrue(tags.toString(), tags.contains("Type of issue: Current order"));
        assertTrue(tags.toString(), tags.contains("Subject: Order timing"));
        assertTrue(tags.toString(), tags.contains("User Email: " + StandinServer.DEMO_EMAIL));
        assertTrue(tags.toString(), tags.contains("Campus: Northfield University"));
        // The last order: a Drip Coffee picked up at Library Cafe (shop 102).
        assertTrue(tags.toString(), tags.contains("Order ID: " + orderId));
        assertTrue(tags.toString(), tags.contains("Service Type: Pickup"));
        assertTrue(tags.toString(), tags.contains("Merchant ID: 102"));
        assertTrue(tags.toString(), tags.contains("Merchant Name: Library Cafe"));
        assertTrue(tags.toString(), tags.contains("Merchant Phone Number: +15555550102"));
        // The status's value is not fixed, only that a non-blank value follows the label.
        assertTrue(tags.toString(), tags.stream().anyMatch(tag -> tag.matches("Order Status: \\S.*")));
        assertTrue(tags.toString(), tags.stream().anyMatch(
                tag -> tag.matches("Creation Time Date/Time: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M")));
        // Exactly 16 tags. The eleven checked above have distinct labels, so five more are counted
        // but not inspected.
        assertEquals(tags.toString(), 16, tags.size());
    }

    @Test
    public void chatOpensForAUserWithoutACampus() throws Exception {
        // This new account is never given a campus, unlike the one in
        // anotherIssueIsReportedWithoutAnOrder; the chat screen must still open.
        Activity main = MainScreenTest.signedInMain(MainScreenTest.newAccount());
        ChatPreloadActivity.chatWithLastOrder(main, "Current order", "Order timing");

        assertEquals(ZopimChatActivity.class, Screens.settle(main).getClass());
    }
}
