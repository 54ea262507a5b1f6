/*
 * Holds an immutable payment type made of a type string, a name and a numeric gateway id. The
 * constructor rejects a null type or name, and equals, hashCode and toString cover all three
 * values. The nested Builder records each value and unboxes the gateway id when build() constructs
 * AutoValue_PaymentType, after it has checked that all three were set.
 */
package landano.api.model;

abstract class $AutoValue_PaymentType extends PaymentType {

  private final String type;
  private final String name;
  private final long gatewayId;

  $AutoValue_PaymentType(
      String type,
      String name,
      long gatewayId) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.gatewayId = gatewayId;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long gatewayId() {
    return gatewayId;
  }

  @Override
  public String toString() {
    return "PaymentType{"
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "gatewayId=" + gatewayId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentType) {
      PaymentType that = (PaymentType) o;
      return (this.type.equals(that.type()))
           && (this.name.equals(that.name()))
           && (this.gatewayId == that.gatewayId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // Folds the high 32 bits of the long into the low ones, and the compound ^= narrows the result
    // to int; gatewayId 4294967297 (2^32 + 1) gives 1 ^ 4294967297, whose low bits are 0, so it
    // adds 0 before the narrowing.
    h ^= (gatewayId >>> 32) ^ gatewayId;
    return h;
  }

  static final class Builder extends PaymentType.Builder {
    private String type;
    private String name;
    /**
     * A boxed Long is used so that an unset gatewayId is null and can be reported, whereas a
     * primitive would default to 0.
     */
    private Long gatewayId;
    Builder() {
    }
    Builder(PaymentType source) {
      this.type = source.type();
      this.name = source.name();
      this.gatewayId = source.gatewayId();
    }
    @Override
    public PaymentType.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public PaymentType.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public PaymentType.Builder gatewayId(long gatewayId) {
      this.gatewayId = gatewayId;
      return this;
    }
    @Override
    public PaymentType build() {
      // A builder given only a name throws with "Missing required properties: type gatewayId".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.gatewayId == null) {
        missing += " gatewayId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaymentType(
          this.type,
          this.name,
          this.gatewayId);
    }
  }

}
