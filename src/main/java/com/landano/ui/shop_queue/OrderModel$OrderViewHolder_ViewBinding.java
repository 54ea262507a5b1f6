/*
 * Wires an order cell holder's three view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor fills rootView, orderNum and myOrderImage from the
 * source. unbind drops its own target reference before nulling the fields, so calling it a second
 * time throws instead of running again.
 */
package com.landano.ui.shop_queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class OrderModel$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderModel.OrderViewHolder target;

  @UiThread
  public OrderModel$OrderViewHolder_ViewBinding(OrderModel.OrderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or the view has
    // another type, so the layout and the holder fields must agree.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.myOrderImage = Utils.findRequiredViewAsType(source, R.id.starImage, "field 'myOrderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderModel.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.orderNum = null;
    target.myOrderImage = null;
  }
}
