/*
 * Binds the scan screen's spinner, connecting text, title, content text and toolbar from the
 * layout into the activity's fields, and nulls them all on unbind. Each lookup fails if its id is
 * missing or the view has another type, and the error names the field.
 */
package com.landano.ui.connect_to_kiosk.scan_qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ScanQRActivity_ViewBinding implements Unbinder {
  private ScanQRActivity target;

  @UiThread
  public ScanQRActivity_ViewBinding(ScanQRActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRActivity_ViewBinding(ScanQRActivity target, View source) {
    this.target = target;

    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.connecting = Utils.findRequiredViewAsType(source, R.id.connectingText, "field 'connecting'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'content'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRActivity target = this.target;
    // Unbinding twice throws an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.loadingProgressBar = null;
    target.connecting = null;
    target.title = null;
    target.content = null;
    target.toolbar = null;
  }
}
