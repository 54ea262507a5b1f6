/*
 * Shows an AlertDialog with a custom layout holding a title, a message and up to three text
 * buttons. It is configured through a nested builder that stores only string resource ids and
 * click actions. build() passes the builder itself to the dialog, which reads it in onCreate, so
 * the layout is inflated and filled on the first show, not at construction. A resource id of 0 is
 * the builder's unset value: it leaves the title's layout text in place and hides a button.
 */
package com.landano.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.landano.R;

import rx.functions.Action0;

public class CustomDialog extends AlertDialog {

    private TextView title;
    private TextView message;
    private TextView positive1;
    private TextView positive2;
    private TextView negative;
    /**
     * Kept until onCreate. Builder setters called after build() but before the first show are
     * still picked up, because the dialog holds the same builder object.
     */
    private Builder builder;

    public CustomDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);

        // Views can only be found after setContentView, and both bind steps use them, so these
        // three calls keep this order.
        findViews();
        bindTitleAndMessage(builder);
        bindButtons(builder);
    }

    private void bindTitleAndMessage(Builder builder) {
        if (builder.title != 0) title.setText(builder.title);
        // Unlike the title, the message has no 0 check, so a message resource is expected to have
        // been set on the builder.
        message.setText(builder.message);
    }

    private void bindButtons(Builder builder) {
        bindButton(positive1, builder.positive1Text, builder.positive1Action);
        bindButton(positive2, builder.positive2Text, builder.positive2Action);
        bindButton(negative, builder.negativeText, builder.negativeAction);
    }

    private void findViews() {
        title = (TextView) findViewById(R.id.dialog_title);
        message = (TextView) findViewById(R.id.dialog_message);
        positive1 = (TextView) findViewById(R.id.positive1);
        positive2 = (TextView) findViewById(R.id.positive2);
        negative = (TextView) findViewById(R.id.negative);
    }

    /**
     * textRes is the string resource and action what a click runs. A resource of 0 hides the button.
     * The action runs before the dialog is dismissed, and with a null action the click still
     * dismisses it.
     */
    private void bindButton(TextView textView, @StringRes int textRes, Action0 action) {
        if (textRes == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(textRes);
            textView.setOnClickListener(v -> {
                if (action != null) action.call();
                dismiss();
            });
        }
    }

    /**
     * Every field defaults to 0 or null, and the context is only forwarded to the dialog's
     * constructor.
     */
    public static class Builder {
        private Context context;
        private int title;
        private int message;
        private int positive1Text;
        private Action0 positive1Action;
        private int positive2Text;
        private Action0 positive2Action;
        private int negativeText;
        private Action0 negativeAction;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder message(@StringRes int message) {
            this.message = message;
            return this;
        }

        /**
         * Passing 0 as titleRes keeps the button hidden even when an action is given.
         */
        public Builder setPositive1Button(@StringRes int titleRes, Action0 action) {
            this.positive1Text = titleRes;
            this.positive1Action = action;
            return this;
        }

        public Builder setPositive2Button(@StringRes int titleRes, Action0 action) {
            this.positive2Text = titleRes;
            this.positive2Action = action;
            return this;
        }

        public Builder negativeButton(@StringRes int negative, Action0 action) {
            this.negativeText = negative;
            this.negativeAction = action;
            return this;
        }
        
        /**
         * Returns a dialog that has not been shown; show() still has to be called on it.
         */
        public CustomDialog build() {
            return new CustomDialog(context, this);
        }
    }
}
