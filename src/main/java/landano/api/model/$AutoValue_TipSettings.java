/*
 * Bundles tip configuration: a default amount and step size as BigDecimal, an availability flag,
 * and three text properties for label, type and currency. The nested Builder stores the flag as a
 * Boolean so that an unset flag can be detected, and build passes everything to
 * AutoValue_TipSettings only when all six properties are present. The constructor then rejects
 * null for each object property.
 */
package landano.api.model;

import java.math.BigDecimal;

/**
 * Immutable value with a builder. Every property is required and none may be null.
 */
abstract class $AutoValue_TipSettings extends TipSettings {

  private final BigDecimal defaultTip;
  private final BigDecimal increment;
  private final boolean isAvailable;
  private final String label;
  private final String type;
  private final String currency;

  /**
   * Null checks run in parameter order, so the exception names the first null among defaultTip,
   * increment, label, type and currency.
   */
  $AutoValue_TipSettings(
      BigDecimal defaultTip,
      BigDecimal increment,
      boolean isAvailable,
      String label,
      String type,
      String currency) {
    if (defaultTip == null) {
      throw new NullPointerException("Null defaultTip");
    }
    this.defaultTip = defaultTip;
    if (increment == null) {
      throw new NullPointerException("Null increment");
    }
    this.increment = increment;
    this.isAvailable = isAvailable;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
  }

  @Override
  public BigDecimal defaultTip() {
    return defaultTip;
  }

  @Override
  public BigDecimal increment() {
    return increment;
  }

  @Override
  public boolean isAvailable() {
    return isAvailable;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String currency() {
    return currency;
  }

  @Override
  public String toString() {
    return "TipSettings{"
        + "defaultTip=" + defaultTip + ", "
        + "increment=" + increment + ", "
        + "isAvailable=" + isAvailable + ", "
        + "label=" + label + ", "
        + "type=" + type + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TipSettings) {
      TipSettings that = (TipSettings) o;
      // BigDecimal.equals also compares scale, so a defaultTip of 1.0 is not equal to one of 1.00
      // even though both have the same numeric value; settings parsed with different scales
      // therefore do not compare equal.
      return (this.defaultTip.equals(that.defaultTip()))
           && (this.increment.equals(that.increment()))
           && (this.isAvailable == that.isAvailable())
           && (this.label.equals(that.label()))
           && (this.type.equals(that.type()))
           && (this.currency.equals(that.currency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // BigDecimal.hashCode also takes the scale into account, which keeps this hash consistent with
    // the scale-sensitive equals above.
    h ^= defaultTip.hashCode();
    h *= 1000003;
    h ^= increment.hashCode();
    h *= 1000003;
    h ^= isAvailable ? 1231 : 1237;
    h *= 1000003;
    h ^= label.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= currency.hashCode();
    return h;
  }

  /**
   * The amount setters accept any BigDecimal without checking sign or scale, and the values reach
   * the instance unchanged.
   */
  static final class Builder extends TipSettings.Builder {
    private BigDecimal defaultTip;
    private BigDecimal increment;
    private Boolean isAvailable;
    private String label;
    private String type;
    private String currency;
    Builder() {
    }
    /**
     * Copying from an existing TipSettings fills every field, including the autoboxed flag, so the
     * result builds as is.
     */
    Builder(TipSettings source) {
      this.defaultTip = source.defaultTip();
      this.increment = source.increment();
      this.isAvailable = source.isAvailable();
      this.label = source.label();
      this.type = source.type();
      this.currency = source.currency();
    }
    @Override
    public TipSettings.Builder defaultTip(BigDecimal defaultTip) {
      this.defaultTip = defaultTip;
      return this;
    }
    @Override
    public TipSettings.Builder increment(BigDecimal increment) {
      this.increment = increment;
      return this;
    }
    /**
     * Autoboxing here makes isAvailable non-null even when it is set to false, and non-null is
     * what build checks.
     */
    @Override
    public TipSettings.Builder isAvailable(boolean isAvailable) {
      this.isAvailable = isAvailable;
      return this;
    }
    @Override
    public TipSettings.Builder label(String label) {
      this.label = label;
      return this;
    }
    @Override
    public TipSettings.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public TipSettings.Builder currency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public TipSettings build() {
      // Gathers every unset property before failing; a builder with only currency set reports
      // "Missing required properties: defaultTip increment isAvailable label type".
      String missing = "";
      if (this.defaultTip == null) {
        missing += " defaultTip";
      }
      if (this.increment == null) {
        missing += " increment";
      }
      if (this.isAvailable == null) {
        missing += " isAvailable";
      }
      if (this.label == null) {
        missing += " label";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TipSettings(
          this.defaultTip,
          this.increment,
          this.isAvailable,
          this.label,
          this.type,
          this.currency);
    }
  }

}
