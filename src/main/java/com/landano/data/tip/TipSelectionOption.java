/*
 * Public contract for a tip option with a price, a currency and an optional label. It is created
 * through builder(), which returns the generated Builder, and it is written to parcels by its
 * generated subclass.
 */
package com.landano.data.tip;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

@AutoValue
public abstract class TipSelectionOption implements Parcelable {

  public abstract BigDecimal price();

  public abstract String currency();

  @Nullable
  public abstract String label();

  public static Builder builder() {
    return new $AutoValue_TipSelectionOption.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder price(BigDecimal price);

    public abstract Builder currency(String name);

    public abstract Builder label(String label);

    public abstract TipSelectionOption build();
  }
}
