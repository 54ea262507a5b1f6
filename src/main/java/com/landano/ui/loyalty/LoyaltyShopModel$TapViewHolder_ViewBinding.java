/*
 * Connects a LoyaltyShopModel.TapViewHolder to the three views of an inflated item, and later
 * clears them. The constructor looks up each view by id and type and fails when one is missing.
 * unbind nulls the holder's fields so the holder no longer references those views.
 */
package com.landano.ui.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class LoyaltyShopModel$TapViewHolder_ViewBinding implements Unbinder {
  private LoyaltyShopModel.TapViewHolder target;

  @UiThread
  public LoyaltyShopModel$TapViewHolder_ViewBinding(LoyaltyShopModel.TapViewHolder target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.loyalty_shop_view, "field 'rootView'", LinearLayout.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyShopModel.TapViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.shopImage = null;
    target.shopName = null;
  }
}
