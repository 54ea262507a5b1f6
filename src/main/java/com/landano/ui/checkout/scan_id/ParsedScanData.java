/*
 * Declares the two date strings read from a scanned document and a builder for them. builder()
 * returns the concrete builder, whose build throws if either date was never set.
 */
package com.landano.ui.checkout.scan_id;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ParsedScanData {
  public abstract String dateOfBirth();

  public abstract String dateOfExpiration();

  public static Builder builder() {
    return new AutoValue_ParsedScanData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder dateOfBirth(String dateOfBirth);

    public abstract Builder dateOfExpiration(String dateOfExpiration);

    public abstract ParsedScanData build();
  }
}
