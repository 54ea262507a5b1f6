package com.landano.ui.signup;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import rx.functions.Action0;

/**
 * Runs the given action when the keyboard's done action is pressed in a field. Other editor
 * actions are left to the field.
 */
public class OnActionDone implements TextView.OnEditorActionListener {

    private final Action0 action;

    public OnActionDone(Action0 action) {
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action.call();
            return true;
        }
        return false;
    }
}
