/*
 * Holds the outcome of a checkout: an eta string, three flags, a list of allowed tenders and a
 * list of order summaries. A Builder gathers the values, build refuses to create an instance while
 * any of the six is unset, and the private constructor stores them unchanged. Because build rules
 * out null fields, equals and hashCode call methods on every field without null checks.
 * Builder(source) copies an existing result's values so that a changed copy can be built.
 */
package landano.api.model;

import java.util.List;

/**
 * Immutable checkout outcome, built only through Builder. Every property is required; the lists
 * are kept as passed.
 */
final class AutoValue_CheckoutResult extends CheckoutResult {

  /**
   * Never null in a built instance: passing null to eta leaves the property unset, and build
   * reports it as missing.
   */
  private final String eta;
  private final boolean containsAlcohol;
  private final boolean isAddressInZone;
  private final boolean warnUserHighEta;
  /**
   * Held by reference. List equality and hash are based on content, so later changes to the passed
   * list also change this value's equals and hashCode results.
   */
  private final List<Tender> allowedTenders;
  private final List<OrderSummary> orderSummaryList;

  private AutoValue_CheckoutResult(
      String eta,
      boolean containsAlcohol,
      boolean isAddressInZone,
      boolean warnUserHighEta,
      List<Tender> allowedTenders,
      List<OrderSummary> orderSummaryList) {
    this.eta = eta;
    this.containsAlcohol = containsAlcohol;
    this.isAddressInZone = isAddressInZone;
    this.warnUserHighEta = warnUserHighEta;
    this.allowedTenders = allowedTenders;
    this.orderSummaryList = orderSummaryList;
  }

  @Override
  public String eta() {
    return eta;
  }

  @Override
  public boolean containsAlcohol() {
    return containsAlcohol;
  }

  @Override
  public boolean isAddressInZone() {
    return isAddressInZone;
  }

  @Override
  public boolean warnUserHighEta() {
    return warnUserHighEta;
  }

  @Override
  public List<Tender> allowedTenders() {
    return allowedTenders;
  }

  @Override
  public List<OrderSummary> orderSummaryList() {
    return orderSummaryList;
  }

  @Override
  public String toString() {
    return "CheckoutResult{"
        + "eta=" + eta + ", "
        + "containsAlcohol=" + containsAlcohol + ", "
        + "isAddressInZone=" + isAddressInZone + ", "
        + "warnUserHighEta=" + warnUserHighEta + ", "
        + "allowedTenders=" + allowedTenders + ", "
        + "orderSummaryList=" + orderSummaryList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckoutResult) {
      CheckoutResult that = (CheckoutResult) o;
      // Direct calls such as eta.equals work because build let no field through as null. The lists
      // compare element by element, in order.
      return (this.eta.equals(that.eta()))
           && (this.containsAlcohol == that.containsAlcohol())
           && (this.isAddressInZone == that.isAddressInZone())
           && (this.warnUserHighEta == that.warnUserHighEta())
           && (this.allowedTenders.equals(that.allowedTenders()))
           && (this.orderSummaryList.equals(that.orderSummaryList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies by 1000003 and then XORs in one property's hash, so position matters:
    // swapping two booleans that hold different values usually gives a different hash.
    h ^= eta.hashCode();
    h *= 1000003;
    h ^= containsAlcohol ? 1231 : 1237;
    h *= 1000003;
    h ^= isAddressInZone ? 1231 : 1237;
    h *= 1000003;
    h ^= warnUserHighEta ? 1231 : 1237;
    h *= 1000003;
    h ^= allowedTenders.hashCode();
    h *= 1000003;
    h ^= orderSummaryList.hashCode();
    return h;
  }

  static final class Builder extends CheckoutResult.Builder {
    private String eta;
    /**
     * Boxed Booleans, so null means never set; a false passed through the setter still counts as
     * present.
     */
    private Boolean containsAlcohol;
    private Boolean isAddressInZone;
    private Boolean warnUserHighEta;
    private List<Tender> allowedTenders;
    private List<OrderSummary> orderSummaryList;
    Builder() {
    }
    Builder(CheckoutResult source) {
      this.eta = source.eta();
      this.containsAlcohol = source.containsAlcohol();
      this.isAddressInZone = source.isAddressInZone();
      this.warnUserHighEta = source.warnUserHighEta();
      // Copies the list references, not the lists, so the new builder and the source share them.
      this.allowedTenders = source.allowedTenders();
      this.orderSummaryList = source.orderSummaryList();
    }
    @Override
    public CheckoutResult.Builder eta(String eta) {
      this.eta = eta;
      return this;
    }
    @Override
    public CheckoutResult.Builder containsAlcohol(boolean containsAlcohol) {
      this.containsAlcohol = containsAlcohol;
      return this;
    }
    @Override
    public CheckoutResult.Builder isAddressInZone(boolean isAddressInZone) {
      this.isAddressInZone = isAddressInZone;
      return this;
    }
    @Override
    public CheckoutResult.Builder warnUserHighEta(boolean warnUserHighEta) {
      this.warnUserHighEta = warnUserHighEta;
      return this;
    }
    @Override
    public CheckoutResult.Builder allowedTenders(List<Tender> allowedTenders) {
      this.allowedTenders = allowedTenders;
      return this;
    }
    @Override
    public CheckoutResult.Builder orderSummaryList(List<OrderSummary> orderSummaryList) {
      this.orderSummaryList = orderSummaryList;
      return this;
    }
    @Override
    public CheckoutResult build() {
      // The checks run in declaration order and collect every missing name before throwing, so one
      // exception lists all the gaps. A builder given only eta reports " containsAlcohol
      // isAddressInZone warnUserHighEta allowedTenders orderSummaryList".
      String missing = "";
      if (this.eta == null) {
        missing += " eta";
      }
      if (this.containsAlcohol == null) {
        missing += " containsAlcohol";
      }
      if (this.isAddressInZone == null) {
        missing += " isAddressInZone";
      }
      if (this.warnUserHighEta == null) {
        missing += " warnUserHighEta";
      }
      if (this.allowedTenders == null) {
        missing += " allowedTenders";
      }
      if (this.orderSummaryList == null) {
        missing += " orderSummaryList";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CheckoutResult(
          this.eta,
          this.containsAlcohol,
          this.isAddressInZone,
          this.warnUserHighEta,
          this.allowedTenders,
          this.orderSummaryList);
    }
  }

}
