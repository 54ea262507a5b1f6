/*
 * Holds the outcome of a phone verification request as an immutable value: optional message and
 * error strings and a required success flag. Equality, hashing and the text form cover all three
 * fields in declaration order. Values come only from the nested Builder, whose build() throws if
 * success was never set. The Builder can also start as a copy of an existing response.
 */
package landano.api.model;

import android.support.annotation.Nullable;

final class AutoValue_VerifyPhoneResponse extends VerifyPhoneResponse {

  @Nullable
  private final String message;

  /**
   * Kept separately from message. Either field, both or neither may be null whatever the value of
   * success.
   */
  @Nullable
  private final String error;

  private final boolean success;

  private AutoValue_VerifyPhoneResponse(
      @Nullable String message,
      @Nullable String error,
      boolean success) {
    this.message = message;
    this.error = error;
    this.success = success;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Nullable
  @Override
  public String error() {
    return error;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "VerifyPhoneResponse{"
         + "message=" + message + ", "
         + "error=" + error + ", "
         + "success=" + success
        + "}";
  }

  /**
   * Both strings use null-safe comparison, and success is compared as a primitive. The argument
   * only has to be some VerifyPhoneResponse, not this exact class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VerifyPhoneResponse) {
      VerifyPhoneResponse that = (VerifyPhoneResponse) o;
      return (this.message == null ? that.message() == null : this.message.equals(that.message()))
           && (this.error == null ? that.error() == null : this.error.equals(that.error()))
           && (this.success == that.success());
    }
    return false;
  }

  /**
   * Uses the same multiply-then-XOR scheme as the other value types. With both strings null and
   * success=false the result is ((1*1000003)*1000003)*1000003 ^ 1237, computed in int arithmetic
   * that wraps on overflow.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    return h;
  }

  /**
   * success is a Boolean here so that build() can find a flag that was never set.
   */
  static final class Builder extends VerifyPhoneResponse.Builder {
    private String message;
    private String error;
    private Boolean success;
    Builder() {
    }
    Builder(VerifyPhoneResponse source) {
      this.message = source.message();
      this.error = source.error();
      this.success = source.success();
    }
    @Override
    public VerifyPhoneResponse.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public VerifyPhoneResponse.Builder error(@Nullable String error) {
      this.error = error;
      return this;
    }
    @Override
    public VerifyPhoneResponse.Builder success(boolean success) {
      this.success = success;
      return this;
    }
    /**
     * message and error may both stay null. Only a missing success flag makes it throw
     * IllegalStateException.
     */
    @Override
    public VerifyPhoneResponse build() {
      String missing = "";
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VerifyPhoneResponse(
          this.message,
          this.error,
          this.success);
    }
  }

}
