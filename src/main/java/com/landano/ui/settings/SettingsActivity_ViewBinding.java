/*
 * Finds each view the settings screen uses and stores it in the screen's fields. unbind nulls
 * every one of them so the screen stops holding the views, and it may run only once per binding.
 */
package com.landano.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no explicit root, every lookup searches the whole window from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is absent or the
    // view has another type, so a layout missing any of these ids fails at bind time rather than
    // on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // loading, notificationPreferences, rate and signOut are declared as plain View, so only their
    // presence is checked.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.campus = Utils.findRequiredViewAsType(source, R.id.campus, "field 'campus'", TextView.class);
    target.affiliation = Utils.findRequiredViewAsType(source, R.id.affiliation, "field 'affiliation'", TextView.class);
    target.emailReceipts = Utils.findRequiredViewAsType(source, R.id.email_receipts, "field 'emailReceipts'", SwitchCompat.class);
    target.smsNotifications = Utils.findRequiredViewAsType(source, R.id.sms_notifications, "field 'smsNotifications'", SwitchCompat.class);
    target.notificationPreferences = Utils.findRequiredView(source, R.id.notification_preferences, "field 'notificationPreferences'");
    target.rate = Utils.findRequiredView(source, R.id.rate, "field 'rate'");
    target.signOut = Utils.findRequiredView(source, R.id.sign_out, "field 'signOut'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loading = null;
    target.name = null;
    target.email = null;
    target.phone = null;
    target.campus = null;
    target.affiliation = null;
    target.emailReceipts = null;
    target.smsNotifications = null;
    target.notificationPreferences = null;
    target.rate = null;
    target.signOut = null;
  }
}
