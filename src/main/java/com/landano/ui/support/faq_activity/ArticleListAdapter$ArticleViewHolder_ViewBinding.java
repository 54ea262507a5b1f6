/*
 * Sets the title TextView of an ArticleListAdapter.ArticleViewHolder from its row view, and sets
 * it back to null on unbind.
 */
package com.landano.ui.support.faq_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ArticleListAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.ArticleViewHolder target;

  @UiThread
  public ArticleListAdapter$ArticleViewHolder_ViewBinding(ArticleListAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no view with R.id.title or that view is not a TextView, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.ArticleViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
