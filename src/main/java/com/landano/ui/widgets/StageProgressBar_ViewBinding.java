/*
 * Binds StageProgressBar's four child view fields by id and clears them again on unbind. The
 * constructor looks each id up in source, which the single-argument form sets to the target
 * itself, and findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class StageProgressBar_ViewBinding implements Unbinder {
  private StageProgressBar target;

  @UiThread
  public StageProgressBar_ViewBinding(StageProgressBar target) {
    this(target, target);
  }

  @UiThread
  public StageProgressBar_ViewBinding(StageProgressBar target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.firstStage = Utils.findRequiredViewAsType(source, R.id.first_stage, "field 'firstStage'", ImageView.class);
    target.secondStage = Utils.findRequiredViewAsType(source, R.id.second_stage, "field 'secondStage'", ImageView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageProgressBar target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the widget's view fields are null, so its update methods cannot draw anything.
    target.progressBar = null;
    target.firstStage = null;
    target.secondStage = null;
    target.checkmark = null;
  }
}
