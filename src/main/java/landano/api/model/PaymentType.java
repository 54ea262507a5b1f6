/*
 * Parcelable payment option naming a type string, a gateway id and a display name; all three must
 * be set before build().
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Represents credit card payment option object.
 */
@AutoValue public abstract class PaymentType implements Parcelable {

  public abstract String type();

  /**
   * As a primitive long it cannot be null, and a missing gateway id makes build() fail rather than
   * default to zero.
   */
  public abstract long gatewayId();

  public abstract String name();

  public static PaymentType.Builder builder() {
    return new $AutoValue_PaymentType.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder type(String type);

    public abstract Builder gatewayId(long gatewayId);

    public abstract Builder name(String name);

    public abstract PaymentType build();
  }
}
