/*
 * Response about notification preferences, made of a success flag and an optional message.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class NotificationPreferenceResponse {

  public abstract boolean isSuccessful();

  /**
   * May be null on success or failure, so the outcome has to be read from isSuccessful().
   */
  @Nullable public abstract String message();

  public static Builder builder() {
    return new AutoValue_NotificationPreferenceResponse.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder isSuccessful(boolean isSuccessful);

    public abstract Builder message(String message);

    public abstract NotificationPreferenceResponse build();
  }
}
