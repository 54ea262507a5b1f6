/*
 * Looks up TapsTabView's title text and badge image among its inflated children and resolves its
 * two badge colors from resources. unbind releases the view references and allows only one unbind.
 */
package com.landano.ui.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TapsTabView_ViewBinding implements Unbinder {
  private TapsTabView target;

  @UiThread
  public TapsTabView_ViewBinding(TapsTabView target) {
    // Uses the target as its own source, because the tab's child views are inflated into the tab
    // itself.
    this(target, target);
  }

  @UiThread
  public TapsTabView_ViewBinding(TapsTabView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is the wrong type, so a renamed id
    // fails at bind time rather than later.
    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    target.badgeImage = Utils.findRequiredViewAsType(source, R.id.taps_tab_badge, "field 'badgeImage'", ImageView.class);
    Context context = source.getContext();
    // ContextCompat.getColor resolves the color for the context's theme on all API levels.
    target.badgeColor = ContextCompat.getColor(context, R.color.taps_badge_background_red);
    target.badgeTextColor = ContextCompat.getColor(context, R.color.white);
  }

  @CallSuper
  @Override
  public void unbind() {
    TapsTabView target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared. The int color fields stay, since there is nothing to
    // release.
    target.text = null;
    target.badgeImage = null;
  }
}
