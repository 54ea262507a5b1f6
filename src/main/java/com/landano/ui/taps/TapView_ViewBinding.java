/*
 * Looks up each TapView child widget by id and stores it in the matching @BindView field, and
 * unbind sets every one of those fields back to null. Every lookup is required: an absent id or a
 * widget of another class throws while binding, with a message naming the field. After unbind, any
 * TapView method touching these fields fails with a NullPointerException.
 */
package com.landano.ui.taps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TapView_ViewBinding implements Unbinder {
  private TapView target;

  @UiThread
  public TapView_ViewBinding(TapView target) {
    // TapView inflates its layout into itself, so the view is both the target and the root that
    // ids are searched under.
    this(target, target);
  }

  @UiThread
  public TapView_ViewBinding(TapView target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both presence and class, so a layout change that drops or
    // retypes one of these ids breaks binding immediately rather than later.
    target.tapBody = Utils.findRequiredViewAsType(source, R.id.tap_body, "field 'tapBody'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.primaryShopLayout = Utils.findRequiredViewAsType(source, R.id.primary_shop_layout, "field 'primaryShopLayout'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.title, "field 'shopName'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.expiredTag = Utils.findRequiredViewAsType(source, R.id.expired_tag, "field 'expiredTag'", TextView.class);
    target.hasImageFrame = Utils.findRequiredViewAsType(source, R.id.has_image_frame, "field 'hasImageFrame'", FrameLayout.class);
    target.timeHasImage = Utils.findRequiredViewAsType(source, R.id.time_has_image, "field 'timeHasImage'", TextView.class);
    target.quantityLeftHasImage = Utils.findRequiredViewAsType(source, R.id.quantity_left_has_image, "field 'quantityLeftHasImage'", TextView.class);
    target.tagsHasImage = Utils.findRequiredViewAsType(source, R.id.tags_has_image, "field 'tagsHasImage'", TapTagsView.class);
    target.noImageFrame = Utils.findRequiredViewAsType(source, R.id.no_image_frame, "field 'noImageFrame'", FrameLayout.class);
    target.timeNoImage = Utils.findRequiredViewAsType(source, R.id.time_no_image, "field 'timeNoImage'", TextView.class);
    target.quantityLeftNoImage = Utils.findRequiredViewAsType(source, R.id.quantity_left_no_image, "field 'quantityLeftNoImage'", TextView.class);
    target.tagsNoImage = Utils.findRequiredViewAsType(source, R.id.tags_no_image, "field 'tagsNoImage'", TapTagsView.class);
    target.tapProgressLayout = Utils.findRequiredViewAsType(source, R.id.tap_progress, "field 'tapProgressLayout'", TapProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapView target = this.target;
    // target is cleared before the fields, so a second unbind is detected and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the sixteen bound fields are cleared; time, quantityLeft and tags keep whatever reset
    // or bindTap last left in them.
    target.tapBody = null;
    target.image = null;
    target.primaryShopLayout = null;
    target.shopName = null;
    target.shopLogo = null;
    target.description = null;
    target.expiredTag = null;
    target.hasImageFrame = null;
    target.timeHasImage = null;
    target.quantityLeftHasImage = null;
    target.tagsHasImage = null;
    target.noImageFrame = null;
    target.timeNoImage = null;
    target.quantityLeftNoImage = null;
    target.tagsNoImage = null;
    target.tapProgressLayout = null;
  }
}
