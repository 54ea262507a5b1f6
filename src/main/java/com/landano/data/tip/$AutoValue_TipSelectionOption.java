/*
 * Holds one immutable tip choice: a required price and currency plus an optional label. The
 * constructor rejects a null price or currency. equals, hashCode and toString are based on the
 * three field values. The nested Builder gathers the fields one setter at a time, and build()
 * checks that both required values are set before it constructs the parcelable
 * AutoValue_TipSelectionOption subclass.
 */
package com.landano.data.tip;

import android.support.annotation.Nullable;

import java.math.BigDecimal;

abstract class $AutoValue_TipSelectionOption extends TipSelectionOption {

  private final BigDecimal price;
  private final String currency;
  private final String label;

  $AutoValue_TipSelectionOption(
      BigDecimal price,
      String currency,
      @Nullable String label) {
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    this.label = label;
  }

  @Override
  public BigDecimal price() {
    return price;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Nullable
  @Override
  public String label() {
    return label;
  }

  @Override
  public String toString() {
    return "TipSelectionOption{"
        + "price=" + price + ", "
        + "currency=" + currency + ", "
        + "label=" + label
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TipSelectionOption) {
      TipSelectionOption that = (TipSelectionOption) o;
      // Any TipSelectionOption can compare equal, not only this class. BigDecimal.equals takes
      // scale into account, so prices 1.0 and 1.00 differ. Two null labels count as equal.
      return (this.price.equals(that.price()))
           && (this.currency.equals(that.currency()))
           && ((this.label == null) ? (that.label() == null) : this.label.equals(that.label()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, in the order price, currency,
    // label, and a null label contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.price.hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : this.label.hashCode();
    return h;
  }

  static final class Builder extends TipSelectionOption.Builder {
    private BigDecimal price;
    private String currency;
    private String label;
    Builder() {
    }
    @Override
    public TipSelectionOption.Builder price(BigDecimal price) {
      // Null is rejected at the setter, so a bad value fails here rather than later in build().
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public TipSelectionOption.Builder currency(String currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }
    @Override
    public TipSelectionOption.Builder label(@Nullable String label) {
      this.label = label;
      return this;
    }
    @Override
    public TipSelectionOption build() {
      // All unset required fields are reported at once, each with a leading space: if both are
      // unset the message ends in " price currency".
      String missing = "";
      if (price == null) {
        missing += " price";
      }
      if (currency == null) {
        missing += " currency";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TipSelectionOption(
          this.price,
          this.currency,
          this.label);
    }
  }

}
