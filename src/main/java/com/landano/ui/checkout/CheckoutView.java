/*
 * Declares the contract a checkout screen implements for its controlling code. User input comes
 * out as RxJava 1 Observables: mostly Observable<Void> click streams that signal only that a tap
 * happened, plus typed streams for sub-total taps, removed cart items and PIN entry. The
 * controller answers by calling show, nav and dialog methods. takeState hands the view a
 * CheckoutState whose subjects carry the data to render.
 */
package com.landano.ui.checkout;

import android.content.Context;

import com.landano.data.ActivityResult;
import com.landano.data.model.TipModel;

import java.math.BigDecimal;

import rx.Observable;
import rx.functions.Action0;

import landano.api.model.OrderApproval;
import landano.api.model.OrderProgress;
import landano.api.model.OrderSummary;
import landano.api.model.PinResult;
import landano.api.model.SubTotal;
import landano.api.model.catalog.CartItem;

public interface CheckoutView {

  Context getAppContext();

  Observable<PinResult> pinCodeEnters();

  void takeState(CheckoutState state);

  void showLoadError();

  void showOrderFailed(String str);

  void showOrderFailed();

  Observable<Void> closeClicks();

  Observable<Void> editClicks();

  Observable<Void> clubClicks();

  Observable<Void> chooseDiffShopClicks();

  Observable<SubTotal> subTotalClicks();

  Observable<Void> submitClicks();

  Observable<Void> promoCodeWrapperClicks();

  Observable<Void> addressWrapperClicks();

  Observable<Void> tenderWrapperClicks();

  Observable<Void> tipClicks();

  Observable<Void> continueWithOrderClicks();

  void toggleEditMode();

  void showAddressIsRequired();

  /**
   * orderId is a primitive long but the second id is a boxed Long, so callers may pass null for
   * it; navToSelectPaymentMethod takes the same pair.
   */
  void showCreditCardIsRequired(long orderId, Long id);

  void showTenderIsRequired();

  void showTipSelection(TipModel tip, String currency);

  void showEtaWarning();

  String commentText();

  void navToCheckoutPromoCode();

  void navToSelectAddress();

  void navToSelectPaymentMethod(long orderId, Long id);

  void navToMain();

  void navToOrderProgress(long orderId, OrderProgress orderProgress, OrderSummary summary);

  void navToOrderStatus(long orderId, long etaStamp);

  void navToCatalog();

  void navToClub();

  /**
   * Takes two Action0 callbacks so the view can report the user's answer back without returning a
   * value.
   */
  void confirmOrder(OrderApproval approval, Action0 onOk, Action0 onRemove);

  void showCoBranding(boolean isEnabled);

  void showDescriptionPopup(String description);

  void showMinAmountError(BigDecimal minAmount, String currencySign);

  void showForgotPinDialog(Action0 forgotPinClickListener);

  void showForgotPinApiResult(boolean isSuccess);

  void requestPinCode(Action0 forgotPinClickListener);

  void navToDisableLandanoActivity(Long orderId);

  Observable<CartItem> removeItemSubject();

  void showOutDatedIdDialog();

  void showUnder21Dialog();

  void showOver21Dialog();

  ActivityResult consumeActivityResult();

  void removeCartItemView(CartItem cartItem);
}
