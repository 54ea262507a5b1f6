package landano.api.model;

import com.google.auto.value.AutoValue;

/**
 * One hit of the backend address search: its display name, its location and whether it is one of
 * the user's saved addresses. Every property is required.
 */
@AutoValue public abstract class AddressSearchResult {

  public abstract String name();

  public abstract boolean isSavedAddress();

  public abstract Location location();

  public static Builder builder() {
    return new AutoValue_AddressSearchResult.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder name(String name);

    public abstract Builder isSavedAddress(boolean isSavedAddress);

    public abstract Builder location(Location location);

    public abstract AddressSearchResult build();
  }
}
