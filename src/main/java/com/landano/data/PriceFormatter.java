/*
 * Formats prices as text. Dollar amounts get a leading sign and two decimals, while other
 * currencies are rounded to whole units with the currency string after them.
 */
package com.landano.data;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormatter {
    private static final DecimalFormat FORMATTER = new DecimalFormat("#,###.00");
    private static final DecimalFormat NO_DECIMAL_FORMATTER = new DecimalFormat("#,###");

    public static final String DEFAULT_CURRENCY = "$";

    public String format(BigDecimal price, String currency) {
        if (currency.equals(DEFAULT_CURRENCY)) {
            if (price.compareTo(BigDecimal.ONE) < 0) {
                // The pattern leaves out a leading zero, so 0.5 would print as .50, and prefixing
                // "0" gives $0.50.
                return DEFAULT_CURRENCY + "0" + FORMATTER.format(price);
            } else {
                return DEFAULT_CURRENCY + FORMATTER.format(price);
            }
        }
        return String.format("%s%s", NO_DECIMAL_FORMATTER.format(price), currency);
    }
}
