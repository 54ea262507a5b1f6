/*
 * Binds the camera-permission screen's toolbar and permission button from the inflated layout into
 * the activity's fields. Unbinding clears those fields again, so the activity no longer holds the
 * views.
 */
package com.landano.ui.connect_to_kiosk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CameraPermissionActivity_ViewBinding implements Unbinder {
  private CameraPermissionActivity target;

  @UiThread
  public CameraPermissionActivity_ViewBinding(CameraPermissionActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraPermissionActivity_ViewBinding(CameraPermissionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.requestPermissionButton = Utils.findRequiredViewAsType(source, R.id.askPermissionBtn, "field 'requestPermissionButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPermissionActivity target = this.target;
    // A second unbind is rejected with an exception instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.requestPermissionButton = null;
  }
}
