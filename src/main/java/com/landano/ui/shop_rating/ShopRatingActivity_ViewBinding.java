/*
 * Butter Knife binding that looks up the shop rating screen's views by id and assigns them to the
 * activity's fields, then clears them on unbind.
 */
package com.landano.ui.shop_rating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShopRatingActivity_ViewBinding implements Unbinder {
  private ShopRatingActivity target;

  @UiThread
  public ShopRatingActivity_ViewBinding(ShopRatingActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRatingActivity_ViewBinding(ShopRatingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    target.shopThumbnail = Utils.findRequiredViewAsType(source, R.id.shop_thumbnail, "field 'shopThumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.reasons = Utils.findRequiredViewAsType(source, R.id.reasons, "field 'reasons'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRatingActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopThumbnail = null;
    target.title = null;
    target.ratingBar = null;
    target.reasons = null;
    target.comment = null;
    target.submit = null;
  }
}
