/*
 * Finds the compact tap view's six children by id, assigns them to its fields, and nulls them
 * again on unbind, which may run only once.
 */
package com.landano.ui.taps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CompactTapView_ViewBinding implements Unbinder {
  private CompactTapView target;

  @UiThread
  public CompactTapView_ViewBinding(CompactTapView target) {
    // The view is its own search root, so the ids must belong to the layout inflated into it.
    this(target, target);
  }

  @UiThread
  public CompactTapView_ViewBinding(CompactTapView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and tap_progress must
    // be a TapProgressLayout.
    target.expiredTag = Utils.findRequiredViewAsType(source, R.id.expired_tag, "field 'expiredTag'", TextView.class);
    target.tapBody = Utils.findRequiredViewAsType(source, R.id.tap_body, "field 'tapBody'", LinearLayout.class);
    target.shareTap = Utils.findRequiredViewAsType(source, R.id.share_tap, "field 'shareTap'", TextView.class);
    target.tapTime = Utils.findRequiredViewAsType(source, R.id.tap_time, "field 'tapTime'", TextView.class);
    target.tapProgress = Utils.findRequiredViewAsType(source, R.id.tap_progress, "field 'tapProgress'", TapProgressLayout.class);
    target.tapDescription = Utils.findRequiredViewAsType(source, R.id.tap_description, "field 'tapDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactTapView target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expiredTag = null;
    target.tapBody = null;
    target.shareTap = null;
    target.tapTime = null;
    target.tapProgress = null;
    target.tapDescription = null;
  }
}
