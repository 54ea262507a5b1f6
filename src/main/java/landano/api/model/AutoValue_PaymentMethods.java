/*
 * Bundles a shop id with its lists of tenders and payment types as an immutable value with
 * equality, hashing and toString. All three values are required. The nested Builder, whether empty
 * or copied from an existing instance, enforces this at build() and names whichever values are
 * missing.
 */
package landano.api.model;

import java.util.List;

final class AutoValue_PaymentMethods extends PaymentMethods {

  private final long shopId;
  private final List<Tender> tenders;
  private final List<PaymentType> paymentTypes;

  private AutoValue_PaymentMethods(
      long shopId,
      List<Tender> tenders,
      List<PaymentType> paymentTypes) {
    this.shopId = shopId;
    this.tenders = tenders;
    this.paymentTypes = paymentTypes;
  }

  @Override
  public long shopId() {
    return shopId;
  }

  @Override
  public List<Tender> tenders() {
    return tenders;
  }

  @Override
  public List<PaymentType> paymentTypes() {
    return paymentTypes;
  }

  @Override
  public String toString() {
    return "PaymentMethods{"
         + "shopId=" + shopId + ", "
         + "tenders=" + tenders + ", "
         + "paymentTypes=" + paymentTypes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentMethods) {
      PaymentMethods that = (PaymentMethods) o;
      // Accepts any PaymentMethods. Both lists compare with List.equals, so the same elements in
      // the same order are required and list order matters.
      return (this.shopId == that.shopId())
           && (this.tenders.equals(that.tenders()))
           && (this.paymentTypes.equals(that.paymentTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // shopId 7 folds to 0 XOR 7 = 7. Any id whose high 32 bits are nonzero, negatives included,
    // has those bits XORed into the low half.
    h ^= (shopId >>> 32) ^ shopId;
    h *= 1000003;
    h ^= tenders.hashCode();
    h *= 1000003;
    h ^= paymentTypes.hashCode();
    return h;
  }

  static final class Builder extends PaymentMethods.Builder {
    /**
     * Boxed so build() can tell an unset shop id from 0.
     */
    private Long shopId;
    private List<Tender> tenders;
    private List<PaymentType> paymentTypes;
    Builder() {
    }
    Builder(PaymentMethods source) {
      this.shopId = source.shopId();
      this.tenders = source.tenders();
      this.paymentTypes = source.paymentTypes();
    }
    @Override
    public PaymentMethods.Builder shopId(long shopId) {
      this.shopId = shopId;
      return this;
    }
    @Override
    public PaymentMethods.Builder tenders(List<Tender> tenders) {
      this.tenders = tenders;
      return this;
    }
    @Override
    public PaymentMethods.Builder paymentTypes(List<PaymentType> paymentTypes) {
      this.paymentTypes = paymentTypes;
      return this;
    }
    @Override
    public PaymentMethods build() {
      // An empty Builder fails with "Missing required properties: shopId tenders paymentTypes".
      String missing = "";
      if (this.shopId == null) {
        missing += " shopId";
      }
      if (this.tenders == null) {
        missing += " tenders";
      }
      if (this.paymentTypes == null) {
        missing += " paymentTypes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaymentMethods(
          this.shopId,
          this.tenders,
          this.paymentTypes);
    }
  }

}
