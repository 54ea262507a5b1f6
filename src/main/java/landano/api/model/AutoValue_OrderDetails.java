/*
 * Immutable value holder for the full details of one order: three ids, the cart lines, sub-totals
 * and total, status text, pickup information, four boolean flags and two optional phone numbers.
 * Instances come only from the nested Builder's build(), because the constructor is private.
 * build() requires all seventeen properties except supportPhone and shopPhone. Accessors return
 * the stored objects as they are, including both lists, so equality and hash follow whatever those
 * lists and SubTotal objects contain. equals(), hashCode() and toString() all walk the fields in
 * the same declaration order.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.List;

import landano.api.model.catalog.CartItem;

final class AutoValue_OrderDetails extends OrderDetails {

  /**
   * All three identifiers take part in equals() and hashCode(), so two details that differ only in
   * internalOrderId are not equal.
   */
  private final long shopId;
  private final long orderId;
  private final long internalOrderId;
  /**
   * Stored by reference, not copied; changes made to the list after build() show through cart()
   * and alter equality and hash.
   */
  private final List<CartItem> cart;
  private final boolean isScheduled;
  private final boolean isLandanoRx;
  private final String statusString;
  private final boolean isCFA;
  /**
   * Same ownership as cart: the list object handed to the builder is the one kept and returned.
   */
  private final List<SubTotal> subTotals;
  /**
   * A single SubTotal, compared and hashed through its own equals() and hashCode().
   */
  private final SubTotal orderTotal;
  private final String received;
  private final String pickupTime;
  private final ServiceType serviceType;
  private final String shopName;
  private final boolean isGHOrder;
  /**
   * supportPhone and shopPhone are the only optional properties and may be null.
   */
  private final String supportPhone;
  private final String shopPhone;

  private AutoValue_OrderDetails(
      long shopId,
      long orderId,
      long internalOrderId,
      List<CartItem> cart,
      boolean isScheduled,
      boolean isLandanoRx,
      String statusString,
      boolean isCFA,
      List<SubTotal> subTotals,
      SubTotal orderTotal,
      String received,
      String pickupTime,
      ServiceType serviceType,
      String shopName,
      boolean isGHOrder,
      @Nullable String supportPhone,
      @Nullable String shopPhone) {
    this.shopId = shopId;
    this.orderId = orderId;
    this.internalOrderId = internalOrderId;
    this.cart = cart;
    this.isScheduled = isScheduled;
    this.isLandanoRx = isLandanoRx;
    this.statusString = statusString;
    this.isCFA = isCFA;
    this.subTotals = subTotals;
    this.orderTotal = orderTotal;
    this.received = received;
    this.pickupTime = pickupTime;
    this.serviceType = serviceType;
    this.shopName = shopName;
    this.isGHOrder = isGHOrder;
    this.supportPhone = supportPhone;
    this.shopPhone = shopPhone;
  }

  @Override
  public long shopId() {
    return shopId;
  }

  @Override
  public long orderId() {
    return orderId;
  }

  @Override
  public long internalOrderId() {
    return internalOrderId;
  }

  @Override
  public List<CartItem> cart() {
    // Returns the stored list itself, so callers see, and if the list is mutable can change, this
    // value's contents.
    return cart;
  }

  @Override
  public boolean isScheduled() {
    return isScheduled;
  }

  @Override
  public boolean isLandanoRx() {
    return isLandanoRx;
  }

  @Override
  public String statusString() {
    return statusString;
  }

  @Override
  public boolean isCFA() {
    return isCFA;
  }

  @Override
  public List<SubTotal> subTotals() {
    return subTotals;
  }

  @Override
  public SubTotal orderTotal() {
    return orderTotal;
  }

  @Override
  public String received() {
    return received;
  }

  @Override
  public String pickupTime() {
    return pickupTime;
  }

  @Override
  public ServiceType serviceType() {
    return serviceType;
  }

  @Override
  public String shopName() {
    return shopName;
  }

  @Override
  public boolean isGHOrder() {
    return isGHOrder;
  }

  @Nullable
  @Override
  public String supportPhone() {
    return supportPhone;
  }

  @Nullable
  @Override
  public String shopPhone() {
    return shopPhone;
  }

  /**
   * Lists and the SubTotal are printed with their own toString(); null phone numbers print as
   * null.
   */
  @Override
  public String toString() {
    return "OrderDetails{"
        + "shopId=" + shopId + ", "
        + "orderId=" + orderId + ", "
        + "internalOrderId=" + internalOrderId + ", "
        + "cart=" + cart + ", "
        + "isScheduled=" + isScheduled + ", "
        + "isLandanoRx=" + isLandanoRx + ", "
        + "statusString=" + statusString + ", "
        + "isCFA=" + isCFA + ", "
        + "subTotals=" + subTotals + ", "
        + "orderTotal=" + orderTotal + ", "
        + "received=" + received + ", "
        + "pickupTime=" + pickupTime + ", "
        + "serviceType=" + serviceType + ", "
        + "shopName=" + shopName + ", "
        + "isGHOrder=" + isGHOrder + ", "
        + "supportPhone=" + supportPhone + ", "
        + "shopPhone=" + shopPhone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OrderDetails implementation. Lists compare with List.equals, which requires the
    // same size and equal elements in the same order, so a cart holding the same items in a
    // different order is not equal.
    if (o instanceof OrderDetails) {
      OrderDetails that = (OrderDetails) o;
      // Required fields are dereferenced without null checks since build() guarantees them; the
      // two phone numbers are compared null-safely at the end.
      return (this.shopId == that.shopId())
           && (this.orderId == that.orderId())
           && (this.internalOrderId == that.internalOrderId())
           && (this.cart.equals(that.cart()))
           && (this.isScheduled == that.isScheduled())
           && (this.isLandanoRx == that.isLandanoRx())
           && (this.statusString.equals(that.statusString()))
           && (this.isCFA == that.isCFA())
           && (this.subTotals.equals(that.subTotals()))
           && (this.orderTotal.equals(that.orderTotal()))
           && (this.received.equals(that.received()))
           && (this.pickupTime.equals(that.pickupTime()))
           && (this.serviceType.equals(that.serviceType()))
           && (this.shopName.equals(that.shopName()))
           && (this.isGHOrder == that.isGHOrder())
           && ((this.supportPhone == null) ? (that.supportPhone() == null) : this.supportPhone.equals(that.supportPhone()))
           && ((this.shopPhone == null) ? (that.shopPhone() == null) : this.shopPhone.equals(that.shopPhone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003, then XORing its hash. Longs are folded by
    // XORing their high and low 32 bits, booleans use 1231 or 1237, and a null phone adds 0. The
    // order matches equals(), so equal details produce equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((shopId >>> 32) ^ shopId);
    h *= 1000003;
    h ^= (int) ((orderId >>> 32) ^ orderId);
    h *= 1000003;
    h ^= (int) ((internalOrderId >>> 32) ^ internalOrderId);
    h *= 1000003;
    // List.hashCode depends on element order, consistent with the order-sensitive List.equals used
    // above.
    h ^= cart.hashCode();
    h *= 1000003;
    h ^= isScheduled ? 1231 : 1237;
    h *= 1000003;
    h ^= isLandanoRx ? 1231 : 1237;
    h *= 1000003;
    h ^= statusString.hashCode();
    h *= 1000003;
    h ^= isCFA ? 1231 : 1237;
    h *= 1000003;
    h ^= subTotals.hashCode();
    h *= 1000003;
    h ^= orderTotal.hashCode();
    h *= 1000003;
    h ^= received.hashCode();
    h *= 1000003;
    h ^= pickupTime.hashCode();
    h *= 1000003;
    h ^= serviceType.hashCode();
    h *= 1000003;
    h ^= shopName.hashCode();
    h *= 1000003;
    h ^= isGHOrder ? 1231 : 1237;
    h *= 1000003;
    h ^= (supportPhone == null) ? 0 : supportPhone.hashCode();
    h *= 1000003;
    h ^= (shopPhone == null) ? 0 : shopPhone.hashCode();
    return h;
  }

  /**
   * Boxed Long and Boolean fields let "not yet set" be told apart from 0 or false; the lists and
   * the SubTotal are kept exactly as given.
   */
  static final class Builder extends OrderDetails.Builder {
    private Long shopId;
    private Long orderId;
    private Long internalOrderId;
    private List<CartItem> cart;
    private Boolean isScheduled;
    private Boolean isLandanoRx;
    private String statusString;
    private Boolean isCFA;
    private List<SubTotal> subTotals;
    private SubTotal orderTotal;
    private String received;
    private String pickupTime;
    private ServiceType serviceType;
    private String shopName;
    private Boolean isGHOrder;
    private String supportPhone;
    private String shopPhone;
    Builder() {
    }
    /**
     * Seeds all seventeen properties from an existing OrderDetails, including the same list
     * objects, so a built copy shares any lists that were not replaced.
     */
    Builder(OrderDetails source) {
      this.shopId = source.shopId();
      this.orderId = source.orderId();
      this.internalOrderId = source.internalOrderId();
      this.cart = source.cart();
      this.isScheduled = source.isScheduled();
      this.isLandanoRx = source.isLandanoRx();
      this.statusString = source.statusString();
      this.isCFA = source.isCFA();
      this.subTotals = source.subTotals();
      this.orderTotal = source.orderTotal();
      this.received = source.received();
      this.pickupTime = source.pickupTime();
      this.serviceType = source.serviceType();
      this.shopName = source.shopName();
      this.isGHOrder = source.isGHOrder();
      this.supportPhone = source.supportPhone();
      this.shopPhone = source.shopPhone();
    }
    @Override
    public OrderDetails.Builder shopId(long shopId) {
      this.shopId = shopId;
      return this;
    }

    @Override
    public OrderDetails.Builder orderId(long orderId) {
      this.orderId = orderId;
      return this;
    }

    @Override
    public OrderDetails.Builder internalOrderId(long internalOrderId) {
      this.internalOrderId = internalOrderId;
      return this;
    }

    /**
     * Keeps the given list reference; a null list is accepted here and rejected only by build().
     */
    @Override
    public OrderDetails.Builder cart(List<CartItem> cart) {
      this.cart = cart;
      return this;
    }

    @Override
    public OrderDetails.Builder isScheduled(boolean isScheduled) {
      this.isScheduled = isScheduled;
      return this;
    }

    @Override
    public OrderDetails.Builder isLandanoRx(boolean isLandanoRx) {
      this.isLandanoRx = isLandanoRx;
      return this;
    }

    @Override
    public OrderDetails.Builder statusString(String statusString) {
      this.statusString = statusString;
      return this;
    }

    @Override
    public OrderDetails.Builder isCFA(boolean isCFA) {
      this.isCFA = isCFA;
      return this;
    }

    @Override
    public OrderDetails.Builder subTotals(List<SubTotal> subTotals) {
      this.subTotals = subTotals;
      return this;
    }

    @Override
    public OrderDetails.Builder orderTotal(SubTotal orderTotal) {
      this.orderTotal = orderTotal;
      return this;
    }

    @Override
    public OrderDetails.Builder received(String received) {
      this.received = received;
      return this;
    }

    @Override
    public OrderDetails.Builder pickupTime(String pickupTime) {
      this.pickupTime = pickupTime;
      return this;
    }

    @Override
    public OrderDetails.Builder serviceType(ServiceType serviceType) {
      this.serviceType = serviceType;
      return this;
    }

    @Override
    public OrderDetails.Builder shopName(String shopName) {
      this.shopName = shopName;
      return this;
    }

    @Override
    public OrderDetails.Builder isGHOrder(boolean isGHOrder) {
      this.isGHOrder = isGHOrder;
      return this;
    }

    /**
     * Passing null clears a previously set phone number, and build() accepts that.
     */
    @Override
    public OrderDetails.Builder supportPhone(@Nullable String supportPhone) {
      this.supportPhone = supportPhone;
      return this;
    }

    @Override
    public OrderDetails.Builder shopPhone(@Nullable String shopPhone) {
      this.shopPhone = shopPhone;
      return this;
    }

    /**
     * Checks the fifteen required properties and reports all missing ones together in declaration
     * order. For example, a builder with only shopId and cart set lists the other thirteen names.
     * An empty cart or subTotals list counts as set.
     */
    @Override
    public OrderDetails build() {
      String missing = "";
      if (this.shopId == null) {
        missing += " shopId";
      }
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (this.internalOrderId == null) {
        missing += " internalOrderId";
      }
      if (this.cart == null) {
        missing += " cart";
      }
      if (this.isScheduled == null) {
        missing += " isScheduled";
      }
      if (this.isLandanoRx == null) {
        missing += " isLandanoRx";
      }
      if (this.statusString == null) {
        missing += " statusString";
      }
      if (this.isCFA == null) {
        missing += " isCFA";
      }
      if (this.subTotals == null) {
        missing += " subTotals";
      }
      if (this.orderTotal == null) {
        missing += " orderTotal";
      }
      if (this.received == null) {
        missing += " received";
      }
      if (this.pickupTime == null) {
        missing += " pickupTime";
      }
      if (this.serviceType == null) {
        missing += " serviceType";
      }
      if (this.shopName == null) {
        missing += " shopName";
      }
      if (this.isGHOrder == null) {
        missing += " isGHOrder";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boxed values are unboxed into the primitive constructor parameters; the checks above rule
      // out a NullPointerException there.
      return new AutoValue_OrderDetails(
          this.shopId,
          this.orderId,
          this.internalOrderId,
          this.cart,
          this.isScheduled,
          this.isLandanoRx,
          this.statusString,
          this.isCFA,
          this.subTotals,
          this.orderTotal,
          this.received,
          this.pickupTime,
          this.serviceType,
          this.shopName,
          this.isGHOrder,
          this.supportPhone,
          this.shopPhone);
    }
  }

}
