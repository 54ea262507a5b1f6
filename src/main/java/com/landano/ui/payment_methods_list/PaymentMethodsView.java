/*
 * Declares what the presenter needs from the screen: inputs such as the shop id, campus id and
 * selection mode; the click and refresh streams it subscribes to; and display calls for the list,
 * fee sections, loading, errors and navigation.
 */
package com.landano.ui.payment_methods_list;

import java.util.List;

import org.javatuples.Pair;

import rx.Observable;
import rx.functions.Action0;

import landano.api.model.ServiceType;
import landano.api.model.Tender;

public interface PaymentMethodsView {
    /**
     * The presenter matches this value against the SELECTION_MODE constants.
     */
    int selectionMode();

    void setResultAndFinish(Tender tender);

    void toggleErrorLoadingList(boolean show);

    void toggleEmptyView(boolean show);

    /**
     * The callback runs the delete only if the user confirms.
     */
    void showDeleteTenderConfirmation(Action0 onDelete);

    void showTenderContextMenu(Action0 onSetDefault, Action0 onDelete);

    void showErrorSettingBackupTender();

    void showErrorSettingDefaultTender();

    void showErrorDeletingTender();

    void toggleLoading(boolean loading);

    void setFeesTender(Tender tender, List<Tender> tenders, ServiceType serviceType);

    TendersAdapter adapter();

    long shopId();

    long campusId();

    Observable<Pair<Tender, ServiceType>> backupTenderClicks();

    Observable<Void> errorRefreshes();

    Observable<Void> addCampusCardClicks();

    void navToAddCampusCard();

    void showNoCampusError();

    void navToAddCreditCard();

    void showFab(boolean show);
}
