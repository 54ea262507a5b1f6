/*
 * Screen contract the explore presenter drives: it switches between address and result lists,
 * shows errors and progress, supplies click and text streams, and finishes through resolve.
 */
package com.landano.ui.explore;

import android.content.DialogInterface;

import com.landano.data.ActivityResult;

import rx.Observable;
import rx.functions.Action2;

public interface ExploreView {
    void showResults();

    void showAddresses();

    void showConnectionError();

    void showGetPlaceLocationError();

    void showProgress(boolean show);

    Observable<Void> useCurrentLocationClicks();

    ExploreResultsAdapter resultsAdapter();

    ExploreAddressesAdapter addressesAdapter();

    Observable<CharSequence> searchTextChanges();

    void resolve();

    void resolve(ActivityResult activityResult);

    ActivityResult consumeActivityResult();

    void startLocationConfig();

    /**
     * The listener receives the dialog and the chosen item index.
     */
    void showAddAddressDialog(Action2<DialogInterface, Integer> clickListener);

    Observable<Void> addAddressClicks();

    void navToAddOffCampusAddress();

    void navToAddOnCampusAddress();
}
