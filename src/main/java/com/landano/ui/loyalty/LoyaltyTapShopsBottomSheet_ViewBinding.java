package com.landano.ui.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Binds the sheet's grid and texts from its own view tree; unbind clears them.
 */
public class LoyaltyTapShopsBottomSheet_ViewBinding implements Unbinder {
  private LoyaltyTapShopsBottomSheet target;

  @UiThread
  public LoyaltyTapShopsBottomSheet_ViewBinding(LoyaltyTapShopsBottomSheet target) {
    this(target, target);
  }

  @UiThread
  public LoyaltyTapShopsBottomSheet_ViewBinding(LoyaltyTapShopsBottomSheet target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.loyalty_view_shops_recycler, "field 'recycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.loyalty_view_shops_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.loyalty_view_shops_subtitle, "field 'subTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.loyalty_view_shops_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyTapShopsBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.title = null;
    target.subTitle = null;
    target.description = null;
  }
}
