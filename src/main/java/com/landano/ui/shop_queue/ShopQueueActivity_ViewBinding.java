/*
 * Looks up the activity's nine views by id, stores them in its fields, and nulls them all again on
 * unbind. The one-argument constructor searches from the window's decor view, so it only works
 * once the content view is set. unbind clears its own target reference first, so a second call
 * throws.
 */
package com.landano.ui.shop_queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShopQueueActivity_ViewBinding implements Unbinder {
  private ShopQueueActivity target;

  @UiThread
  public ShopQueueActivity_ViewBinding(ShopQueueActivity target) {
    // The decor view is the window's top view, so every view in the activity's content layout can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQueueActivity_ViewBinding(ShopQueueActivity target, View source) {
    this.target = target;

    // Each typed lookup fails with a message naming the field when the id is absent or the view
    // has another class, so the layout must match these field types.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.your_order_num, "field 'orderNumber'", TextView.class);
    target.ordersAheadNumber = Utils.findRequiredViewAsType(source, R.id.orders_ahead_num, "field 'ordersAheadNumber'", TextView.class);
    target.totalOrdersNumber = Utils.findRequiredViewAsType(source, R.id.total_in_queue_num, "field 'totalOrdersNumber'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.orderReadyMessage = Utils.findRequiredViewAsType(source, R.id.order_ready_message, "field 'orderReadyMessage'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // crossFadeView is fetched as a plain View, since the activity only animates its alpha and
    // visibility.
    target.crossFadeView = Utils.findRequiredView(source, R.id.cross_fade_view, "field 'crossFadeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopQueueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.orderNumber = null;
    target.ordersAheadNumber = null;
    target.totalOrdersNumber = null;
    target.recycler = null;
    target.orderReadyMessage = null;
    target.toolbar = null;
    target.loading = null;
    target.crossFadeView = null;
  }
}
