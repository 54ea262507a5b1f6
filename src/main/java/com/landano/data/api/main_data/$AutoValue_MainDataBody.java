/*
 * Immutable value holding one non-null MainDataLocation, with value equality and a builder. The
 * constructor and Builder.location both reject null, and build checks that a location was set
 * before creating an AutoValue_MainDataBody.
 */
package com.landano.data.api.main_data;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MainDataBody extends MainDataBody {

  private final MainDataLocation location;

  $AutoValue_MainDataBody(
      MainDataLocation location) {
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
  }

  @SerializedName("location")
  @Override
  public MainDataLocation location() {
    return location;
  }

  @Override
  public String toString() {
    return "MainDataBody{"
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MainDataBody) {
      MainDataBody that = (MainDataBody) o;
      // Accepts any MainDataBody and compares through its location() accessor, so the result
      // depends on MainDataLocation.equals.
      return (this.location.equals(that.location()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts from 1 times the prime 1000003 and XORs in the location hash, so the result is
    // 1000003 ^ location.hashCode().
    h *= 1000003;
    h ^= location.hashCode();
    return h;
  }

  static final class Builder extends MainDataBody.Builder {
    private MainDataLocation location;
    Builder() {
    }
    @Override
    public MainDataBody.Builder location(MainDataLocation location) {
      if (location == null) {
        throw new NullPointerException("Null location");
      }
      this.location = location;
      return this;
    }
    @Override
    public MainDataBody build() {
      // Collects the names of unset properties; building with no location throws
      // IllegalStateException with "Missing required properties: location".
      String missing = "";
      if (location == null) {
        missing += " location";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MainDataBody(
          location);
    }
  }

}
