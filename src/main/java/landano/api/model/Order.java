/*
 * Immutable order record: order and shop ids, shop name, item and price text, order time, state
 * text and numeric code, service type, a scheduled flag and an optional image URL. Everything
 * except the image URL must be set before build().
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

/** Represents an order. */
@AutoValue public abstract class Order {

  /**
   * Named values 0 to 3 for stateCode(); the builder accepts any int, so other codes pass through
   * unchecked.
   */
  public static final int STATE_CODE_SUCCESS = 0;
  public static final int STATE_CODE_IN_PROGRESS = 1;
  public static final int STATE_CODE_ERROR = 2;
  public static final int STATE_CODE_SCHEDULED = 3;

  public abstract long id();

  public abstract String shopName();

  public abstract long shopId();

  public abstract String item();

  /**
   * The price is display text, so no arithmetic is done on it here.
   */
  public abstract String price();

  /**
   * java.util.Date is mutable and AutoValue keeps the reference it is given, so later changes to
   * that Date also change this order's time.
   */
  public abstract Date orderTime();

  public abstract String state();

  public abstract ServiceType serviceType();

  public abstract int stateCode();

  public abstract boolean isScheduled();

  @Nullable public abstract String imageUrl();

  public static Builder builder() {
    return new AutoValue_Order.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long orderId);

    public abstract Builder shopName(String shopName);

    public abstract Builder shopId(long shopId);

    public abstract Builder item(String item);

    public abstract Builder price(String price);

    public abstract Builder orderTime(Date orderTime);

    public abstract Builder state(String state);

    public abstract Builder serviceType(ServiceType serviceType);

    public abstract Builder stateCode(int stateCode);

    public abstract Builder isScheduled(boolean scheduled);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Order build();
  }
}
