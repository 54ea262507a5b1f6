/*
 * Reply from the payment server, made of a success flag and an optional reason.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class PaymentServerResponseModel {

  public abstract Boolean isSuccess();

  @Nullable public abstract String reason();

  public static Builder builder() {
    return new AutoValue_PaymentServerResponseModel.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {
    public abstract Builder isSuccess(Boolean isSuccess);

    public abstract Builder reason(String reason);

    public abstract PaymentServerResponseModel build();
  }
}
