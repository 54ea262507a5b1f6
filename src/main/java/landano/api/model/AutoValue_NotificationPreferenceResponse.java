/*
 * Records a success flag plus an optional message as an immutable value. The Builder stores the
 * flag boxed so that build() can detect it was never set and throw. The message passes through
 * unchecked, null included.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value built only through Builder. isSuccessful must be set; message may be null.
 */
final class AutoValue_NotificationPreferenceResponse extends NotificationPreferenceResponse {

  private final boolean isSuccessful;
  private final String message;

  private AutoValue_NotificationPreferenceResponse(
      boolean isSuccessful,
      @Nullable String message) {
    this.isSuccessful = isSuccessful;
    this.message = message;
  }

  @Override
  public boolean isSuccessful() {
    return isSuccessful;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "NotificationPreferenceResponse{"
        + "isSuccessful=" + isSuccessful + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationPreferenceResponse) {
      NotificationPreferenceResponse that = (NotificationPreferenceResponse) o;
      // Any NotificationPreferenceResponse with the same flag and message counts as equal,
      // whatever its concrete class. Two null messages match.
      return (this.isSuccessful == that.isSuccessful())
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs each property's hash in turn, with 1231 for true, 1237 for
    // false and 0 for a null message.
    int h = 1;
    h *= 1000003;
    h ^= isSuccessful ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

  static final class Builder extends NotificationPreferenceResponse.Builder {
    /**
     * Boxed so that null means not set. A false assigned through the setter counts as set.
     */
    private Boolean isSuccessful;
    private String message;
    Builder() {
    }
    Builder(NotificationPreferenceResponse source) {
      this.isSuccessful = source.isSuccessful();
      this.message = source.message();
    }
    @Override
    public NotificationPreferenceResponse.Builder isSuccessful(boolean isSuccessful) {
      this.isSuccessful = isSuccessful;
      return this;
    }
    @Override
    public NotificationPreferenceResponse.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public NotificationPreferenceResponse build() {
      // Only isSuccessful is checked. A missing flag yields "Missing required properties:
      // isSuccessful".
      String missing = "";
      if (this.isSuccessful == null) {
        missing += " isSuccessful";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotificationPreferenceResponse(
          this.isSuccessful,
          this.message);
    }
  }

}
