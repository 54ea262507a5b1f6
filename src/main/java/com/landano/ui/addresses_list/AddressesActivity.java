/*
 * Shows the user's saved addresses and serves as the AddressesView for the presenter returned by
 * createPresenter, while keeping widgets, dialogs and navigation to itself. Callers open it
 * through the static start overloads. When selection is allowed, resolve hands the chosen address
 * back in the result Intent under EXTRA_ADDRESS, and extractResult reads it out again. The
 * floating action menu starts the two add-address screens for a result, and onActivityResult
 * confirms a successful add with a snackbar. Loading, error and empty states are switched on the
 * bound views, and openFabMenu waits for a layout pass plus a short delay before opening the menu.
 */
package com.landano.ui.addresses_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.landano.R;
import com.landano.data.Intents;
import com.landano.di.AppComponent;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressActivity;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.misc.DividerItemDecoration;
import com.landano.ui.widgets.ErrorView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import landano.api.model.Address;

public class AddressesActivity extends BaseActivity<AddressesView,AddressesPresenter> implements AddressesView {

    /**
     * Extra key for the chosen Address; resolve writes it and extractResult reads it.
     */
    public static final String EXTRA_ADDRESS = "AddressesActivity.address";
    /**
     * Extra key for the selection flag; allowSelection reads false when it is absent, as it is
     * with the one-argument start.
     */
    public static final String EXTRA_ALLOW_SELECTION = "AddressesActivity.allow_selection";
    /**
     * Wait in milliseconds between the next layout pass and opening the menu in openFabMenu.
     */
    public static final int ANIMATION_DELAY_IN_MILLIS = 300;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.refresh) SwipeRefreshLayout refresh;
    @BindView(R.id.error) ErrorView error;
    @BindView(R.id.no_error) View content;
    @BindView(R.id.empty) FrameLayout emptyView;


    @BindView(R.id.add_off_campus_address) FloatingActionButton addOffCampusAddress;
    @BindView(R.id.add_on_campus_address) FloatingActionButton addOnCampusAddress;

    @BindView(R.id.add_address) FloatingActionMenu addAddress;

    /**
     * Filled by injectDependencies; initRecycler gives this same instance to the RecyclerView, and
     * adapter() exposes it.
     */
    @Inject
    AddressesAdapter adapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.addresses;
    }


    /**
     * Plain launch with no result and no selection flag, so the list opens in browse mode.
     */
    public static void start(Context context) {
        context.startActivity(intent(context));
    }

    /**
     * The requestCode comes back to the calling activity's onActivityResult together with the
     * intent built in resolve.
     */
    public static void start(Activity context, boolean allowSelection, int requestCode) {
        Intent intent = intent(context);
        intent.putExtra(EXTRA_ALLOW_SELECTION, allowSelection);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult; the
     * fragment has to be attached, since getActivity() supplies the Context.
     */
    public static void start(Fragment fragment, boolean allowSelection, int requestCode) {
        Intent intent = intent(fragment.getActivity());
        intent.putExtra(EXTRA_ALLOW_SELECTION, allowSelection);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The intent has to be non-null; if it lacks the extra, getParcelableExtra returns null.
     */
    public static Address extractResult(Intent intent) {
        return intent.getParcelableExtra(EXTRA_ADDRESS);
    }

    public static Intent intent(Context context) {
        return new Intent(context, AddressesActivity.class);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        initRecycler();
        initToolbar();
        initFabs();

        // Refresh starts disabled so it cannot be pulled by hand; toggleLoading enables it only
        // while its spinner shows.
        refresh.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Show address added confirmation
        boolean addressAdded =  requestCode == Intents.REQUEST_CODE_ADD_OFF_CAMPUS_ADDRESS || requestCode == Intents.REQUEST_CODE_ADD_ON_CAMPUS_ADDRESS;

        // Only the two add-address request codes combined with RESULT_OK show the snackbar, so a
        // cancelled add or any other request code stays silent.
        if (addressAdded && resultCode == RESULT_OK) {
            Snackbar.make(coordinator, R.string.addresses_address_added, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The action bar exists here because the toolbar was set as the action bar on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.addresses_title);
    }

    private void initRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 0 and the drawable are passed to DividerItemDecoration as they stand, to draw
        // dividers between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, R.drawable.addresses_divider));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initFabs() {
        // After launching the add screen, the menu collapses with animation so it is closed when
        // the user comes back.
        addOffCampusAddress.setOnClickListener(v -> {
            AddOffCampusAddressActivity.startForResult(this);
            addAddress.close(true);
        });

        addOnCampusAddress.setOnClickListener(v -> {
            AddOnCampusAddressActivity.startForResult(this);
            addAddress.close(true);
        });
    }

    
    @Override
    protected AddressesPresenter createPresenter(AppComponent appComponent) {
        return appComponent.addressesPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }


    @Override
    public boolean allowSelection() {
        return getIntent().getBooleanExtra(EXTRA_ALLOW_SELECTION, false);
    }


    @Override
    public AddressesAdapter adapter() {
        return adapter;
    }

    @Override
    public void resolve(Address address) {
        // A successful pick ends the screen at once, and the caller receives the address under
        // EXTRA_ADDRESS.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ADDRESS, address));
        finish();
    }

    @Override
    public void showDeleteAddressConfirmation(Action0 onDeleteConfirmed) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.address_delete_title)
                .setMessage(R.string.address_delete_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    onDeleteConfirmed.call();
                })
                .setNegativeButton(android.R.string.no, null)
                .show();

    }

    @Override
    public void showAddressDeleted() {
        Snackbar.make(coordinator, R.string.addresses_address_deleted, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void toggleLoading(boolean visible) {
        // Both branches post to the widget's queue, so the change applies even when called before
        // layout. Enabling comes before showing the spinner and disabling comes after hiding it,
        // so the widget is enabled only while it refreshes.
        if (visible) {
            refresh.post(() -> {
                refresh.setEnabled(true);
                refresh.setRefreshing(true);
            });
        } else {
            refresh.post(() -> {
                refresh.setRefreshing(false);
                refresh.setEnabled(false);
            });
        }
    }

    @Override
    public void showErrorDeletingAddress() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.address_delete_error_title)
                .setMessage(R.string.address_delete_error_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void openFabMenu() {
        //Open the menu shortly after the next layout pass
        listenForLayout(() -> Observable.just(null).delay(ANIMATION_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                        addAddress.open(true);
                })
        );

    }

    @Override
    public void toggleErrorLoadingAddresses(boolean visible) {
        // Error and content are shown one at a time, and the add menu is hidden while the error
        // shows so nothing can be added from the error state.
        error.setVisibility(visible ? View.VISIBLE : View.GONE);
        content.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) {
            addAddress.hideMenu(true);
        } else {
            addAddress.showMenu(true);
        }
    }

    @Override
    public void toggleEmptyView(boolean visible) {
        // Set independently of content and error, so it is up to the caller to keep it consistent
        // with them.
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<Void> errorRefreshes() {
        // Retry events from the error view are passed straight through.
        return error.refreshes();
    }

    @Override
    public boolean hasDeepLinkAddAddress() {
        // The extra's key comes from a string resource rather than a constant; if the extra is
        // absent, the result is false.
        return getIntent().getBooleanExtra(getString(R.string.add_address_deep_link), false);
    }

    /**
     * One-shot hook: the callback runs on the first global layout, and then the listener removes
     * itself. Jelly Bean renamed the remove method, so older releases use the deprecated name.
     */
    private void listenForLayout(final Action0 callback) {
            coordinator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    callback.call();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        coordinator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        coordinator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
    }
}
