/*
 * One input row of the campus card form. bindFormField sets the description, hint and keyboard
 * type from a CardFormField, and validate checks the typed text and shows or hides the error line.
 * keyValuePair returns the field key with the text. bindFormField must run before validate or
 * keyValuePair, both of which read the stored field.
 */
package com.landano.ui.add_campus_card;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import java.util.regex.Pattern;

import org.javatuples.Pair;

import landano.api.model.CardFormField;

public class FormFieldView extends FrameLayout {

    private CardFormField formField;

    @BindView(R.id.input) EditText input;
    @BindView(R.id.error) TextView error;
    @BindView(R.id.subtitle) TextView subtitle;

    public FormFieldView(Context context) {
        this(context, null);
    }

    public FormFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.campus_card_form_field, this);
        ButterKnife.bind(this);
        setFocusable(true);
        // Focus given to this frame is passed on to the input, so focus navigation lands in the
        // text box.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                input.requestFocus();
            }
        });
    }

    public void bindFormField(CardFormField formField) {
        this.formField = formField;
        subtitle.setText(formField.description());
        input.setHint(formField.placeHolder());
        input.setInputType(getInputType(formField.type()));
    }

    public boolean validate() {
        // The required check comes first, so an empty required field gets the required message
        // without running the regex. Otherwise the whole text must match the field's regex: for
        // example, [0-9]{6} accepts 123456 but rejects 12345.
        if (formField.isRequired() && TextUtils.isEmpty(input.getText())) {
            setError(getContext().getString(R.string.error_field_required));
            return false;
        } else if (!Pattern.matches(formField.regex(), input.getText())) {
            setError(formField.validationError());
            return false;
        }
        setError(null);
        return true;
    }

    public void setError(@Nullable CharSequence error) {
        this.error.setText(error);
        // A null or empty error hides the line, so setError(null) clears it.
        this.error.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    public Pair<String, String> keyValuePair() {
        return Pair.with(formField.key(), input.getText().toString());
    }

    private int getInputType(CardFormField.FieldType type) {
        switch (type) {
            case ALPHANUMERIC:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            case EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case PASSWORD:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case NUMERIC:
                return InputType.TYPE_CLASS_NUMBER;
        }

        // Reached only for a type that none of the four cases handles.
        throw new RuntimeException("No FieldType " + type.typeName());
    }
}
