package com.landano.ui.explore;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.components.location.LocationConfigActivity;
import com.landano.data.ActivityResult;
import com.landano.di.AppComponent;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressActivity;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity;
import com.landano.ui.base.BaseActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

/**
 * Lets the user choose where to look for shops: a saved address, an address found by search, or
 * the current location. The choice is saved by the presenter, and the screen then closes with
 * RESULT_OK.
 */
public class ExploreActivity extends BaseActivity<ExploreView, ExplorePresenter> implements ExploreView {

    /**
     * Request code of the location-config screen started by "use current location".
     */
    private static final int REQUEST_LOCATION_CONFIG = 1;

    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search) EditText search;
    @BindView(R.id.use_current_location) View useCurrentLocation;
    @BindView(R.id.add_address) View addAddress;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.results) RecyclerView results;
    @BindView(R.id.addresses) RecyclerView addresses;

    @Inject ExploreResultsAdapter resultsAdapter;
    @Inject ExploreAddressesAdapter addressesAdapter;

    /**
     * The last result delivered to onActivityResult, until the presenter consumes it.
     */
    private ActivityResult activityResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initRecyclers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kept until the presenter consumes it when it takes the view in onResume.
        activityResult = new ActivityResult(requestCode, resultCode, data);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initRecyclers() {
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(resultsAdapter);
        addresses.setLayoutManager(new LinearLayoutManager(this));
        addresses.setAdapter(addressesAdapter);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected ExplorePresenter createPresenter(AppComponent appComponent) {
        return appComponent.explorePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.explore;
    }

    @Override
    public void showResults() {
        results.setVisibility(View.VISIBLE);
        addresses.setVisibility(View.GONE);
    }

    @Override
    public void showAddresses() {
        addresses.setVisibility(View.VISIBLE);
        results.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionError() {
        Snackbar.make(coordinator, R.string.add_address_error_autocomplete, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void showGetPlaceLocationError() {
        Snackbar.make(coordinator, R.string.error_message_unexpected, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<Void> useCurrentLocationClicks() {
        return RxView.clicks(useCurrentLocation);
    }

    @Override
    public ExploreResultsAdapter resultsAdapter() {
        return resultsAdapter;
    }

    @Override
    public ExploreAddressesAdapter addressesAdapter() {
        return addressesAdapter;
    }

    @Override
    public Observable<CharSequence> searchTextChanges() {
        // RxBinding emits the current text on subscribe, so the presenter at once decides
        // between saved addresses and search results.
        return RxTextView.textChanges(search);
    }

    @Override
    public void resolve() {
        // The result must be set before finish() so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void resolve(ActivityResult activityResult) {
        // Hands the location-config result on, so the caller sees whether a location is
        // available.
        setResult(activityResult.isResultOk() ? RESULT_OK : RESULT_CANCELED, activityResult.data());
        finish();
    }

    @Override
    public ActivityResult consumeActivityResult() {
        final ActivityResult result = activityResult;
        activityResult = null;
        return result;
    }

    @Override
    public void startLocationConfig() {
        LocationConfigActivity.start(this, REQUEST_LOCATION_CONFIG);
    }

    /**
     * Option 0 is the off-campus address and option 1 the on-campus one, as the presenter
     * expects.
     */
    @Override
    public void showAddAddressDialog(Action2<DialogInterface, Integer> clickListener) {
        final CharSequence[] options = {
                getString(R.string.add_off_campus_address_title),
                getString(R.string.add_on_campus_address_title)
        };

        new AlertDialog.Builder(this)
                .setItems(options, clickListener::call)
                .show();
    }

    @Override
    public Observable<Void> addAddressClicks() {
        return RxView.clicks(addAddress);
    }

    @Override
    public void navToAddOffCampusAddress() {
        AddOffCampusAddressActivity.startForResult(this);
    }

    @Override
    public void navToAddOnCampusAddress() {
        AddOnCampusAddressActivity.startForResult(this);
    }
}
