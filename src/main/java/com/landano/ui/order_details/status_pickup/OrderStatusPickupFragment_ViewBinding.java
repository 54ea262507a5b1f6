/*
 * Binds the fragment's views and colors for the pickup order status screen through Butter Knife.
 * The constructor looks up each required view under the given root `View` by id and assigns it,
 * with its expected type, to a field of the target fragment. It then resolves five colors from the
 * root's `Context` into the fragment's int fields. `unbind()` clears the view fields and can run
 * only once per binding.
 */
package com.landano.ui.order_details.status_pickup;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.taps.CompactTapView;
import com.landano.ui.widgets.StageProgressBar;

public class OrderStatusPickupFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind()`; a null here means the bindings were already
   * cleared.
   */
  private OrderStatusPickupFragment target;

  @UiThread
  public OrderStatusPickupFragment_ViewBinding(OrderStatusPickupFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if no view with this id exists under `source` or it is not of
    // the stated class, and the quoted field description goes into the error message. So the
    // layout must contain every id below.
    target.headerThumbnail = Utils.findRequiredViewAsType(source, R.id.header_thumbnail, "field 'headerThumbnail'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'shopName'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.pickupTime = Utils.findRequiredViewAsType(source, R.id.pickup_time, "field 'pickupTime'", TextView.class);
    target.etaText = Utils.findRequiredViewAsType(source, R.id.eta_text, "field 'etaText'", TextView.class);
    target.acBadge = Utils.findRequiredViewAsType(source, R.id.ac_badge, "field 'acBadge'", ImageView.class);
    target.ordersAheadText = Utils.findRequiredViewAsType(source, R.id.orders_ahed_text, "field 'ordersAheadText'", TextView.class);
    target.ordersAheadNum = Utils.findRequiredViewAsType(source, R.id.orders_ahed_num, "field 'ordersAheadNum'", TextView.class);
    target.stageProgressBar = Utils.findRequiredViewAsType(source, R.id.stage_progress_bar, "field 'stageProgressBar'", StageProgressBar.class);
    target.orderStateTitle = Utils.findRequiredViewAsType(source, R.id.order_state_title, "field 'orderStateTitle'", TextView.class);
    target.orderStateSubtitle = Utils.findRequiredViewAsType(source, R.id.order_status_subtitle, "field 'orderStateSubtitle'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelOrder'", TextView.class);
    target.chickFilAButton = Utils.findRequiredViewAsType(source, R.id.chick_fil_a_button, "field 'chickFilAButton'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.cfaLoading = Utils.findRequiredViewAsType(source, R.id.cfa_progress, "field 'cfaLoading'", ProgressBar.class);
    target.shopQueueButton = Utils.findRequiredViewAsType(source, R.id.shop_queue_btn, "field 'shopQueueButton'", ImageView.class);
    target.tapBottomSheet = Utils.findRequiredViewAsType(source, R.id.tap_bottom_sheet, "field 'tapBottomSheet'", CardView.class);
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", CompactTapView.class);

    // Colors are read once, here, from the root view's context, so the fragment keeps plain int
    // values. `ContextCompat.getColor` resolves each color resource the same way across API
    // levels.
    Context context = source.getContext();
    target.colorCircleGreen = ContextCompat.getColor(context, R.color.order_status_circle_green);
    target.colorCircleGrey = ContextCompat.getColor(context, R.color.order_status_circle_grey);
    target.colorPickup = ContextCompat.getColor(context, R.color.order_status_pickup);
    target.colorTextDark = ContextCompat.getColor(context, R.color.order_status_textcolor_dark);
    target.cancelRed = ContextCompat.getColor(context, R.color.order_status_cancel_red);
  }

  /**
   * Only the view references are nulled. The five color fields are primitive ints and keep their
   * values after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderStatusPickupFragment target = this.target;
    // A second call to `unbind()` on the same binding hits this guard and throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so any later `unbind()` call fails at the
    // guard above.
    this.target = null;

    target.headerThumbnail = null;
    target.shopName = null;
    target.orderNumber = null;
    target.userName = null;
    target.orderTime = null;
    target.pickupTime = null;
    target.etaText = null;
    target.acBadge = null;
    target.ordersAheadText = null;
    target.ordersAheadNum = null;
    target.stageProgressBar = null;
    target.orderStateTitle = null;
    target.orderStateSubtitle = null;
    target.cancelOrder = null;
    target.chickFilAButton = null;
    target.loading = null;
    target.cfaLoading = null;
    target.shopQueueButton = null;
    target.tapBottomSheet = null;
    target.tapView = null;
  }
}
