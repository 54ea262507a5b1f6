/*
 * Extends the base report binding. The super constructor binds the base activity's four fields,
 * then this class binds the three same-named fields that ReportAnIssueActivity declares itself.
 * unbind clears these three, then lets the base clear its own.
 */
package com.landano.ui.support;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.landano.R;

public class ReportAnIssueActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  private ReportAnIssueActivity target;

  @UiThread
  public ReportAnIssueActivity_ViewBinding(ReportAnIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAnIssueActivity_ViewBinding(ReportAnIssueActivity target, View source) {
    // Runs first, so a view missing from the layout fails in the base lookup before reaching the
    // lines below.
    super(target, source);

    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.report_an_issue_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ReportAnIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.toolbar = null;
    target.listView = null;

    // Called last, as the base's @CallSuper requires, and the base then applies its own separate
    // null check.
    super.unbind();
  }
}
