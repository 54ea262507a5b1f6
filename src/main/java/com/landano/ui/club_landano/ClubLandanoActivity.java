/*
 * Shows one plan and lets the user join, leave or rejoin it, while a presenter decides what to
 * show. The presenter reads the plan from the launch intent through plan(), subscribes to the
 * click streams, and calls the show and populate methods. Those methods switch between a
 * no-subscription panel with in and out buttons and a has-subscription panel with one button.
 * Picking a payment method opens another screen, and its reply is held in resultData until the
 * presenter takes it. Back requests posted on the app bus are honoured only between onResume and
 * onPause.
 */
package com.landano.ui.club_landano;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.landano.LandanoApp;
import com.landano.R;
import com.landano.data.events.NavigationEvent;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;
import com.landano.ui.widgets.ClubLandanoButton;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import landano.api.model.ClubLandanoPlan;
import landano.api.model.Tender;
import landano.api.model.UserClubSubscription;

/**
 * Screen for a plan. The presenter drives it through ClubLandanoView, and the callbacks below are
 * that contract. All view fields are bound by id after setContentView, so they are null before
 * binding and after unbind.
 */
public class ClubLandanoActivity extends BaseActivity<ClubLandanoView, ClubLandanoPresenter> implements ClubLandanoView {
    public static final String EXTRA_PLAN = "ClubLandanoActivity.plan";
    /**
     * Pattern for DateFormat.format: two-digit month, then day, then four-digit year, used for
     * both the billing date and the end date.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Opaque black in ARGB; the fallback colour for text and buttons whenever a hex code is null
     * or empty.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF000000;
    /**
     * Request code for the payment method chooser; onActivityResult keeps only replies that carry
     * it.
     */
    public static final int REQUEST_CODE_PICK_TENDER = 100;

