package com.landano.ui.order_details.status_pickup;

import com.landano.data.api.taps.Tap;

import rx.Observable;

import landano.api.model.OrderDetails;
import landano.api.model.OrderStatus;

/**
 * Contract between the pickup status screen and its presenter. Methods returning Observable
 * report user actions to the presenter, and the rest push state into the view.
 */
public interface OrderStatusPickupView {
  long orderId();

  long shopId();

  void thumbnailDefault();

  void thumbnail(String url);

  void shopName(String shopName);

  void displayTap(Tap tap);

  void userAndOrderData(String userName, long orderNumber);

  void showSnackBar(String message);

  void showSnackBar(int messageResId);

  void toggleLoading(boolean show);

  void revealEta();

  void setEta(OrderStatus orderStatus);

  /**
   * orderDetails may be null; implementations then leave the times as they are.
   */
  void setOrderCreationTime(OrderDetails orderDetails);

  void setOrdersAhead(Integer orders);

  void setOneOrderAhead();

  void nextInLineText();

  void hideOrdersAhead();

  void inShopQueueText();

  void orderReceivedText();

  void inPrepQueueText();

  void inPrepNoAcno();

  void orderIsReady();

  void orderShouldBeReady();

  void cfaOrderIsReady();

  void errorInOrder(OrderStatus.Error error);

  void showCancelButton();

  void toggleCancelButton(boolean isActive);

  Observable<Long> cancelButtonClicks();

  void toggleShopQueueButton(boolean isActive);

  void blockShopQueue();

  /**
   * Emits true when the queue was active at the time of the tap, false otherwise.
   */
  Observable<Boolean> shopQueueButtonClicks();

  void navToShopQueue(Long shopId);

  void showNoRealTimeTracking();

  void toggleBadge(boolean isShow);

  Observable<Void> badgeClicks();

  void showRealTimeTrackingDialog();

  void toggleCfaButton(boolean show);

  void toggleCfaLoading(Boolean show);

  Observable<Long> chickFilaButtonClicks();

  void setCfaSuccess();

  void setCfaError();
}
