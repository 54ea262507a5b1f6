/*
 * Butter Knife binding that finds the toolbar, error and loading views in the activity's decor
 * view, or in a given source view, and assigns them to the activity's fields. The required lookups
 * fail at bind time if a view is missing, and unbind clears the fields again.
 */
package com.landano.ui.support.chat_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.ErrorView;

public class ChatPreloadActivity_ViewBinding implements Unbinder {
  private ChatPreloadActivity target;

  @UiThread
  public ChatPreloadActivity_ViewBinding(ChatPreloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatPreloadActivity_ViewBinding(ChatPreloadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPreloadActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.error = null;
    target.loading = null;
  }
}
