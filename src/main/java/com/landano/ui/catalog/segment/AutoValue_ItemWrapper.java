/*
 * Holds the immutable value behind ItemWrapper: a nullable header, a nullable Item and an int
 * type, created only through the nested Builder. The Builder collects fields in any order, and
 * build() checks that type was set before calling the private constructor. equals and hashCode
 * both use all three fields, so wrappers with the same contents match in lists and maps.
 */
package com.landano.ui.catalog.segment;

import android.support.annotation.Nullable;

import landano.api.model.catalog.Item;

final class AutoValue_ItemWrapper extends ItemWrapper {

  private final String header;
  private final Item item;
  private final int type;

  private AutoValue_ItemWrapper(
      @Nullable String header,
      @Nullable Item item,
      int type) {
    this.header = header;
    this.item = item;
    this.type = type;
  }

  @Nullable
  @Override
  public String header() {
    return header;
  }

  @Nullable
  @Override
  public Item item() {
    return item;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public String toString() {
    return "ItemWrapper{"
        + "header=" + header
        + ", item=" + item
        + ", type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItemWrapper) {
      ItemWrapper that = (ItemWrapper) o;
      // Reads the other object through its accessors, so any ItemWrapper can match, not only this
      // class. Two null headers, or two null items, count as equal.
      return ((this.header == null) ? (that.header() == null) : this.header.equals(that.header()))
           && ((this.item == null) ? (that.item() == null) : this.item.equals(that.item()))
           && (this.type == that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order (header, item, type) with the multiplier 1000003. A null
    // field adds 0, so wrappers that are equal under equals always get the same hash.
    int h = 1;
    h *= 1000003;
    h ^= (header == null) ? 0 : header.hashCode();
    h *= 1000003;
    h ^= (item == null) ? 0 : item.hashCode();
    h *= 1000003;
    h ^= type;
    return h;
  }

  static final class Builder extends ItemWrapper.Builder {
    private String header;
    private Item item;
    /**
     * Boxed so that an unset type stays null, which lets build() tell it apart from a real 0.
     */
    private Integer type;
    Builder() {
    }
    @Override
    public ItemWrapper.Builder header(@Nullable String header) {
      this.header = header;
      return this;
    }
    @Override
    public ItemWrapper.Builder item(@Nullable Item item) {
      this.item = item;
      return this;
    }
    @Override
    public ItemWrapper.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public ItemWrapper build() {
      // Only type is required; header and item may stay null. If type() was never called, build()
      // throws IllegalStateException with " type" appended to the message.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ItemWrapper(
          this.header,
          this.item,
          this.type);
    }
  }

}
