/*
 * Immutable LiveOrder implementation holding twelve properties. The constructor rejects a null
 * shopName or serviceType and accepts null for the other reference properties, and equals and
 * hashCode cover all twelve. The nested Builder collects values one setter at a time and boxes
 * primitives so that an unset value stays null. Its build() reports every missing required
 * property, then passes the values to the AutoValue_LiveOrder subclass, which adds the Gson
 * adapter.
 */
package com.landano.data.api.live_orders;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LiveOrder extends LiveOrder {

  private final long internalOrderId;
  private final long shopId;
  private final String shopName;
  private final String shopLogoUrl;
  private final String serviceType;
  private final boolean finished;
  /**
   * Boxed so that null can mean no order id; LiveOrder.displayOrderId then falls back to
   * internalOrderId.
   */
  private final Long orderId;
  /**
   * Kept as text, unlike remainingSeconds, so it is stored and compared exactly as received;
   * nothing here parses it.
   */
  private final String remainingMinutes;
  private final Integer remainingSeconds;
  private final Float progress;
  private final String title;
  private final String subtitle;

  $AutoValue_LiveOrder(
      long internalOrderId,
      long shopId,
      String shopName,
      @Nullable String shopLogoUrl,
      String serviceType,
      boolean finished,
      @Nullable Long orderId,
      @Nullable String remainingMinutes,
      @Nullable Integer remainingSeconds,
      @Nullable Float progress,
      @Nullable String title,
      @Nullable String subtitle) {
    this.internalOrderId = internalOrderId;
    this.shopId = shopId;
    // Required because equals and hashCode dereference shopName directly, so a null is refused
    // here rather than failing later inside those methods.
    if (shopName == null) {
      throw new NullPointerException("Null shopName");
    }
    this.shopName = shopName;
    this.shopLogoUrl = shopLogoUrl;
    // Same rule as shopName: serviceType is dereferenced unguarded in equals and hashCode.
    if (serviceType == null) {
      throw new NullPointerException("Null serviceType");
    }
    this.serviceType = serviceType;
    this.finished = finished;
    this.orderId = orderId;
    this.remainingMinutes = remainingMinutes;
    this.remainingSeconds = remainingSeconds;
    this.progress = progress;
    this.title = title;
    this.subtitle = subtitle;
  }

  @SerializedName("internal_order_id")
  @Override
  public long internalOrderId() {
    return internalOrderId;
  }

  @SerializedName("shop_id")
  @Override
  public long shopId() {
    return shopId;
  }

  @SerializedName("shop_name")
  @Override
  public String shopName() {
    return shopName;
  }

  @SerializedName("shop_logo_url")
  @Nullable
  @Override
  public String shopLogoUrl() {
    return shopLogoUrl;
  }

  @SerializedName("service_type")
  @Override
  public String serviceType() {
    return serviceType;
  }

  /**
   * Unlike the other accessors, this one has no SerializedName; the Gson adapter still reads and
   * writes it under the literal key finished.
   */
  @Override
  public boolean finished() {
    return finished;
  }

  @SerializedName("order_id")
  @Nullable
  @Override
  public Long orderId() {
    return orderId;
  }

  @SerializedName("remaining_min")
  @Nullable
  @Override
  public String remainingMinutes() {
    return remainingMinutes;
  }

  @SerializedName("remaining_sec")
  @Nullable
  @Override
  public Integer remainingSeconds() {
    return remainingSeconds;
  }

  @SerializedName("progress")
  @Nullable
  @Override
  public Float progress() {
    return progress;
  }

  @SerializedName("title")
  @Nullable
  @Override
  public String title() {
    return title;
  }

  @SerializedName("subtitle")
  @Nullable
  @Override
  public String subtitle() {
    return subtitle;
  }

  /**
   * Lists all twelve properties in declaration order; null reference properties print as the word
   * null through string concatenation.
   */
  @Override
  public String toString() {
    return "LiveOrder{"
        + "internalOrderId=" + internalOrderId + ", "
        + "shopId=" + shopId + ", "
        + "shopName=" + shopName + ", "
        + "shopLogoUrl=" + shopLogoUrl + ", "
        + "serviceType=" + serviceType + ", "
        + "finished=" + finished + ", "
        + "orderId=" + orderId + ", "
        + "remainingMinutes=" + remainingMinutes + ", "
        + "remainingSeconds=" + remainingSeconds + ", "
        + "progress=" + progress + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the twelve comparisons when an object is compared with itself.
    if (o == this) {
      return true;
    }
    // Any LiveOrder qualifies, not only this class, so the other side is read through its
    // accessors. Primitives compare with ==, and nullable properties are equal when both are null
    // or equals agrees. progress uses Float.equals, so two NaN values match while 0.0f and -0.0f
    // do not.
    if (o instanceof LiveOrder) {
      LiveOrder that = (LiveOrder) o;
      return (this.internalOrderId == that.internalOrderId())
           && (this.shopId == that.shopId())
           && (this.shopName.equals(that.shopName()))
           && ((this.shopLogoUrl == null) ? (that.shopLogoUrl() == null) : this.shopLogoUrl.equals(that.shopLogoUrl()))
           && (this.serviceType.equals(that.serviceType()))
           && (this.finished == that.finished())
           && ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && ((this.remainingMinutes == null) ? (that.remainingMinutes() == null) : this.remainingMinutes.equals(that.remainingMinutes()))
           && ((this.remainingSeconds == null) ? (that.remainingSeconds() == null) : this.remainingSeconds.equals(that.remainingSeconds()))
           && ((this.progress == null) ? (that.progress() == null) : this.progress.equals(that.progress()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each property in declaration order: multiply by 1000003, then xor in the property's
    // hash, using 0 for null. Long values are first folded to (x >>> 32) ^ x and then narrowed to
    // int by the compound assignment. Example: internalOrderId 5 gives h = 1 * 1000003 = 1000003,
    // then 1000003 ^ 5 = 1000006 before shopId is mixed in. Reordering the steps changes every
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= (internalOrderId >>> 32) ^ internalOrderId;
    h *= 1000003;
    h ^= (shopId >>> 32) ^ shopId;
    h *= 1000003;
    h ^= shopName.hashCode();
    h *= 1000003;
    h ^= (shopLogoUrl == null) ? 0 : shopLogoUrl.hashCode();
    h *= 1000003;
    h ^= serviceType.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= finished ? 1231 : 1237;
    h *= 1000003;
    h ^= (orderId == null) ? 0 : orderId.hashCode();
    h *= 1000003;
    h ^= (remainingMinutes == null) ? 0 : remainingMinutes.hashCode();
    h *= 1000003;
    h ^= (remainingSeconds == null) ? 0 : remainingSeconds.hashCode();
    h *= 1000003;
    h ^= (progress == null) ? 0 : progress.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (subtitle == null) ? 0 : subtitle.hashCode();
    return h;
  }

  /**
   * Mutable accumulator. The primitives internalOrderId, shopId and finished are boxed here so
   * that null marks a value that was never set, which build() checks.
   */
  static final class Builder extends LiveOrder.Builder {
    private Long internalOrderId;
    private Long shopId;
    private String shopName;
    private String shopLogoUrl;
    private String serviceType;
    private Boolean finished;
    private Long orderId;
    private String remainingMinutes;
    private Integer remainingSeconds;
    private Float progress;
    private String title;
    private String subtitle;
    Builder() {
    }
    @Override
    public LiveOrder.Builder internalOrderId(long internalOrderId) {
      this.internalOrderId = internalOrderId;
      return this;
    }
    @Override
    public LiveOrder.Builder shopId(long shopId) {
      this.shopId = shopId;
      return this;
    }
    @Override
    public LiveOrder.Builder shopName(String shopName) {
      // Null is rejected at the setter as well, so the error points at the call that passed it
      // instead of at build().
      if (shopName == null) {
        throw new NullPointerException("Null shopName");
      }
      this.shopName = shopName;
      return this;
    }
    @Override
    public LiveOrder.Builder shopLogoUrl(@Nullable String shopLogoUrl) {
      this.shopLogoUrl = shopLogoUrl;
      return this;
    }
    @Override
    public LiveOrder.Builder serviceType(String serviceType) {
      if (serviceType == null) {
        throw new NullPointerException("Null serviceType");
      }
      this.serviceType = serviceType;
      return this;
    }
    @Override
    public LiveOrder.Builder finished(boolean finished) {
      this.finished = finished;
      return this;
    }
    @Override
    public LiveOrder.Builder orderId(@Nullable Long orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public LiveOrder.Builder remainingMinutes(@Nullable String remainingMinutes) {
      this.remainingMinutes = remainingMinutes;
      return this;
    }
    @Override
    public LiveOrder.Builder remainingSeconds(@Nullable Integer remainingSeconds) {
      this.remainingSeconds = remainingSeconds;
      return this;
    }
    @Override
    public LiveOrder.Builder progress(@Nullable Float progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public LiveOrder.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public LiveOrder.Builder subtitle(@Nullable String subtitle) {
      this.subtitle = subtitle;
      return this;
    }
    @Override
    public LiveOrder build() {
      // Appends a space and the name of each unset required property, then throws once with the
      // whole list. Example: if shopId and finished were never set, missing is " shopId finished"
      // and the message reads Missing required properties: shopId finished. Only these five
      // properties are checked; the seven nullable ones may stay unset.
      String missing = "";
      if (internalOrderId == null) {
        missing += " internalOrderId";
      }
      if (shopId == null) {
        missing += " shopId";
      }
      if (shopName == null) {
        missing += " shopName";
      }
      if (serviceType == null) {
        missing += " serviceType";
      }
      if (finished == null) {
        missing += " finished";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Long and Boolean values are unboxed into the constructor's primitive parameters;
      // the checks above guarantee they are non-null.
      return new AutoValue_LiveOrder(
          this.internalOrderId,
          this.shopId,
          this.shopName,
          this.shopLogoUrl,
          this.serviceType,
          this.finished,
          this.orderId,
          this.remainingMinutes,
          this.remainingSeconds,
          this.progress,
          this.title,
          this.subtitle);
    }
  }

}
