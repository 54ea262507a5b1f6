/*
 * Attaches the sections container and the price label to RecoItemLayout's fields, taking them from
 * a given view or from the layout itself, and nulls them on unbind. A missing id or a view of
 * another type makes the constructor throw.
 */
package com.landano.ui.recos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Binds the sections container and the price label inflated into RecoItemLayout.
 */
public class RecoItemLayout_ViewBinding implements Unbinder {
  private RecoItemLayout target;

  @UiThread
  public RecoItemLayout_ViewBinding(RecoItemLayout target) {
    // The layout is its own source, since the bound views are its children.
    this(target, target);
  }

  @UiThread
  public RecoItemLayout_ViewBinding(RecoItemLayout target, View source) {
    this.target = target;

    target.sections = Utils.findRequiredViewAsType(source, R.id.sections, "field 'sections'", ViewGroup.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoItemLayout target = this.target;
    // A binding can be undone only once; the second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sections = null;
    target.price = null;
  }
}
