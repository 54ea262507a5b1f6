package com.landano.ui.add_on_campus_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CampusLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CampusLocationsAdapter.ViewHolder target;

  @UiThread
  public CampusLocationsAdapter$ViewHolder_ViewBinding(CampusLocationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold a TextView with this id, or binding throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusLocationsAdapter.ViewHolder target = this.target;
    // A second unbind throws. After unbind the holder's view is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
