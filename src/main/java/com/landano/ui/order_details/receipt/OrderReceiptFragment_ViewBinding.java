/*
 * Binds the fragment's seven view fields from an inflated view tree and clears them again on
 * unbind. The constructor looks up each id in source and casts the view to the field's type.
 * unbind nulls every field so the fragment keeps no references to a view tree that is gone.
 */
package com.landano.ui.order_details.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class OrderReceiptFragment_ViewBinding implements Unbinder {
  private OrderReceiptFragment target;

  @UiThread
  public OrderReceiptFragment_ViewBinding(OrderReceiptFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.receiptContainer = Utils.findRequiredViewAsType(source, R.id.receipt_container, "field 'receiptContainer'", ViewGroup.class);
    target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.items, "field 'itemsContainer'", ViewGroup.class);
    target.subtotalsContainer = Utils.findRequiredViewAsType(source, R.id.subtotals, "field 'subtotalsContainer'", ViewGroup.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceiptFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.receiptContainer = null;
    target.itemsContainer = null;
    target.subtotalsContainer = null;
    target.totalTitle = null;
    target.totalValue = null;
    target.loading = null;
  }
}
