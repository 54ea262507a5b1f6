/*
 * Immutable tip-and-settings value. It is built only through its Builder, which rejects null and
 * missing fields; equality and hashing use both fields.
 */
package com.landano.data.model;

import java.math.BigDecimal;

import landano.api.model.TipSettings;

final class AutoValue_TipModel extends TipModel {
  private final BigDecimal tip;
  private final TipSettings settings;

  /**
   * This constructor is private and does no null checks, so the Builder is the only path in and
   * enforces non-null values.
   */
  private AutoValue_TipModel(
      BigDecimal tip,
      TipSettings settings) {
    this.tip = tip;
    this.settings = settings;
  }

  @Override
  public BigDecimal tip() {
    return tip;
  }

  @Override
  public TipSettings settings() {
    return settings;
  }

  @Override
  public String toString() {
    return "TipModel{"
         + "tip=" + tip + ", "
         + "settings=" + settings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TipModel) {
      TipModel that = (TipModel) o;
      // Compares against any TipModel through its accessors, relying on both fields being
      // non-null.
      return (this.tip.equals(that.tip()))
           && (this.settings.equals(that.settings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields with multiply-by-1000003 and XOR, matching the fields that equals uses.
    int h = 1;
    h *= 1000003;
    h ^= tip.hashCode();
    h *= 1000003;
    h ^= settings.hashCode();
    return h;
  }

  static final class Builder extends TipModel.Builder {
    private BigDecimal tip;
    private TipSettings settings;
    Builder() {
    }
    @Override
    public TipModel.Builder tip(BigDecimal tip) {
      if (tip == null) {
        throw new NullPointerException("Null tip");
      }
      this.tip = tip;
      return this;
    }
    @Override
    public TipModel.Builder settings(TipSettings settings) {
      if (settings == null) {
        throw new NullPointerException("Null settings");
      }
      this.settings = settings;
      return this;
    }
    @Override
    public TipModel build() {
      // Names every unset field in one message, for example " tip settings" when both are missing.
      String missing = "";
      if (this.tip == null) {
        missing += " tip";
      }
      if (this.settings == null) {
        missing += " settings";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TipModel(
          this.tip,
          this.settings);
    }
  }

}
