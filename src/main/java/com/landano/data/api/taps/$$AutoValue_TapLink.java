/*
 * Holds one non-null url read from the url JSON key. The constructor and the Builder's setter both
 * reject null, and build fails with "Missing required properties: url" when the setter was never
 * called.
 */
package com.landano.data.api.taps;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable TapLink; url must be non-null.
 */
abstract class $$AutoValue_TapLink extends TapLink {

  private final String url;

  $$AutoValue_TapLink(
      String url) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @SerializedName("url")
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "TapLink{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TapLink with an equal url string is equal; String.equals compares case-sensitively.
    if (o instanceof TapLink) {
      TapLink that = (TapLink) o;
      return (this.url.equals(that.url()));
    }
    return false;
  }

  /**
   * A url whose hashCode is 5 gives 1000003 ^ 5 = 1000006. Equal urls therefore always give equal
   * hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

  static final class Builder extends TapLink.Builder {
    private String url;
    Builder() {
    }
    @Override
    public TapLink.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public TapLink build() {
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TapLink(
          this.url);
    }
  }

}
