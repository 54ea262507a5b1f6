/*
 * Immutable pair of date strings that can only be created through the nested Builder. The Builder
 * rejects null for either date and refuses to build until both are set. equals and hashCode
 * compare both strings, so two results with the same dates are interchangeable in sets or as map
 * keys.
 */
package com.landano.ui.checkout.scan_id;

final class AutoValue_ParsedScanData extends ParsedScanData {
  private final String dateOfBirth;
  private final String dateOfExpiration;

  private AutoValue_ParsedScanData(String dateOfBirth, String dateOfExpiration) {
    this.dateOfBirth = dateOfBirth;
    this.dateOfExpiration = dateOfExpiration;
  }

  @Override
  public String dateOfBirth() {
    return dateOfBirth;
  }

  @Override
  public String dateOfExpiration() {
    return dateOfExpiration;
  }

  @Override
  public String toString() {
    return "ParsedScanData{"
        + "dateOfBirth=" + dateOfBirth + ", "
        + "dateOfExpiration=" + dateOfExpiration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParsedScanData) {
      ParsedScanData that = (ParsedScanData) o;
      // Compares through the other object's accessors, so any ParsedScanData with equal strings
      // counts as equal. The fields here are never null because the builder blocks null.
      return this.dateOfBirth.equals(that.dateOfBirth())
          && this.dateOfExpiration.equals(that.dateOfExpiration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes field order matter, so swapping the birth and
    // expiration strings usually changes the hash.
    h *= 1000003;
    h ^= this.dateOfBirth.hashCode();
    h *= 1000003;
    h ^= this.dateOfExpiration.hashCode();
    return h;
  }

  static final class Builder extends ParsedScanData.Builder {
    private String dateOfBirth;
    private String dateOfExpiration;
    @Override
    public ParsedScanData.Builder dateOfBirth(String dateOfBirth) {
      if (dateOfBirth == null) {
        throw new NullPointerException("Null dateOfBirth");
      }
      this.dateOfBirth = dateOfBirth;
      return this;
    }
    @Override
    public ParsedScanData.Builder dateOfExpiration(String dateOfExpiration) {
      if (dateOfExpiration == null) {
        throw new NullPointerException("Null dateOfExpiration");
      }
      this.dateOfExpiration = dateOfExpiration;
      return this;
    }
    @Override
    public ParsedScanData build() {
      // Collects every missing name before throwing, so a builder with neither date set reports
      // "Missing required properties: dateOfBirth dateOfExpiration" in one message.
      String missing = "";
      if (this.dateOfBirth == null) {
        missing += " dateOfBirth";
      }
      if (this.dateOfExpiration == null) {
        missing += " dateOfExpiration";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ParsedScanData(
          this.dateOfBirth,
          this.dateOfExpiration);
    }
  }
}
