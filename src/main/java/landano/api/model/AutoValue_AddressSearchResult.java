/*
 * Concrete value type for address search hits, holding a name, a saved-address flag and a
 * Location, with equality and hash over all three. Its constructor is private, so the nested
 * Builder is the only way to create one, and Builder.build is where the required properties are
 * enforced.
 */
package landano.api.model;

/**
 * Immutable search hit, built only through Builder. Every property is required.
 */
final class AutoValue_AddressSearchResult extends AddressSearchResult {

  private final String name;
  private final boolean isSavedAddress;
  private final Location location;

  /**
   * Stores its arguments without null checks; the values come only from Builder.build, which has
   * already rejected a null name, flag or location.
   */
  private AutoValue_AddressSearchResult(
      String name,
      boolean isSavedAddress,
      Location location) {
    this.name = name;
    this.isSavedAddress = isSavedAddress;
    this.location = location;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean isSavedAddress() {
    return isSavedAddress;
  }

  @Override
  public Location location() {
    return location;
  }

  @Override
  public String toString() {
    return "AddressSearchResult{"
        + "name=" + name + ", "
        + "isSavedAddress=" + isSavedAddress + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressSearchResult) {
      AddressSearchResult that = (AddressSearchResult) o;
      // The fields read here are never null for instances made through the Builder, so they are
      // compared directly; Location's own equals decides whether two hits at the same place match.
      return (this.name.equals(that.name()))
           && (this.isSavedAddress == that.isSavedAddress())
           && (this.location.equals(that.location()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= isSavedAddress ? 1231 : 1237;
    h *= 1000003;
    h ^= location.hashCode();
    return h;
  }

  static final class Builder extends AddressSearchResult.Builder {
    private String name;
    /**
     * Boxed so build can tell an unset flag from false.
     */
    private Boolean isSavedAddress;
    private Location location;
    Builder() {
    }
    Builder(AddressSearchResult source) {
      this.name = source.name();
      this.isSavedAddress = source.isSavedAddress();
      this.location = source.location();
    }
    @Override
    public AddressSearchResult.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public AddressSearchResult.Builder isSavedAddress(boolean isSavedAddress) {
      this.isSavedAddress = isSavedAddress;
      return this;
    }
    @Override
    public AddressSearchResult.Builder location(Location location) {
      this.location = location;
      return this;
    }
    @Override
    public AddressSearchResult build() {
      // A builder with only a name set fails with "Missing required properties: isSavedAddress
      // location".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.isSavedAddress == null) {
        missing += " isSavedAddress";
      }
      if (this.location == null) {
        missing += " location";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AddressSearchResult(
          this.name,
          this.isSavedAddress,
          this.location);
    }
  }

}
