/*
 * Parcelable price summary for an order: the total line, a subtotal amount, currency, sub-total
 * lines, tip settings, a card-required flag, an optional tender id and an amount used in addition
 * to meals. isDollarsUsedInAdditionToMeals() reports whether that last amount is above zero.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;
import java.util.List;

@AutoValue public abstract class OrderSummary implements Parcelable {

  public abstract SubTotal total();

  public abstract BigDecimal subTotal();

  public abstract String currency();

  public abstract List<SubTotal> subTotalsList();

  public abstract TipSettings tipSettings();

  public abstract boolean isCcRequired();

  @Nullable public abstract Long tenderId();

  public abstract BigDecimal dollarsUsedInAdditionToMeal();

  public static OrderSummary.Builder builder() {
    return new $AutoValue_OrderSummary.Builder();
  }

  public boolean isDollarsUsedInAdditionToMeals() {
    // compareTo ignores scale, so 0.00 gives false and 1.50 gives true, and a negative amount also
    // gives false; the property is non-null, so no null check is needed.
    return dollarsUsedInAdditionToMeal().compareTo(new BigDecimal(0)) > 0;
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder total(SubTotal total);

    public abstract Builder subTotal(BigDecimal subTotal);

    public abstract Builder currency(String currency);

    public abstract Builder subTotalsList(List<SubTotal> subtotals);

    public abstract Builder tipSettings(TipSettings tipSettings);

    public abstract Builder isCcRequired(boolean isCcRequired);

    public abstract Builder tenderId(Long tenderId);

    public abstract Builder dollarsUsedInAdditionToMeal(BigDecimal dollarsUsedInAdditionToMeal);

    public abstract OrderSummary build();
  }
}
