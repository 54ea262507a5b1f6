/*
 * Checkout screen that shows a cart, shop, address, payment method, tip, totals and comment, and
 * lets the user submit the order. A presenter hands over a CheckoutState of observables through
 * takeState; each stream is subscribed to a render method, and every subscription is kept in subs
 * until onDestroy clears it. User actions travel back the other way as observables: RxView click
 * streams on the bound views, plus PublishSubjects that dialogs and row binders push into. Screens
 * opened for a result report back through onActivityResult, which stores the result until
 * consumeActivityResult hands it over once. The static start methods choose between the school
 * affiliation screen, the prompts screen and this checkout.
 */
package com.landano.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.data.ActivityResult;
import com.landano.data.Intents;
import com.landano.data.PriceFormatter;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.model.OrderTotal;
import com.landano.data.model.TipModel;
import com.landano.di.AppComponent;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.checkout.disable_landano.DisableLandanoActivity;
import com.landano.ui.checkout.scan_id.ScanDocumentHelper;
import com.landano.ui.checkout.tip_selection.TipSelectionActivity;
import com.landano.ui.club_landano.ClubLandanoActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.order_progress.OrderProgressActivity;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;
import com.landano.ui.pin_code.PinCodeInputDialog;
import com.landano.ui.promo_codes.PromoCodesActivity;
import com.landano.ui.prompts.container.PromptsActivity;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliation;
import com.landano.ui.transform.CircleTransformation;
import com.landano.ui.widgets.CustomDialog;
import com.landano.ui.widgets.ViewFactory;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import landano.api.model.Address;
import landano.api.model.OrderApproval;
import landano.api.model.OrderProgress;
import landano.api.model.OrderSummary;
import landano.api.model.PinResult;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.SubTotal;
import landano.api.model.Tender;
import landano.api.model.catalog.CartItem;

/**
 * The three overrides createPresenter, getLayoutResId and injectDependencies are the hooks
 * BaseActivity needs to build the presenter, inflate R.layout.checkout and fill the injected
 * fields.
 */
