/*
 * Butter Knife binding for the migration dialog's view holder: the constructor looks up the title,
 * text and button views in the inflated layout and stores them in the holder's fields, and unbind
 * clears them.
 */
package com.landano.ui.campus_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class MigrateToGhDialog$MigrateToGhDialogModel_ViewBinding implements Unbinder {
  private MigrateToGhDialog.MigrateToGhDialogModel target;

  @UiThread
  public MigrateToGhDialog$MigrateToGhDialogModel_ViewBinding(MigrateToGhDialog.MigrateToGhDialogModel target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all three views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MigrateToGhDialog.MigrateToGhDialogModel target = this.target;
    // A second unbind fails here, because the target reference was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.button = null;
  }
}
