/*
 * Fills FormFieldView's input, error and subtitle fields from the views with those ids under
 * source, and clears them again on unbind.
 */
package com.landano.ui.add_campus_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class FormFieldView_ViewBinding implements Unbinder {
  private FormFieldView target;

  @UiThread
  public FormFieldView_ViewBinding(FormFieldView target) {
    // Uses the view itself as the root to search for the child views.
    this(target, target);
  }

  @UiThread
  public FormFieldView_ViewBinding(FormFieldView target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormFieldView target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.error = null;
    target.subtitle = null;
  }
}
