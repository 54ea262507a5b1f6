package com.landano.ui.payment_methods_list;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.data.api.AppUserInfoProcessor;
import com.landano.ui.catalog.ShopMenuTest;
import com.landano.ui.container.ContainerActivity;
import com.landano.ui.payment_methods_list.add_payment_method.StandaloneCampusCardFragment;
import com.landano.ui.payment_methods_list.add_payment_method.StandaloneCreditCardFragment;
import com.landano.ui.phone_verification.PhoneVerificationTest;
import com.landano.ui.shibboleth.ShibbolethActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import landano.api.Handler;
import landano.api.generators.PaymentMethodsGenerator;
import landano.api.generators.UserCampusUpdateGenerator;
import landano.api.model.PaymentMethods;
import landano.api.model.PaymentServerResponseModel;
import landano.api.model.Tender;
import landano.payment_server.PaymentServerCallFactory;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.LoopbackEnvModule;
import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's payment methods: adding a credit card and a campus card, the PIN, the default and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class PaymentMethodsTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** A new account at Northfield University (card office gateway 1), signed in through the app's own start. */
    private static void signInAtCampus() throws InterruptedException {
        Screens.signInNewAccount();
        Screens.call(Handler.UPDATE_USER_CAMPUS, new UserCampusUpdateGenerator(1));
        refreshUser();
    }

    /**
     * The app reads the campus and the PIN from its own copy of the user, which its user-info
     * processor keeps (the main screen refreshes it with each shop-list load).
     */
    private static void refreshUser() {
        new AppUserInfoProcessor(RuntimeEnvironment.getApplication()).process(new com.google.gson.JsonParser()
                .parse(PhoneVerificationTest.serverUserInfoJson()).getAsJsonObject().get("user_info").toString());
    }

    /**
     * Gives the signed-in demo account (StandinServer.DEMO_EMAIL, e.g. after ShopMenuTest.signIn())
     * a Visa card, "Visa \u2022\u2022\u2022\u2022 4242 (12/30)", through the app's own add-card
     * call (PaymentServerCallFactory.addCreditCard to the payment server stand-in), and returns its
     * tender id. Calling it again returns the same card.
     */
    public static long addCardForDemo() {
        PaymentServerResponseModel response = new PaymentServerCallFactory(new OkHttpClient(),
                new LoopbackEnvModule(StandinApp.server().baseUrl()).providePsEndpoint())
                .addCreditCard(StandinServer.DEMO_EMAIL, "123", "4242424242424242", 12, 30, "02139")
                .toBlocking().single();
        assertTrue(response.reason(), response.isSuccess() || "This card is already saved".equals(response.reason()));
        for (Tender tender : serverTenders()) {
            if (tender.name().equals("Visa \u2022\u2022\u2022\u2022 4242 (12/30)")) {
                return tender.id();
            }
        }
        throw new AssertionError("The demo card is not among " + serverTenders());
    }

    /** The signed-in user's tenders as the stand-in holds them. */
    private static List<Tender> serverTenders() {
        PaymentMethods methods = Screens.call(Handler.PAYMENT_METHODS, new PaymentMethodsGenerator(-1))
                .item(Handler.PAYMENT_METHODS);
        return methods.tenders();
    }

    private static Activity paymentMethods() throws InterruptedException {
        return Screens.settle(Robolectric.buildActivity(PaymentMethodsActivity.class,
                PaymentMethodsActivity.starter(RuntimeEnvironment.getApplication(), 1L)).setup().get());
    }

    private static List<String> rows(Activity screen) {
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.subtitle)).getText());
        }
        return rows;
    }

    @Test
    public void userAddsACreditCardWithAPinAndACampusCardThenDeletesTheCard() throws Exception {
        signInAtCampus();
        Activity list = paymentMethods();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());

        list.findViewById(R.id.add_credit_card).performClick();
        Activity form = Screens.settle(list);
        assertEquals(ContainerActivity.class, form.getClass());
        Screens.type(form, R.id.card_number, "4111111111111111");
        Screens.type(form, R.id.expiry_date, "1230");
        Screens.type(form, R.id.cvv, "123");
        Screens.type(form, R.id.zip_code, "02139");
        assertEquals("4111 1111 1111 1111", ((TextInputLayout) form.findViewById(R.id.card_number)).getEditText().getText().toString());
        assertEquals("12/30", ((TextInputLayout) form.findViewById(R.id.expiry_date)).getEditText().getText().toString());
        assertEquals("Pat Phone", ((TextInputLayout) form.findViewById(R.id.holders_name)).getEditText().getText().toString());
        form.findViewById(R.id.submit).performClick();
        Screens.idle();

        // A first card asks for a PIN, twice; it is saved before the form closes.
        enterPin("2580");
        enterPin("2580");
        Screens.idle();
        assertTrue(form.isFinishing());
        assertTrue(PhoneVerificationTest.serverUserInfoJson().contains("\"has_pin\":true"));
        refreshUser();

        // The campus card: the card office number of the user's campus.
        resume(list);
        list.findViewById(R.id.add_campus_card).performClick();
        form = Screens.settle(list);
        assertEquals(ContainerActivity.class, form.getClass());
        ((TextView) form.findViewById(R.id.input)).setText("10000001");
        form.findViewById(R.id.next).performClick();
        Screens.idle();
        assertTrue(form.isFinishing());

        resume(list);
        assertEquals(java.util.Arrays.asList("Visa \u2022\u2022\u2022\u2022 1111 (12/30) | ",
                "Northfield OneCard \u2022\u2022\u2022\u2022 0001 | $100.00"), rows(list));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.is_default).getVisibility());

        // The campus card becomes the default from its row's menu.
        row(list, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Screens.idle();
        assertTrue(serverTenders().get(0).name(), serverTenders().get(0).isDefault()
                && serverTenders().get(0).name().startsWith("Northfield OneCard"));
        assertEquals("Northfield OneCard \u2022\u2022\u2022\u2022 0001 | $100.00", rows(list).get(0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.is_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.is_default).getVisibility());

        // The pickup fees go to the credit card, picked in the sheet under the pickup row.
        list.findViewById(R.id.pickup_fees_tender).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        View visa = ShopMenuTest.find(sheet.getWindow().getDecorView(), "Visa \u2022\u2022\u2022\u2022 1111 (12/30)");
        while (!visa.isClickable()) {
            visa = (View) visa.getParent();
        }
        visa.performClick();
        Screens.idle();
        assertTrue(serverTenders().get(1).name(), serverTenders().get(1).isPickupFeeTender());
        assertEquals("Visa \u2022\u2022\u2022\u2022 1111 (12/30)",
                ((TenderListItemView) list.findViewById(R.id.pickup_fees_tender)).title.getText().toString());

        // Deleting the credit card, after the confirmation.
        row(list, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(java.util.Collections.singletonList("Northfield OneCard \u2022\u2022\u2022\u2022 0001 | $100.00"),
                rows(list));
        assertEquals(1, serverTenders().size());
        assertEquals(list.getString(R.string.payment_methods_pickup_tender_title_empty),
                ((TenderListItemView) list.findViewById(R.id.pickup_fees_tender)).title.getText().toString());
    }

    /** The code's own checks of the card forms, the stand-in's refusals as the user sees them, and a PIN typed twice differently. */
    @Test
    public void cardFormsRefuseBadCardsAndAMismatchedPin() throws Exception {
        signInAtCampus();
        Activity form = standalone(StandaloneCreditCardFragment.CLASS_NAME);
        Screens.type(form, R.id.holders_name, "");
        form.findViewById(R.id.submit).performClick();
        Screens.idle();
        String required = form.getString(R.string.error_field_required);
        String requiredShort = form.getString(R.string.error_field_required_short);
        assertEquals(java.util.Arrays.asList(required, requiredShort, requiredShort, required, required),
                java.util.Arrays.asList(error(form, R.id.card_number), error(form, R.id.expiry_date), error(form, R.id.cvv),
                        error(form, R.id.holders_name), error(form, R.id.zip_code)));

        Screens.type(form, R.id.holders_name, "Pat Phone");
        Screens.type(form, R.id.zip_code, "02139");
        Screens.type(form, R.id.cvv, "123");
        Screens.type(form, R.id.card_number, "4111 1111 1111 1112");
        Screens.type(form, R.id.expiry_date, "123");
        form.findViewById(R.id.submit).performClick();
        Screens.idle();
        assertEquals(form.getString(R.string.add_credit_card_expiry_date_format_error), error(form, R.id.expiry_date));

        Screens.type(form, R.id.expiry_date, "12/2030");
        assertEquals("The card number is not valid", submitForRefusal(form));
        Screens.type(form, R.id.card_number, "4111111111111111");
        Screens.type(form, R.id.expiry_date, "0120");
        assertEquals("The card has expired", submitForRefusal(form));
        Screens.type(form, R.id.expiry_date, "1230");
        Screens.type(form, R.id.cvv, "12");
        assertEquals("The security code is not valid", submitForRefusal(form));
        assertTrue(serverTenders().isEmpty());

        // Saved; the PIN asked for next is confirmed wrongly, then skipped.
        Screens.type(form, R.id.cvv, "123");
        form.findViewById(R.id.submit).performClick();
        Screens.idle();
        enterPin("1234");
        // The confirmation step cannot be skipped.
        assertEquals("", pinButton());
        enterPin("1243");
        assertEquals(form.getString(R.string.pincode_button_skip), pinButton());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button).performClick();
        Screens.idle();
        assertTrue(form.isFinishing());
        assertEquals(1, serverTenders().size());
        assertTrue(PhoneVerificationTest.serverUserInfoJson().contains("\"has_pin\":false"));

        // The campus card: the field's own pattern, then the card office's refusal.
        form = standalone(StandaloneCampusCardFragment.CLASS_NAME);
        TextView number = form.findViewById(R.id.input);
        number.setText("123");
        form.findViewById(R.id.next).performClick();
        Screens.idle();
        assertEquals("Enter the 6 to 16 digits of your card",
                ((TextView) ((View) number.getParent()).findViewById(R.id.error)).getText().toString());
        number.setText("20000001");
        form.findViewById(R.id.next).performClick();
        Screens.idle();
        assertEquals("We couldn't find this card at Northfield OneCard", Screens.snackbar(form));
        assertEquals(1, serverTenders().size());
    }

    /**
     * Lakeside College's card is added through its web sign-in. The WebView loads no pages under
     * Robolectric, so the test is its browser: it fetches each page from the stand-in and hands it
     * to the sign-in screen as a finished page.
     */
    @Test
    public void userAddsTheCampusCardThroughTheCampusSignIn() throws Exception {
        Screens.signInNewAccount();
        Screens.call(Handler.UPDATE_USER_CAMPUS, new UserCampusUpdateGenerator(2));
        refreshUser();
        Activity list = paymentMethods();
        list.findViewById(R.id.add_campus_card).performClick();
        Activity form = Screens.settle(list);
        Screens.until(() -> form.findViewById(R.id.sso).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.sso).performClick();
        Activity signIn = Screens.settle(form);
        assertEquals(ShibbolethActivity.class, signIn.getClass());
        WebView web = signIn.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(browse(web, url, null).contains("name=\"password\""));

        String page = browse(web, url, new FormBody.Builder().add("username", StandinServer.CAMPUS_USERNAME)
                .add("password", "not-the-password").build());
        assertTrue(page, page.contains("The username or password is wrong") && page.contains("name=\"password\""));
        browse(web, url, new FormBody.Builder().add("username", StandinServer.CAMPUS_USERNAME)
                .add("password", StandinServer.CAMPUS_PASSWORD).build());
        Screens.until(signIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());

        // Back on the form, which sends the card's id; the campus asks for a PIN.
        shadowOf(form).receiveResult(signIn.getIntent(), Activity.RESULT_OK, shadowOf(signIn).getResultIntent());
        resume(form);
        Screens.until(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        enterPin("1357");
        enterPin("1357");
        Screens.until(form::isFinishing);
        resume(list);
        assertEquals(java.util.Collections.singletonList("Lakeside Card \u2022\u2022\u2022\u2022 0001 | $75.00"),
                rows(list));
    }

    /** What the sign-in screen's browser does with a page: fetches it (posting form when given) and reports it finished. */
    private static String browse(WebView web, String url, FormBody form) throws java.io.IOException {
        Request.Builder request = new Request.Builder().url(url);
        String html = new OkHttpClient().newCall((form == null ? request : request.post(form)).build())
                .execute().body().string();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("document.documentElement.outerHTML", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(new com.google.gson.Gson().toJson(html));
        return html;
    }

    /** A card form alone in its container, started the way the payment methods list starts it. */
    private static Activity standalone(String fragmentClass) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (fragmentClass.equals(StandaloneCreditCardFragment.CLASS_NAME)) {
            StandaloneCreditCardFragment.start(caller);
        } else {
            StandaloneCampusCardFragment.start(caller);
        }
        return Screens.settle(Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get());
    }

    /** Submits the credit card form and returns the refusal shown, taking its snackbar off. */
    private static String submitForRefusal(Activity form) throws InterruptedException {
        form.findViewById(R.id.submit).performClick();
        Screens.idle();
        String refusal = Screens.snackbar(form);
        return refusal;
    }

    private static String error(Activity screen, int inputLayoutId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(inputLayoutId)).getError();
        return error == null ? null : error.toString();
    }

    private static String pinButton() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.action_button)).getText().toString();
    }

    private static View row(Activity screen, int index) {
        rows(screen);
        return ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(index);
    }

    /** Returns to the list the way the user does: the list pauses for the form and resumes after it. */
    private static void resume(Activity list) throws InterruptedException {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(list);
        instrumentation.callActivityOnResume(list);
        Screens.idle();
    }

    private static void enterPin(String pin) throws InterruptedException {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
                R.id.eight, R.id.nine};
        for (char digit : pin.toCharArray()) {
            dialog.findViewById(keys[digit - '0']).performClick();
            Screens.idle();
        }
    }
}
