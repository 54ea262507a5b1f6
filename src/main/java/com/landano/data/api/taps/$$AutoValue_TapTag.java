/*
 * Holds a tag's text and colour hex string as an immutable value, mapped to the JSON keys text and
 * color_hex. The constructor and the Builder setters both throw NullPointerException on null, and
 * build() refuses to create AutoValue_TapTag until both strings are set, so every instance has two
 * non-null strings.
 */
package com.landano.data.api.taps;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable TapTag. Both strings must be non-null; the Gson and Parcelable parts live in the
 * subclasses.
 */
abstract class $$AutoValue_TapTag extends TapTag {

  private final String text;
  private final String colorHex;

  $$AutoValue_TapTag(
      String text,
      String colorHex) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (colorHex == null) {
      throw new NullPointerException("Null colorHex");
    }
    this.colorHex = colorHex;
  }

  @SerializedName("text")
  @Override
  public String text() {
    return text;
  }

  @SerializedName("color_hex")
  @Override
  public String colorHex() {
    return colorHex;
  }

  @Override
  public String toString() {
    return "TapTag{"
        + "text=" + text + ", "
        + "colorHex=" + colorHex
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TapTag) {
      TapTag that = (TapTag) o;
      // Equality is by both strings, read through the other object's accessors so that any TapTag
      // implementation compares by value.
      return (this.text.equals(that.text()))
           && (this.colorHex.equals(that.colorHex()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in after multiplying by 1000003, so the same two strings swapped
    // between text and colorHex usually give a different hash.
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= colorHex.hashCode();
    return h;
  }

  static final class Builder extends TapTag.Builder {
    private String text;
    private String colorHex;
    Builder() {
    }
    @Override
    public TapTag.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public TapTag.Builder colorHex(String colorHex) {
      if (colorHex == null) {
        throw new NullPointerException("Null colorHex");
      }
      this.colorHex = colorHex;
      return this;
    }
    @Override
    public TapTag build() {
      // Lists each unset property; a builder given only text fails with "Missing required
      // properties: colorHex".
      String missing = "";
      if (this.text == null) {
        missing += " text";
      }
      if (this.colorHex == null) {
        missing += " colorHex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TapTag(
          this.text,
          this.colorHex);
    }
  }

}
