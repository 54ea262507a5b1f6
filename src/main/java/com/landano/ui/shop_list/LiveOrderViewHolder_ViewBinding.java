/*
 * Finds LiveOrderViewHolder's six views by id under the given source view and resolves its pickup
 * and delivery status colours from the source's context, assigning all of them to the holder's
 * fields. Every view lookup is required, so a missing id or wrong type throws during construction.
 * unbind clears the view fields and throws if called a second time.
 */
package com.landano.ui.shop_list;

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
import com.landano.ui.widgets.RippleBackground;

public class LiveOrderViewHolder_ViewBinding implements Unbinder {
  private LiveOrderViewHolder target;

  @UiThread
  public LiveOrderViewHolder_ViewBinding(LiveOrderViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, 
        R.id.logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, 
        R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, 
        R.id.subtitle, "field 'subtitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, 
        R.id.progress, "field 'progress'", ProgressLayout.class);
    target.etaText = Utils.findRequiredViewAsType(source, 
        R.id.eta_text, "field 'etaText'", TextView.class);
    target.ripple = Utils.findRequiredViewAsType(source, 
        R.id.ripple, "field 'ripple'", RippleBackground.class);

    // Colours are resolved once from the source view's context; since they are plain ints, unbind
    // leaves them as they are.
    Context context = source.getContext();
    target.colorPickup = ContextCompat.getColor(context, R.color.order_status_pickup);
    target.colorDelivery = ContextCompat.getColor(context, R.color.order_status_delivery);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.subtitle = null;
    target.progress = null;
    target.etaText = null;
    target.ripple = null;
  }
}
