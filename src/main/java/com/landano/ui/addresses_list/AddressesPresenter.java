/*
 * Drives the saved-addresses screen: on attach it logs the screen, wires the refresh, long-click
 * and optional selection streams, loads the list from the API and opens the add menu for a deep
 * link. Loading, empty and error states are toggled on the view as the fetch runs. A confirmed
 * long click deletes the address remotely before removing it from the adapter. Every subscription
 * goes through addSubscription.
 */
package com.landano.ui.addresses_list;

import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Address;
import landano.mvp.Presenter;

public class AddressesPresenter extends Presenter<AddressesView> {

    public static final String TAG = "AddressesPresenter";

    private final ApiHelper apiHelper;
    private final SchedulerProvider schedulerProvider;
    private final TrackingHelper trackingHelper;

    @Inject
    public AddressesPresenter(ApiHelper apiHelper, SchedulerProvider schedulerProvider, TrackingHelper trackingHelper) {
        this.apiHelper = apiHelper;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
    }

    @Override
    protected void onTakeView(AddressesView view) {
        trackingHelper.screenAddresses();
        bindUiEvents();
        fetchAddresses();
        openFabIfDeepLink();
    }

    private void openFabIfDeepLink() {
        if (view().hasDeepLinkAddAddress())
            view().openFabMenu();
    }

    private void fetchAddresses() {
        // Clears any earlier load error first, so a retry from errorRefreshes starts from a clean
        // state.
        view().toggleErrorLoadingAddresses(false);

        Observable<List<Address>> addressesObservable =
                apiHelper.addressList()
                        .compose(schedulerProvider.<List<Address>>apply())
                        .compose(LoadingTransformer.<List<Address>>apply(view()::toggleLoading))
                        .doOnNext(addressList -> view().toggleEmptyView(addressList.isEmpty()));
        addSubscription(addressesObservable.subscribe(view().adapter()::setAddresses,
                error -> view().toggleErrorLoadingAddresses(true)));
    }

    private void bindUiEvents() {
        // Each refresh starts a new fetch with its own added subscription.
        addSubscription(view().errorRefreshes().subscribe(refresh -> fetchAddresses()));
        addSubscription(view().adapter().itemLongClicks().subscribe(this::onLongClickAddress));
        // Item clicks only resolve an address when the view allows selection; long clicks lead to
        // deletion either way.
        if (view().allowSelection()){
            addSubscription(view().adapter().itemClicks().subscribe(view()::resolve));
        }
    }

    private void onLongClickAddress(Address address) {
        view().showDeleteAddressConfirmation(() -> deleteAddress(address));
    }

    private void deleteAddress(Address address) {
        addSubscription(apiHelper.deleteAddress(address.id())
                .compose(schedulerProvider.apply())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        view().adapter().remove(address);
                        view().showAddressDeleted();
                        // Removing the last address leaves a count of 0 (one item, one removal),
                        // so the empty view is shown again.
                        if (view().adapter().getItemCount() == 0)
                            view().toggleEmptyView(true);
                        trackingHelper.deleteAddress();
                    } else
                        view().showErrorDeletingAddress();
                }, throwable -> view().showErrorDeletingAddress()));
    }

    @Override
    public String tag() {
        return TAG;
    }
}
