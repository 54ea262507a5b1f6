/*
 * Holds an immutable order summary of eight values: a card-required flag, two BigDecimal amounts,
 * a list of SubTotal entries, a currency string, a total, tip settings and an optional tenderId.
 * The constructor rejects null for every reference field except tenderId. The accessors return the
 * stored values, and equals, hashCode and toString all cover the same eight fields. The nested
 * Builder gathers values in nullable fields, possibly seeded from an existing OrderSummary, and
 * build() checks the required ones before it constructs AutoValue_OrderSummary.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.math.BigDecimal;
import java.util.List;

abstract class $AutoValue_OrderSummary extends OrderSummary {

  private final boolean isCcRequired;
  private final BigDecimal subTotal;
  private final BigDecimal dollarsUsedInAdditionToMeal;
  private final List<SubTotal> subTotalsList;
  private final String currency;
  private final SubTotal total;
  private final TipSettings tipSettings;
  /**
   * tenderId is the only field allowed to be null, so equals, hashCode and toString each handle it
   * with an explicit null branch.
   */
  private final Long tenderId;

  $AutoValue_OrderSummary(
      boolean isCcRequired,
      BigDecimal subTotal,
      BigDecimal dollarsUsedInAdditionToMeal,
      List<SubTotal> subTotalsList,
      String currency,
      SubTotal total,
      TipSettings tipSettings,
      @Nullable Long tenderId) {
    this.isCcRequired = isCcRequired;
    // The checks run in field order, so when several arguments are null the exception names only
    // the first of them, for example "Null subTotal" before "Null currency".
    if (subTotal == null) {
      throw new NullPointerException("Null subTotal");
    }
    this.subTotal = subTotal;
    if (dollarsUsedInAdditionToMeal == null) {
      throw new NullPointerException("Null dollarsUsedInAdditionToMeal");
    }
    this.dollarsUsedInAdditionToMeal = dollarsUsedInAdditionToMeal;
    if (subTotalsList == null) {
      throw new NullPointerException("Null subTotalsList");
    }
    this.subTotalsList = subTotalsList;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (total == null) {
      throw new NullPointerException("Null total");
    }
    this.total = total;
    if (tipSettings == null) {
      throw new NullPointerException("Null tipSettings");
    }
    this.tipSettings = tipSettings;
    this.tenderId = tenderId;
  }

  @Override
  public boolean isCcRequired() {
    return isCcRequired;
  }

  @Override
  public BigDecimal subTotal() {
    return subTotal;
  }

  @Override
  public BigDecimal dollarsUsedInAdditionToMeal() {
    return dollarsUsedInAdditionToMeal;
  }

  @Override
  public List<SubTotal> subTotalsList() {
    return subTotalsList;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public SubTotal total() {
    return total;
  }

  @Override
  public TipSettings tipSettings() {
    return tipSettings;
  }

  @Nullable
  @Override
  public Long tenderId() {
    return tenderId;
  }

  @Override
  public String toString() {
    // String concatenation prints an absent tenderId as "null", and the fields appear in
    // declaration order.
    return "OrderSummary{"
        + "isCcRequired=" + isCcRequired + ", "
        + "subTotal=" + subTotal + ", "
        + "dollarsUsedInAdditionToMeal=" + dollarsUsedInAdditionToMeal + ", "
        + "subTotalsList=" + subTotalsList + ", "
        + "currency=" + currency + ", "
        + "total=" + total + ", "
        + "tipSettings=" + tipSettings + ", "
        + "tenderId=" + tenderId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also returns false for a null argument, and it lets an instance equal
    // any OrderSummary whose accessors return equal values.
    if (o instanceof OrderSummary) {
      OrderSummary that = (OrderSummary) o;
      // BigDecimal.equals also compares scale, so a subTotal of 1.0 is not equal to 1.00 here, and
      // List.equals depends on element order.
      return (this.isCcRequired == that.isCcRequired())
           && (this.subTotal.equals(that.subTotal()))
           && (this.dollarsUsedInAdditionToMeal.equals(that.dollarsUsedInAdditionToMeal()))
           && (this.subTotalsList.equals(that.subTotalsList()))
           && (this.currency.equals(that.currency()))
           && (this.total.equals(that.total()))
           && (this.tipSettings.equals(that.tipSettings()))
           && ((this.tenderId == null) ? (that.tenderId() == null) : this.tenderId.equals(that.tenderId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // affects the result and int overflow simply wraps; for example, after the first field with
    // isCcRequired true, h is 1000003 ^ 1231 = 1001100 (1231 and 1237 are the values
    // Boolean.hashCode uses).
    int h = 1;
    h *= 1000003;
    h ^= isCcRequired ? 1231 : 1237;
    h *= 1000003;
    h ^= subTotal.hashCode();
    h *= 1000003;
    h ^= dollarsUsedInAdditionToMeal.hashCode();
    h *= 1000003;
    h ^= subTotalsList.hashCode();
    h *= 1000003;
    h ^= currency.hashCode();
    h *= 1000003;
    h ^= total.hashCode();
    h *= 1000003;
    h ^= tipSettings.hashCode();
    h *= 1000003;
    h ^= (tenderId == null) ? 0 : tenderId.hashCode();
    return h;
  }

  static final class Builder extends OrderSummary.Builder {
    /**
     * These fields are boxed and start as null so that build() can tell a property never set apart
     * from one set to false or any other value.
     */
    private Boolean isCcRequired;
    private BigDecimal subTotal;
    private BigDecimal dollarsUsedInAdditionToMeal;
    private List<SubTotal> subTotalsList;
    private String currency;
    private SubTotal total;
    private TipSettings tipSettings;
    private Long tenderId;
    Builder() {
    }
    /**
     * Seeds every field from an existing summary so that a caller can change a few properties and
     * build a new instance; the values are taken by reference.
     */
    Builder(OrderSummary source) {
      this.isCcRequired = source.isCcRequired();
      this.subTotal = source.subTotal();
      this.dollarsUsedInAdditionToMeal = source.dollarsUsedInAdditionToMeal();
      this.subTotalsList = source.subTotalsList();
      this.currency = source.currency();
      this.total = source.total();
      this.tipSettings = source.tipSettings();
      this.tenderId = source.tenderId();
    }
    @Override
    public OrderSummary.Builder isCcRequired(boolean isCcRequired) {
      this.isCcRequired = isCcRequired;
      return this;
    }
    @Override
    public OrderSummary.Builder subTotal(BigDecimal subTotal) {
      this.subTotal = subTotal;
      return this;
    }
    @Override
    public OrderSummary.Builder dollarsUsedInAdditionToMeal(BigDecimal dollarsUsedInAdditionToMeal) {
      this.dollarsUsedInAdditionToMeal = dollarsUsedInAdditionToMeal;
      return this;
    }
    @Override
    public OrderSummary.Builder subTotalsList(List<SubTotal> subTotalsList) {
      this.subTotalsList = subTotalsList;
      return this;
    }
    @Override
    public OrderSummary.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public OrderSummary.Builder total(SubTotal total) {
      this.total = total;
      return this;
    }
    @Override
    public OrderSummary.Builder tipSettings(TipSettings tipSettings) {
      this.tipSettings = tipSettings;
      return this;
    }
    @Override
    public OrderSummary.Builder tenderId(@Nullable Long tenderId) {
      this.tenderId = tenderId;
      return this;
    }
    @Override
    public OrderSummary build() {
      // Each absent required property adds a leading space and its name; if only subTotal and
      // currency were set, the message is "Missing required properties: isCcRequired
      // dollarsUsedInAdditionToMeal subTotalsList total tipSettings".
      String missing = "";
      if (this.isCcRequired == null) {
        missing += " isCcRequired";
      }
      if (this.subTotal == null) {
        missing += " subTotal";
      }
      if (this.dollarsUsedInAdditionToMeal == null) {
        missing += " dollarsUsedInAdditionToMeal";
      }
      if (this.subTotalsList == null) {
        missing += " subTotalsList";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (this.total == null) {
        missing += " total";
      }
      if (this.tipSettings == null) {
        missing += " tipSettings";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // tenderId is not checked above, so a builder that never set it produces a summary whose
      // tenderId() returns null.
      return new AutoValue_OrderSummary(
          this.isCcRequired,
          this.subTotal,
          this.dollarsUsedInAdditionToMeal,
          this.subTotalsList,
          this.currency,
          this.total,
          this.tipSettings,
          this.tenderId);
    }
  }

}