    @Inject Picasso picasso;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.coordinator) CoordinatorLayout coordinator;

    @BindView(R.id.progress_overlay) View progress;

    @BindView(R.id.background) ImageView background;

    @BindView(R.id.title) TextView planTitle;
    @BindView(R.id.subtitle) TextView planSubtitle;
    @BindView(R.id.description) TextView planDescription;

    @BindView(R.id.no_subscription) View noSubscription;
    @BindView(R.id.in_button) ClubLandanoButton inButton;
    @BindView(R.id.out_button) ClubLandanoButton outButton;

    @BindView(R.id.has_subscription) View hasSubscription;
    @BindView(R.id.has_subscription_text) TextView hasSubscriptionText;
    @BindView(R.id.has_subscription_button) ClubLandanoButton hasSubscriptionButton;

    @BindView(R.id.tender_view) View tenderView;
    @BindView(R.id.tender_icon) ImageView tenderIcon;
    @BindView(R.id.tender_title) TextView tenderTitle;
    @BindView(R.id.tender_subtitle) TextView tenderSubtitle;

    /**
     * Pick-tender reply waiting for the presenter; set in onActivityResult and cleared when read
     * through resultData().
     */
    private Intent resultData = null;

    /**
     * Live only between onResume and onPause; every resume makes a fresh one.
     */
    private Subscription backSubscription;

    /**
     * Without a plan extra, plan() returns null on the opened screen.
     */
    public static Intent intent (final Context context) {
        return new Intent(context, ClubLandanoActivity.class);
    }

    /**
     * The plan travels as a parcelable extra under EXTRA_PLAN, which plan() reads back.
     */
    public static Intent intent (final Context context, final ClubLandanoPlan plan) {
        return intent(context).putExtra(EXTRA_PLAN, plan);
    }

    public static void start (final Context context) {
        context.startActivity(intent(context));
    }

    public static void start (final Context context, final ClubLandanoPlan plan) {
        context.startActivity(intent(context, plan));
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected ClubLandanoPresenter createPresenter(AppComponent appComponent) {
        return appComponent.clubLandanoPresenter();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound the toolbar, because
        // initToolbar hands it to the support action bar.
        initToolbar();
    }

    /** The presenter posts a back event when the user opts out of the plan: the screen goes back. */
    @Override protected void onResume() {
        super.onResume();
        backSubscription = LandanoApp.from(this).appComponent().rxBus()
                .forEvent(NavigationEvent.class, NavigationEvent.TYPE)
                .filter(NavigationEvent::isBack)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onBackPressed());
    }

    @Override protected void onPause() {
        // Ends the bus subscription before the base pause, so back events stop once the screen
        // leaves the foreground.
        backSubscription.unsubscribe();
        super.onPause();
    }

    @Override protected int getLayoutResId() {
        return R.layout.club_landano;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was just set, so it is not null here.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(R.string.club_landano_title);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.club_landano, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Only the terms item is handled here; up and every other item go to the base class.
        if (item.getItemId() != R.id.action_terms_of_service) {
            return super.onOptionsItemSelected(item);
        } else {
            showTermsOfService();
            return true;
        }
    }

    @Override public void showUnexpectedError(boolean finishOnClose) {
        // When finishOnClose is true, the OK button and any other dismissal, such as the back key,
        // close the screen; when it is false the dialog just goes away.
        new AlertDialog.Builder(this)
                .setTitle(R.string.club_landano_unexpected_error_title)
                .setMessage(R.string.club_landano_unexpected_error_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (finishOnClose) finish();
                })
                .setOnDismissListener(dialog -> {
                    if (finishOnClose) finish();
                })
                .show();
    }

    @Override public void loadBackground(String url) {
        // A null or empty url leaves the background as it is; fit() scales the image to the
        // ImageView's laid-out size.
        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).fit().into(background);
        }
    }

    @Override public void populateButtonIn(String topText, String centerTextFirstLine, String centerTextSecondLine, String colorHexCode, String imageUrl) {
        // A null or empty code falls back to DEFAULT_TEXT_COLOR, so the button is painted black.
        int color = parseColorOrDefault(colorHexCode);
        inButton.populate(topText, centerTextFirstLine, centerTextSecondLine, color, imageUrl);
    }

    @Override public void populateButtonOut(String topText, String centerTextFirstLine, String centerTextSecondLine, String colorHexCode, String imageUrl) {
        int color = parseColorOrDefault(colorHexCode);
        outButton.populate(topText, centerTextFirstLine, centerTextSecondLine, color, imageUrl);
    }

    private void populateTextView(TextView textView, String text, String colorHexCode) {
        // Empty text hides the view with GONE, so it takes no room; for example text "Gold" with a
        // null code shows black text, while text "" hides the view whatever the colour.
        int textColor = TextUtils.isEmpty(colorHexCode) ? DEFAULT_TEXT_COLOR : Color.parseColor(colorHexCode);
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        textView.setVisibility(visibility);
        textView.setText(text);
        textView.setTextColor(textColor);
    }

    @Override public void toggleProgress(boolean on) {
        // GONE rather than INVISIBLE, so the overlay drops out of layout when off.
        progress.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void showTermsOfService() {
        TermsOfServiceActivity.start(getContext());
    }

    @Override public void setTextPlanTitle(String text, String hexCodeColor) {
        populateTextView(planTitle, text, hexCodeColor);
    }

    @Override public void setTextPlanSubtitle(String text, String hexCodeColor) {
        populateTextView(planSubtitle, text, hexCodeColor);
    }

    @Override public void setTextPlanDescription(String text, String hexCodeColor) {
        populateTextView(planDescription, text, hexCodeColor);
    }

    @Override public Observable<Void> tenderClicks() {
        // Each click emits one item; RxView sets the view's click listener for as long as the
        // subscription lasts.
        return RxView.clicks(tenderView);
    }

    @Override public void showTenderSelection(long tenderId) {
        // The reply comes back in onActivityResult under REQUEST_CODE_PICK_TENDER; tenderId goes
        // to the chooser and the last argument is null.
        PaymentMethodsActivity.launchChooser(tenderId, this, REQUEST_CODE_PICK_TENDER, null);
    }

    @Override public void populateTenderData(Tender tender) {
        tenderTitle.setText(tender.name());
    }

    @Override public void populateNoTender() {
        tenderTitle.setText(R.string.club_landano_not_tender_available);
    }

    @Override public Intent resultData() {
        // Read-and-clear: each reply is handed out once, and a second call returns null until a
        // new reply arrives.
        Intent intent = resultData;
        resultData = null;
        return intent;
    }

    @Override public void showSubscribed(ClubLandanoPlan plan, UserClubSubscription subscription) {
        // Shows the next billing date in DATE_FORMAT; the tender row is hidden, and the single
        // button takes the plan's out colour and out image.
        String date = DateFormat.format(DATE_FORMAT, subscription.nextBillingDate()).toString();
        String buttonText = getString(R.string.club_landano_button_leave);
        String text = getString(R.string.club_landano_already_in_club, date);
        tenderView.setVisibility(View.GONE);
        showHasSubscriptionView();
        populateHasSubscription(text, plan.gui().promoColorHexCode(), buttonText, plan.gui().outColorHexCode(), plan.gui().outImageUrl());
    }

    @Override public void showNotInClubButHasSubscription(ClubLandanoPlan plan, UserClubSubscription subscription) {
        // Unlike showSubscribed, this uses the subscription's end date, keeps the tender row
        // visible and styles the button with the plan's in colour and in image.
        String date = DateFormat.format(DATE_FORMAT, subscription.endDate()).toString();
        String buttonText = getString(R.string.club_landano_button_rejoin_text);
        String text = getString(R.string.club_landano_not_in_club_but_subscription_is_valid, date);
        tenderView.setVisibility(View.VISIBLE);
        showHasSubscriptionView();
        populateHasSubscription(text, plan.gui().promoColorHexCode(), buttonText, plan.gui().inColorHexCode(), plan.gui().inImageUrl());
    }

    private void showHasSubscriptionView() {
        // The two panels are exclusive: showing one hides the other, and showNotSubscribed does
        // the reverse.
        hasSubscription.setVisibility(View.VISIBLE);
        noSubscription.setVisibility(View.GONE);
    }

    private void populateHasSubscription(String text, String textColorHexCode, String buttonText, String buttonColorHexCode, String buttonImageUrl) {
        int buttonColor = parseColorOrDefault(buttonColorHexCode);
        int textColor = parseColorOrDefault(textColorHexCode);
        hasSubscriptionText.setTextColor(textColor);
        hasSubscriptionText.setText(text);
        // Only the top text is set; both centre lines are null.
        hasSubscriptionButton.populate(buttonText, null, null, buttonColor, buttonImageUrl);
    }

    private int parseColorOrDefault(String colorHexCode) {
        // A non-empty code goes to Color.parseColor, which accepts forms such as "#RRGGBB" and
        // "#AARRGGBB" and throws IllegalArgumentException for anything it cannot read.
        return TextUtils.isEmpty(colorHexCode) ? DEFAULT_TEXT_COLOR : Color.parseColor(colorHexCode);
    }

    @Override public void showNotSubscribed() {
        hasSubscription.setVisibility(View.GONE);
        noSubscription.setVisibility(View.VISIBLE);
        tenderView.setVisibility(View.VISIBLE);
    }

    @Override public Observable<Void> hasSubscriptionButtonClicks() {
        return RxView.clicks(hasSubscriptionButton);
    }

    @Override public Observable<Void> noSubscriptionInButtonClicks() {
        return RxView.clicks(inButton);
    }

    @Override public Observable<Void> noSubscriptionOutButtonClicks() {
        return RxView.clicks(outButton);
    }

    @Override public void showErrorHasToSelectTender(long promoId) {
        // The action reopens the chooser with the given id, so the user can pick a tender straight
        // from the error.
        Snackbar.make(coordinator, R.string.club_landano_error_tender_not_selected, Snackbar.LENGTH_LONG)
                .setAction(R.string.ok, view -> showTenderSelection(promoId))
                .show();
    }

    @Override public ClubLandanoPlan plan() {
        // Returns null when the screen was started without EXTRA_PLAN.
        return getIntent().getParcelableExtra(EXTRA_PLAN);
    }

    @Override public void showClubNotAvailable() {
        // Unlike showUnexpectedError, this dialog finishes the screen in every case, whether
        // confirmed or dismissed.
        new AlertDialog.Builder(this)
                .setTitle(R.string.club_landano_not_available_title)
                .setMessage(R.string.club_landano_not_available_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored, and any earlier reply in resultData
        // is left untouched.
        if (requestCode == REQUEST_CODE_PICK_TENDER && resultCode == RESULT_OK) {
            resultData = data;
        }
    }

    @Override public void setResultSuccess() {
        // Only the result code is set; no data intent goes back to the caller.
        setResult(RESULT_OK);
    }
}
