/*
 * Immutable order entry with a numeric id and two status strings, mapped to the JSON keys id,
 * ac_state and status. The constructor and builder setters null-check both strings. The builder
 * keeps the id boxed so build can list every unset property before creating an
 * AutoValue_ShopQueueOrder.
 */
package com.landano.data.api.shop_queue_orders;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ShopQueueOrder extends ShopQueueOrder {

  private final long id;
  private final String acStatus;
  private final String status;

  $$AutoValue_ShopQueueOrder(
      long id,
      String acStatus,
      String status) {
    this.id = id;
    if (acStatus == null) {
      throw new NullPointerException("Null acStatus");
    }
    this.acStatus = acStatus;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
  }

  @SerializedName("id")
  @Override
  public long id() {
    return id;
  }

  /**
   * The acStatus property reads and writes the JSON key ac_state, not ac_status.
   */
  @SerializedName("ac_state")
  @Override
  public String acStatus() {
    return acStatus;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "ShopQueueOrder{"
        + "id=" + id + ", "
        + "acStatus=" + acStatus + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShopQueueOrder) {
      ShopQueueOrder that = (ShopQueueOrder) o;
      // Compares id numerically and both strings with equals against the accessors of any
      // ShopQueueOrder.
      return (this.id == that.id())
           && (this.acStatus.equals(that.acStatus()))
           && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id to 32 bits by XOR-ing its high and low halves, as Long.hashCode does; id
    // 1L<<32 gives 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= acStatus.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    return h;
  }

  static final class Builder extends ShopQueueOrder.Builder {
    /**
     * Null until id() is called, so build can tell an unset id from an id of 0.
     */
    private Long id;
    private String acStatus;
    private String status;
    Builder() {
    }
    @Override
    public ShopQueueOrder.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public ShopQueueOrder.Builder acStatus(String acStatus) {
      if (acStatus == null) {
        throw new NullPointerException("Null acStatus");
      }
      this.acStatus = acStatus;
      return this;
    }
    @Override
    public ShopQueueOrder.Builder status(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public ShopQueueOrder build() {
      // Lists each unset property in declaration order; setting only status gives "Missing
      // required properties: id acStatus".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (acStatus == null) {
        missing += " acStatus";
      }
      if (status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShopQueueOrder(
          this.id,
          this.acStatus,
          this.status);
    }
  }

}
