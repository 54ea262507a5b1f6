/*
 * Connects the views of one inflated catalog_list_item row to the fields of an
 * ItemModel.ItemViewHolder, and later disconnects them. The constructor finds each id under the
 * given source view and stores the view on the holder. unbind clears the same fourteen fields and
 * forgets the holder. The constructor must run first, unbind may run only once afterwards, and
 * both belong on the UI thread.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ItemModel$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ItemModel.ItemViewHolder target;

  @UiThread
  public ItemModel$ItemViewHolder_ViewBinding(ItemModel.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup searches below source for the id and casts the view to the given class. The
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_item, "field 'rootView'", LinearLayout.class);
    target.primary = Utils.findRequiredViewAsType(source, R.id.primary, "field 'primary'", TextView.class);
    target.secondary = Utils.findRequiredViewAsType(source, R.id.secondary, "field 'secondary'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.calories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
    target.oosLabel = Utils.findRequiredViewAsType(source, R.id.oos_label, "field 'oosLabel'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'image'", ImageView.class);
    // grayCover is declared as a plain View, so it uses the lookup without a type cast.
    target.grayCover = Utils.findRequiredView(source, R.id.gray_cover, "field 'grayCover'");
    target.actionNext = Utils.findRequiredViewAsType(source, R.id.action_next, "field 'actionNext'", ImageView.class);
    target.discountsContainer = Utils.findRequiredViewAsType(source, R.id.discounts_container, "field 'discountsContainer'", ViewGroup.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.loyalty = Utils.findRequiredViewAsType(source, R.id.loyalty, "field 'loyalty'", TextView.class);
    target.discountSpace = Utils.findRequiredViewAsType(source, R.id.discount_space, "field 'discountSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemModel.ItemViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the holder no longer references this row's views once the binding
    // is released.
    target.rootView = null;
    target.primary = null;
    target.secondary = null;
    target.price = null;
    target.calories = null;
    target.oosLabel = null;
    target.imageContainer = null;
    target.image = null;
    target.grayCover = null;
    target.actionNext = null;
    target.discountsContainer = null;
    target.discount = null;
    target.loyalty = null;
    target.discountSpace = null;
  }
}
