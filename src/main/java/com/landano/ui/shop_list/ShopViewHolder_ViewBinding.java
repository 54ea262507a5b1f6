/*
 * Looks up each row view by id inside the inflated item view and assigns it to the matching
 * ShopViewHolder field; unbind later sets all of those fields to null. Lookups use ButterKnife's
 * required variants, which fail with the quoted field name when an id cannot be found. unbind
 * works only once: it clears the target reference before touching the fields, so a second call
 * throws IllegalStateException.
 */
package com.landano.ui.shop_list;

import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.StepProgressBar;

public final class ShopViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check on it is what detects a repeated
   * unbind.
   */
  private ShopViewHolder target;

  /**
   * Marked to run on the UI thread. source is the row's root view, searched for every id below.
   */
  @UiThread
  public ShopViewHolder_ViewBinding(ShopViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.peopleInLine = Utils.findRequiredViewAsType(source, R.id.people_in_line, "field 'peopleInLine'", TextView.class);
    target.peopleInLineIcon = Utils.findRequiredViewAsType(source, R.id.people_in_line_icon, "field 'peopleInLineIcon'", ImageView.class);
    // The divider is kept as a plain View, so it is looked up without a type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.loyalty = Utils.findRequiredViewAsType(source, R.id.loyalty, "field 'loyalty'", TextView.class);
    target.deliveryHackBadge = Utils.findRequiredViewAsType(source, R.id.delivery_hack_badge, "field 'deliveryHackBadge'", TextView.class);
    target.discountSpace = Utils.findRequiredViewAsType(source, R.id.discount_space, "field 'discountSpace'", Space.class);
    target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.bottom_info, "field 'bottomInfo'", TextView.class);
    target.loyaltyIcon = Utils.findRequiredViewAsType(source, R.id.loyalty_icon, "field 'loyaltyIcon'", ImageView.class);
    target.loyaltyProgress = Utils.findRequiredViewAsType(source, R.id.loyalty_progress_bar, "field 'loyaltyProgress'", ProgressBar.class);
    target.loyaltyItemsProgress = Utils.findRequiredViewAsType(source, R.id.loyalty_items_progress_bar, "field 'loyaltyItemsProgress'", StepProgressBar.class);
    target.loyaltyRedeem = Utils.findRequiredViewAsType(source, R.id.loyalty_redeem_reward, "field 'loyaltyRedeem'", TextView.class);
    target.loyaltyMaxValue = Utils.findRequiredViewAsType(source, R.id.loyalty_max_value, "field 'loyaltyMaxValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopViewHolder target = this.target;
    // Guards against a second unbind after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the guard above.
    this.target = null;

    target.name = null;
    target.info = null;
    target.thumbnail = null;
    target.peopleInLine = null;
    target.peopleInLineIcon = null;
    target.divider = null;
    target.discount = null;
    target.loyalty = null;
    target.deliveryHackBadge = null;
    target.discountSpace = null;
    target.bottomInfo = null;
    target.loyaltyIcon = null;
    target.loyaltyProgress = null;
    target.loyaltyItemsProgress = null;
    target.loyaltyRedeem = null;
    target.loyaltyMaxValue = null;
  }
}
