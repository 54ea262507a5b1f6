/*
 * Finds the web view and progress container in the activity's view hierarchy, stores them in the
 * activity's fields, and clears them again in unbind.
 */
package com.landano.ui.shibboleth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ShibbolethActivity_ViewBinding implements Unbinder {
  private ShibbolethActivity target;

  @UiThread
  public ShibbolethActivity_ViewBinding(ShibbolethActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShibbolethActivity_ViewBinding(ShibbolethActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShibbolethActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progress = null;
  }
}