public class CheckoutActivity extends BaseActivity<CheckoutView, CheckoutPresenter>
implements CheckoutView {
    /**
     * Holds ServiceType.remoteName() of the session; onCreate turns it back with
     * ServiceType.fromString, so both sides must use that same string form.
     */
    public static final String              EXTRA_SERVICE_TYPE      = "CheckoutActivity.serviceType";
    /**
     * Kept as the tag of cartWrapper while the cart is in edit mode; that tag is the only record
     * of whether the remove buttons are showing.
     */
    private static final String             TAG_EDITING             = "TAG_EDITING";
    /**
     * Length of the blur fade applied to wrapper in navToOrderProgress.
     */
    private static final int                BLUR_ANIM_DURATION_MS   = 500;
    
    /**
     * onCreate calls picasso right after super.onCreate, so injection must be done by the time
     * super.onCreate returns.
     */
    @Inject
    PriceFormatter                          priceFormatter;
    @Inject
    Picasso                                 picasso;
    @Inject
    TrackingHelper                          trackingHelper;
    @Inject
    ScanDocumentHelper                      scanDocumentHelper;
    
    /**
     * onCreate touches submit, headerBg and tenderThumb after super.onCreate, so these views must
     * be bound by then; each id has to exist in R.layout.checkout.
     */
    @BindView(R.id.cart_wrapper)
    ViewGroup cartWrapper;
    @BindView(R.id.edit)
    ImageButton edit;
    @BindView(R.id.shop_wrapper)
    ViewGroup shopWrapper;
    @BindView(R.id.shop_thumbnail)
    ImageView shopThumbnail;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tender_error)
    TextView tenderError;
    @BindView(R.id.tender_thumbnail)
    ImageView tenderThumb;
    @BindView(R.id.tender_name)
    TextView tenderName;
    @BindView(R.id.tender_wrapper)
    ViewGroup tenderWrapper;
    @BindView(R.id.address_error)
    TextView addressError;
    @BindView(R.id.credit_card_required_error)
    TextView creditCardRequiredError;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.address_wrapper)
    ViewGroup addressWrapper;
    @BindView(R.id.header_bg)
    GifImageView headerBg;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.checkout_cobranding)
    ImageView coBranding;
    @BindView(R.id.club_title)
    TextView clubTitle;
    @BindView(R.id.club_value)
    Button clubValue;
    @BindView(R.id.promo_code)
    TextView promoCode;
    @BindView(R.id.club)
    ViewGroup club;
    @BindView(R.id.subtotals_wrapper)
    ViewGroup subTotalsWrapper;
    @BindView(R.id.total_title)
    TextView totalTitle;
    @BindView(R.id.total_value)
    TextView totalValue;
    @BindView(R.id.tip_label)
    TextView tipLabel;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.tip_button)
    Button tipButton;
    @BindView(R.id.tip_wrapper)
    ViewGroup tipWrapper;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.wrapper)
    ViewGroup wrapper;

    /**
     * Last state taken; takeState compares against it by identity to avoid subscribing twice to
     * the same instance.
     */
    private CheckoutState                           state;
    /**
     * Receives every subscription made in takeState through watch, so onDestroy can cancel them
     * all at once.
     */
    private final CompositeSubscription             subs = new CompositeSubscription();

    /**
     * These subjects turn callbacks from row binders and dialogs into observables for the
     * presenter. A PublishSubject only emits to current subscribers, so an event fired before the
     * presenter subscribes is lost.
     */
    private final PublishSubject<SubTotal> subTotalClicks = PublishSubject.create();
    private final PublishSubject<CartItem> removeItemSubject = PublishSubject.create();
    private final PublishSubject<PinResult> pinSubject = PublishSubject.create();
    private final PublishSubject<Void> continueWithOrderClicks = PublishSubject.create();
    private final PublishSubject<Void> chooseDiffShopClicks = PublishSubject.create();
    /**
     * Only the latest result is kept; a second result arriving before consumeActivityResult
     * overwrites the first.
     */
    private ActivityResult activityResult;
    /**
     * Read once in onCreate; it picks pickup or delivery images, strings and colours and is passed
     * on to the order progress and details screens.
     */
    private ServiceType serviceType;

    /**
     * A non-null affiliations value, even an empty one, sends the user to the school affiliation
     * screen, telling it whether prompts remain. Example: affiliations empty and prompts holding
     * one entry opens CheckoutSchoolAffiliation with true; affiliations null falls through to
     * startOrStartPrompts.
     */
    public static void startCheckoutPromptsOrAffiliations(@NonNull final Context context, @NonNull final OrderSession session) {
        if (session.affiliations() != null) {
            CheckoutSchoolAffiliation.start(context,
                session.prompts() != null && !session.prompts().isEmpty());
        } else {
            startOrStartPrompts(context, session);
        }
    }

    /**
     * Null or empty prompts open checkout at once; any prompt opens PromptsActivity instead.
     */
    public static void startOrStartPrompts(@NonNull final Context context, @NonNull final OrderSession session) {
        if (session.prompts() == null || (session.prompts() != null && session.prompts().isEmpty())) {
            start(context, session);
        } else {
            context.startActivity(PromptsActivity.intent(context));
        }
    }

    /**
     * Only the service type goes into the intent; the rest of the session is not carried by it.
     */
    public static void start(@NonNull final Context context,
        @NonNull final OrderSession orderSession) {
        // serviceType() must be non-null here, or calling remoteName() throws.
        final Intent intent = new Intent(context, CheckoutActivity.class)
            .putExtra(EXTRA_SERVICE_TYPE, orderSession.serviceType().remoteName());
        context.startActivity(intent);
    }

    @Override
    protected CheckoutPresenter createPresenter(final AppComponent appComponent) {
        return appComponent.checkoutPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.checkout;
    }

    @Override
    protected void injectDependencies(final AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service type has to be parsed first, because the theme, the header image and the
        // tender image all depend on it.
        this.serviceType = ServiceType.fromString(getIntent().getStringExtra(EXTRA_SERVICE_TYPE));
        ServiceTypeTheme.apply(this, serviceType, null, getWindow(), submit);
        loadHeaderImage(this.serviceType);
        // Pickup and delivery each get their own placeholder image in the payment row; tenderThumb
        // keeps it until something else loads into it.
        final boolean isPickup = this.serviceType == ServiceType.PICKUP;
        final int tenderImageRes = isPickup ? R.drawable.checkout_payment_pickup
            : R.drawable.checkout_payment_delivery;
        picasso.load(tenderImageRes).fit().centerInside().into(tenderThumb);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the blur that navToOrderProgress lays over wrapper, so the screen is clear when
        // the user comes back to it.
        Blurry.delete(wrapper);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cancelled before super.onDestroy so no render method runs against
        // views being torn down. Clearing state means a later takeState with the same instance
        // will not be skipped.
        subs.clear();
        state = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
        final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored, not handled here; whoever calls consumeActivityResult decides what the request
        // code means.
        activityResult = new ActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeState(final CheckoutState state) {
        // The same instance means its streams are already subscribed; subscribing again would
        // render every emission twice.
        if (this.state == state) {
            return;
        }

        this.state = state;
        // Only the address stream gets observeOn; the others are subscribed as they are and render
        // on whatever thread they emit on.
        watch(state.shop().subscribe(this::renderShop));
        // The presenter pushes the first saved address from its fetch, on an io thread.
        watch(state.address().observeOn(AndroidSchedulers.mainThread()).subscribe(this::renderAddress));
        watch(state.tender().subscribe(this::renderTender));
        watch(state.creditCardRequired().subscribe(this::toggleCreditCardRequired));
        watch(state.cart().subscribe(this::renderCart));
        watch(state.club().subscribe(this::renderClub));
        watch(state.subTotals().subscribe(this::renderSubTotals));
        watch(state.loading().subscribe(this::toggleLoading));
        watch(state.orderTotal().subscribe(this::renderOrderTotal));
        watch(state.tip().subscribe(this::renderTip));
        watch(state.eta().subscribe(this::renderEta));
        watch(state.comment().subscribe(this::renderComment));
    }

    @Override
    public ActivityResult consumeActivityResult() {
        // Returns the pending result and clears it, so each result is handled once; returns null
        // when nothing is pending.
        final ActivityResult result = activityResult;
        activityResult = null;
        return result;
    }

    @Override
    public void navToSelectPaymentMethod(final long orderId, final Long currentTender) {
        // currentTender may be null. The chosen tender comes back through onActivityResult with
        // REQUEST_CODE_SELECT_TENDER.
        PaymentMethodsActivity.launchChooser(orderId, this, Intents.REQUEST_CODE_SELECT_TENDER, currentTender);
    }

    @Override
    public void navToSelectAddress() {
        AddressesActivity.start(this, true, Intents.REQUEST_CODE_SELECT_ADDRESS);
    }

    @Override
    public Observable<Void> tenderWrapperClicks() {
        // RxView.clicks sets the view's click listener, so a second subscription to the same
        // view's stream replaces the first.
        return RxView.clicks(tenderWrapper);
    }

    @Override
    public Observable<Void> addressWrapperClicks() {
        return RxView.clicks(addressWrapper);
    }

    @Override
    public Observable<Void> promoCodeWrapperClicks() {
        return RxView.clicks(promoCode);
    }

    @Override
    public void navToCheckoutPromoCode() {
        PromoCodesActivity.startForResult(this,true,Intents.REQUEST_CODE_PROMO_CODE);
    }

    @Override
    public Observable<Void> clubClicks() {
        // Only the value button in the club row is clickable, not the whole row.
        return RxView.clicks(clubValue);
    }

    private void loadHeaderImage(final ServiceType serviceType) {
        final boolean isPickup = serviceType == ServiceType.PICKUP;
        final int headerImageRes = isPickup ? R.drawable.checkout_header_pickup
            : R.drawable.checkout_header_delivery;
        headerBg.setImageResource(headerImageRes);
    }

    /**
     * Fills the field only when it is empty and the incoming text is not. Example: the user has
     * typed "no onions" and the state emits "ring bell"; the typed text stays, so later emissions
     * never overwrite input.
     */
    private void renderComment(final String c) {
        if (TextUtils.isEmpty(comment.getText()) && !TextUtils.isEmpty(c)) {
            comment.setText(c);
        }
    }

    private void renderEta(final String eta) {
        final boolean isPickup = serviceType == ServiceType.PICKUP;
        final int headerTextRes = isPickup ? R.string.checkout_eta_pickup
            : R.string.checkout_eta_delivery;
        // The ETA string is formatted into a pickup or delivery sentence; the header title has no
        // other source.
        headerTitle.setText(getString(headerTextRes, eta));
    }

    private void renderTip(final TipModel tipModel) {
        // When tipping is not available the whole tip row is hidden and the tip amount is ignored.
        if (tipModel.settings().isAvailable()) {
            tipLabel.setText(tipModel.settings().label());
            // The amount is formatted in the currency from the tip settings, not the currency of
            // the order.
            tipButton.setText(priceFormatter
                .format(tipModel.tip(), tipModel.settings().currency()));
            tipWrapper.setVisibility(View.VISIBLE);
        } else {
            tipWrapper.setVisibility(View.GONE);
        }
    }

    private void renderOrderTotal(final OrderTotal subTotal) {
        totalTitle.setText(subTotal.title());
        totalValue.setText(subTotal.value());
        submit.setText(getString(R.string.checkout_tap_to_order, subTotal.value()));
        // The submit button first appears here, so it stays hidden until an order total has been
        // emitted.
        submit.setVisibility(View.VISIBLE);
    }

    private void renderAddress(@Nullable final Address address) {
        final String label;
        if (address == null) {
            label = null;
        } else {
            final String addressLabel = address.label();
            // An address label that is null or empty falls back to the short formatted address; a
            // null address switches the row into error mode.
            label = TextUtils.isEmpty(addressLabel) ? address.formattedShort() : addressLabel;
        }
        showTextOrError(label, addressTitle, addressError, addressWrapper,
            R.string.checkout_select_address);
    }

    private void renderTender(@Nullable final Tender tender) {
        final String name;
        if (tender == null) {
            name = null;
        } else {
            name = tender.name();
        }
        showTextOrError(name, tenderName, tenderError, tenderWrapper,
            R.string.checkout_add_payment_method);
    }

    private void toggleCreditCardRequired(final boolean isRequired) {
        creditCardRequiredError.setVisibility(isRequired ? View.VISIBLE : View.GONE);
    }

    /**
     * Only null text selects error mode; an empty string counts as text, so an empty title is
     * shown with the error hidden. Either way, the wrapper is made visible.
     */
    private void showTextOrError(@Nullable final String text, final TextView titleView,
        final TextView errorView, final ViewGroup wrapper, @StringRes final int errorRes) {
        final boolean errorMode = text == null;
        if (errorMode) {
            titleView.setText("");
            errorView.setText(errorRes);
        } else {
            titleView.setText(text);
        }
        errorView.setVisibility(errorMode ? View.VISIBLE : View.GONE);
        titleView.setVisibility(errorMode ? View.GONE : View.VISIBLE);
        wrapper.setVisibility(View.VISIBLE);
    }

    private void renderClub(@Nullable final SubTotal subTotal) {
        if (subTotal != null) {
            clubTitle.setText(subTotal.title());
            clubValue.setText(subTotal.value());
        }
        // A null subtotal hides the club row and leaves the old texts in place, to be overwritten
        // the next time a value arrives.
        club.setVisibility(subTotal == null ? View.GONE : View.VISIBLE);
    }

    private void renderSubTotals(final List<SubTotal> subTotals) {
        // Old rows are removed first, so each emission rebuilds the list; clicking a row pushes
        // its SubTotal into subTotalClicks.
        subTotalsWrapper.removeAllViews();
        ViewFactory.with(new SubTotalBinder(subTotalClicks::onNext))
            .attach(getContext(), subTotals, subTotalsWrapper,
                (inflater) -> inflater.inflate(R.layout.checkout_sub_total, subTotalsWrapper, false));
    }

    @Override
    public void showDescriptionPopup(final String message) {
        new AlertDialog.Builder(this)
            .setTitle(R.string.checkout_popup_description_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show();
    }

    @Override
    public void toggleEditMode() {
        // The tag decides the toggle. Example: tag TAG_EDITING gives GONE and clears the tag; any
        // other tag gives VISIBLE and sets it.
        final boolean isEditing = TAG_EDITING.equals(cartWrapper.getTag());
        final int visibility;
        if (isEditing) {
            visibility = View.GONE;
            cartWrapper.setTag(null);
        } else {
            visibility = View.VISIBLE;
            cartWrapper.setTag(TAG_EDITING);
        }
        for (int index = 0; index < cartWrapper.getChildCount(); index++) {
            // Every child of cartWrapper must contain a view with id remove; otherwise
            // findViewById returns null and this line throws.
            cartWrapper.getChildAt(index).findViewById(R.id.remove).setVisibility(visibility);
        }
    }

    @Override
    public void removeCartItemView(final CartItem item) {
        View namedView = null;
        // A row is matched when its tag equals the item. Only the first match is removed, and
        // nothing happens when none matches.
        for (int index = 0; index < cartWrapper.getChildCount(); index++) {
            View childView = cartWrapper.getChildAt(index);
            if (item.equals(childView.getTag())) {
                namedView = childView;
                break;
            }
        }
        if (namedView != null) {
            cartWrapper.removeView(namedView);
        }
    }

    @Override
    public void showTipSelection(final TipModel tip, final String currency) {
        // The tip comes back through onActivityResult with REQUEST_CODE_SELECT_TIP.
        TipSelectionActivity.start(this, tip.settings(), currency, Intents.REQUEST_CODE_SELECT_TIP, tip.tip());
    }

    @Override
    public void navToClub() {
        startActivityForResult(ClubLandanoActivity.intent(getContext()), Intents.REQUEST_CODE_CLUB);
    }

    @Override
    public void navToCatalog() {
        // Finishing returns the user to whatever screen opened checkout.
        finish();
    }

    @Override
    public void showLoadError() {
        // The dialog cannot be cancelled, and its only button finishes the activity, so a load
        // failure always leaves checkout.
        new AlertDialog.Builder(this)
            .setTitle(R.string.checkout_error_load_title)
            .setMessage(R.string.checkout_error_load_body)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, (d, f) -> finish())
            .show();
    }

    @Override
    public void showTenderIsRequired() {
        Snackbar.make(coordinator, R.string.checkout_tender_is_required, Snackbar.LENGTH_LONG)
            .show();
    }

    @Override
    public void showAddressIsRequired() {
        Snackbar.make(coordinator, R.string.checkout_address_is_required, Snackbar.LENGTH_LONG)
            .show();
    }

    @Override
    public void requestPinCode(final Action0 forgotPin) {
        // Each PIN entered in the dialog goes into pinSubject and reaches the presenter through
        // pinCodeEnters; forgotPin is passed on to the dialog unchanged.
        new PinCodeInputDialog(this, pinSubject::onNext, forgotPin).show();
    }

    @Override
    public void showForgotPinDialog(final Action0 execute) {
        // Only the positive button runs execute; the negative button just closes the dialog.
        new AlertDialog.Builder(this)
            .setTitle(R.string.forgot_pin_dialog_title)
            .setMessage(R.string.forgot_pin_dialog_message)
            .setNegativeButton(R.string.forgot_pin_dialog_button_negative, null)
            .setPositiveButton(R.string.forgot_pin_dialog_button_positive, (d, f) -> execute.call())
            .create()
            .show();
    }

    @Override
    public void showForgotPinApiResult(final boolean result) {
        final int toastRes = result ? R.string.forgot_pin_success : R.string.forgot_pin_fail;
        Snackbar.make(coordinator, toastRes, Snackbar.LENGTH_LONG)
            .show();
    }

    @Override
    public String commentText() {
        return comment.getText().toString();
    }

    @Override
    public void navToOrderProgress(final long orderId, final OrderProgress progress,
        final OrderSummary summary) {
        // The blur is rendered asynchronously and fades in over BLUR_ANIM_DURATION_MS; it stays on
        // wrapper until onResume deletes it.
        Blurry.with(this)
            .radius(8)
            .sampling(2)
            .color(Color.argb(200, 0, 0, 0))
            .async()
            .animate(BLUR_ANIM_DURATION_MS)
            .onto(wrapper);

        OrderProgressActivity.start(this, orderId, progress.id(), serviceType, summary);
        // Turning off the window transition lets the progress screen appear over the blurred
        // checkout without an extra animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void navToOrderStatus(final long orderId, final long orderSummaryId) {
        //noinspection ConstantConditions
        TaskStackBuilder.create(this)
            .addNextIntent(MainActivity.starter(this, null))
            .addNextIntent(OrderDetailsActivity.intent(this, orderId, orderSummaryId, serviceType))
            .startActivities()
        ;
    }

    @Override
    public void confirmOrder(final OrderApproval approval, final Action0 onContinue, Action0 onCancel) {
        // A non-null message selects the newer two-choice dialog; otherwise the older title and
        // description dialog is used.
        if (isNewDialogFormat(approval)) {
            showNewConfirmOrderDialog(approval, onContinue, onCancel);
        } else {
            showConfirmOrderDialog(approval, onContinue);
        }
    }

    private void showConfirmOrderDialog(OrderApproval approval, Action0 onContinue) {
        // In this format the cancel button only closes the dialog; no cancel callback is called.
        new AlertDialog.Builder(this)
                .setTitle(approval.title())
                .setMessage(approval.description())
                .setPositiveButton(approval.orderButton(), (d, f) -> onContinue.call())
                .setNegativeButton(approval.cancelButton(), null)
                .show();
    }

    private void showNewConfirmOrderDialog(OrderApproval approval, Action0 onContinue, Action0 cancel) {
        // Inflated with no parent, because the dialog attaches the view itself through setView.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.same_order_dialog, null);
        final TextView title = (TextView) v.findViewById(R.id.title);
        final TextView message = (TextView) v.findViewById(R.id.message);
        final TextView showRecentOrder = (TextView) v.findViewById(R.id.show_recent_order);
        final TextView anotherOrder = (TextView) v.findViewById(R.id.another_order);

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(v)
                .create();

        message.setText(approval.message());
        title.setText(R.string.same_order);

        // Each choice runs its callback and then dismisses the dialog; closing it with Back calls
        // neither callback.
        setBtn(showRecentOrder, R.string.show_recent_order, v1 -> {
            cancel.call();
            alertDialog.dismiss();
        });

        setBtn(anotherOrder, R.string.i_want_another_order, v1 -> {
            onContinue.call();
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    @Override
    public void showEtaWarning() {
        // Both buttons only push into subjects; the presenter decides what continuing or changing
        // shop means.
        new CustomDialog.Builder(this)
                .title(R.string.getting_busy)
                .message(R.string.eta_warning)
                .setPositive1Button(R.string.continue_with_order, () -> continueWithOrderClicks.onNext(null))
                .negativeButton(R.string.choose_different_shop, () -> chooseDiffShopClicks.onNext(null))
                .build().show();
    }

    @Override
    public void showCoBranding(boolean show) {
        coBranding.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void navToDisableLandanoActivity(final Long orderId) {
        DisableLandanoActivity.start(this, orderId);
        finish();
    }

    private boolean isNewDialogFormat(final OrderApproval approval) {
        // Only whether message is null matters; the other fields do not affect which format is
        // chosen.
        return approval.message() != null;
    }

    private void setBtn(final TextView btn, final int text, final View.OnClickListener l) {
        btn.setText(text);
        btn.setOnClickListener(l);
        // Only delivery buttons are recoloured; other service types keep the colour from the
        // layout.
        if (serviceType != null && serviceType == ServiceType.DELIVERY) {
            btn.setTextColor(ContextCompat.getColor(this, R.color.primary_delivery));
        }
    }

    @Override
    public void showOrderFailed() {
        Snackbar.make(coordinator, R.string.checkout_error_order_failed, Snackbar.LENGTH_LONG)
            .show();
    }

    @Override
    public void showOrderFailed(String message) {
        // Used when the server supplies its own message; the no-argument version shows a fixed
        // snackbar instead.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public Observable<Void> submitClicks() {
        return RxView.clicks(submit);
    }

    @Override
    public Observable<SubTotal> subTotalClicks() {
        // asObservable hides the subject, so subscribers cannot push events into it themselves.
        return subTotalClicks.asObservable();
    }

    @Override
    public Observable<Void> editClicks() {
        return RxView.clicks(edit);
    }

    @Override
    public Observable<CartItem> removeItemSubject() {
        return removeItemSubject.asObservable();
    }

    @Override
    public Observable<Void> tipClicks() {
        return RxView.clicks(tipButton);
    }

    @Override
    public Observable<Void> closeClicks() {
        return RxView.clicks(close);
    }

    @Override
    public Observable<PinResult> pinCodeEnters() {
        return pinSubject.asObservable();
    }

    @Override
    public Observable<Void> chooseDiffShopClicks() {
        return chooseDiffShopClicks.asObservable();
    }

    @Override
    public Observable<Void> continueWithOrderClicks() {
        return continueWithOrderClicks.asObservable();
    }

    @Override
    public void showMinAmountError(final BigDecimal amount, final String currency) {
        // The minimum amount is formatted by priceFormatter in the given currency before it goes
        // into the message.
        Snackbar.make(coordinator, getString(
            R.string.checkout_error_minimum_amount, priceFormatter.format(amount, currency)),
            Snackbar.LENGTH_LONG)
            .show();
    }

    @Override
    public void navToMain() {
        MainActivity.start(this);
    }

    @Override
    public void showCreditCardIsRequired(final long orderId, final Long currentTender) {
        Snackbar.make(coordinator, R.string.checkout_error_cc_required, Snackbar.LENGTH_LONG)
            .setAction(R.string.ok,
                view -> PaymentMethodsActivity.launchChooser(orderId, this, Intents.REQUEST_CODE_SELECT_TENDER, currentTender))
            .show();
    }

    @Override
    public void showOver21Dialog() {
        // Passport and ID scans differ only in the boolean passed to scanIntent (false for
        // passport, true for ID) and share REQUEST_CODE_SCAN_ID, so the request code alone does
        // not say which was chosen.
        new CustomDialog.Builder(this)
                .title(R.string.over_21)
                .message(R.string.over_21_messgae)
                .setPositive1Button(R.string.scan_my_passport, this::scanPassport)
                .setPositive2Button(R.string.scan_my_id, this::scanID)
                .negativeButton(R.string.cancel, null)
                .build().show();
    }

    private void scanPassport() {
        startActivityForResult(scanDocumentHelper.scanIntent(this, false), Intents.REQUEST_CODE_SCAN_ID);
    }

    private void scanID() {
        startActivityForResult(scanDocumentHelper.scanIntent(this, true), Intents.REQUEST_CODE_SCAN_ID);
    }

    @Override
    public void showUnder21Dialog() {
        new CustomDialog.Builder(this)
                .title(R.string.yikes)
                .message(R.string.under_21_message)
                .setPositive1Button(R.string.ok, null)
                .build().show();
    }

    @Override
    public void showOutDatedIdDialog() {
        new CustomDialog.Builder(this)
                .title(R.string.not_a_valid_id)
                .message(R.string.not_a_valid_id_message)
                .setPositive1Button(R.string.ok, null)
                .build().show();
    }

    private void renderCart(final List<CartItem> cartItems) {
        // A tap on a row's remove button goes to removeItem for confirmation rather than straight
        // to the presenter.
        ViewFactory.with(new CartItemBinder(priceFormatter, this::removeItem))
            .attach(getContext(), cartItems, cartWrapper,
                (inflater) -> inflater.inflate(R.layout.checkout_cart_item, cartWrapper, false));
    }

    private void removeItem(final CartItem item) {
        // Only the yes button pushes the item into removeItemSubject; the row itself is removed
        // later, through removeCartItemView.
        new AlertDialog.Builder(this)
            .setTitle(R.string.checkout_popup_description_title)
            .setMessage(getString(R.string.checkout_clear_item, item.item()))
            .setPositiveButton(android.R.string.yes, (d, f) -> removeItemSubject.onNext(item))
            .setNegativeButton(android.R.string.no, null)
            .show();
    }

    private void renderShop(final Shop shop) {
        // The shop image is cropped to fill the thumbnail and then cut into a circle.
        picasso.load(shop.imageUrl())
            .fit().centerCrop().transform(new CircleTransformation())
            .into(shopThumbnail);
        shopName.setText(shop.name());
    }

    private void toggleLoading(final boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Content is shown when loading ends but is never hidden again, so after the first load it
        // stays visible while the spinner shows.
        if (!isLoading) {
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every subscription made in takeState goes through here, which ties its lifetime to
     * onDestroy.
     */
    private void watch(final Subscription s) {
        subs.add(s);
    }
}
