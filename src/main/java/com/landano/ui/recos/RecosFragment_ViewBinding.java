/*
 * Looks up RecosFragment's four bound views in the source view, failing if an id is missing or has
 * the wrong type, and stores them on the fragment. unbind nulls those fields again and may run
 * only once.
 */
package com.landano.ui.recos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class RecosFragment_ViewBinding implements Unbinder {
  private RecosFragment target;

  @UiThread
  public RecosFragment_ViewBinding(RecosFragment target, View source) {
    this.target = target;

    // root, items and loading are type-checked; empty is taken as a plain View.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", ViewGroup.class);
    target.empty = Utils.findRequiredView(source, R.id.recos_empty, "field 'empty'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecosFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.items = null;
    target.empty = null;
    target.loading = null;
  }
}
