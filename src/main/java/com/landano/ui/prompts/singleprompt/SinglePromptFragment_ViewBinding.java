/*
 * The constructor finds both views in source and throws if either id is missing or of another
 * type. unbind nulls the fragment's fields and throws on a second call.
 */
package com.landano.ui.prompts.singleprompt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

/**
 * Binds the prompt title and the container the choice views are added to.
 */
public class SinglePromptFragment_ViewBinding implements Unbinder {
  private SinglePromptFragment target;

  @UiThread
  public SinglePromptFragment_ViewBinding(SinglePromptFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field choiceContainer is bound to the view with id answers_container, so renaming either
    // one must keep this pairing.
    target.choiceContainer = Utils.findRequiredViewAsType(source, R.id.answers_container, "field 'choiceContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePromptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.title = null;
    target.choiceContainer = null;
  }
}
