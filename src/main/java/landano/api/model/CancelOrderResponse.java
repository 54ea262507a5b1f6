/*
 * Reports the outcome of cancelling an order as an immutable value: an optional message, an
 * optional error message and a required success flag. It is created through builder().
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class CancelOrderResponse {
  @Nullable public abstract String message();

  @Nullable public abstract String errorMessage();
  /**
   * This is a primitive boolean, so it is never null, unlike the two nullable message strings.
   */
  public abstract boolean isSuccessful();

  public static CancelOrderResponse.Builder builder() {
    return new AutoValue_CancelOrderResponse.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {
    public abstract Builder message(String value);
    public abstract Builder errorMessage(String value);
    public abstract Builder isSuccessful(boolean value);
    public abstract CancelOrderResponse build();
  }
}
