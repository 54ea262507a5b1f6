/*
 * Looks up the activity's required button by its view id, stores it in the target's field, and
 * nulls that field again on unbind. unbind may run only once: a second call finds the target
 * already dropped and throws IllegalStateException.
 */
package com.landano.ui.checkout.disable_landano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Binds the views of DisableLandanoActivity to its fields, and clears them again in unbind.
 */
public class DisableLandanoActivity_ViewBinding implements Unbinder {
  private DisableLandanoActivity target;

  @UiThread
  public DisableLandanoActivity_ViewBinding(DisableLandanoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisableLandanoActivity_ViewBinding(DisableLandanoActivity target, View source) {
    this.target = target;

    target.getGrubhubAppButton = Utils.findRequiredViewAsType(source, R.id.get_grubhub_app, "field 'getGrubhubAppButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisableLandanoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getGrubhubAppButton = null;
  }
}
