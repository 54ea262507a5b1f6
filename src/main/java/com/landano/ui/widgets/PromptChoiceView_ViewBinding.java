/*
 * ButterKnife view binding that looks up five required children of a source view (title, free-text
 * field, checkbox, radio button and a focus target) and stores each in the matching
 * PromptChoiceView field. unbind nulls all five and drops the target, and a binding may be unbound
 * only once. Each lookup throws if its id is absent from the source.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class PromptChoiceView_ViewBinding implements Unbinder {
  private PromptChoiceView target;

  @UiThread
  public PromptChoiceView_ViewBinding(PromptChoiceView target) {
    // The view itself serves as the root for the lookups below.
    this(target, target);
  }

  @UiThread
  public PromptChoiceView_ViewBinding(PromptChoiceView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.freeText = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'freeText'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    // The focus target is found as a plain View, with no type check, since only focus is requested
    // on it.
    target.focusableView = Utils.findRequiredView(source, R.id.focusable_view, "field 'focusableView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptChoiceView target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.freeText = null;
    target.check = null;
    target.radio = null;
    target.focusableView = null;
  }
}
