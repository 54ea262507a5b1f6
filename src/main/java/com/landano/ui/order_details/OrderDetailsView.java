/*
 * Contract the order-details presenter uses to reach its screen: getters for the order id, shop id
 * and service type, Observable click streams it subscribes to, and commands it calls to navigate,
 * show dialogs and snackbars, toggle loading and display status.
 */
package com.landano.ui.order_details;

import org.javatuples.Pair;

import rx.Observable;

import landano.api.model.OrderStatus;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

public interface OrderDetailsView {
    long shopId();
    /**
     * An id of 0 makes the presenter skip status polling entirely.
     */
    long orderId();
    Observable<Long> faqClicks();
    Observable<Long> reportAnIssueClicks();
    /**
     * A null emission means no reason was picked, and the presenter then calls
     * showReasonsAndChatSupport.
     */
    Observable<String> chatSupportClicks();
    Observable<Void> contactCourierVoiceClicks();
    Observable<Void> contactCourierTextClicks();
    void contactCourier(String phoneNumber, boolean useVoice);
    void navToReportAnIssueActivity(Shop shop);
    void navToFAQ(Shop shop);
    void onStatus(OrderStatus orderStatus);
    void toggleLoading(boolean loading);
    void showContactError();
    void chatSupport(String reasons);
    void ableToCallShop(boolean ableToCall);
    void toolbarText(String text);
    void isGHOrder(boolean ghOrder);
    Observable<Void> mrdSupportClicks();
    Observable<String> callVenueReasonClicks();
    Observable<String> callVenueClicks();
    void contactVenue(String phone);
    void showMrdContactVenueReasons();
    void showMrdCallOrChatDialog(String phone);
    /**
     * Emits the order id and the chosen reason, which the presenter passes to the cancel API.
     */
    Observable<Pair<Long, String>> cancelWithReason();
    void showCancelDialog(long orderId);
    void showCancellationFailedDialog(String error);
    void showSnackBar(String errorMessage);
    void showFailedToCancelSnackBar();
    void showOrderCanceledSnackBar();
    void showReasonsAndChatSupport();
    ServiceType serviceType();
    void createMrdTicket(String issue, Shop shop);
    void showGHCallSupportDialog(String phone, boolean isMrd);
}
