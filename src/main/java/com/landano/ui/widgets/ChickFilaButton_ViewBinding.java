/*
 * Binds the button's card, label and progress bar by id within the button and nulls them on
 * unbind. Each lookup throws if the view is missing or has the wrong type, and the message names
 * the field.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ChickFilaButton_ViewBinding implements Unbinder {
    private ChickFilaButton target;

    @UiThread
    public ChickFilaButton_ViewBinding(ChickFilaButton target) {
        this(target, target);
    }

    @UiThread
    public ChickFilaButton_ViewBinding(ChickFilaButton target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cfa_cardview, "field 'cardView'", CardView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.cfa_text, "field 'text'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.cfa_progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChickFilaButton target = this.target;
        // Guards against unbinding twice: target is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.text = null;
        target.progress = null;
    }
}
