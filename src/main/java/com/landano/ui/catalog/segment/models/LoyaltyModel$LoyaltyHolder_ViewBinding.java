/*
 * Fills the loyalty holder's views from the row and resolves its three colours once, from the
 * row's context. Unbinding clears the views and can run only once.
 */
package com.landano.ui.catalog.segment.models;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.ProgressLayout;

/**
 * Copies views and colours from the loyalty row into the holder fields.
 */
public class LoyaltyModel$LoyaltyHolder_ViewBinding implements Unbinder {
  private LoyaltyModel.LoyaltyHolder target;

  @UiThread
  public LoyaltyModel$LoyaltyHolder_ViewBinding(LoyaltyModel.LoyaltyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has a different view type.
    target.description = Utils.findRequiredViewAsType(source, R.id.loyalty_description, "field 'description'", TextView.class);
    target.amountLeft = Utils.findRequiredViewAsType(source, R.id.loyalty_left_amount, "field 'amountLeft'", TextView.class);
    target.usedLoyalty = Utils.findRequiredViewAsType(source, R.id.used_loyalty_progress, "field 'usedLoyalty'", TextView.class);
    target.loyaltyProgress = Utils.findRequiredViewAsType(source, R.id.loyalty_progress, "field 'loyaltyProgress'", ProgressLayout.class);
    target.loyaltyIcon = Utils.findRequiredViewAsType(source, R.id.loyalty_icon, "field 'loyaltyIcon'", ImageView.class);
    target.showShopsButton = Utils.findRequiredViewAsType(source, R.id.loyalty_show_shops, "field 'showShopsButton'", TextView.class);

    // Colours are read here, when the binding is made, so the model's bind can use them without
    // another lookup.
    Context context = source.getContext();
    target.green = ContextCompat.getColor(context, R.color.loyalty_green);
    target.delivery = ContextCompat.getColor(context, R.color.primary_delivery);
    // The pickup colour is used for the shops button for any service type other than DELIVERY.
    target.pickup = ContextCompat.getColor(context, R.color.order_status_pickup);
  }

  /**
   * Only views are nulled; the colour ints stay on the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoyaltyModel.LoyaltyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind hits the null check and throws.
    this.target = null;

    target.description = null;
    target.amountLeft = null;
    target.usedLoyalty = null;
    target.loyaltyProgress = null;
    target.loyaltyIcon = null;
    target.showShopsButton = null;
  }
}
