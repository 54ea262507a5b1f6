/*
 * Carries the result of cancelling an order: a success flag plus optional message and error text.
 * Callers fill a Builder, whose build rejects an unset flag, then read the immutable value.
 * Builder(source) starts a new builder from an existing response, so one property can be changed
 * and the result rebuilt. equals and hashCode cover all three properties.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable outcome of a cancellation, built only through Builder. isSuccessful must be set; both
 * messages may be null.
 */
final class AutoValue_CancelOrderResponse extends CancelOrderResponse {

  private final String message;
  private final String errorMessage;
  private final boolean isSuccessful;

  private AutoValue_CancelOrderResponse(
      @Nullable String message,
      @Nullable String errorMessage,
      boolean isSuccessful) {
    this.message = message;
    this.errorMessage = errorMessage;
    this.isSuccessful = isSuccessful;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Nullable
  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public boolean isSuccessful() {
    return isSuccessful;
  }

  @Override
  public String toString() {
    return "CancelOrderResponse{"
        + "message=" + message + ", "
        + "errorMessage=" + errorMessage + ", "
        + "isSuccessful=" + isSuccessful
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CancelOrderResponse) {
      CancelOrderResponse that = (CancelOrderResponse) o;
      // A null message matches only a null message; otherwise String.equals compares the text, so
      // separate instances with the same texts and flag are equal.
      return ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
           && (this.isSuccessful == that.isSuccessful());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    h *= 1000003;
    // These are the constants Boolean.hashCode uses, 1231 for true and 1237 for false, so the flag
    // affects the hash either way.
    h ^= isSuccessful ? 1231 : 1237;
    return h;
  }

  static final class Builder extends CancelOrderResponse.Builder {
    private String message;
    private String errorMessage;
    /**
     * Boxed Boolean because false is a valid value; only null tells build that the flag was never
     * set.
     */
    private Boolean isSuccessful;
    Builder() {
    }
    Builder(CancelOrderResponse source) {
      this.message = source.message();
      this.errorMessage = source.errorMessage();
      this.isSuccessful = source.isSuccessful();
    }
    @Override
    public CancelOrderResponse.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public CancelOrderResponse.Builder errorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public CancelOrderResponse.Builder isSuccessful(boolean isSuccessful) {
      this.isSuccessful = isSuccessful;
      return this;
    }
    @Override
    public CancelOrderResponse build() {
      // The names of unset required properties are appended, each with a leading space. With
      // isSuccessful unset, the exception reads "Missing required properties: isSuccessful".
      String missing = "";
      if (this.isSuccessful == null) {
        missing += " isSuccessful";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CancelOrderResponse(
          this.message,
          this.errorMessage,
          this.isSuccessful);
    }
  }

}
