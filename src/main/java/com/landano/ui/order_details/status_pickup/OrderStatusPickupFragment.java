/*
 * Shows the live status of a pickup order and forwards the user's taps to a presenter. The order
 * and shop ids travel in the fragment arguments set by newInstance and are read back on every call
 * to orderId and shopId. The presenter drives the screen through the command methods, which set
 * text, colours, visibility and the stage progress bar, and it hears about clicks through
 * Observables backed by PublishSubjects or RxBinding. After the view exists, onViewCreated sets up
 * the bottom tracking sheet and the Chick-fil-A button listener, which both rely on bound views.
 */
package com.landano.ui.order_details.status_pickup;

import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.shop_queue.ShopQueueActivity;
import com.landano.ui.taps.CompactTapView;
import com.landano.ui.transform.CircleTransformation;
import com.landano.ui.widgets.StageProgressBar;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.OrderDetails;
import landano.api.model.OrderStatus;

public class OrderStatusPickupFragment extends
    BaseFragment<OrderStatusPickupView, OrderStatusPickupPresenter> implements
    OrderStatusPickupView {

  /**
   * Argument keys written by newInstance and read by orderId and shopId; the two sides must use
   * the same constants or the ids read back as 0.
   */
  private static final String EXTRA_ORDER_ID = "OrderStatusDeliveryFragment.orderId";
  private static final String EXTRA_SHOP_ID = "OrderStatusDeliveryFragment.shopId";

  @BindColor(R.color.order_status_textcolor_dark) int colorTextDark;
  @BindColor(R.color.order_status_pickup) int colorPickup;
  @BindColor(R.color.order_status_circle_grey) int colorCircleGrey;
  @BindColor(R.color.order_status_circle_green) int colorCircleGreen;
  @BindColor(R.color.order_status_cancel_red) int cancelRed;

  @Inject Picasso picasso;
  @Inject InputMethodManager inputMethodManager;

  @BindView(R.id.order_time) TextView orderTime;
  @BindView(R.id.order_number) TextView orderNumber;
  @BindView(R.id.user_name) TextView userName;
  @BindView(R.id.header_title) TextView shopName;
  @BindView(R.id.pickup_time) TextView pickupTime;
  @BindView(R.id.eta_text) TextView etaText;
  @BindView(R.id.orders_ahed_num) TextView ordersAheadNum;
  @BindView(R.id.orders_ahed_text) TextView ordersAheadText;
  @BindView(R.id.stage_progress_bar) StageProgressBar stageProgressBar;
  @BindView(R.id.order_state_title) TextView orderStateTitle;
  @BindView(R.id.order_status_subtitle) TextView orderStateSubtitle;
  @BindView(R.id.shop_queue_btn) ImageView shopQueueButton;
  @BindView(R.id.header_thumbnail) ImageView headerThumbnail;
  @BindView(R.id.cancel_button) TextView cancelOrder;
  @BindView(R.id.loading) ProgressBar loading;
  @BindView(R.id.cfa_progress) ProgressBar cfaLoading;
  @BindView(R.id.ac_badge) ImageView acBadge;
  @BindView(R.id.chick_fil_a_button) TextView chickFilAButton;

  @BindView(R.id.tap_bottom_sheet) CardView tapBottomSheet;

  @BindView(R.id.tap_view) CompactTapView tapView;

  private BottomSheetBehavior<CardView> tapSheetBehavior;

  /**
   * Subjects turn plain click listeners into streams; a PublishSubject sends each click only to
   * subscribers present at that moment, so clicks before the presenter subscribes are lost.
   */
  private PublishSubject<Long> cancelOrderClicks = PublishSubject.create();
  private PublishSubject<Boolean> shopQueueClicks = PublishSubject.create();
  private final PublishSubject<Long> chickFilaButtonClicks = PublishSubject.create();


  /**
   * The ids go into the arguments Bundle rather than fields, because Android keeps a fragment's
   * arguments when it recreates the fragment.
   */
  public static OrderStatusPickupFragment newInstance(long orderId, long shopId) {
    Bundle args = new Bundle();
    OrderStatusPickupFragment fragment = new OrderStatusPickupFragment();
    args.putLong(EXTRA_ORDER_ID, orderId);
    args.putLong(EXTRA_SHOP_ID, shopId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The behaviour must exist before any displayTap call, since displayTap dereferences
    // tapSheetBehavior.
    initTapBottomSheet();
    setCFAClickListener();
  }

  private void setCFAClickListener() {
    // orderId is read at click time, so each click emits the id from the arguments, not a copy
    // taken when the listener was set.
    chickFilAButton.setOnClickListener((v) -> chickFilaButtonClicks.onNext(orderId()));
  }

  private void initTapBottomSheet() {
    tapSheetBehavior = BottomSheetBehavior.from(tapBottomSheet);
    // Passing null starts the sheet hidden until the presenter supplies a tap.
    displayTap(null);
  }

  @Override
  protected OrderStatusPickupPresenter createPresenter(AppComponent appComponent) {
    return appComponent.orderStatusPickupPresenter();
  }

  @Override
  protected void injectDependencies(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.order_status_pickup;
  }

  @Override
  public void thumbnailDefault() {
    // Falls back to the app launcher icon, drawn through the same circle crop as a remote
    // thumbnail.
    loadThumbnail(picasso.load(R.mipmap.ic_launcher));
  }

  @Override
  public void thumbnail(String url) {
    loadThumbnail(picasso.load(url));
  }

  @Override
  public void displayTap(Tap tap) {
    // Hideable is set before the state so the hidden state is allowed; for a real tap it is turned
    // off so the expanded sheet cannot be swiped away.
    if (tap == null) {
      tapSheetBehavior.setHideable(true);
      tapSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    } else {
      tapSheetBehavior.setHideable(false);
      tapSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      tapView.bindTap(tap);
    }
  }

  @Override
  public void userAndOrderData(String userName, long orderNumber) {
    // An order number of 0 is treated as absent and leaves the previous text in place, while the
    // user name is always written.
    if (orderNumber != 0) {
      this.orderNumber.setText(getString(R.string.order_number_order_status, orderNumber));
    }
    this.userName.setText(userName);
  }

  @Override
  public long orderId() {
    // Returns 0 when the key is missing from the arguments.
    return getArguments().getLong(EXTRA_ORDER_ID, 0);
  }

  @Override
  public long shopId() {
    return getArguments().getLong(EXTRA_SHOP_ID, 0);
  }

  @Override
  public void showSnackBar(String message) {
    // Snackbar needs a non-null view, so these must only be called while the fragment's view
    // exists.
    Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showSnackBar(int messageResId) {
    Snackbar.make(getView(), messageResId, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void shopName(String shopName) {
    this.shopName.setText(shopName);
  }

  @Override
  public void setOrdersAhead(Integer orders) {
    // For example, 3 orders shows "3" with the plural orders_ahead label; one order goes through
    // setOneOrderAhead instead to get the singular label.
    showOrdersAhead();
    ordersAheadNum.setText(String.valueOf(orders));
    ordersAheadText.setText(R.string.orders_ahead);
  }

  // not universal: only views that are GONE are made visible again
  private void showOrdersAhead() {
    // Needed because nextInLineText sets ordersAheadText to GONE; the next count update brings it
    // back.
    if (ordersAheadNum.getVisibility() == View.GONE) {
      ordersAheadNum.setVisibility(View.VISIBLE);
    }
    if (ordersAheadText.getVisibility() == View.GONE) {
      ordersAheadText.setVisibility(View.VISIBLE);
    }
  }

  public static final String ONE = "1";

  @Override
  public void setOneOrderAhead() {
    showOrdersAhead();
    ordersAheadNum.setText(ONE);
    ordersAheadText.setText(R.string.order_ahead);
  }

  @Override
  public void hideOrdersAhead() {
    // Blanks the text but keeps the views' visibility, so a later count needs no visibility
    // change.
    ordersAheadNum.setText("");
    ordersAheadText.setText("");
  }

  /**
   * revealEta restores pickupTime and etaText only; the badge stays hidden until toggleBadge shows
   * it.
   */
  private void hideEta() {
    pickupTime.setVisibility(View.GONE);
    etaText.setVisibility(View.GONE);
    acBadge.setVisibility(View.GONE);
  }

  @Override
  public void toggleLoading(boolean show) {
    loading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void revealEta() {
    pickupTime.setVisibility(View.VISIBLE);
    etaText.setVisibility(View.VISIBLE);
  }

  private void loadThumbnail(RequestCreator requestCreator) {
    // Every thumbnail is cropped to a circle and fitted to the header image; fit makes Picasso
    // wait until the target view has a size.
    requestCreator
      .transform(new CircleTransformation())
      .fit().centerCrop()
      .into(headerThumbnail);
  }

  public static final int OTHER = 4;

  @Override
  public void orderIsReady() {
    applyOrderReadyStyle();
    orderStateTitle.setText(R.string.order_is_ready);
    orderStateSubtitle.setText(R.string.time_to_pick_up_your_order);
  }

  @Override
  public void orderShouldBeReady() {
    applyOrderReadyStyle();
    orderStateTitle.setText(R.string.order_should_be_ready);
    orderStateSubtitle.setText(R.string.no_realtime_tracking_message);
  }

  @Override
  public void cfaOrderIsReady() {
    applyOrderReadyStyle();
    orderStateTitle.setText(R.string.order_is_ready);
    orderStateSubtitle.setText(R.string.chick_fil_a_ready_message);
  }

  /**
   * Shared by the three ready states: clears the orders-ahead count, turns the title green and
   * fills the stage bar.
   */
  private void applyOrderReadyStyle() {
    hideOrdersAhead();
    stageProgressBar.setVisibility(View.VISIBLE);
    orderStateTitle.setTextColor(colorCircleGreen);
    stageProgressBar.setCompletedProgress();
  }

  @Override
  public void toggleCancelButton(boolean isActive) {
    // When inactive the listener is swapped for a no-op, so the earlier listener can no longer
    // push cancel requests into cancelOrderClicks.
    if (isActive) {
      cancelOrder.setTextColor(colorPickup);
      cancelOrder.setOnClickListener(v -> cancelOrderClicks.onNext(orderId()));
    } else {
      cancelOrder.setTextColor(colorCircleGrey);
      cancelOrder.setOnClickListener(v -> {
      });
    }
  }

  @Override
  public void toggleShopQueueButton(boolean isActive) {
    // Both states still emit; the Boolean tells the subscriber whether the button was active when
    // clicked.
    if (isActive) {
      shopQueueButton.setImageResource(R.drawable.cta_queue_activated);
      shopQueueButton.setOnClickListener(v -> shopQueueClicks.onNext(true));
    } else {
      shopQueueButton.setImageResource(R.drawable.cta_queue_diactivated);
      shopQueueButton.setOnClickListener(v -> shopQueueClicks.onNext(false));
    }
  }

  @Override
  public void nextInLineText() {
    // Shows the next-in-line text in the number view alone; the label is hidden with GONE so
    // showOrdersAhead can restore it later.
    ordersAheadNum.setText(R.string.your_next);
    ordersAheadText.setVisibility(View.GONE);
    stageProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void inShopQueueText() {
    stageProgressBar.setVisibility(View.VISIBLE);
    // Uses the same bar position as orderReceivedText; the preparing states move further, to 70.
    stageProgressBar.moveTo(20);
    orderStateTitle.setText(R.string.in_shop_queue);
    orderStateTitle.setTextColor(colorTextDark);
    orderStateSubtitle.setText(R.string.we_received_your_order);
  }

  @Override
  public void orderReceivedText() {
    stageProgressBar.setVisibility(View.VISIBLE);
    stageProgressBar.moveTo(20);
    orderStateTitle.setText(R.string.order_received);
    orderStateTitle.setTextColor(colorTextDark);
    orderStateSubtitle.setText(R.string.no_realtime_tracking_message);
  }

  @Override
  public void inPrepQueueText() {
    orderInPrepTitleAndProgress();
    orderStateSubtitle.setText(R.string.your_order_is_in_the_preparation_line);
  }

  @Override
  public void inPrepNoAcno() {
    orderInPrepTitleAndProgress();
    orderStateSubtitle.setText(R.string.no_realtime_tracking_message);
  }

  @Override
  public void showCancelButton() {
    cancelOrder.setVisibility(View.VISIBLE);
  }

  @Override
  public void toggleCfaLoading(Boolean show) {
    cfaLoading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void navToShopQueue(Long shopId) {
    showShopQueueActivity(shopId);
  }

  private void showShopQueueActivity(Long shopId) {
    // Lollipop and later start the activity with a shared-element transition from the queue
    // button; older versions use a plain start. shopId is unboxed on the newer branch, so it must
    // not be null, and the second id always comes from this fragment's arguments.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      startActivity(ShopQueueActivity.starter(getActivity(), shopId.longValue(), shopId()),
          ActivityOptions.makeSceneTransitionAnimation(
              getActivity(),
              shopQueueButton,
              getString(R.string.transition)
          ).toBundle()
      );
    } else {
      ShopQueueActivity.start(getActivity(), shopId, shopId());
    }
  }

  @Override
  public void showNoRealTimeTracking() {
    // A null positive listener means OK just closes the dialog.
    new AlertDialog.Builder(getActivity())
        .setMessage(R.string.norealtime_tracking_message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  @Override
  public void blockShopQueue() {
    shopQueueButton.setImageResource(R.drawable.cta_queue_diactivated);
    // Replaces the emitting listener, so while blocked, clicks show a dialog and send nothing to
    // shopQueueClicks until toggleShopQueueButton sets a listener again.
    shopQueueButton.setOnClickListener(v -> showNoCurrentTracking());
  }

  private void showNoCurrentTracking() {
    new AlertDialog.Builder(getActivity())
        .setMessage(R.string.no_current_realtime_tracking_message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  private void orderInPrepTitleAndProgress() {
    stageProgressBar.setVisibility(View.VISIBLE);
    stageProgressBar.moveTo(70);
    orderStateTitle.setText(R.string.preparing_your_food);
    orderStateTitle.setTextColor(colorTextDark);
  }

  @Override
  public Observable<Long> cancelButtonClicks() {
    return cancelOrderClicks.asObservable();
  }

  @Override
  public Observable<Boolean> shopQueueButtonClicks() {
    return shopQueueClicks.asObservable();
  }

  @Override
  public void setEta(OrderStatus orderStatus) {
    // A missing status or pickup time leaves the earlier pickup text as it was.
    if (orderStatus == null || orderStatus.pickupTime() == null) {
      return;
    }
    pickupTime.setText(orderStatus.pickupTime());
  }

  @Override
  public void setOrderCreationTime(OrderDetails orderDetails) {
    if (orderDetails == null) return;
    orderTime.setText(orderDetails.received());
    // Also writes pickupTime, so whichever of this and setEta runs last decides the text shown.
    pickupTime.setText(orderDetails.pickupTime());
  }

  @Override
  public void toggleBadge(boolean isShow) {
    acBadge.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public void errorInOrder(OrderStatus.Error error) {
    // The failure layout hides counts and ETA, shows the error's description in the subtitle and
    // marks the bar cancelled; error must not be null.
    hideOrdersAhead();
    hideEta();
    orderStateTitle.setText(R.string.order_failed);
    orderStateTitle.setTextColor(cancelRed);
    orderStateSubtitle.setText(error.description());
    stageProgressBar.setVisibility(View.VISIBLE);
    stageProgressBar.setCancelledProgress();
  }

  @Override
  public Observable<Void> badgeClicks() {
    // RxBinding sets the badge's click listener on subscribe, so only one subscriber at a time
    // receives badge clicks.
    return RxView.clicks(acBadge);
  }

  @Override
  public void showRealTimeTrackingDialog() {
    new AlertDialog.Builder(getActivity())
        .setTitle("Active Shop Queue")
        .setMessage(R.string.realtime_tracking_message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  @Override
  public Observable<Long> chickFilaButtonClicks() {
    return chickFilaButtonClicks.asObservable();
  }

  @Override
  public void toggleCfaButton(boolean show) {
    chickFilAButton.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setCfaSuccess() {
    // On success the button is removed; on error it stays visible with error text so it can be
    // pressed again.
    chickFilAButton.setVisibility(View.GONE);
    orderStateSubtitle.setText(R.string.cfa_success_text);
  }

  @Override
  public void setCfaError() {
    chickFilAButton.setText(R.string.order_status_cfa_button_error);
  }
}
