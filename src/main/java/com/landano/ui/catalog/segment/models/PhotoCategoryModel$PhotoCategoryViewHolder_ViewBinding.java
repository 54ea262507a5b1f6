package com.landano.ui.catalog.segment.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Fills the photo tile holder from the row's views. Each lookup throws if the id is absent or the
 * view has another type.
 */
public class PhotoCategoryModel$PhotoCategoryViewHolder_ViewBinding implements Unbinder {
  private PhotoCategoryModel.PhotoCategoryViewHolder target;

  @UiThread
  public PhotoCategoryModel$PhotoCategoryViewHolder_ViewBinding(
      PhotoCategoryModel.PhotoCategoryViewHolder target, View source) {
    this.target = target;

    // rootView is declared as a plain View, so no type check is needed.
    target.rootView = Utils.findRequiredView(source, R.id.root_item, "field 'rootView'");
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCategoryModel.PhotoCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.photo = null;
    target.name = null;
  }
}
