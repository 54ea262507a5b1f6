/*
 * Connects SectionHeaderHolder.title to the R.id.section_title TextView on bind, and sets it back
 * to null on unbind.
 */
package com.landano.ui.taps.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Fills the section header holder's title from the row's view.
 */
public class TapsSectionHeaderModel$SectionHeaderHolder_ViewBinding implements Unbinder {
  private TapsSectionHeaderModel.SectionHeaderHolder target;

  @UiThread
  public TapsSectionHeaderModel$SectionHeaderHolder_ViewBinding(
      TapsSectionHeaderModel.SectionHeaderHolder target, View source) {
    this.target = target;

    // Throws when the view with R.id.section_title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TapsSectionHeaderModel.SectionHeaderHolder target = this.target;
    // Unbinding twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
