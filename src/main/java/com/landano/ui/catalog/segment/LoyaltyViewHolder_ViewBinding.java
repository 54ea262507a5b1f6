/*
 * Does the lookups behind LoyaltyViewHolder's ButterKnife annotations. The constructor assigns
 * every annotated view field from the given root and resolves the three colors once. unbind() then
 * clears the view references so the holder no longer keeps the views alive.
 */
package com.landano.ui.catalog.segment;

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

public class LoyaltyViewHolder_ViewBinding implements Unbinder {
  private LoyaltyViewHolder target;

  @UiThread
  public LoyaltyViewHolder_ViewBinding(LoyaltyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.description = Utils.findRequiredViewAsType(source, R.id.loyalty_description, "field 'description'", TextView.class);
    target.amountLeft = Utils.findRequiredViewAsType(source, R.id.loyalty_left_amount, "field 'amountLeft'", TextView.class);
    target.usedLoyalty = Utils.findRequiredViewAsType(source, R.id.used_loyalty_progress, "field 'usedLoyalty'", TextView.class);
    target.loyaltyProgress = Utils.findRequiredViewAsType(source, R.id.loyalty_progress, "field 'loyaltyProgress'", ProgressLayout.class);
    target.loyaltyIcon = Utils.findRequiredViewAsType(source, R.id.loyalty_icon, "field 'loyaltyIcon'", ImageView.class);
    target.showShopsButton = Utils.findRequiredViewAsType(source, R.id.loyalty_show_shops, "field 'showShopsButton'", TextView.class);

    // Colors are resolved through the source view's context, so they follow its theme and
    // configuration.
    Context context = source.getContext();
    target.green = ContextCompat.getColor(context, R.color.loyalty_green);
    target.delivery = ContextCompat.getColor(context, R.color.primary_delivery);
    target.pickup = ContextCompat.getColor(context, R.color.order_status_pickup);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyViewHolder target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints are primitives and stay set.
    target.description = null;
    target.amountLeft = null;
    target.usedLoyalty = null;
    target.loyaltyProgress = null;
    target.loyaltyIcon = null;
    target.showShopsButton = null;
  }
}
