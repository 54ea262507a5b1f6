/*
 * Builds the display string for an order total from an OrderSummary and a TipModel, choosing among
 * meals-only, dollars-only and meals-plus-dollars layouts. calculateTotalValue tests the
 * meals-only case first, then dollars-only, and otherwise falls back to the mixed layout. The
 * mixed layout always prints the summary total in meals, followed by a dollar or tip amount. All
 * number formatting goes through the injected PriceFormatter.
 */
package com.landano.ui.checkout;

import com.landano.data.PriceFormatter;
import com.landano.data.model.TipModel;

import java.math.BigDecimal;

import javax.inject.Inject;

import landano.api.model.OrderSummary;

public class TotalValueCalculator {

    private static final String DEFAULT_CURRENCY = "$";
    private static final String MEALS_CURRENCY = "M";
    private final PriceFormatter formatter;

    @Inject
    public TotalValueCalculator(PriceFormatter priceFormatter) {
        this.formatter = priceFormatter;
    }

    /**
     * summary.currency() is always compared with equals before any branch returns, so it must be
     * non-null. The tip is read only when tip settings report available, so it may be null
     * otherwise.
     */
    public String calculateTotalValue(OrderSummary summary, TipModel tipModel) {
        String currency = summary.currency();
        String settingCurrency = tipModel.settings().currency();
        BigDecimal total = new BigDecimal(summary.total().value());
        BigDecimal tip = tipModel.tip();

        // Example: with tips unavailable, currency "M" and no extra dollars, this returns the
        // meals total alone. With tips available the same holds only while the tip compares equal
        // to zero, so 0.00 also qualifies.
        if (isOrderAmountInMealsOnly(tipModel, tip, currency, summary)) {
            return formatter.format(new BigDecimal(summary.total().value()), currency);
        } else if (isOrderAmountInDollarsOnly(tipModel, currency)) {
            return formatOrderValueForDollarsOnly(tipModel, total, tip, currency);
        } else {
            return formatOrderValueForDollarsAndMeals(tipModel, summary, tip, settingCurrency);
        }
    }

    private boolean isOrderAmountInDollarsOnly(TipModel tipModel, String currency) {
        if ((!tipModel.settings().isAvailable() && currency.equals(DEFAULT_CURRENCY))) {
            return true;
        } else if (tipModel.settings().isAvailable() && currency.equals(tipModel.settings().currency())) {
            return true;
        }
        return false;
    }

    private boolean isOrderAmountInMealsOnly(TipModel tipModel, BigDecimal tip, String currency, OrderSummary summary) {
        if ((!tipModel.settings().isAvailable() && currency.equals(MEALS_CURRENCY) && !summary.isDollarsUsedInAdditionToMeals())) {
            return true;
        } else if (tipModel.settings().isAvailable() && tip.compareTo(new BigDecimal(0)) == 0 && currency.equals(MEALS_CURRENCY) && !summary.isDollarsUsedInAdditionToMeals()) {
            return true;
        }
        return false;
    }

    private String formatOrderValueForDollarsOnly(TipModel tipModel, BigDecimal total, BigDecimal tip, String currency) {
        return tipModel.settings().isAvailable() ?
                formatter.format(total.add(tip), currency) :
                formatter.format(total, currency);
    }

    private String formatOrderValueForDollarsAndMeals(TipModel tipModel, OrderSummary summary, BigDecimal tip, String settingCurrency) {
        boolean isTipUnavailable = !tipModel.settings().isAvailable();
        boolean isMultiAccountEnabled = summary.isDollarsUsedInAdditionToMeals();

        // With tips unavailable the dollar part is only the extra dollars paid beside meals.
        // Otherwise the tip is added to those dollars when extra dollars were used, or shown alone
        // in the tip-settings currency.
        if (isTipUnavailable) {
            return String.format("%s + %s",
                    formatter.format(new BigDecimal(summary.total().value()), MEALS_CURRENCY),
                    formatter.format(summary.dollarsUsedInAdditionToMeal(), DEFAULT_CURRENCY));
        } else if (isMultiAccountEnabled) {
            return String.format("%s + %s",
                    formatter.format(new BigDecimal(summary.total().value()), MEALS_CURRENCY),
                    formatter.format(summary.dollarsUsedInAdditionToMeal().add(tip), DEFAULT_CURRENCY));
        } else {
            return String.format("%s + %s",
                    formatter.format(new BigDecimal(summary.total().value()), MEALS_CURRENCY),
                    formatter.format(tip, settingCurrency));
        }
    }
}
