/*
 * Attaches the title and subtitle TextViews of a results row to its view holder and detaches them
 * again.
 */
package com.landano.ui.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ExploreResultsAdapter$ExploreViewHolder_ViewBinding implements Unbinder {
  private ExploreResultsAdapter.ExploreViewHolder target;

  @UiThread
  public ExploreResultsAdapter$ExploreViewHolder_ViewBinding(ExploreResultsAdapter.ExploreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView; the quoted field name is used in
    // the error raised when the view is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreResultsAdapter.ExploreViewHolder target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
