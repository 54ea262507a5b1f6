/*
 * Wraps a boxed success flag and an optional reason text as an immutable value. Values come only
 * from the Builder, whose build() refuses a null flag. isSuccess is therefore never null in a
 * built instance, and equals and hashCode can call it directly.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value built only through Builder. isSuccess is boxed but required; reason may be
 * null.
 */
final class AutoValue_PaymentServerResponseModel extends PaymentServerResponseModel {

  private final Boolean isSuccess;
  private final String reason;

  private AutoValue_PaymentServerResponseModel(
      Boolean isSuccess,
      @Nullable String reason) {
    this.isSuccess = isSuccess;
    this.reason = reason;
  }

  @Override
  public Boolean isSuccess() {
    return isSuccess;
  }

  @Nullable
  @Override
  public String reason() {
    return reason;
  }

  @Override
  public String toString() {
    return "PaymentServerResponseModel{"
        + "isSuccess=" + isSuccess + ", "
        + "reason=" + reason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentServerResponseModel) {
      PaymentServerResponseModel that = (PaymentServerResponseModel) o;
      // Compares the flags with Boolean.equals, so separate Boolean objects holding the same value
      // match. The reason matches when both are null or equal.
      return (this.isSuccess.equals(that.isSuccess()))
           && ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Boolean.hashCode yields 1231 for true and 1237 for false, the same numbers that the
    // primitive-flag values beside this one use.
    h ^= isSuccess.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : reason.hashCode();
    return h;
  }

  static final class Builder extends PaymentServerResponseModel.Builder {
    private Boolean isSuccess;
    private String reason;
    Builder() {
    }
    Builder(PaymentServerResponseModel source) {
      this.isSuccess = source.isSuccess();
      this.reason = source.reason();
    }
    /**
     * Takes a Boolean, so passing null here clears the flag and makes build() throw.
     */
    @Override
    public PaymentServerResponseModel.Builder isSuccess(Boolean isSuccess) {
      this.isSuccess = isSuccess;
      return this;
    }
    @Override
    public PaymentServerResponseModel.Builder reason(@Nullable String reason) {
      this.reason = reason;
      return this;
    }
    @Override
    public PaymentServerResponseModel build() {
      String missing = "";
      // A null flag, whether never set or set to null, produces "Missing required properties:
      // isSuccess".
      if (this.isSuccess == null) {
        missing += " isSuccess";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PaymentServerResponseModel(
          this.isSuccess,
          this.reason);
    }
  }

}
