/*
 * Looks up the four views a BaseReportActivity needs in its inflated layout and writes them into
 * the activity's fields, then nulls them again on unbind. The binding holds the activity only
 * between construction and unbind, and a second unbind throws rather than being ignored.
 */
package com.landano.ui.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class BaseReportActivity_ViewBinding implements Unbinder {
  private BaseReportActivity target;

  @UiThread
  public BaseReportActivity_ViewBinding(BaseReportActivity target) {
    // The window's decor view is the root searched, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseReportActivity_ViewBinding(BaseReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // name appears in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.report_an_issue_list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind stop at the check
    // above.
    this.target = null;

    target.coordinator = null;
    target.title = null;
    target.toolbar = null;
    target.listView = null;
  }
}
