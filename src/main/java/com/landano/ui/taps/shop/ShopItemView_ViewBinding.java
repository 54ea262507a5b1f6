/*
 * Looks up each of ShopItemView's child views by id in a source view, casts it and stores it in
 * the matching field, and unbind sets those fields back to null. When only the target is given,
 * the view itself is the source, so binding must follow inflation of the row layout.
 */
package com.landano.ui.taps.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShopItemView_ViewBinding implements Unbinder {
  private ShopItemView target;

  @UiThread
  public ShopItemView_ViewBinding(ShopItemView target) {
    this(target, target);
  }

  @UiThread
  public ShopItemView_ViewBinding(ShopItemView target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type, so the layout and the field types must match.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.peopleInLine = Utils.findRequiredViewAsType(source, R.id.people_in_line, "field 'peopleInLine'", TextView.class);
    target.peopleInLineIcon = Utils.findRequiredViewAsType(source, R.id.people_in_line_icon, "field 'peopleInLineIcon'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.loyalty = Utils.findRequiredViewAsType(source, R.id.loyalty, "field 'loyalty'", TextView.class);
    target.deliveryHackBadge = Utils.findRequiredViewAsType(source, R.id.delivery_hack_badge, "field 'deliveryHackBadge'", TextView.class);
    target.discountSpace = Utils.findRequiredViewAsType(source, R.id.discount_space, "field 'discountSpace'", Space.class);
    target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.bottom_info, "field 'bottomInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopItemView target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws, instead of
    // quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the binding no longer holds the child views, and every bound field on the row is
    // null.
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
  }
}
