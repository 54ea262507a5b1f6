/*
 * Immutable Parcelable AutoValue tip settings: a default tip and a step size as BigDecimal, an
 * availability flag, a label, a type code and a currency. All of them are required at build().
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
public abstract class TipSettings implements Parcelable {
  public static Builder builder() {
    return new $AutoValue_TipSettings.Builder();
  }

  public abstract BigDecimal defaultTip();

  public abstract BigDecimal increment();

  public abstract boolean isAvailable();

  public abstract String label();

  public abstract String type();

  public abstract String currency();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder defaultTip(BigDecimal defaultTip);

    public abstract Builder increment(BigDecimal increment);

    public abstract Builder isAvailable(boolean isAvailable);

    public abstract Builder label(String label);

    public abstract Builder type(String type);

    public abstract Builder currency(String currency);

    public abstract TipSettings build();
  }

  /**
   * A type code constant; type() is a plain String, and nothing here checks it against this value.
   */
  public static final String PERCENTAGE_TIP = "p";
}
