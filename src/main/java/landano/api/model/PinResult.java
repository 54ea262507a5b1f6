/*
 * Records how the user confirmed: either an entered pin or a fingerprint. The builder is private,
 * so instances come only from withPin() or withFingerprint().
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Represents user supplied pin information.
 */
@AutoValue public abstract class PinResult {

  @Nullable public abstract String pin();

  public abstract boolean usedFingerprint();

  public static PinResult withPin(final String pin) {
    return builder().pin(pin).usedFingerprint(false).build();
  }

  public static PinResult withFingerprint() {
    // Because the pin is set to null here, a fingerprint result always has a null pin;
    // withPin(null) also gives a null pin, but with usedFingerprint false.
    return new AutoValue_PinResult.Builder().pin(null).usedFingerprint(true).build();
  }

  private static Builder builder() {
    return new AutoValue_PinResult.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder pin(String pin);

    public abstract Builder usedFingerprint(boolean usedFingerprint);

    public abstract PinResult build();
  }
}
