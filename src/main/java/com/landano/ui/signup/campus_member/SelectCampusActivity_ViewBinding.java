/*
 * Finds the activity's required loading FrameLayout by id and assigns it to the activity's field.
 * On unbind it clears that field again.
 */
package com.landano.ui.signup.campus_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class SelectCampusActivity_ViewBinding implements Unbinder {
  private SelectCampusActivity target;

  @UiThread
  public SelectCampusActivity_ViewBinding(SelectCampusActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCampusActivity_ViewBinding(SelectCampusActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCampusActivity target = this.target;
    // Bindings can be cleared only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
