/*
 * Represents a discount as an immutable value: an id, three text properties, a set of service
 * types and a loyalty flag. A Builder collects the six properties, build lists every unset one in
 * an IllegalStateException, and only a complete set reaches the private constructor. equals and
 * hashCode read all six fields and rely on build having kept them non-null. Builder(source) starts
 * from an existing discount so that one property can be changed.
 */
package landano.api.model;

import java.util.Set;

/**
 * Immutable discount, built only through Builder. Every property is required; the serviceTypes
 * set is kept as passed.
 */
final class AutoValue_Discount extends Discount {

  private final long id;
  private final String description;
  private final String shortDescription;
  private final String progress;
  /**
   * Held by reference. Set equality ignores element order, so two discounts with the same service
   * types in different iteration orders are equal.
   */
  private final Set<ServiceType> serviceTypes;
  private final boolean isLoyalty;

  private AutoValue_Discount(
      long id,
      String description,
      String shortDescription,
      String progress,
      Set<ServiceType> serviceTypes,
      boolean isLoyalty) {
    this.id = id;
    this.description = description;
    this.shortDescription = shortDescription;
    this.progress = progress;
    this.serviceTypes = serviceTypes;
    this.isLoyalty = isLoyalty;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String shortDescription() {
    return shortDescription;
  }

  @Override
  public String progress() {
    return progress;
  }

  @Override
  public Set<ServiceType> serviceTypes() {
    return serviceTypes;
  }

  @Override
  public boolean isLoyalty() {
    return isLoyalty;
  }

  @Override
  public String toString() {
    return "Discount{"
        + "id=" + id + ", "
        + "description=" + description + ", "
        + "shortDescription=" + shortDescription + ", "
        + "progress=" + progress + ", "
        + "serviceTypes=" + serviceTypes + ", "
        + "isLoyalty=" + isLoyalty
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Discount) {
      Discount that = (Discount) o;
      // Compares against any Discount through its accessors. The texts use String.equals and need
      // no null check because build allows no null text.
      return (this.id == that.id())
           && (this.description.equals(that.description()))
           && (this.shortDescription.equals(that.shortDescription()))
           && (this.progress.equals(that.progress()))
           && (this.serviceTypes.equals(that.serviceTypes()))
           && (this.isLoyalty == that.isLoyalty());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to an int by XOR of its halves before mixing. Id 5 gives 5, while id
    // 4294967296 (2^32) folds to 1, the same as id 1.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= shortDescription.hashCode();
    h *= 1000003;
    h ^= progress.hashCode();
    h *= 1000003;
    // A Set's hash is the sum of its elements' hashes, so it is also independent of iteration
    // order and agrees with equals.
    h ^= serviceTypes.hashCode();
    h *= 1000003;
    h ^= isLoyalty ? 1231 : 1237;
    return h;
  }

  static final class Builder extends Discount.Builder {
    /**
     * Boxed Long and Boolean, so null marks an unset property while 0 and false remain valid
     * values.
     */
    private Long id;
    private String description;
    private String shortDescription;
    private String progress;
    private Set<ServiceType> serviceTypes;
    private Boolean isLoyalty;
    Builder() {
    }
    Builder(Discount source) {
      this.id = source.id();
      this.description = source.description();
      this.shortDescription = source.shortDescription();
      this.progress = source.progress();
      // The set is shared with the source, not copied.
      this.serviceTypes = source.serviceTypes();
      this.isLoyalty = source.isLoyalty();
    }
    @Override
    public Discount.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Discount.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Discount.Builder shortDescription(String shortDescription) {
      this.shortDescription = shortDescription;
      return this;
    }
    @Override
    public Discount.Builder progress(String progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public Discount.Builder serviceTypes(Set<ServiceType> serviceTypes) {
      this.serviceTypes = serviceTypes;
      return this;
    }
    @Override
    public Discount.Builder isLoyalty(boolean isLoyalty) {
      this.isLoyalty = isLoyalty;
      return this;
    }
    @Override
    public Discount build() {
      // For example, a builder given only id and isLoyalty throws with " description
      // shortDescription progress serviceTypes" after the prefix.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.shortDescription == null) {
        missing += " shortDescription";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.serviceTypes == null) {
        missing += " serviceTypes";
      }
      if (this.isLoyalty == null) {
        missing += " isLoyalty";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Discount(
          this.id,
          this.description,
          this.shortDescription,
          this.progress,
          this.serviceTypes,
          this.isLoyalty);
    }
  }

}
