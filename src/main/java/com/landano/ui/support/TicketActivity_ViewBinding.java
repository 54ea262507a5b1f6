/*
 * Finds seven views a TicketActivity uses in its layout and writes them into the activity's
 * fields, among them the radio group, the request body text field and the loading container.
 * unbind sets them all back to null, once. Every view is required, so the layout must contain each
 * id with a matching view class, or construction throws before the activity can use any of them.
 */
package com.landano.ui.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // The window's decor view is the root searched, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.faq_ticket_title, "field 'title'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.faq_ticket_subject, "field 'subject'", TextView.class);
    // loading is typed as a plain ViewGroup, so any container class with this id satisfies the
    // lookup.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ViewGroup.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.ticket_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.requestBody = Utils.findRequiredViewAsType(source, R.id.faq_ticket_body, "field 'requestBody'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind stops at the check above
    // with an exception.
    this.target = null;

    target.coordinator = null;
    target.toolbar = null;
    target.title = null;
    target.subject = null;
    target.loading = null;
    target.radioGroup = null;
    target.requestBody = null;
  }
}
