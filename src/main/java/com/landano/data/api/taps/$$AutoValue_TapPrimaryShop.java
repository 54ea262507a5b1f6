/*
 * Holds a shop's id, name and image URL as an immutable value, with the JSON keys id, name and
 * image_url set on the accessors for Gson. Values come either through the constructor or through
 * Builder, whose build() checks that all three were set and then creates AutoValue_TapPrimaryShop.
 * Both paths throw NullPointerException on a null string, so equals and hashCode call the strings'
 * methods without null checks.
 */
package com.landano.data.api.taps;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable TapPrimaryShop. name and imageUrl must be non-null.
 */
abstract class $$AutoValue_TapPrimaryShop extends TapPrimaryShop {

  private final long id;
  private final String name;
  private final String imageUrl;

  $$AutoValue_TapPrimaryShop(
      long id,
      String name,
      String imageUrl) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  @SerializedName("id")
  @Override
  public long id() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("image_url")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "TapPrimaryShop{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TapPrimaryShop) {
      TapPrimaryShop that = (TapPrimaryShop) o;
      // Compares through the other object's accessors, so any TapPrimaryShop with the same id,
      // name and imageUrl is equal, whatever its concrete class.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode does;
    // for id 5 the high half is 0, so the term is 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    return h;
  }

  static final class Builder extends TapPrimaryShop.Builder {
    /**
     * Boxed so that null marks an id not yet set; a primitive would read 0 and hide a missing id.
     */
    private Long id;
    private String name;
    private String imageUrl;
    Builder() {
    }
    @Override
    public TapPrimaryShop.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public TapPrimaryShop.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public TapPrimaryShop.Builder imageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public TapPrimaryShop build() {
      // Collects the name of each unset property; a builder given only name fails with "Missing
      // required properties: id imageUrl".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TapPrimaryShop(
          this.id,
          this.name,
          this.imageUrl);
    }
  }

}
