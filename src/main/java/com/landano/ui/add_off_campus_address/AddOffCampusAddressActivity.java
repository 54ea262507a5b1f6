/*
 * Screen for entering an off-campus address in two steps, acting as the AddOffCampusAddressView
 * its presenter drives. Step one shows the address field with the place autocomplete list; step
 * two hides the list and reveals apartment, phone and label fields, and currentStep records which
 * is showing so the presenter can ask. The toolbar's add action feeds submitClicks, and a
 * successful save finishes with RESULT_OK for callers that started it for a result. onCreate
 * relies on the bound views and the injected adapter being set by the time super.onCreate returns.
 */
package com.landano.ui.add_off_campus_address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.data.Intents;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AddOffCampusAddressActivity extends BaseActivity<AddOffCampusAddressView, AddOffCampusAddressPresenter> implements AddOffCampusAddressView {
    @Inject PlaceAutocompleteAdapter autocompleteAdapter;
    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.address_input_layout) TextInputLayout address;
    @BindView(R.id.address_autocomplete) RecyclerView autocomplete;
    @BindView(R.id.apartment_input_layout) TextInputLayout apartment;
    @BindView(R.id.phone_input_layout) TextInputLayout phone;
    @BindView(R.id.label_input_layout) TextInputLayout label;
    @BindView(R.id.progress_overlay) FrameLayout progressOverlay;
    /**
     * A PublishSubject only delivers to subscribers present at the time, so a menu click before
     * the presenter subscribes is lost; it emits null because the type is Void.
     */
    private final PublishSubject<Void> submitClicks = PublishSubject.create();
    /**
     * 0 means step one, 1 means step two; only showStepOne and showStepTwo change it, and it reads
     * 0 even before either has run.
     */
    private int currentStep = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddOffCampusAddressActivity.class));
    }

    /**
     * The request code lets the caller's onActivityResult match this screen; only addressAdded
     * sets RESULT_OK.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddOffCampusAddressActivity.class), Intents.REQUEST_CODE_ADD_OFF_CAMPUS_ADDRESS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initRecycler();
        // Formats the phone as it is typed; getTextPhone strips the separators again, so "(555)
        // 123-4567" reaches the presenter as "5551234567".
        phone.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_address, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_add_address:
                // Handing the click to the presenter's stream keeps validation and saving in the
                // presenter; returning true consumes the item.
                submitClicks.onNext(null);
                return true;
            default:
                // Any other item, including the up arrow, goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    private void initRecycler() {
        autocomplete.setAdapter(autocompleteAdapter);
        autocomplete.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list does not handle nested scroll events itself.
        autocomplete.setNestedScrollingEnabled(false);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.add_off_campus_address_title);
    }

    @Override
    protected AddOffCampusAddressPresenter createPresenter(AppComponent appComponent) {
        return appComponent.addOffCampusAddressPresenter();
    }

    @Override protected int getLayoutResId() {
        return R.layout.add_off_campus_address;
    }

    @Override
    public int currentStep() {
        return currentStep;
    }

    @Override
    public void showStepOne() {
        // Errors are cleared on each step change so messages from the other step do not linger.
        showViews(address, autocomplete);
        hideViews(apartment, phone, label);
        clearErrors();
        address.getEditText().requestFocus();
        currentStep = 0;
    }

    @Override
    public void showStepTwo() {
        // The address field is not hidden, so it stays visible in step two above the new fields.
        showViews(apartment, phone, label);
        hideViews(autocomplete);
        clearErrors();
        apartment.getEditText().requestFocus();
        currentStep = 1;
    }

    @Override
    public void clearErrors() {
        // Only address and phone ever receive errors here, so apartment and label need no
        // clearing.
        address.setErrorEnabled(false);
        phone.setErrorEnabled(false);
        address.setError(null);
        phone.setError(null);
    }

    @Override
    public Observable<Boolean> addressFocusChanges() {
        // Each call creates a new binding; RxBinding emits the current focus state immediately on
        // subscribe, and textChanges likewise emits the current text first.
        return RxView.focusChanges(address.getEditText());
    }

    @Override
    public PlaceAutocompleteAdapter autocompleteAdapter() {
        return autocompleteAdapter;
    }

    @Override
    public Observable<Void> submitClicks() {
        return submitClicks;
    }

    @Override
    public Observable<CharSequence> addressTextChanges() {
        return RxTextView.textChanges(address.getEditText());
    }

    @Override
    public void toggleProgressSaving(boolean show) {
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        progressOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public CharSequence getTextLabel() {
        // Returns the live Editable, so its content follows later edits unless the caller copies
        // it.
        return label.getEditText().getText();
    }

    @Override
    public CharSequence getTextAddress() {
        return address.getEditText().getText();
    }

    @Override
    public CharSequence getTextApartment() {
        return apartment.getEditText().getText();
    }

    @Override
    public CharSequence getTextPhone() {
        return PhoneNumberUtils.stripSeparators(phone.getEditText().getText().toString());
    }

    @Override
    public void setTextPhone(CharSequence phoneText) {
        phone.getEditText().setText(phoneText);
    }

    @Override
    public void showErrorAddressRequired() {
        address.setError(getString(R.string.add_off_campus_address_error_select_address));
    }

    @Override
    public void showErrorPhoneRequired() {
        phone.setError(getString(R.string.error_field_required));
    }

    @Override
    public void showErrorIncorrectPhone() {
        phone.setError(getString(R.string.error_invalid_phone));
    }

    @Override
    public void addressAdded() {
        // The result must be set before finish() so the caller receives it; callers using start()
        // get no result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUnexpectedError() {
        Snackbar.make(coordinator, R.string.add_on_campus_address_unexpected_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setTextAddress(String text) {
        address.getEditText().setText(text);
    }

    @Override
    public void showAutocompleteConnectionError() {
        Snackbar.make(coordinator, R.string.add_address_error_autocomplete, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Varargs helpers that let each step toggle several views in one call.
     */
    private void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }
}
