/*
 * Outcome of a request made without a session: a success flag and an optional error message.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class NoSessionResponse {

  public abstract boolean isSuccessful();

  /**
   * May be null whether or not the call succeeded; nothing in this class ties it to
   * isSuccessful().
   */
  @Nullable public abstract String errorMessage();

  public static Builder builder() {
    return new AutoValue_NoSessionResponse.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder isSuccessful(boolean successful);

    public abstract Builder errorMessage(String errorMessage);

    public abstract NoSessionResponse build();
  }
}
