/*
 * Runs a three-step form for an on-campus address: choose a campus, then a location in that
 * campus, then enter room, phone and label. The activity implements AddOnCampusAddressView: it
 * exposes text, focus and submit-click streams plus both autocomplete adapters, and offers step,
 * error and progress methods that change what is visible. currentStep records the step last shown
 * as 0, 1 or 2 so it can be read back. When addressAdded is called the activity returns RESULT_OK
 * and closes, which a caller that used startForResult receives under
 * REQUEST_CODE_ADD_ON_CAMPUS_ADDRESS.
 */
package com.landano.ui.add_on_campus_address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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

public class AddOnCampusAddressActivity extends BaseActivity<AddOnCampusAddressView, AddOnCampusAddressPresenter> implements
        AddOnCampusAddressView {
    /**
     * Launches the screen without asking for a result, so the caller never learns whether an
     * address was saved.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddOnCampusAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The RESULT_OK set in addressAdded reaches the caller's onActivityResult under this request
     * code.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, AddOnCampusAddressActivity.class);
        activity.startActivityForResult(intent, Intents.REQUEST_CODE_ADD_ON_CAMPUS_ADDRESS);
    }

    /**
     * AddOnCampusAddressActivity_ViewBinding assigns these fields from the layout ids; each id
     * must exist with a matching type or binding throws.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.campus_input_layout)
    TextInputLayout campus;
    @BindView(R.id.campus_autocomplete)
    RecyclerView campusAutocomplete;
    @BindView(R.id.progress_locations)
    ProgressBar progressLocations;
    /**
     * Bound to building_input_layout; it holds the location picked in step two.
     */
    @BindView(R.id.building_input_layout)
    TextInputLayout campusLocation;
    @BindView(R.id.building_autocomplete)
    RecyclerView campusLocationAutocomplete;
    @BindView(R.id.room_input_layout)
    TextInputLayout room;
    @BindView(R.id.phone_input_layout)
    TextInputLayout phone;
    @BindView(R.id.label_input_layout)
    TextInputLayout label;
    @BindView(R.id.progress_overlay)
    FrameLayout progressOverlay;
    /**
     * Filled by AddOnCampusAddressActivity_MembersInjector when injectDependencies runs.
     */
    @Inject CampusAutocompleteAdapter campusAdapter;
    @Inject CampusLocationsAdapter locationsAdapter;


    /**
     * Turns menu clicks into a stream; a PublishSubject replays nothing, so clicks made before
     * anyone subscribes are dropped.
     */
    private final PublishSubject<Void> addAddressClicks = PublishSubject.create();
    /**
     * Set only by showStepOne, showStepTwo and showStepThree, to 0, 1 and 2 respectively.
     */
    private int currentStep = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initRecyclers();
        // Inserts separators while the user types; getTextPhone strips them again before the
        // number is read.
        phone.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the add-address action is handled here; it emits null because Void has no
            // values. Every other item, including home-as-up, goes to super.
            case R.id.action_add_address:
                addAddressClicks.onNext(null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initRecyclers() {
        campusAutocomplete.setAdapter(campusAdapter);
        campusAutocomplete.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so each list moves with the enclosing NestedScrollView instead
        // of scrolling on its own.
        campusAutocomplete.setNestedScrollingEnabled(false);
        campusLocationAutocomplete.setAdapter(locationsAdapter);
        campusLocationAutocomplete.setLayoutManager(new LinearLayoutManager(this));
        campusLocationAutocomplete.setNestedScrollingEnabled(false);
    }

    private void initToolbar() {
        // setSupportActionBar must come first, or getSupportActionBar returns null and the next
        // line fails.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.add_on_campus_address_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public Observable<CharSequence> campusTextChanges() {
        // Each call returns a new stream for the EditText; RxBinding emits the current text at
        // once on subscribe, then every change.
        return RxTextView.textChanges(campus.getEditText());
    }

    @Override
    public Observable<Boolean> campusFocusChanges() {
        // RxBinding emits the current focus state on subscribe, then each change.
        return RxView.focusChanges(campus.getEditText());
    }

    @Override
    public Observable<Boolean> locationFocusChange() {
        return RxView.focusChanges(campusLocation.getEditText());
    }

    @Override
    public Observable<CharSequence> locationTextChanges() {
        return RxTextView.textChanges(campusLocation.getEditText());
    }

    @Override
    public void toggleLoadingLocations(boolean loading) {
        // Stopping only hides the spinner; campusAutocomplete stays hidden until showStepOne makes
        // it visible again.
        if(loading) {
            hideViews(campusAutocomplete);
            showViews(progressLocations);
        } else {
            hideViews(progressLocations);
        }
    }

    @Override
    public void toggleProgressSaving(boolean isSaving) {
        if(isSaving) {
            showViews(progressOverlay);
        } else {
            hideViews(progressOverlay);
        }
    }

    @Override
    public void showErrorLoadingLocations() {
        Snackbar.make(coordinator, R.string.add_on_campus_address_error_loading_locations,
                Snackbar.LENGTH_SHORT)
                .show();

    }

    @Override
    public void setTextLocation(String string) {
        // setText fires the EditText's text watchers, so locationTextChanges emits this value as
        // if typed.
        campusLocation.getEditText().setText(string);
    }

    @Override
    public void showErrorSelectCampus() {
        campus.setError(getString(R.string.add_address_error_select_campus));
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void showStepOne() {
        // The campus field itself is never hidden by any step; this shows only its suggestion list
        // and hides every later field.
        showViews(campusAutocomplete);
        hideViews(campusLocation, campusLocationAutocomplete, room, phone, label);
        campus.requestFocus();
        campus.setError(null);
        currentStep = 0;
    }

    @Override
    public void showStepTwo() {
        showViews(campusLocation, campusLocationAutocomplete);
        hideViews(campusAutocomplete, room, phone, label);
        campusLocation.requestFocus();
        // Clearing the text makes locationTextChanges emit an empty value, so a location typed
        // before is dropped.
        campusLocation.getEditText().setText(null);
        campus.setError(null);
        campusLocation.setError(null);
        currentStep = 1;
    }

    @Override
    public void showStepThree() {
        // The location field stays visible from step two because nothing hides it here; only the
        // two suggestion lists go.
        showViews(room, phone, label);
        hideViews(campusAutocomplete, campusLocationAutocomplete);
        campus.setError(null);
        campusLocation.setError(null);
        room.requestFocus();
        currentStep = 2;
    }

    @Override
    public int currentStep() {
        return currentStep;
    }

    @Override
    public CampusAutocompleteAdapter campusAdapter() {
        return campusAdapter;
    }

    @Override
    public CampusLocationsAdapter locationsAdapter() {
        return locationsAdapter;
    }

    @Override
    public Observable<Void> submitClicks() {
        // asObservable hides the subject, so subscribers can read clicks but cannot push their
        // own.
        return addAddressClicks.asObservable();
    }

    @Override
    public CharSequence getTextLabel() {
        // Returns the EditText's live Editable, whose content keeps changing; call toString to
        // keep a fixed copy.
        return label.getEditText().getText();
    }

    @Override
    public CharSequence getTextPhone() {
        // Removes the separators the formatting watcher added, so "(555) 123-4567" becomes
        // "5551234567".
        return PhoneNumberUtils.stripSeparators(phone.getEditText().getText().toString());
    }

    @Override
    public CharSequence getTextRoom() {
        return room.getEditText().getText();
    }

    @Override
    public void setTextPhone(CharSequence phoneNumber) {
        // The text passes through the formatting watcher, so it is shown with separators.
        phone.getEditText().setText(phoneNumber);
    }

    @Override
    public void setTextCampus(CharSequence name) {
        campus.getEditText().setText(name);
    }

    @Override
    public void showErrorSelectLocation() {
        campusLocation.setError(getString(R.string.add_address_error_select_location));
    }

    @Override
    public void showErrorRoomRequired() {
        room.setError(getString(R.string.error_field_required));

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
    public void showUnexpectedError() {
        Snackbar.make(coordinator, R.string.add_on_campus_address_unexpected_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void addressAdded() {
        // The result must be set before finish so the caller receives RESULT_OK rather than the
        // default cancel.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_on_campus_address;
    }

    /**
     * Sets each view to VISIBLE; hideViews below uses GONE, so hidden fields take no space and the
     * later fields move up.
     */
    private void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected AddOnCampusAddressPresenter createPresenter(AppComponent appComponent) {
        return appComponent.addOnCampusAddressPresenter();
    }
}
