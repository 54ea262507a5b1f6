package com.landano.ui.add_credit_card;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card number field in the spaced form, e.g. "4111111111111111" becomes
 * "4111 1111 1111 1111". Anything that is not a digit is dropped and at most MAX_DIGITS digits
 * are kept. AddCreditCardFragment strips the spaces again before the number is used.
 */
public class CreditCardNumberTextWatcher implements TextWatcher {

    /**
     * The longest card number card.io knows about (some Maestro cards).
     */
    private static final int MAX_DIGITS = 19;

    private static final int GROUP_SIZE = 4;

    private static final char SEPARATOR = ' ';

    /**
     * Set while this watcher rewrites the text, so the change it makes itself is not handled again.
     */
    private boolean formatting = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }

        final String current = s.toString();
        final String formatted = format(current);
        if (formatted.equals(current)) {
            return;
        }

        formatting = true;
        // Replacing the whole text leaves the cursor at its end, where typing goes on.
        s.replace(0, s.length(), formatted);
        formatting = false;
    }

    /**
     * Groups the digits of text in fours. "4111-1111 11" becomes "4111 1111 11". There is no
     * trailing separator, so deleting the last digit of a group never has to remove a space too.
     */
    static String format(CharSequence text) {
        final StringBuilder formatted = new StringBuilder(MAX_DIGITS + MAX_DIGITS / GROUP_SIZE);
        int digits = 0;

        for (int i = 0; i < text.length() && digits < MAX_DIGITS; i++) {
            final char c = text.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            if (digits > 0 && digits % GROUP_SIZE == 0) {
                formatted.append(SEPARATOR);
            }
            formatted.append(c);
            digits++;
        }

        return formatted.toString();
    }
}
