/*
 * Holds two lists of numeric ids, one for delivery and one for pickup, and gives them value
 * semantics: equality and hash are computed from both lists, delivery first and then pickup.
 * Instances come from the nested Builder, whose build checks that both lists were set and then
 * creates the concrete AutoValue_ShopsCollection.
 */
package landano.api.model;

import java.util.List;

/**
 * Immutable value with a builder. Both lists must be non-null and are kept as passed.
 */
abstract class $AutoValue_ShopsCollection extends ShopsCollection {

  private final List<Long> delivery;
  private final List<Long> pickup;

  /**
   * Checks run in parameter order, so when both lists are null the exception names delivery.
   */
  $AutoValue_ShopsCollection(
      List<Long> delivery,
      List<Long> pickup) {
    if (delivery == null) {
      throw new NullPointerException("Null delivery");
    }
    this.delivery = delivery;
    if (pickup == null) {
      throw new NullPointerException("Null pickup");
    }
    this.pickup = pickup;
  }

  @Override
  public List<Long> delivery() {
    return delivery;
  }

  @Override
  public List<Long> pickup() {
    return pickup;
  }

  @Override
  public String toString() {
    return "ShopsCollection{"
        + "delivery=" + delivery + ", "
        + "pickup=" + pickup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShopsCollection, not only this class, by comparing through its accessors;
    // List.equals makes order and element values matter, so [1, 2] and [2, 1] differ.
    if (o instanceof ShopsCollection) {
      ShopsCollection that = (ShopsCollection) o;
      return (this.delivery.equals(that.delivery()))
           && (this.pickup.equals(that.pickup()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= delivery.hashCode();
    h *= 1000003;
    h ^= pickup.hashCode();
    return h;
  }

  static final class Builder extends ShopsCollection.Builder {
    private List<Long> delivery;
    private List<Long> pickup;
    Builder() {
    }
    Builder(ShopsCollection source) {
      this.delivery = source.delivery();
      this.pickup = source.pickup();
    }
    @Override
    public ShopsCollection.Builder delivery(List<Long> delivery) {
      this.delivery = delivery;
      return this;
    }
    @Override
    public ShopsCollection.Builder pickup(List<Long> pickup) {
      this.pickup = pickup;
      return this;
    }
    @Override
    public ShopsCollection build() {
      // Collects the names of every unset list before failing, so a builder given only delivery
      // fails with "Missing required properties: pickup".
      String missing = "";
      if (this.delivery == null) {
        missing += " delivery";
      }
      if (this.pickup == null) {
        missing += " pickup";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShopsCollection(
          this.delivery,
          this.pickup);
    }
  }

}
