/*
 * Butter Knife binding that looks up the card, TapView and badge ImageView of a
 * TapModel.TapViewHolder in a list item view, and nulls them on unbind.
 */
package com.landano.ui.taps.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.taps.TapView;

public class TapModel$TapViewHolder_ViewBinding implements Unbinder {
  private TapModel.TapViewHolder target;

  @UiThread
  public TapModel$TapViewHolder_ViewBinding(TapModel.TapViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain card, tap_view and new_badge.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.tapView = Utils.findRequiredViewAsType(source, R.id.tap_view, "field 'tapView'", TapView.class);
    target.newBadge = Utils.findRequiredViewAsType(source, R.id.new_badge, "field 'newBadge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapModel.TapViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.tapView = null;
    target.newBadge = null;
  }
}
