/*
 * Holds an immutable pair of required strings, text and actionType. Equality, hashing and toString
 * are built from just these two values, and instances are made only through the nested Builder,
 * which rejects a null for either one.
 */
package landano.api.model;

final class AutoValue_OrderStatusAction extends OrderStatusAction {

  private final String text;
  private final String actionType;

  private AutoValue_OrderStatusAction(
      String text,
      String actionType) {
    this.text = text;
    this.actionType = actionType;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String actionType() {
    return actionType;
  }

  @Override
  public String toString() {
    return "OrderStatusAction{"
         + "text=" + text + ", "
         + "actionType=" + actionType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderStatusAction) {
      OrderStatusAction that = (OrderStatusAction) o;
      // Accepts any OrderStatusAction. text is dereferenced with no null check, which holds
      // because build() refuses a null in either slot.
      return (this.text.equals(that.text()))
           && (this.actionType.equals(that.actionType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For two strings the result is ((1 * 1000003) XOR hash of text) * 1000003, then XOR the hash
    // of actionType, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= actionType.hashCode();
    return h;
  }

  static final class Builder extends OrderStatusAction.Builder {
    private String text;
    private String actionType;
    Builder() {
    }
    Builder(OrderStatusAction source) {
      this.text = source.text();
      this.actionType = source.actionType();
    }
    @Override
    public OrderStatusAction.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public OrderStatusAction.Builder actionType(String actionType) {
      this.actionType = actionType;
      return this;
    }
    @Override
    public OrderStatusAction build() {
      // If neither value was set, the message reads "Missing required properties: text
      // actionType".
      String missing = "";
      if (this.text == null) {
        missing += " text";
      }
      if (this.actionType == null) {
        missing += " actionType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderStatusAction(
          this.text,
          this.actionType);
    }
  }

}
