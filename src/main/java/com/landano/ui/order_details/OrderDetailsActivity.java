/*
 * Shows one order as a two-tab screen, with the order status first and the receipt second, and
 * turns menu taps and dialog choices into streams for the presenter to act on. The order id, shop
 * id and service type are read from the launching Intent on every call, so each tab and support
 * action sees the same values. The presenter pushes data back through view methods such as
 * onStatus, isGHOrder and ableToCallShop. These store state and, where the menu depends on it,
 * invalidate the options menu so onPrepareOptionsMenu can choose which support or courier items to
 * reveal.
 */
package com.landano.ui.order_details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.landano.R;
import com.landano.data.analytics.TrackingHelper;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.order_details.receipt.OrderReceiptFragment;
import com.landano.ui.order_details.status_delivery.OrderStatusDeliveryFragment;
import com.landano.ui.order_details.status_pickup.OrderStatusPickupFragment;
import com.landano.ui.support.SupportHelper;
import com.landano.ui.widgets.CustomDialog;

import java.util.Arrays;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.OrderStatus;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsView, OrderDetailsPresenter> implements OrderDetailsView {

    private static final String EXTRA_ORDER_ID = "OrderDetailsActivity.orderId";
    private static final String EXTRA_SERVICE_TYPE = "OrderDetailsActivity.serviceType";
    private static final String EXTRA_SHOP_ID = "OrderDetailsActivity.shopId";
    /**
     * Position in R.array.reasons that opens the free-text comment dialog instead of confirming
     * straight away; showCancelDialog compares the tapped index against it.
     */
    public static final int OTHER = 4;

    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager pager;
    @BindView(R.id.loading)
    View loading;
    @Inject
    TrackingHelper trackingHelper;
    @Inject
    SupportHelper supportHelper;
    @Inject
    InputMethodManager inputMethodManager;

    private OrderDetailsPagerAdapter adapter;

    private OrderStatus status;
    /**
     * PublishSubjects deliver only to observers subscribed at the time of onNext, so a tap made
     * before a subscriber is attached is dropped rather than replayed.
     */
    private final PublishSubject<Long> faqClicks = PublishSubject.create();
    private final PublishSubject<Long> reportAnIssueClicks = PublishSubject.create();
    private final PublishSubject<Void> contactCourierVoiceClicks = PublishSubject.create();
    private final PublishSubject<Void> contactCourierTextClicks = PublishSubject.create();
    private final PublishSubject<String> chatSupportClicks = PublishSubject.create();
    private final PublishSubject<Void> mrdSupportClicks = PublishSubject.create();
    private final PublishSubject<String> callVenueClicks = PublishSubject.create();
    private final PublishSubject<String> callVenueReasonClicks = PublishSubject.create();
    /**
     * Set by ableToCallShop; it is read only when the menu is next prepared, because the setter
     * does not invalidate the menu itself.
     */
    private boolean mrdAndAbleToCallShop;
    private boolean ghOrder;
    /**
     * Carries (orderId, reason) pairs once the user confirms a cancellation in
     * showConfirmCancelDialog.
     */
    private final PublishSubject<Pair<Long, String>> cancelReasonSubject = PublishSubject.create();

    public static void start(Context context, long orderId, long shopId, ServiceType serviceType) {
        context.startActivity(intent(context, orderId, shopId, serviceType));
    }

    /**
     * The service type is stored as its remoteName string and turned back into an enum by
     * serviceType(), so serviceType must be non-null here or remoteName() throws.
     */
    public static Intent intent(Context context, long orderId, long shopId, ServiceType serviceType) {
        final Intent i = new Intent(context, OrderDetailsActivity.class);
        i.putExtra(EXTRA_ORDER_ID, orderId);
        i.putExtra(EXTRA_SHOP_ID, shopId);
        i.putExtra(EXTRA_SERVICE_TYPE, serviceType.remoteName());
        return i;
    }

    @Override
    protected OrderDetailsPresenter createPresenter(AppComponent appComponent) {
        return appComponent.orderDetailsPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle instanceState) {
        super.onCreate(instanceState);

        // Runs after super.onCreate and before initToolbar, and passes the appbar and toolbar so
        // they are styled for the order's service type.
        applyTheme();

        initToolbar();
        initAdapter();
        initTabs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any SupportHelper subscriptions when the screen leaves the foreground.
        supportHelper.clearSubscriptions();
    }

    @Override protected int getLayoutResId() {
        return R.layout.order_details;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_details, menu);
        return true;
    }

    /**
     * Checks in priority order. A delivery status that allows phone contact reveals the
     * contact-courier item and nothing else. Otherwise a GH order reveals support. Otherwise, when
     * chat is enabled, the support item is shown if the shop can be called, and the chat item if
     * not. Before onStatus has delivered a status, the courier and chat branches are both false.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (shouldShowContactCourierMenuItem()) {
            menu.findItem(R.id.action_contact_courier).setVisible(true);
        } else {
            if (ghOrder) {
                showSupportMenuItem(menu);
            } else if (enableChat()) {
                if (mrdAndAbleToCallShop) {
                    showSupportMenuItem(menu);
                } else {
                    menu.findItem(R.id.action_chat).setVisible(true);
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void showSupportMenuItem(Menu menu) {
        // Support replaces report-an-issue, so both are never left visible together by this path.
        menu.findItem(R.id.action_support).setVisible(true);
        menu.findItem(R.id.action_report_an_issue).setVisible(false);
    }

    private boolean enableChat() {
        // False until a status has arrived, and false for any non-delivery order even if the
        // status allows chat.
        return status != null && serviceType() == ServiceType.DELIVERY && status.enableChat();
    }

    @Override
    public void navToReportAnIssueActivity(Shop shop) {
        supportHelper.launchReportAnIssue(this, String.valueOf(orderId()), shop, serviceType().remoteName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read once, before the switch, for the FAQ and report-an-issue streams, which both emit
        // the shop id.
        final long shopId = shopId();
        switch (item.getItemId()) {
            case R.id.action_FAQ:
                faqClicks.onNext(shopId);
                return true;
            case R.id.action_help:
                // Only tracked; break falls through to the superclass handler rather than
                // consuming the event.
                trackingHelper.helpClicked();
                break;
            case R.id.action_chat:
                trackingHelper.chatSupportClicked();
                // The menu path emits null, while showMrdCallOrChatDialog emits a phone number on
                // this same stream.
                chatSupportClicks.onNext(null);
                return true;
            case R.id.action_contact_courier_call:
                trackingHelper.callCourierClicked();
                contactCourierVoiceClicks.onNext(null);
                return true;
            case R.id.action_contact_courier_text:
                trackingHelper.textCourierClicked();
                contactCourierTextClicks.onNext(null);
                return true;
            case R.id.action_report_an_issue:
                reportAnIssueClicks.onNext(shopId);
                return true;
            case R.id.action_support:
                trackingHelper.mrdSupportClicked();
                mrdSupportClicks.onNext(null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean shouldShowContactCourierMenuItem() {
        return status != null && serviceType() == ServiceType.DELIVERY && status.isPhoneAllowed();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initAdapter() {
        adapter = new OrderDetailsPagerAdapter(getSupportFragmentManager());
        // The order of this list fixes the tab positions: 0 is status and 1 is receipt.
        adapter.setPages(Arrays.asList(
                pageStatus(),
                pageReceipt()
        ));
    }

    private void initTabs() {
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);

        // Position 1 is the receipt page set in initAdapter, so only moving to that tab records a
        // receipt screen view.
        RxViewPager.pageSelections(pager)
            .filter(position -> position == 1)
            .subscribe(position -> trackingHelper.screenReceipt());
    }

    private void applyTheme() {
        ServiceTypeTheme.apply(this, serviceType(), null, getWindow(), appbar, toolbar);
    }

    private OrderDetailsPagerAdapter.Page pageStatus() {
        return new OrderDetailsPagerAdapter.Page(getContext().getString(R.string.order_status_tab_status)) {
            @Override Fragment createFragment() {
                final ServiceType serviceType = serviceType();
                final long orderId = orderId();
                final long shopId = shopId();

                // Only DELIVERY gets the delivery fragment, which also receives the remote name;
                // any other service type falls through to the pickup fragment.
                if (serviceType == ServiceType.DELIVERY) {
                    return OrderStatusDeliveryFragment.newInstance(orderId, shopId, serviceType.remoteName());
                }
                return OrderStatusPickupFragment.newInstance(orderId, shopId);
            }
        };
    }

    private OrderDetailsPagerAdapter.Page pageReceipt() {
        return new OrderDetailsPagerAdapter.Page(getString(R.string.order_status_tab_receipt)) {
            @Override Fragment createFragment() {
                return OrderReceiptFragment.newInstance(orderId());
            }
        };
    }

    @Override public void toggleLoading(boolean isLoading) {
        this.loading.setVisibility(isLoading ? View.VISIBLE: View.GONE);
    }

    @Override public void onStatus(OrderStatus orderStatus) {
        this.status = orderStatus;
        // Forces onPrepareOptionsMenu to run again so the menu reflects the new status.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void toolbarText(String text) {
        // A null title falls back to the generic order-progress string.
        if (text != null) {
            getSupportActionBar().setTitle(text);
        } else {
            getSupportActionBar().setTitle(R.string.order_progress);
        }
    }

    @Override
    public void navToFAQ(Shop shop) {
        supportHelper.launchZendeskHelpCenter(getContext(), String.valueOf(orderId()), shop, serviceType().remoteName(), false);
    }

    @Override
    public void showReasonsAndChatSupport() {
        supportHelper.showReasonsAndChat(getContext(), orderId());
    }

    @Override
    public void chatSupport(String reason) {
        supportHelper.chatSupport(getContext(), orderId(), reason);
    }

    @Override
    public void contactCourier(String phone, boolean call) {
        // call=true opens the dialer with tel:, and false opens a messaging view with sms:. For
        // example, phone 12345 with call=false builds ACTION_VIEW on sms:12345. ACTION_DIAL only
        // pre-fills the number; it does not place the call.
        String action = call ? Intent.ACTION_DIAL : Intent.ACTION_VIEW;
        String prefix =  call ? "tel:" : "sms:";
        startActivity(new Intent(action).setData(Uri.parse(prefix + phone)));
    }

    @Override
    public void contactVenue(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phone)));
    }

    @Override
    public void showContactError() {
        Snackbar.make(root, R.string.order_details_contact_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public Observable<String> chatSupportClicks() {
        return chatSupportClicks.asObservable();
    }

    @Override
    public Observable<Long> faqClicks() {
        return faqClicks.asObservable();
    }

    @Override
    public Observable<Long> reportAnIssueClicks() {
        return reportAnIssueClicks.asObservable();
    }

    @Override public Observable<Void> contactCourierVoiceClicks() {
        return contactCourierVoiceClicks.asObservable();
    }

    @Override public Observable<Void> contactCourierTextClicks() {
        return contactCourierTextClicks.asObservable();
    }

    @Override
    public Observable<Void> mrdSupportClicks() {
        return mrdSupportClicks.asObservable();
    }

    @Override
    public Observable<String> callVenueClicks() {
        return callVenueClicks.asObservable();
    }

    @Override
    public Observable<String> callVenueReasonClicks() {
        return callVenueReasonClicks.asObservable();
    }

    @Override
    public void showMrdCallOrChatDialog(String phoneNumber) {
        // Both positive buttons emit the phone number but on different streams. Call-venue goes to
        // callVenueClicks and chat goes to chatSupportClicks, and each records its own tracking
        // event first. Cancel emits nothing.
        new CustomDialog.Builder(this)
                .title(R.string.call_venue)
                .message(R.string.mrd_delivery_message)
                .setPositive1Button(R.string.call_venue, () -> {
                    trackingHelper.mrdCallVenueClicked();
                    callVenueClicks.onNext(phoneNumber);
                })
                .setPositive2Button(R.string.order_details_support_chat, () -> {
                    trackingHelper.mrdChatWithSupportClicked();
                    chatSupportClicks.onNext(phoneNumber);
                })
                .negativeButton(R.string.cancel, null)
                .build()
                .show();
    }

    @Override public void showGHCallSupportDialog(final String phoneNumber, boolean mrdTrial) {
        new CustomDialog.Builder(this)
                .title(R.string.call_support)
                .message(mrdTrial? R.string.gh_call_mrd_shop_message: R.string.gh_call_support_message)
                .setPositive1Button(mrdTrial? R.string.call_restaurant: R.string.call_now, () -> {
                    trackingHelper.mrdCallVenueClicked();
                    callVenueClicks.onNext(phoneNumber);
                })
                .negativeButton(R.string.cancel, null)
                .build()
                .show();
    }

    @Override
    public void showMrdContactVenueReasons() {
        // Emits the text of the chosen reason item, not its index, on callVenueReasonClicks.
        supportHelper.showReasonsForContactingSupport(this, (dialog, which) ->
                callVenueReasonClicks.onNext(which.getText().toString()));
    }

    @Override
    public void createMrdTicket(String reason, Shop shop) {
        // The ticket subject is the reason with a fixed prefix. For example, reason Late gives
        // "MRD call - Late".
        supportHelper.createMrdTicket("MRD call - " + reason, orderId(), shop, serviceType().remoteName());
    }

    @Override
    public void ableToCallShop(boolean mrdAndAbleToCallShop) {
        this.mrdAndAbleToCallShop = mrdAndAbleToCallShop;
    }

    @Override public void isGHOrder(boolean ghOrder) {
        this.ghOrder = ghOrder;
        // Only a true value triggers a menu refresh; a false value is stored and waits for the
        // next prepare.
        if (this.ghOrder) {
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void showCancellationFailedDialog(String phoneNumber) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.cancellation_failed)
                .setMessage(phoneNumber)
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showCancelDialog(final long orderId) {
        CharSequence[] reasons = getResources().getStringArray(R.array.reasons);
        new AlertDialog.Builder(this)
                .setTitle(R.string.cancel_order)
                .setItems(reasons, (dialog, which) -> {
                    // Index 4 detours to the comment dialog. Every other index confirms with that
                    // item's own text, read from the same array.
                    if (which == OTHER) {
                        showEditTextDialog(orderId);
                    } else {
                        showConfirmCancelDialog(orderId, reasons[which].toString());
                    }
                })
                .setNegativeButton(R.string.keep_order, null)
                .show();
    }

    private void showEditTextDialog(long orderId) {
        final View layout = LayoutInflater.from(this).inflate(R.layout.settings_dialog, null);
        final EditText editText = ButterKnife.findById(layout, R.id.edit);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.add_comment)
                .setView(layout)
                .setNegativeButton(R.string.no, (dialog, which) ->
                        showConfirmCancelDialog(orderId, getString(R.string.other)))
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        showConfirmCancelDialog(orderId,
                                String.format("%s%s %s",
                                        getString(R.string.other),
                                        ":",
                                        editText.getText().toString())))
                .show();
        // Asked right after show() so the keyboard can open for the comment field without an extra
        // tap.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void showConfirmCancelDialog(final long orderId, final String reason) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.confirm_cancel)
                .setMessage(R.string.cancel_order_message)
                .setNegativeButton(R.string.dismiss, null)
                .setPositiveButton(R.string.cancel_order,
                        (dialog, which) -> cancelReasonSubject.onNext(Pair.with(orderId, reason)))
                .show();
    }

    @Override
    public void showFailedToCancelSnackBar() {
        showSnackBar(getString(R.string.failed_to_cancel_order));
    }

    @Override
    public void showOrderCanceledSnackBar() {
        showSnackBar(getString(R.string.order_canceled));
    }

    @Override
    public Observable<Pair<Long, String>> cancelWithReason() {
        return cancelReasonSubject.asObservable();
    }

    @Override
    public void showSnackBar(String message) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public long shopId() {
        // Falls back to 0 when the launching Intent carries no shop id; orderId() does the same
        // for the order id.
        return getIntent().getLongExtra(EXTRA_SHOP_ID, 0);
    }

    @Override public long orderId() {
        return getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
    }

    @Override public ServiceType serviceType() {
        final String type = getIntent().getStringExtra(EXTRA_SERVICE_TYPE);
        return ServiceType.fromString(type);
    }
}
