package com.landano.ui.add_credit_card;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the expiry field in the MM/YY form that AddCreditCardFragment validates and the presenter
 * splits on "/". Typing "0927" gives "09/27", and a card.io result set as "9/2027" gives "09/27".
 */
public class CreditCardExpiryTextWatcher implements TextWatcher {

    private static final int PART_LENGTH = 2;

    private static final char SEPARATOR = '/';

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
        s.replace(0, s.length(), formatted);
        formatting = false;
    }

    /**
     * Without a separator the digits are split after the month once a third digit is typed, so
     * "12" stays "12" (and can still be deleted) while "123" becomes "12/3". With a separator a
     * one-digit month is padded ("9/27" gives "09/27") and a four-digit year keeps its last two
     * digits ("12/2027" gives "12/27").
     */
    static String format(String text) {
        final int separatorIndex = text.indexOf(SEPARATOR);

        if (separatorIndex < 0) {
            final String digits = digitsOf(text, PART_LENGTH * 2);
            if (digits.length() <= PART_LENGTH) {
                return digits;
            }
            return digits.substring(0, PART_LENGTH) + SEPARATOR + digits.substring(PART_LENGTH);
        }

        String month = digitsOf(text.substring(0, separatorIndex), PART_LENGTH);
        String year = digitsOf(text.substring(separatorIndex + 1), Integer.MAX_VALUE);

        // A separator with no month before it, as in "/", is dropped.
        if (month.isEmpty()) {
            return format(year);
        }

        // A separator right after one month digit, as in "9/", means the month is complete.
        if (month.length() == 1) {
            month = "0" + month;
        }

        if (year.length() >= PART_LENGTH * 2) {
            // A full year such as "2027", as card.io returns it.
            year = year.substring(PART_LENGTH, PART_LENGTH * 2);
        } else if (year.length() > PART_LENGTH) {
            // One digit too many was typed after a complete year; the extra digit is dropped.
            year = year.substring(0, PART_LENGTH);
        }

        return month + SEPARATOR + year;
    }

    /**
     * The first maxDigits digits of text, skipping any other character.
     */
    private static String digitsOf(String text, int maxDigits) {
        final StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < maxDigits; i++) {
            final char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
