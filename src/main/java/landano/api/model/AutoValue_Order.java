/*
 * Immutable value holder for one order with eleven properties. Values are set once through the
 * nested Builder, exposed through the Order accessors, and compared, hashed and printed field by
 * field. The constructor is private, so the only way to create an instance is Builder.build().
 * build() rejects any unset property except imageUrl, which means every other field is non-null
 * and equals() and hashCode() call methods on them without null checks. A Builder can start empty
 * or be seeded from an existing Order to produce a modified copy.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.Date;

final class AutoValue_Order extends Order {

  private final long id;
  private final String item;
  private final String price;
  private final String state;
  private final int stateCode;
  private final long shopId;
  private final String shopName;
  private final boolean isScheduled;
  /**
   * Held by reference: the Date given to the builder is the same object orderTime() returns, so
   * mutating it afterwards changes this order's equality and hash.
   */
  private final Date orderTime;
  private final ServiceType serviceType;
  /**
   * The only optional property and may be null; equals() and hashCode() handle null explicitly,
   * and toString() prints it as null.
   */
  private final String imageUrl;

  private AutoValue_Order(
      long id,
      String item,
      String price,
      String state,
      int stateCode,
      long shopId,
      String shopName,
      boolean isScheduled,
      Date orderTime,
      ServiceType serviceType,
      @Nullable String imageUrl) {
    this.id = id;
    this.item = item;
    this.price = price;
    this.state = state;
    this.stateCode = stateCode;
    this.shopId = shopId;
    this.shopName = shopName;
    this.isScheduled = isScheduled;
    this.orderTime = orderTime;
    this.serviceType = serviceType;
    this.imageUrl = imageUrl;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String item() {
    return item;
  }

  @Override
  public String price() {
    return price;
  }

  @Override
  public String state() {
    return state;
  }

  @Override
  public int stateCode() {
    return stateCode;
  }

  @Override
  public long shopId() {
    return shopId;
  }

  @Override
  public String shopName() {
    return shopName;
  }

  @Override
  public boolean isScheduled() {
    return isScheduled;
  }

  @Override
  public Date orderTime() {
    return orderTime;
  }

  @Override
  public ServiceType serviceType() {
    return serviceType;
  }

  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  /**
   * Lists every field in declaration order; a null imageUrl appears as the text null.
   */
  @Override
  public String toString() {
    return "Order{"
        + "id=" + id + ", "
        + "item=" + item + ", "
        + "price=" + price + ", "
        + "state=" + state + ", "
        + "stateCode=" + stateCode + ", "
        + "shopId=" + shopId + ", "
        + "shopName=" + shopName + ", "
        + "isScheduled=" + isScheduled + ", "
        + "orderTime=" + orderTime + ", "
        + "serviceType=" + serviceType + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Order, not only this class, and reads the other side through its accessors, so
    // two implementations holding the same values compare equal; a null argument fails instanceof
    // and returns false.
    if (o instanceof Order) {
      Order that = (Order) o;
      // Required fields are dereferenced directly because build() guarantees they are non-null;
      // imageUrl is compared null-safely, so two nulls are equal but null versus a value is not.
      return (this.id == that.id())
           && (this.item.equals(that.item()))
           && (this.price.equals(that.price()))
           && (this.state.equals(that.state()))
           && (this.stateCode == that.stateCode())
           && (this.shopId == that.shopId())
           && (this.shopName.equals(that.shopName()))
           && (this.isScheduled == that.isScheduled())
           && (this.orderTime.equals(that.orderTime()))
           && (this.serviceType.equals(that.serviceType()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XORing that field's
    // hash, in the same order equals() compares them, so equal orders hash equally; int overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    // A long is folded to 32 bits by XORing its high and low halves: id 0x1_0000_0002 gives 1 ^
    // 0x1_0000_0002 = 0x1_0000_0003, which casts to the int 3.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= item.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= stateCode;
    h *= 1000003;
    h ^= (int) ((shopId >>> 32) ^ shopId);
    h *= 1000003;
    h ^= shopName.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= isScheduled ? 1231 : 1237;
    h *= 1000003;
    h ^= orderTime.hashCode();
    h *= 1000003;
    h ^= serviceType.hashCode();
    h *= 1000003;
    // A null imageUrl contributes 0, consistent with equals() treating two nulls as equal.
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h;
  }

  /**
   * Fields are boxed so that null means never set, which build() relies on to detect missing
   * values even for primitive properties such as id or isScheduled.
   */
  static final class Builder extends Order.Builder {
    private Long id;
    private String item;
    private String price;
    private String state;
    private Integer stateCode;
    private Long shopId;
    private String shopName;
    private Boolean isScheduled;
    private Date orderTime;
    private ServiceType serviceType;
    private String imageUrl;
    Builder() {
    }
    /**
     * Seeds every property from an existing Order so callers can change a few values and build a
     * modified copy; the source itself is not changed.
     */
    Builder(Order source) {
      this.id = source.id();
      this.item = source.item();
      this.price = source.price();
      this.state = source.state();
      this.stateCode = source.stateCode();
      this.shopId = source.shopId();
      this.shopName = source.shopName();
      this.isScheduled = source.isScheduled();
      this.orderTime = source.orderTime();
      this.serviceType = source.serviceType();
      this.imageUrl = source.imageUrl();
    }
    /**
     * Each setter overwrites any earlier value and returns this for chaining; setters do not
     * reject null, that check happens only in build().
     */
    @Override
    public Order.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public Order.Builder item(String item) {
      this.item = item;
      return this;
    }

    @Override
    public Order.Builder price(String price) {
      this.price = price;
      return this;
    }

    @Override
    public Order.Builder state(String state) {
      this.state = state;
      return this;
    }

    @Override
    public Order.Builder stateCode(int stateCode) {
      this.stateCode = stateCode;
      return this;
    }

    @Override
    public Order.Builder shopId(long shopId) {
      this.shopId = shopId;
      return this;
    }

    @Override
    public Order.Builder shopName(String shopName) {
      this.shopName = shopName;
      return this;
    }

    @Override
    public Order.Builder isScheduled(boolean isScheduled) {
      this.isScheduled = isScheduled;
      return this;
    }

    @Override
    public Order.Builder orderTime(Date orderTime) {
      this.orderTime = orderTime;
      return this;
    }

    @Override
    public Order.Builder serviceType(ServiceType serviceType) {
      this.serviceType = serviceType;
      return this;
    }

    @Override
    public Order.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    /**
     * Checks every required property and collects all missing names before failing. For example,
     * if only id and price are unset, the message is "Missing required properties: id price".
     * imageUrl is not checked and may stay null. The builder remains usable afterwards, and
     * calling build() again yields another instance with the same values.
     */
    @Override
    public Order build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.item == null) {
        missing += " item";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.stateCode == null) {
        missing += " stateCode";
      }
      if (this.shopId == null) {
        missing += " shopId";
      }
      if (this.shopName == null) {
        missing += " shopName";
      }
      if (this.isScheduled == null) {
        missing += " isScheduled";
      }
      if (this.orderTime == null) {
        missing += " orderTime";
      }
      if (this.serviceType == null) {
        missing += " serviceType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id, stateCode, shopId and isScheduled cannot throw here because the checks above
      // proved them non-null.
      return new AutoValue_Order(
          this.id,
          this.item,
          this.price,
          this.state,
          this.stateCode,
          this.shopId,
          this.shopName,
          this.isScheduled,
          this.orderTime,
          this.serviceType,
          this.imageUrl);
    }
  }

}
