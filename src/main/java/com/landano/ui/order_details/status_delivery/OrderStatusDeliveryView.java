/*
 * Contract that an order-status delivery screen fulfils: commands that draw the header, ETA,
 * dialogs, snack bars, theme and tracking card, plus queries for the ids and service type it
 * shows. User actions come back as rx Observables rather than callbacks, so a caller subscribes to
 * the streams and answers by calling the command methods.
 */
package com.landano.ui.order_details.status_delivery;

import android.support.annotation.Nullable;

import com.landano.data.ActivityResult;
import com.landano.data.api.taps.Tap;

import java.util.List;

import org.javatuples.Pair;

import rx.Observable;

import landano.api.model.OrderStatus;
import landano.api.model.OrderStatusAction;
import landano.api.model.ServiceType;

public interface OrderStatusDeliveryView {
  void showOrderStatusDialog(String nextPhone);

  void showReceipt(long orderId);

  void showSnackBar(String string);

  /**
   * Overload of the string version that takes an Android string resource id instead of text.
   */
  void showSnackBar(int res);

  void takeData(OrderStatus status);

  ServiceType serviceType();

  void navToAddresses();

  Observable<Void> changeAddressClicks();

  /**
   * Each emission carries a Long and a String together as a javatuples Pair, for a cancel request
   * made with a reason.
   */
  Observable<Pair<Long, String>> cancelWithReason();

  Observable<Long> getCreditClicks();

  void toggleHeaders(boolean repaint);

  long shopId();

  Observable<Void> coBrandingClicks();

  void openGHHelpCenter();

  void showCoBranding(boolean b);

  /**
   * Named consume, so a caller should expect a pending result to be handed over at most once
   * rather than read repeatedly.
   */
  ActivityResult consumeActivityResult();

  void toggleLoading(boolean show);

  OrderStatusAdapter adapter();

  long orderId();

  void callMerchant(String phoneNumber);

  void showCallMerchantDialog(String phoneNumber, List<OrderStatusAction> actions);

  Observable<Void> callMerchantClicks();

  void thumbnailDefault();

  void thumbnail(String merchantPhone);

  void revealEta();

  /**
   * The address argument may be null, so implementations must draw a delivery header that has a
   * merchant name only.
   */
  void headerTitleDelivery(String merchant, @Nullable String address);

  void headerTitlePickup(String merchant, long orderId);

  void displayTap(Tap tap);

  void etaShowText(String estimate);

  void etaShowError(long ms);

  void etaShowDelayText();

  void etaShowSuccess(long ms);

  void showGotCreditDialog();

  void showErrorGrantCreditSnackBar();

  void etaProgress(float v);

  void showRequestStatusDialog(String notification, List<OrderStatusAction> actions);

  void showErrorUnexpected();

  void showChangeAddressButton(boolean isVisible, boolean isActive);

  void setMrd(boolean b);

  boolean themeInitialized();

  void applyTheme(ServiceType serviceType);

  void showAddressChangedDialog(String line);

  void statusText(String text);
}
