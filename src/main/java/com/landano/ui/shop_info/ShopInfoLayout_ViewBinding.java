/*
 * Finds ShopInfoLayout's four views by id under a source view and assigns them to the layout's
 * fields, then clears those fields on unbind. Each lookup is required, so a missing id or a view
 * of the wrong type fails while the binding is built, not later.
 */
package com.landano.ui.shop_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShopInfoLayout_ViewBinding implements Unbinder {
  private ShopInfoLayout target;

  @UiThread
  public ShopInfoLayout_ViewBinding(ShopInfoLayout target) {
    this(target, target);
  }

  @UiThread
  public ShopInfoLayout_ViewBinding(ShopInfoLayout target, View source) {
    this.target = target;

    target.hours = Utils.findRequiredViewAsType(source, 
        R.id.hours, "field 'hours'", TextView.class);
    target.discounts = Utils.findRequiredViewAsType(source, 
        R.id.discounts, "field 'discounts'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, 
        R.id.address, "field 'address'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, 
        R.id.map_container, "field 'mapContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoLayout target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hours = null;
    target.discounts = null;
    target.address = null;
    target.mapContainer = null;
  }
}
