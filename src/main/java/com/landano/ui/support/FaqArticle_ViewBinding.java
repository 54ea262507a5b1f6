/*
 * Binds the toolbar, title, body and report-issue text views of a FaqArticle into the activity's
 * fields and nulls them on unbind. It follows a one-shot pattern: build the binding once after the
 * layout is in place, and unbind it once.
 */
package com.landano.ui.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class FaqArticle_ViewBinding implements Unbinder {
  private FaqArticle target;

  @UiThread
  public FaqArticle_ViewBinding(FaqArticle target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqArticle_ViewBinding(FaqArticle target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.faq_article_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.faq_article_body, "field 'body'", TextView.class);
    target.reportIssue = Utils.findRequiredViewAsType(source, R.id.faq_article_report_issue, "field 'reportIssue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqArticle target = this.target;
    // A null target means unbind already ran, so the second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.body = null;
    target.reportIssue = null;
  }
}
