/*
 * Holds five values as an immutable value: an eta string, a boolean flag, two description lines
 * and a BigDecimal minimum amount. Building fails with one message listing each unset required
 * property. equals and hashCode read all five values, with null-safe handling only for the two
 * description lines.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Immutable value with a builder. eta and minimumAmount must be non-null, and isLongEta must be
 * set; both description lines may be null.
 */
abstract class $AutoValue_Shop_ServiceInfo extends Shop.ServiceInfo {

  private final String eta;
  private final boolean isLongEta;
  private final String descriptionLineOne;
  private final String descriptionLineTwo;
  private final BigDecimal minimumAmount;

  $AutoValue_Shop_ServiceInfo(
      String eta,
      boolean isLongEta,
      @Nullable String descriptionLineOne,
      @Nullable String descriptionLineTwo,
      BigDecimal minimumAmount) {
    // eta is checked before anything is stored and minimumAmount is checked last, so if both are
    // null the exception names eta.
    if (eta == null) {
      throw new NullPointerException("Null eta");
    }
    this.eta = eta;
    this.isLongEta = isLongEta;
    this.descriptionLineOne = descriptionLineOne;
    this.descriptionLineTwo = descriptionLineTwo;
    if (minimumAmount == null) {
      throw new NullPointerException("Null minimumAmount");
    }
    // No sign or scale check is made, so zero or a negative minimum amount is accepted.
    this.minimumAmount = minimumAmount;
  }

  @Override
  public String eta() {
    return eta;
  }

  @Override
  public boolean isLongEta() {
    return isLongEta;
  }

  @Nullable
  @Override
  public String descriptionLineOne() {
    return descriptionLineOne;
  }

  @Nullable
  @Override
  public String descriptionLineTwo() {
    return descriptionLineTwo;
  }

  @Override
  public BigDecimal minimumAmount() {
    return minimumAmount;
  }

  @Override
  public String toString() {
    return "ServiceInfo{"
        + "eta=" + eta + ", "
        + "isLongEta=" + isLongEta + ", "
        + "descriptionLineOne=" + descriptionLineOne + ", "
        + "descriptionLineTwo=" + descriptionLineTwo + ", "
        + "minimumAmount=" + minimumAmount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Shop.ServiceInfo) {
      Shop.ServiceInfo that = (Shop.ServiceInfo) o;
      return (this.eta.equals(that.eta()))
           && (this.isLongEta == that.isLongEta())
           && ((this.descriptionLineOne == null) ? (that.descriptionLineOne() == null) : this.descriptionLineOne.equals(that.descriptionLineOne()))
           && ((this.descriptionLineTwo == null) ? (that.descriptionLineTwo() == null) : this.descriptionLineTwo.equals(that.descriptionLineTwo()))
           && (this.minimumAmount.equals(that.minimumAmount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= eta.hashCode();
    h *= 1000003;
    h ^= isLongEta ? 1231 : 1237;
    h *= 1000003;
    h ^= (descriptionLineOne == null) ? 0 : descriptionLineOne.hashCode();
    h *= 1000003;
    h ^= (descriptionLineTwo == null) ? 0 : descriptionLineTwo.hashCode();
    h *= 1000003;
    // BigDecimal.hashCode depends on scale too, which keeps it consistent with the scale-sensitive
    // equals above.
    h ^= minimumAmount.hashCode();
    return h;
  }

  static final class Builder extends Shop.ServiceInfo.Builder {
    private String eta;
    /**
     * Boxed so that an unset flag is null and build() can report it; the primitive setter
     * autoboxes, so false counts as set.
     */
    private Boolean isLongEta;
    private String descriptionLineOne;
    /**
     * build() never requires the description lines, so null here passes straight through to the
     * built value.
     */
    private String descriptionLineTwo;
    private BigDecimal minimumAmount;
    Builder() {
    }
    Builder(Shop.ServiceInfo source) {
      this.eta = source.eta();
      this.isLongEta = source.isLongEta();
      this.descriptionLineOne = source.descriptionLineOne();
      this.descriptionLineTwo = source.descriptionLineTwo();
      this.minimumAmount = source.minimumAmount();
    }
    @Override
    public Shop.ServiceInfo.Builder eta(String eta) {
      this.eta = eta;
      return this;
    }
    @Override
    public Shop.ServiceInfo.Builder isLongEta(boolean isLongEta) {
      this.isLongEta = isLongEta;
      return this;
    }
    @Override
    public Shop.ServiceInfo.Builder descriptionLineOne(@Nullable String descriptionLineOne) {
      this.descriptionLineOne = descriptionLineOne;
      return this;
    }
    @Override
    public Shop.ServiceInfo.Builder descriptionLineTwo(@Nullable String descriptionLineTwo) {
      this.descriptionLineTwo = descriptionLineTwo;
      return this;
    }
    @Override
    public Shop.ServiceInfo.Builder minimumAmount(BigDecimal minimumAmount) {
      this.minimumAmount = minimumAmount;
      return this;
    }
    @Override
    public Shop.ServiceInfo build() {
      // For example, a builder with only eta set throws "Missing required properties: isLongEta
      // minimumAmount".
      String missing = "";
      if (this.eta == null) {
        missing += " eta";
      }
      if (this.isLongEta == null) {
        missing += " isLongEta";
      }
      if (this.minimumAmount == null) {
        missing += " minimumAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // eta, descriptionLineOne and descriptionLineTwo are all String parameters, so passing them
      // in another order would compile and silently swap the values.
      return new AutoValue_Shop_ServiceInfo(
          this.eta,
          this.isLongEta,
          this.descriptionLineOne,
          this.descriptionLineTwo,
          this.minimumAmount);
    }
  }

}
