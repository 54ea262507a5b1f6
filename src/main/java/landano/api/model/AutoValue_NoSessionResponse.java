/*
 * Holds a success flag and an optional error text as one immutable value. Callers fill a Builder,
 * and build() checks that the flag was set before passing both values to the private constructor.
 * equals and hashCode then treat any NoSessionResponse with the same flag and text as equal.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value built only through Builder. isSuccessful must be set; errorMessage may be null.
 */
final class AutoValue_NoSessionResponse extends NoSessionResponse {

  private final boolean isSuccessful;
  private final String errorMessage;

  private AutoValue_NoSessionResponse(
      boolean isSuccessful,
      @Nullable String errorMessage) {
    this.isSuccessful = isSuccessful;
    this.errorMessage = errorMessage;
  }

  @Override
  public boolean isSuccessful() {
    return isSuccessful;
  }

  @Nullable
  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    return "NoSessionResponse{"
        + "isSuccessful=" + isSuccessful + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  /**
   * Accepts any NoSessionResponse and reads the other side through its accessors, so an instance
   * of another subclass with the same values also compares equal. A null errorMessage matches only
   * null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoSessionResponse) {
      NoSessionResponse that = (NoSessionResponse) o;
      return (this.isSuccessful == that.isSuccessful())
           && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs, with 1231 for true and
    // 1237 for false. With isSuccessful true, the first round gives 1000003 ^ 1231 = 1001100. Int
    // overflow in later multiplications simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= isSuccessful ? 1231 : 1237;
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h;
  }

  static final class Builder extends NoSessionResponse.Builder {
    /**
     * Boxed so that null means never set, which build() checks. A false passed to the setter
     * counts as set.
     */
    private Boolean isSuccessful;
    private String errorMessage;
    Builder() {
    }
    Builder(NoSessionResponse source) {
      this.isSuccessful = source.isSuccessful();
      this.errorMessage = source.errorMessage();
    }
    @Override
    public NoSessionResponse.Builder isSuccessful(boolean isSuccessful) {
      this.isSuccessful = isSuccessful;
      return this;
    }
    @Override
    public NoSessionResponse.Builder errorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public NoSessionResponse build() {
      String missing = "";
      if (this.isSuccessful == null) {
        missing += " isSuccessful";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NoSessionResponse(
          this.isSuccessful,
          this.errorMessage);
    }
  }

}
