/*
 * Immutable shop status value with an image URL, open and active flags, and a queue length, plus
 * value equality and a checked builder. The constructor rejects a null url. The builder keeps
 * unset primitives in boxed fields so that build can report every missing property at once before
 * calling the AutoValue_ShopInfo constructor.
 */
package com.landano.data.api.shop_queue_orders;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ShopInfo extends ShopInfo {

  private final String url;
  private final boolean isOpen;
  private final boolean active;
  private final int queueLength;

  $$AutoValue_ShopInfo(
      String url,
      boolean isOpen,
      boolean active,
      int queueLength) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.isOpen = isOpen;
    this.active = active;
    this.queueLength = queueLength;
  }

  @SerializedName("image")
  @Override
  public String url() {
    return url;
  }

  @SerializedName("is_open")
  @Override
  public boolean isOpen() {
    return isOpen;
  }

  @SerializedName("active")
  @Override
  public boolean active() {
    return active;
  }

  @SerializedName("queue_length")
  @Override
  public int queueLength() {
    return queueLength;
  }

  @Override
  public String toString() {
    return "ShopInfo{"
        + "url=" + url + ", "
        + "isOpen=" + isOpen + ", "
        + "active=" + active + ", "
        + "queueLength=" + queueLength
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShopInfo and compares through its accessors, so instances of other ShopInfo
    // subclasses with the same four values are equal.
    if (o instanceof ShopInfo) {
      ShopInfo that = (ShopInfo) o;
      return (this.url.equals(that.url()))
           && (this.isOpen == that.isOpen())
           && (this.active == that.active())
           && (this.queueLength == that.queueLength());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode. Each field is
    // folded in by multiplying by 1000003 and then XOR-ing.
    h ^= isOpen ? 1231 : 1237;
    h *= 1000003;
    h ^= active ? 1231 : 1237;
    h *= 1000003;
    h ^= queueLength;
    return h;
  }

  static final class Builder extends ShopInfo.Builder {
    private String url;
    /**
     * Boxed so that null means never set; a primitive would default to false and hide a missing
     * call.
     */
    private Boolean isOpen;
    private Boolean active;
    private Integer queueLength;
    Builder() {
    }
    @Override
    public ShopInfo.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public ShopInfo.Builder isOpen(boolean isOpen) {
      this.isOpen = isOpen;
      return this;
    }
    @Override
    public ShopInfo.Builder active(boolean active) {
      this.active = active;
      return this;
    }
    @Override
    public ShopInfo.Builder queueLength(int queueLength) {
      this.queueLength = queueLength;
      return this;
    }
    @Override
    public ShopInfo build() {
      // If only url and isOpen are set, the message is "Missing required properties: active
      // queueLength".
      String missing = "";
      if (url == null) {
        missing += " url";
      }
      if (isOpen == null) {
        missing += " isOpen";
      }
      if (active == null) {
        missing += " active";
      }
      if (queueLength == null) {
        missing += " queueLength";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above ensure no boxed value is null, so unboxing into the constructor cannot
      // throw.
      return new AutoValue_ShopInfo(
          this.url,
          this.isOpen,
          this.active,
          this.queueLength);
    }
  }

}
