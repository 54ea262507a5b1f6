/*
 * Pairs an optional PIN string with a fingerprint flag as an immutable value. It is built only
 * through the Builder, whose build() demands the flag but not the PIN. equals and hashCode take
 * the PIN first and the flag second.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value built only through Builder. usedFingerprint must be set; pin may be null.
 */
final class AutoValue_PinResult extends PinResult {

  private final String pin;
  private final boolean usedFingerprint;

  private AutoValue_PinResult(
      @Nullable String pin,
      boolean usedFingerprint) {
    this.pin = pin;
    this.usedFingerprint = usedFingerprint;
  }

  @Nullable
  @Override
  public String pin() {
    return pin;
  }

  @Override
  public boolean usedFingerprint() {
    return usedFingerprint;
  }

  @Override
  public String toString() {
    return "PinResult{"
        + "pin=" + pin + ", "
        + "usedFingerprint=" + usedFingerprint
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PinResult) {
      PinResult that = (PinResult) o;
      // Compares the PIN strings by equals, with null matching only null, and then the flags. This
      // works against any PinResult implementation.
      return ((this.pin == null) ? (that.pin() == null) : this.pin.equals(that.pin()))
           && (this.usedFingerprint == that.usedFingerprint());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With pin null and usedFingerprint true, 1 * 1000003 = 1000003 and XOR 0 leaves 1000003. Then
    // 1000003 * 1000003 wraps in int before the XOR with 1231.
    int h = 1;
    h *= 1000003;
    h ^= (pin == null) ? 0 : pin.hashCode();
    h *= 1000003;
    h ^= usedFingerprint ? 1231 : 1237;
    return h;
  }

  static final class Builder extends PinResult.Builder {
    private String pin;
    /**
     * Boxed so that build() can tell an untouched flag from false.
     */
    private Boolean usedFingerprint;
    Builder() {
    }
    Builder(PinResult source) {
      this.pin = source.pin();
      this.usedFingerprint = source.usedFingerprint();
    }
    @Override
    public PinResult.Builder pin(@Nullable String pin) {
      this.pin = pin;
      return this;
    }
    @Override
    public PinResult.Builder usedFingerprint(boolean usedFingerprint) {
      this.usedFingerprint = usedFingerprint;
      return this;
    }
    @Override
    public PinResult build() {
      // A builder left without the flag fails with "Missing required properties: usedFingerprint",
      // even if pin was set.
      String missing = "";
      if (this.usedFingerprint == null) {
        missing += " usedFingerprint";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PinResult(
          this.pin,
          this.usedFingerprint);
    }
  }

}
