/*
 * Immutable holder for an order-approval prompt: four text values, an optional message and the
 * order id. It is built through the nested Builder and compared, hashed and printed by value. The
 * private constructor is reached only from Builder.build(). build() refuses to run while any
 * property other than message is unset, so equals() and hashCode() dereference those strings
 * without null checks.
 */
package landano.api.model;

import android.support.annotation.Nullable;

final class AutoValue_OrderApproval extends OrderApproval {

  private final String title;
  private final String orderButton;
  private final String cancelButton;
  private final String description;
  private final String message;
  /**
   * Stored as a primitive; the builder keeps it boxed so an unset id can be told apart from 0.
   */
  private final long orderId;

  private AutoValue_OrderApproval(
      String title,
      String orderButton,
      String cancelButton,
      String description,
      @Nullable String message,
      long orderId) {
    this.title = title;
    this.orderButton = orderButton;
    this.cancelButton = cancelButton;
    this.description = description;
    this.message = message;
    this.orderId = orderId;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String orderButton() {
    return orderButton;
  }

  @Override
  public String cancelButton() {
    return cancelButton;
  }

  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public long orderId() {
    return orderId;
  }

  @Override
  public String toString() {
    return "OrderApproval{"
        + "title=" + title + ", "
        + "orderButton=" + orderButton + ", "
        + "cancelButton=" + cancelButton + ", "
        + "description=" + description + ", "
        + "message=" + message + ", "
        + "orderId=" + orderId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OrderApproval implementation can equal this one because its fields are read through the
    // accessors; message is compared null-safely since it is optional.
    if (o instanceof OrderApproval) {
      OrderApproval that = (OrderApproval) o;
      return (this.title.equals(that.title()))
           && (this.orderButton.equals(that.orderButton()))
           && (this.cancelButton.equals(that.cancelButton()))
           && (this.description.equals(that.description()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.orderId == that.orderId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme for each field: multiply by 1000003, then XOR the field's hash, in the
    // order equals() compares them. message contributes 0 when null, and orderId is folded from 64
    // to 32 bits by XORing its halves.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= orderButton.hashCode();
    h *= 1000003;
    h ^= cancelButton.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (int) ((orderId >>> 32) ^ orderId);
    return h;
  }

  static final class Builder extends OrderApproval.Builder {
    private String title;
    private String orderButton;
    private String cancelButton;
    private String description;
    private String message;
    private Long orderId;
    Builder() {
    }
    /**
     * Copies all properties of an existing approval so that a modified copy can be built after a
     * few setter calls.
     */
    Builder(OrderApproval source) {
      this.title = source.title();
      this.orderButton = source.orderButton();
      this.cancelButton = source.cancelButton();
      this.description = source.description();
      this.message = source.message();
      this.orderId = source.orderId();
    }
    @Override
    public OrderApproval.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public OrderApproval.Builder orderButton(String orderButton) {
      this.orderButton = orderButton;
      return this;
    }

    @Override
    public OrderApproval.Builder cancelButton(String cancelButton) {
      this.cancelButton = cancelButton;
      return this;
    }

    @Override
    public OrderApproval.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public OrderApproval.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }

    @Override
    public OrderApproval.Builder orderId(long orderId) {
      this.orderId = orderId;
      return this;
    }

    /**
     * Collects every missing required name before throwing; for example, unset title and orderId
     * give "Missing required properties: title orderId". message is optional and never checked.
     */
    @Override
    public OrderApproval build() {
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.orderButton == null) {
        missing += " orderButton";
      }
      if (this.cancelButton == null) {
        missing += " cancelButton";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // orderId is unboxed here; the null check above ensures that cannot throw.
      return new AutoValue_OrderApproval(
          this.title,
          this.orderButton,
          this.cancelButton,
          this.description,
          this.message,
          this.orderId);
    }
  }

}
