/*
 * Links the header holder's title field to its view in the row and clears the link on unbind.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Fills the header holder's title from the row's view; unbind clears it again.
 */
public class HeaderModel$HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderModel.HeaderViewHolder target;

  @UiThread
  public HeaderModel$HeaderViewHolder_ViewBinding(HeaderModel.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no header_title view or if that view is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderModel.HeaderViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
