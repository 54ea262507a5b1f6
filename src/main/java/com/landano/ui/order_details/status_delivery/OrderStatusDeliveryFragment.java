/*
 * Renders the status screen for one order as a passive view. A presenter obtained through
 * createPresenter drives it by calling view methods that fill in the header, the ETA progress, the
 * status list and the tap bottom sheet. The view hands back the order id, shop id and service type
 * that newInstance stored as arguments. User actions reach the presenter only as Rx observables:
 * button clicks come through RxView, and dialog choices come through three PublishSubjects that
 * emit when a dialog option is tapped. onViewCreated must run before any call that touches the
 * list or the tap sheet, because it wires the adapter and creates the bottom-sheet behavior.
 * Activity results wait in one slot until consumeActivityResult takes them.
 */
package com.landano.ui.order_details.status_delivery;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.landano.R;
import com.landano.data.ActivityResult;
import com.landano.data.Intents;
import com.landano.data.api.taps.Tap;
import com.landano.di.AppComponent;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.support.SupportHelper;
import com.landano.ui.taps.CompactTapView;
import com.landano.ui.transform.CircleTransformation;
import com.landano.ui.widgets.ProgressLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.OrderStatus;
import landano.api.model.OrderStatusAction;
import landano.api.model.ServiceType;

public class OrderStatusDeliveryFragment
        extends BaseFragment<OrderStatusDeliveryView, OrderStatusDeliveryPresenter>
        implements OrderStatusDeliveryView {

    public static final int THRESHOLD_STAGE = 0;
    public static final int OTHER = 4;

    private static final String EXTRA_ORDER_ID = "OrderStatusDeliveryFragment.orderId";
    private static final String EXTRA_SERVICE_TYPE = "OrderStatusDeliveryFragment.serviceType";
    private static final String EXTRA_SHOP_ID = "OrderStatusDeliveryFragment.shopId";
    /**
     * Emits the pair (order id, delay reason text) when the cancel option of the request-status
     * dialog is tapped. A PublishSubject only delivers to current subscribers, so a tap made
     * before anyone subscribes is not replayed.
     */
    private final PublishSubject<Pair<Long, String>> cancelReasonSubject = PublishSubject.create();
    /**
     * Emits this fragment's order id when the get-credit option of the request-status dialog is
     * tapped.
     */
    private final PublishSubject<Long> getCreditClicks = PublishSubject.create();
    /**
     * Emits null as a bare signal from the call-merchant dialog's positive button. RxJava 1
     * subjects accept null, and the Void-typed stream depends on that.
     */
    private final PublishSubject<Void> callMerchantClicks = PublishSubject.create();

    @BindView(R.id.header_thumbnail)
    ImageView headerThumbnail;
    @BindView(R.id.header_status)
    TextView headerStatus;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_primary)
    TextView headerPrimary;
    @BindView(R.id.header_secondary)
    TextView headerSecondary;
    @BindView(R.id.change_address)
    TextView changeAddressButton;
    @BindView(R.id.header_eta_progress)
    ProgressLayout headerEtaProgress;
    @BindView(R.id.header_eta_wrapper)
    ViewGroup headerEtaWrapper;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.status_cobranding)
    ImageView coBranding;

    @BindColor(R.color.order_status_circle_green)
    int colorCircleGreen;

    @BindColor(R.color.order_status_circle_grey)
    int colorCircleGrey;

    @BindColor(R.color.order_status_pickup)
    int colorPickup;

    @BindColor(R.color.order_status_delivery)
    int colorDelivery;

    @BindColor(R.color.order_status_textcolor_dark)
    int colorTextDark;

    @BindColor(R.color.primary)
    int colorPrimaryPickup;

    @BindColor(R.color.primary_delivery)
    int colorPrimaryDelivery;

    @BindInt(android.R.integer.config_mediumAnimTime)
    int mediumAnimTime;

    @BindView(R.id.tap_bottom_sheet)
    CardView tapBottomSheet;

    @BindView(R.id.tap_view)
    CompactTapView tapView;

    @Inject
    Picasso picasso;

    @Inject
    OrderStatusAdapter adapter;

    @Inject
    InputMethodManager inputMethodManager;

    @Inject
    SupportHelper supportHelper;

    /**
     * Holds the running ETA animation so that a later etaProgress call or onDestroyView can cancel
     * it. It is null when no animation is running.
     */
    private ValueAnimator progressAnimator;
    /**
     * Holds the latest result from onActivityResult until consumeActivityResult takes it. A second
     * result that arrives before it is consumed overwrites the first.
     */
    private ActivityResult activityResult;
    /**
     * Set to true by applyTheme and never reset in this class. themeInitialized() reports it so a
     * caller can tell whether the theme colors were applied.
     */
    private boolean themeInitialized = false;
    private BottomSheetBehavior<CardView> tapSheetBehavior;

    /**
     * The ids and the service type go into the arguments Bundle, so they survive recreation of the
     * fragment. orderId() and shopId() fall back to 0 when an id is absent.
     */
    public static OrderStatusDeliveryFragment newInstance(long orderId, long shopId, String serviceType) {

        Bundle args = new Bundle();
        OrderStatusDeliveryFragment fragment = new OrderStatusDeliveryFragment();

        args.putLong(EXTRA_ORDER_ID, orderId);
        args.putLong(EXTRA_SHOP_ID, shopId);
        args.putString(EXTRA_SERVICE_TYPE, serviceType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.order_status;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecycler reads the service type from getArguments(), so the fragment needs arguments
        // such as those set by newInstance.
        initRecycler();
        // Creates the sheet behavior and starts with the sheet hidden through displayTap(null).
        // displayTap fails with a NullPointerException if it is called before this point.
        initTapBottomSheet();
    }

    @Override
    public void navToAddresses() {
        // This fragment is passed as the caller, so the picked address comes back through
        // onActivityResult under REQUEST_CODE_SELECT_ADDRESS.
        AddressesActivity.start(
                this,
                true,
                Intents.REQUEST_CODE_SELECT_ADDRESS
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is not acted on here. It is stored until the presenter pulls it through
        // consumeActivityResult.
        activityResult = new ActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ActivityResult consumeActivityResult() {

        // Take-and-clear: the stored result is returned once, and later calls get null until a new
        // result arrives, so a single result cannot be handled twice.
        ActivityResult result = activityResult;
        activityResult = null;
        return result;
    }

    @Override
    public void showChangeAddressButton(boolean showMap, boolean changeDeliveryEnabled) {
        // Shown only when all four conditions hold. For example, DELIVERY with false, false and
        // adapter stage 0 shows it, while stage 1 or PICKUP hides it. takeData hides it again
        // later once the new order status reaches stage 1.
        boolean show = serviceType() == ServiceType.DELIVERY
                && !showMap
                && !changeDeliveryEnabled
                && adapter.stage() < 1;

        changeAddressButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initTapBottomSheet() {
        // BottomSheetBehavior.from throws unless the card's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        tapSheetBehavior = BottomSheetBehavior.from(tapBottomSheet);

        displayTap(null);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the parent tears the view down, so the update listener stops calling
        // moveTo on headerEtaProgress.
        cancelProgressAnimator();
        super.onDestroyView();
    }

    @Override
    protected OrderStatusDeliveryPresenter createPresenter(AppComponent appComponent) {
        return appComponent.orderStatusDeliveryPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void applyTheme(ServiceType serviceType) {
        // PICKUP gets colorPickup. Any other value, including DELIVERY or null, gets
        // colorDelivery. The chosen color goes to four header views.
        @ColorInt int color = serviceType == ServiceType.PICKUP ? colorPickup : colorDelivery;
        headerPrimary.setTextColor(color);
        headerSecondary.setTextColor(color);
        headerEtaProgress.setProgressColor(color);
        headerStatus.setTextColor(color);
        themeInitialized = true;
    }

    @Override
    public void thumbnailDefault() {
        loadThumbnail(picasso.load(R.mipmap.ic_launcher));
    }

    @Override
    public void thumbnail(String thumbnail) {
        loadThumbnail(picasso.load(thumbnail));
    }

    @Override
    public void etaProgress(float percent) {
        cancelProgressAnimator();
        // Each call animates from 0, not from the current position, and runs for 250 ms. For
        // example, etaProgress(0.6f) after an earlier 0.4f redraws from 0 to 0.6. Cancelling first
        // keeps two animators from driving moveTo at once.
        progressAnimator = ValueAnimator.ofFloat(0, percent);
        progressAnimator.addUpdateListener(animation ->
                headerEtaProgress.moveTo((float) animation.getAnimatedValue()));
        progressAnimator.setDuration(250);
        progressAnimator.start();
    }

    @Override
    public void etaShowText(String text) {
        headerPrimary.setText(text);
        toggleHeaders(true);
    }

    @Override
    public void etaShowDelayText() {
        headerPrimary.setText(R.string.eta_delay);
        // The delay text switches the primary line to the dark text color, which replaces the
        // service color set by applyTheme.
        headerPrimary.setTextColor(colorTextDark);
        toggleHeaders(true);
    }

    @Override
    public void etaShowError(long orderId) {
        // Error state: the order id goes in the secondary line, the progress turns grey, both
        // lines turn dark, and the view fades over to the secondary line.
        headerSecondary.setText(getString(R.string.order_status_order_id_no_colon, orderId));
        headerEtaProgress.setProgressColor(colorCircleGrey);
        headerTextColor(colorTextDark);
        toggleHeaders(false);
    }

    @Override
    public void etaShowSuccess(long orderId) {
        // Sets both header lines and turns the progress green. Which line is visible is left to
        // the last toggleHeaders call.
        headerPrimary.setText(R.string.order_status_paid);
        headerSecondary.setText(getString(R.string.order_status_order_id_no_colon, orderId));
        headerEtaProgress.setProgressColor(colorCircleGreen);
        headerTextColor(colorTextDark);
    }

    @Override
    public void toggleHeaders(boolean primary) {
        // Cross-fade: true makes the primary line opaque and the secondary transparent, and false
        // does the reverse. Both views stay in the layout; only their alpha changes, over the
        // platform's medium animation time.
        headerPrimary.animate()
                .alpha(primary ? 1 : 0)
                .setDuration(mediumAnimTime)
                .start();
        headerSecondary.animate()
                .alpha(primary ? 0 : 1)
                .setDuration(mediumAnimTime)
                .start();
    }

    @Override
    public void statusText(String text) {
        headerStatus.setText(text);
    }

    @Override
    public void headerTitlePickup(String shopName, long orderId) {
        headerTitle.setText(getString(
                R.string.order_status_header_title_pickup,
                shopName,
                orderId
        ));
    }

    @Override
    public void headerTitleDelivery(String shopName, @Nullable String fullStreetAddress) {
        // The result is the shop name alone, or the shop name followed by the address on a second
        // line when an address is given.
        final StringBuilder headerTitleText = new StringBuilder();
        headerTitleText.append(shopName);
        if (fullStreetAddress != null) {
            headerTitleText.append('\n').append(fullStreetAddress);
        }
        headerTitle.setText(headerTitleText.toString());
    }

    @Override
    public long orderId() {
        return getArguments().getLong(EXTRA_ORDER_ID, 0);
    }

    @Override
    public long shopId() {
        return getArguments().getLong(EXTRA_SHOP_ID, 0);
    }

    @Override
    public ServiceType serviceType() {
        // The argument string is parsed again on every call. ServiceType.fromString decides the
        // mapping.
        return ServiceType.fromString(getArguments().getString(EXTRA_SERVICE_TYPE));
    }

    @Override
    public boolean themeInitialized() {
        return themeInitialized;
    }

    @Override
    public void showSnackBar(String message) {
        // getView() is null before the view is created and after it is destroyed, and
        // Snackbar.make fails without a view. Call this only while the view exists.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showAddressChangedDialog(String address) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.adress_changed)
                .setMessage(String.format("%s %s", getString(R.string.current_address_is), address))
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showSnackBar(int messageResId) {
        Snackbar.make(getView(), messageResId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void displayTap(Tap tap) {
        // Null hides the sheet, which first has to be made hideable because the behavior accepts
        // STATE_HIDDEN only then. A tap makes the sheet non-hideable so it cannot be swiped away,
        // expands it, and then binds the tap.
        if (tap == null) {
            tapSheetBehavior.setHideable(true);
            tapSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            tapSheetBehavior.setHideable(false);
            tapSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            tapView.bindTap(tap);
        }
    }

    @Override
    public void showOrderStatusDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_status)
                .setMessage(message)
                .setNegativeButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showCallMerchantDialog(String message, List<OrderStatusAction> actions) {
        // The positive button takes the first action's text, so actions needs at least one entry.
        // Tapping it only emits on callMerchantClicks; nothing is dialed here.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_status)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(actions.get(0).text(), (dialog, which) ->
                        callMerchantClicks.onNext(null))
                .show();
    }

    @SuppressLint("InflateParams")
    @Override
    public void showRequestStatusDialog(String message, List<OrderStatusAction> actions) {
        // Inflated with a null parent because setView gives the dialog its own container. The
        // annotation above silences the matching lint warning.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancel_credit_dialog, null);

        TextView messageView = ButterKnife.findById(view, R.id.message);
        TextView cancelOrderView = ButterKnife.findById(view, R.id.cancel_order);
        TextView getCreditView = ButterKnife.findById(view, R.id.get_credit);

        // Built with create() rather than show(), so the click listeners below can reference the
        // dialog and dismiss it. The dialog is shown at the end.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.order_status)
                .setView(view)
                .setNegativeButton(R.string.dismiss, null)
                .create();

        messageView.setText(message);
        // actions[0] labels the cancel option and actions[1] labels the get-credit option, so the
        // list needs at least two entries or get throws. Each option emits first and then
        // dismisses the dialog.
        cancelOrderView.setText(actions.get(0).text());
        cancelOrderView.setOnClickListener(v -> {
            // The reason is always the localized order-delay string, paired with this fragment's
            // order id.
            cancelReasonSubject.onNext(Pair.with(orderId(), getString(R.string.order_delay)));
            alertDialog.dismiss();
        });

        getCreditView.setText(actions.get(1).text());
        getCreditView.setOnClickListener(v -> {
            getCreditClicks.onNext(orderId());
            alertDialog.dismiss();
        });

        alertDialog.show();
    }


    @Override
    public void showGotCreditDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.got_credit_message)
                .setNegativeButton(R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void setMrd(boolean mrd) {
        adapter.setMrd(mrd);
    }

    @Override
    public void showErrorGrantCreditSnackBar() {
        showSnackBar(getString(R.string.something_went_wrong));
    }

    @Override
    public Observable<Long> getCreditClicks() {
        return getCreditClicks.asObservable();
    }

    @Override
    public Observable<Void> callMerchantClicks() {
        return callMerchantClicks.asObservable();
    }

    @Override
    public Observable<Void> coBrandingClicks() {
        // Each call returns a new click stream. RxView.clicks installs the view's single click
        // listener, so only the most recent subscriber receives clicks.
        return RxView.clicks(coBranding);
    }

    @Override
    public void showCoBranding(boolean show) {
        coBranding.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openGHHelpCenter() {
        supportHelper.openGhHelpCenter(getActivity());
    }

    @Override
    public void callMerchant(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void showErrorUnexpected() {
        showSnackBar(R.string.error_message_unexpected);
    }

    @Override
    public void takeData(OrderStatus orderStatus) {
        // Replaces the adapter's data and redraws the whole list. It then checks the
        // change-address button against the new stage.
        adapter.setData(orderStatus);
        adapter.notifyDataSetChanged();
        hideChangeAddressIfAssigned(orderStatus);
    }

    private void hideChangeAddressIfAssigned(OrderStatus orderStatus) {
        // This only hides the button and never shows it; showChangeAddressButton decides when it
        // is shown. For example, stage 0 leaves the button as it is, and stage 2 hides it if it is
        // visible.
        if (orderStatus.stage() > 0
                && changeAddressButton.getVisibility() == View.VISIBLE) {
            changeAddressButton.setVisibility(View.GONE);
        }
    }

    @Override
    public OrderStatusAdapter adapter() {
        return adapter;
    }

    @Override
    public void toggleLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void revealEta() {
        headerEtaWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReceipt(long orderId) {
    }

    @Override
    public Observable<Void> changeAddressClicks() {
        return RxView.clicks(changeAddressButton);
    }

    private void headerTextColor(@ColorInt int color) {
        // ButterKnife.apply runs the action on each view in the list, so both header lines get the
        // same color.
        ButterKnife.apply(Arrays.asList(headerPrimary, headerSecondary), (view, index) ->
            view.setTextColor(color)
        );
    }

    private void loadThumbnail(RequestCreator creator) {
        // The image is cropped to a circle sized to the ImageView. fit() delays the request until
        // the view has been measured.
        creator
                .transform(new CircleTransformation())
                .fit()
                .centerCrop()
                .into(headerThumbnail);
    }

    private void initRecycler() {
        Context context = getContext();
        // The adapter receives the service type before it is attached, so the first bind already
        // has it.
        adapter.setServiceType(ServiceType.fromString(getArguments().getString(EXTRA_SERVICE_TYPE)));
        recycler.setHasFixedSize(false);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
    }

    private void cancelProgressAnimator() {
        // Does nothing when no animation is running. Nulling the field lets etaProgress and
        // onDestroyView call this in any order and any number of times.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    public Observable<Pair<Long, String>> cancelWithReason() {
        return cancelReasonSubject.asObservable();
    }

}
