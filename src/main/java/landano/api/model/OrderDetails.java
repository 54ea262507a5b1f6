/*
 * Full detail of one order: external and internal ids, several boolean kind flags, status text,
 * service type, shop id, name and optional phone, pickup and received texts, the order total with
 * its sub-totals, the cart items and an optional support phone. Only shopPhone and supportPhone
 * are nullable. Every other property must be set before build(), though the two lists may be
 * empty.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

import landano.api.model.catalog.CartItem;

@AutoValue public abstract class OrderDetails {

  /**
   * Both ids are primitive longs here, unlike OrderStatus, where the order id may be null and
   * availableOrderId() falls back to the internal id.
   */
  public abstract long orderId();

  public abstract long internalOrderId();

  public abstract boolean isLandanoRx();

  public abstract boolean isGHOrder();

  public abstract boolean isCFA();

  public abstract boolean isScheduled();

  public abstract String statusString();

  public abstract ServiceType serviceType();

  public abstract long shopId();

  public abstract String shopName();

  @Nullable public abstract String shopPhone();

  public abstract String pickupTime();

  public abstract String received();

  /**
   * The total is a single SubTotal line and subTotals() holds the breakdown; nothing here checks
   * that the lines add up to the total.
   */
  public abstract SubTotal orderTotal();

  public abstract List<SubTotal> subTotals();

  public abstract List<CartItem> cart();

  @Nullable public abstract String supportPhone();

  public static Builder builder() {
    return new AutoValue_OrderDetails.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder orderId(long orderId);

    /**
     * The parameter is named orderId, but this sets internalOrderId(), not orderId().
     */
    public abstract Builder internalOrderId(long orderId);

    public abstract Builder isLandanoRx(boolean isLandanoRx);

    public abstract Builder isGHOrder(boolean isGHOrder);

    public abstract Builder isCFA(boolean isCFA);

    public abstract Builder isScheduled(boolean isScheduled);

    public abstract Builder statusString(String statusString);

    public abstract Builder serviceType(ServiceType serviceType);

    public abstract Builder shopId(long shopId);

    public abstract Builder shopName(String shopName);

    public abstract Builder shopPhone(String shopPhone);

    public abstract Builder pickupTime(String pickupTime);

    public abstract Builder received(String received);

    public abstract Builder orderTotal(SubTotal total);

    public abstract Builder subTotals(List<SubTotal> subTotals);

    public abstract Builder cart(List<CartItem> cart);

    public abstract Builder supportPhone(String phoneNumber);

    public abstract OrderDetails build();
  }
}
