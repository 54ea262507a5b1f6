/*
 * Operations AddressesPresenter calls on the screen: state toggles, delete feedback, the adapter,
 * and the refresh stream. It also calls the deep-link and selection checks, each read once per
 * attach.
 */
package com.landano.ui.addresses_list;

import rx.Observable;
import rx.functions.Action0;

import landano.api.model.Address;

public interface AddressesView {

    boolean allowSelection();

    void resolve(Address data);

    AddressesAdapter adapter();

    void showDeleteAddressConfirmation(Action0 confirmDelete);

    void showAddressDeleted();

    void showErrorDeletingAddress();

    void toggleLoading(boolean isLoading);

    void toggleErrorLoadingAddresses(boolean isError);

    void toggleEmptyView(boolean isVisible);

    Observable<Void> errorRefreshes();

    boolean hasDeepLinkAddAddress();

    void openFabMenu();
}
