/*
 * Binds TenderViewHolder's single view field to the required child found by id, and clears it on
 * unbind.
 */
package com.landano.ui.payment_methods_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TenderViewHolder_ViewBinding implements Unbinder {
  private TenderViewHolder target;

  @UiThread
  public TenderViewHolder_ViewBinding(TenderViewHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", TenderListItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
