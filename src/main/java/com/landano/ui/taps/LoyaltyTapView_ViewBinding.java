/*
 * Finds each of LoyaltyTapView's ten bound child views by id, checks its type and stores it in the
 * matching field, and clears those fields again on unbind. The one-argument constructor searches
 * the view itself, while the two-argument form takes any root view. Construction fails at once
 * when an id is missing or has the wrong type, and unbind can run only once.
 */
package com.landano.ui.taps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.StepProgressBar;

public class LoyaltyTapView_ViewBinding implements Unbinder {
  private LoyaltyTapView target;

  @UiThread
  public LoyaltyTapView_ViewBinding(LoyaltyTapView target) {
    // The target is its own root because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public LoyaltyTapView_ViewBinding(LoyaltyTapView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name only labels that error.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.loyalty_tap_shop_name, "field 'shopName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.loyalty_tap_description, "field 'description'", TextView.class);
    target.viewParticipatingShops = Utils.findRequiredViewAsType(source, R.id.loyalty_view_shops, "field 'viewParticipatingShops'", TextView.class);
    target.loyaltyIcon = Utils.findRequiredViewAsType(source, R.id.loyalty_icon, "field 'loyaltyIcon'", ImageView.class);
    target.loyaltyRedeem = Utils.findRequiredViewAsType(source, R.id.loyalty_redeem_reward, "field 'loyaltyRedeem'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loyalty_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loyaltyItemsProgress = Utils.findRequiredViewAsType(source, R.id.loyalty_items_progress_bar, "field 'loyaltyItemsProgress'", StepProgressBar.class);
    target.loyaltyAmountLeft = Utils.findRequiredViewAsType(source, R.id.loyalty_left_amount, "field 'loyaltyAmountLeft'", TextView.class);
    target.loyaltyMaxValue = Utils.findRequiredViewAsType(source, R.id.loyalty_max_value, "field 'loyaltyMaxValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyTapView target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled here; the injected helper and Picasso fields stay set.
    target.thumbnail = null;
    target.shopName = null;
    target.description = null;
    target.viewParticipatingShops = null;
    target.loyaltyIcon = null;
    target.loyaltyRedeem = null;
    target.progressBar = null;
    target.loyaltyItemsProgress = null;
    target.loyaltyAmountLeft = null;
    target.loyaltyMaxValue = null;
  }
}
