/*
 * Collects a four-character PIN in four single-character fields. Focus moves forward as each field
 * is filled and back when delete is pressed on an empty field. A text watcher on each of the first
 * three fields moves focus to the next one, and a key listener on each of the last three clears
 * and focuses the previous one. isValidPinCode checks that every field holds exactly one
 * character, and getPinCode joins the four fields in order.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class PinCodeView extends LinearLayout {

    public static final int ZERO = 0;

    @BindView(R.id.edit_text_1)
    EditText edit1;
    @BindView(R.id.edit_text_2)
    EditText edit2;
    @BindView(R.id.edit_text_3)
    EditText edit3;
    @BindView(R.id.edit_text_4)
    EditText edit4;

    /**
     * Required length of each field in isValidPinCode.
     */
    private static final int MAX_CHARS = 1;

    public PinCodeView(Context context) {
        this(context, null);
    }

    /**
     * This constructor and the three-argument one each inflate, bind and attach listeners on their
     * own; this one does not chain to the three-argument constructor.
     */
    public PinCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.pin_code_layout, this, true);
        ButterKnife.bind(this);
        defineEditTextBehavior();

    }

    public PinCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.pin_code_layout, this, true);

        ButterKnife.bind(this);
        defineEditTextBehavior();
    }

    private void defineEditTextBehavior() {
        onMaxCharsJumpToNextEditText();
        onDeletePressedGoBackToLastEditText();
    }

    private void onMaxCharsJumpToNextEditText() {
        edit1.addTextChangedListener(new EditTextFocusListener(edit2));
        edit2.addTextChangedListener(new EditTextFocusListener(edit3));
        edit3.addTextChangedListener(new EditTextFocusListener(edit4));
    }

    private void onDeletePressedGoBackToLastEditText() {
        edit2.setOnKeyListener(new EditTextKeyListener(edit1, edit2));
        edit3.setOnKeyListener(new EditTextKeyListener(edit2, edit3));
        edit4.setOnKeyListener(new EditTextKeyListener(edit3, edit4));
    }

    public boolean isValidPinCode() {
        return edit1.getText().toString().length() == MAX_CHARS &&
                edit2.getText().toString().length() == MAX_CHARS &&
                edit3.getText().toString().length() == MAX_CHARS &&
                edit4.getText().toString().length() == MAX_CHARS;
    }

    /**
     * No length check is made here, so call isValidPinCode first to be sure of getting four
     * characters.
     */
    public String getPinCode() {
        return edit1.getText().toString() +
                edit2.getText().toString() +
                edit3.getText().toString() +
                edit4.getText().toString();
    }

    private class EditTextFocusListener implements TextWatcher {

        private final EditText nextEditText;

        private EditTextFocusListener(EditText nextEditText) {
            this.nextEditText = nextEditText;
        }

        /**
         * Runs before the edit is applied. If the field is still empty, focus moves to the next
         * field while the typed character still lands in this one; for example, typing 5 into an
         * empty first field leaves 5 there and focuses the second. A field that already has text
         * keeps focus while it is edited.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s.length() == 0) {
                nextEditText.requestFocus();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class EditTextKeyListener implements OnKeyListener {

        private final EditText previousEditText;
        private final EditText currentEditText;

        EditTextKeyListener(EditText previousEditText, EditText currentEditText) {
            this.previousEditText = previousEditText;
            this.currentEditText = currentEditText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is handled, so one press of delete acts once rather than on both down
            // and up.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Delete in an empty field clears the previous field and moves there. If that
                // field was already empty, setText fires its watcher, which moves focus forward to
                // this field, so requestFocus must come after setText to end on the previous
                // field.
                if ((keyCode == KeyEvent.KEYCODE_DEL) && currentEditText.getText().length() == ZERO) {
                    previousEditText.setText("");
                    previousEditText.requestFocus();
                }

            }
            // Returning false leaves the event unconsumed, so the field's own delete handling
            // still runs.
            return false;
        }
    }
}
