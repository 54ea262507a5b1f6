/*
 * Wires TenderListItemView's four annotated fields to views found by id in a source view, and
 * clears them again on unbind.
 */
package com.landano.ui.payment_methods_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TenderListItemView_ViewBinding implements Unbinder {
  private TenderListItemView target;

  @UiThread
  public TenderListItemView_ViewBinding(TenderListItemView target) {
    // With only a target, the children are looked up inside the view itself.
    this(target, target);
  }

  @UiThread
  public TenderListItemView_ViewBinding(TenderListItemView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.isDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'isDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderListItemView target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws and the
    // bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.isDefault = null;
  }
}
