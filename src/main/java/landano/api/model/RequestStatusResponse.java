/*
 * Reply to a status request: a success flag, optional error and plain messages, and an optional
 * list of OrderStatusAction entries.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class RequestStatusResponse {

  public abstract boolean isSuccessful();

  @Nullable
  public abstract String errorMessage();

  @Nullable
  public abstract String message();

  /**
   * Because the list is nullable, callers must handle both null and an empty list.
   */
  @Nullable
  public abstract List<OrderStatusAction> actions();

  public static Builder builder() {
    return new AutoValue_RequestStatusResponse.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder isSuccessful(boolean isSuccessful);

    public abstract Builder errorMessage(String errorMessage);

    public abstract Builder message(String message);

    public abstract Builder actions(List<OrderStatusAction> actions);

    public abstract RequestStatusResponse build();
  }
}
