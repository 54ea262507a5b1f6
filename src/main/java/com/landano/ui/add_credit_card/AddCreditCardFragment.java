/*
 * Drives a card-entry form whose five inputs sit in a horizontal scroller. Text and focus streams
 * from those inputs copy typed values onto a card preview, flip the preview for the CVV, and move
 * focus on once a field is full. A card.io scan can fill every field at once. Through the view
 * interface the fragment exposes field getters, submit and skip click streams, and validate(),
 * which marks each empty or malformed field with an error. Every subscription made in
 * onViewCreated lives in one CompositeSubscription that onDestroyView clears, and a scan leaves a
 * one-shot flag read back through shouldSubmitOnResume().
 */
package com.landano.ui.add_credit_card;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.data.analytics.TrackingHelper;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.pin_code.CreatePinDialog;
import com.landano.ui.widgets.CreditCardView;

import io.card.payment.CardIOActivity;
import io.card.payment.CardType;
import io.card.payment.CreditCard;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class AddCreditCardFragment
        extends BaseFragment<AddCreditCardView, AddCreditCardPresenter>
        implements AddCreditCardView {

    /**
     * Request code for the scanner activity; onActivityResult hands only results with this code to
     * handleCardIOResult.
     */
    private static final int REQUEST_SCAN = 9;

    @BindView(R.id.card_number)
    TextInputLayout cardNumber;

    @BindView(R.id.expiry_date)
    TextInputLayout expiryDate;

    @BindView(R.id.cvv)
    TextInputLayout cvv;

    @BindView(R.id.holders_name)
    TextInputLayout holdersName;

    @BindView(R.id.zip_code)
    TextInputLayout zipCode;

    @BindView(R.id.credit_card)
    CreditCardView creditCard;

    @BindView(R.id.submit)
    protected TextView submit;

    @BindView(R.id.camera_image)
    protected ImageView cameraImage;

    @BindView(R.id.next)
    protected TextView next;

    @BindView(R.id.scan)
    protected LinearLayout scan;

    @BindView(R.id.scan_text)
    protected TextView scanText;

    @BindView(R.id.skip)
    protected View skip;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.scroll)
    HorizontalScrollView scroll;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * Holds every stream subscription created in onViewCreated. clear() unsubscribes them but
     * leaves the container usable, so a re-created view can add new ones to this same final
     * instance.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set by the first setTextName call so later calls leave the name field untouched.
     */
    private boolean nameInitialized = false;
    /**
     * Raised after a scan fills the form; the first read in shouldSubmitOnResume() resets it.
     */
    private boolean shouldSubmitOnResume = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        creditCard.setTypeface(Typeface.createFromAsset(
                getContext().getAssets(),
                "credit_card_font.ttf"));

        scroll.setSmoothScrollingEnabled(true);
        // These plain TextWatchers are attached before the Rx streams below, which register their
        // own watchers later on the same EditTexts.
        addTextListener(cardNumber, new CreditCardNumberTextWatcher());
        addTextListener(expiryDate, new CreditCardExpiryTextWatcher());
        // textChanges emits the current text on subscribe, so the preview fills at once. The focus
        // helpers first see an empty string, which none of them treats as complete.
        watchTextChanges(cardNumber, creditCard::setCreditCardNumber);
        watchTextChanges(holdersName, creditCard::setName);
        watchTextChanges(expiryDate, creditCard::setExpiry);
        watchTextChanges(cardNumber, this::focusNextWhenCardNumberComplete);
        watchTextChanges(expiryDate, this::focusNextWhenExpiryComplete);
        watchTextChanges(cvv, this::focusNextWhenCvvComplete);
        // The Next key on these four fields calls scrollFocusNext; the zip field, last in the row,
        // is not watched.
        watchEditorActionNext(cardNumber);
        watchEditorActionNext(expiryDate);
        watchEditorActionNext(cvv);
        watchEditorActionNext(holdersName);
        watchTextChanges(cvv, creditCard::setCvv);
        // Focus on the CVV field shows the card's back, and focus on the zip field swaps Next for
        // Submit.
        watchFocusChanges(cvv, this::cvvFocus);
        watchFocusChanges(zipCode, this::zipFocus);
        subscriptions.add(RxView
                .clicks(next)
                .subscribe(v -> scrollFocusNext()));
        // A plain listener, not added to subscriptions.
        scan.setOnClickListener(this::scanClicked);
    }

    @Override
    public void onDestroyView() {
        // Stops every stream tied to this view's widgets before the view goes away.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a cancelled scan is skipped because handleCardIOResult
        // returns when the scan extra is absent.
        if (requestCode == REQUEST_SCAN) {
            handleCardIOResult(data);
        }
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected AddCreditCardPresenter createPresenter(AppComponent component) {
        return component.addCreditCardPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_credit_card;
    }

    /**
     * Gives subclasses of this abstract fragment access to the injected tracker.
     */
    protected TrackingHelper trackingHelper() {
        return trackingHelper;
    }

    /**
     * The card type comes from the space-stripped number, so with an empty, too short or
     * unrecognised number focus never auto-advances from the CVV. For example, if cvvLength() is
     * 3, typing the third digit moves focus.
     */
    private void focusNextWhenCvvComplete(String cvvValue) {
        CardType cardType = CardType.fromCardNumber(getCardNumber());
        if (CardType.UNKNOWN.equals(cardType) || CardType.INSUFFICIENT_DIGITS.equals(cardType)) {
            return;
        }
        if (cvvValue.length() >= cardType.cvvLength()) {
            scrollFocusNext();
        }
    }

    private void focusNextWhenExpiryComplete(String expiryValue) {
        // Five characters is a full MM/YY entry such as "09/27", the same length expiryValid
        // requires.
        if (expiryValue.length() == 5) {
            scrollFocusNext();
        }
    }

    /**
     * Spaces in the shown number are removed before detection and counting. A 16-digit number
     * typed in groups of four is 19 characters but 16 digits, and focus moves once the digit count
     * reaches the type's numberLength().
     */
    private void focusNextWhenCardNumberComplete(String cardNumberWithSpaces) {
        String cardNumberValue = cardNumberWithSpaces.replace(" ", "");
        CardType cardType = CardType.fromCardNumber(cardNumberValue);
        if (CardType.UNKNOWN.equals(cardType) || CardType.INSUFFICIENT_DIGITS.equals(cardType)) {
            return;
        }
        if (cardNumberValue.length() >= cardType.numberLength()) {
            scrollFocusNext();
        }
    }

    /**
     * Returns on a null intent or one without the scan extra. setText fires the same text streams
     * as typing, so the preview updates. The expiry is joined as month + "/" + year without
     * padding. requestFocus on zip comes after the text changes that may have auto-advanced focus,
     * and its focus handler then shows Submit.
     */
    private void handleCardIOResult(Intent data) {
        if (data == null || !data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            return;
        }
        CreditCard result = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
        cardNumber.getEditText().setText(result.cardNumber);
        cvv.getEditText().setText(result.cvv);
        zipCode.getEditText().setText(result.postalCode);
        holdersName.getEditText().setText(result.cardholderName);
        expiryDate.getEditText().setText(result.expiryMonth + "/" + result.expiryYear);
        zipCode.getEditText().requestFocus();
        shouldSubmitOnResume = true;
    }

    private void watchEditorActionNext(TextInputLayout input) {
        subscriptions.add(RxTextView
                .editorActions(input.getEditText())
                .filter(actionId -> actionId == EditorInfo.IME_ACTION_NEXT)
                .subscribe(actionId -> scrollFocusNext()));
    }

    /**
     * Moves focus to the next focusable view to the right and scrolls it into sight within the
     * horizontal row.
     */
    private void scrollFocusNext() {
        scroll.arrowScroll(View.FOCUS_RIGHT);
    }

    private void addTextListener(TextInputLayout input, TextWatcher textWatcher) {
        input.getEditText().addTextChangedListener(textWatcher);
    }

    private void watchFocusChanges(TextInputLayout input, Action1<Boolean> action) {
        subscriptions.add(
                RxView.focusChanges(input.getEditText())
                        .subscribe(action)
        );
    }

    /**
     * Maps each CharSequence to String so the actions take plain strings.
     */
    private void watchTextChanges(TextInputLayout input, Action1<String> action) {
        subscriptions.add(RxTextView.textChanges(input.getEditText())
                .map(CharSequence::toString)
                .subscribe(action));
    }

    private void scanClicked(View v) {
        // Asks the scanner for name, CVV, expiry and postal code so its result can fill every
        // field.
        Intent scanIntent = new Intent(getContext(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        startActivityForResult(scanIntent, REQUEST_SCAN);
    }

    /**
     * While the last field, zip, has focus, Submit replaces Next; leaving it restores Next.
     */
    private void zipFocus(boolean hasFocus) {
        if (hasFocus) {
            next.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        }
    }

    private void cvvFocus(boolean hasFocus) {
        if (hasFocus) {
            creditCard.flipCardBack();
        } else {
            creditCard.flipCardFront();
        }
    }

    /**
     * Read-once: returns true once after a scan, then false until the next scan.
     */
    @Override
    public boolean shouldSubmitOnResume() {
        boolean should = shouldSubmitOnResume;
        shouldSubmitOnResume = false;
        return should;
    }

    /**
     * Each call returns a new stream that is not held in subscriptions, so the subscriber must
     * unsubscribe it.
     */
    @Override
    public Observable<Void> submitClicks() {
        return RxView.clicks(submit);
    }

    @Override
    public Observable<Void> skipClicks() {
        return RxView.clicks(skip);
    }

    @Override
    public void toggleProgress(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showServerError(String error) {
        Snackbar.make(coordinator, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showUnexpectedError() {
        Snackbar.make(
                coordinator,
                R.string.add_credit_card_error_unexpected,
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setTextName(String name) {
        if (!nameInitialized) {
            this.holdersName.getEditText().setText(name);
            nameInitialized = true;
        }
    }

    @Override
    public String getCardNumber() {
        // Strips the display spaces; the CVV auto-advance also relies on this digits-only form.
        return cardNumber.getEditText().getText().toString().replace(" ", "");
    }

    @Override
    public String getHoldersName() {
        return holdersName.getEditText().getText().toString();
    }

    @Override
    public String getCvv() {
        return cvv.getEditText().getText().toString();
    }

    @Override
    public String getExpiry() {
        return expiryDate.getEditText().getText().toString();
    }

    @Override
    public String getZipCode() {
        return zipCode.getEditText().getText().toString();
    }

    @Override
    public boolean validate() {
        // Uses non-short-circuit & so every check runs and each field shows or clears its own
        // error, even after an earlier check fails.
        return cardNumberValid()
                & expiryValid()
                & holdersNameValid()
                & cvvValid()
                & zipCodeValid();
    }

    @Override
    public void showCreatePinDialog(Action0 onPinCreated) {
        new CreatePinDialog(getContext(), onPinCreated).show();
    }

    private boolean cardNumberValid() {
        if (TextUtils.isEmpty(cardNumber.getEditText().getText())) {
            cardNumber.setError(getString(R.string.error_field_required));
            return false;
        }
        cardNumber.setError(null);
        return true;
    }

    /**
     * "12/25" splits into "12" and "25", both digits, and passes. "1225x" has length 5 but no
     * slash, so split yields one part and fails. An empty field gets the short required message.
     */
    private boolean expiryValid() {
        String expiry = expiryDate.getEditText().getText().toString();
        if (TextUtils.isEmpty(expiry)) {
            expiryDate.setError(getString(R.string.error_field_required_short));
            return false;
        }
        if (expiry.length() != 5) {
            expiryDate.setError(getString(R.string.add_credit_card_expiry_date_format_error));
            return false;
        }
        String[] monthAndYear = expiry.split("/");
        if (monthAndYear.length != 2
                || !TextUtils.isDigitsOnly(monthAndYear[0])
                || !TextUtils.isDigitsOnly(monthAndYear[1])) {
            expiryDate.setError(getString(R.string.add_credit_card_expiry_date_format_error));
            return false;
        }
        expiryDate.setError(null);
        return true;
    }

    private boolean holdersNameValid() {
        if (TextUtils.isEmpty(holdersName.getEditText().getText())) {
            holdersName.setError(getString(R.string.error_field_required));
            return false;
        }
        holdersName.setError(null);
        return true;
    }

    /**
     * Checks only that the field is non-empty, not its length against the card type.
     */
    private boolean cvvValid() {
        if (TextUtils.isEmpty(cvv.getEditText().getText())) {
            cvv.setError(getString(R.string.error_field_required_short));
            return false;
        }
        cvv.setError(null);
        return true;
    }

    private boolean zipCodeValid() {
        if (TextUtils.isEmpty(zipCode.getEditText().getText())) {
            zipCode.setError(getString(R.string.error_field_required));
            return false;
        }
        zipCode.setError(null);
        return true;
    }
}
