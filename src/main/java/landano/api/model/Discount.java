/*
 * Immutable discount record: an id, long and short descriptions, a progress text, the service
 * types it covers and a loyalty flag. Every property is required before build().
 */
package landano.api.model;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue public abstract class Discount {

  public abstract long id();

  public abstract String description();

  public abstract String shortDescription();

  /**
   * Progress is held as plain text, so nothing here computes or compares it.
   */
  public abstract String progress();

  /**
   * An empty set passes build(), but leaving the set unset does not.
   */
  public abstract Set<ServiceType> serviceTypes();

  public abstract boolean isLoyalty();

  public static Builder builder() {
    return new AutoValue_Discount.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder description(String description);

    public abstract Builder shortDescription(String shortDescription);

    public abstract Builder progress(String progress);

    public abstract Builder serviceTypes(Set<ServiceType> serviceTypes);

    public abstract Builder isLoyalty(boolean isLoyalty);

    public abstract Discount build();
  }
}
