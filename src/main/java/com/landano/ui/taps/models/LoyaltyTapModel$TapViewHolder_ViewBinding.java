/*
 * Butter Knife binding that fills the three view fields of a LoyaltyTapModel.TapViewHolder from an
 * inflated item view and clears them again on unbind.
 */
package com.landano.ui.taps.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.taps.LoyaltyTapView;

public class LoyaltyTapModel$TapViewHolder_ViewBinding implements Unbinder {
  private LoyaltyTapModel.TapViewHolder target;

  @UiThread
  public LoyaltyTapModel$TapViewHolder_ViewBinding(LoyaltyTapModel.TapViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has another type;
    // the quoted field name goes into that error.
    target.loyaltyTapView = Utils.findRequiredViewAsType(source, R.id.loyalty_tap_view, "field 'loyaltyTapView'", LoyaltyTapView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.newBadge = Utils.findRequiredViewAsType(source, R.id.loyalty_new_badge, "field 'newBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyTapModel.TapViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loyaltyTapView = null;
    target.card = null;
    target.newBadge = null;
  }
}
