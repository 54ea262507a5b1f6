/*
 * Finds the row's TextView by the platform text1 id, stores it as the holder's price field, and
 * clears it on unbind. A row layout without text1 makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package com.landano.ui.checkout.tip_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipSelectionAdapter.ViewHolder target;

  @UiThread
  public TipSelectionAdapter$ViewHolder_ViewBinding(TipSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipSelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
  }
}
