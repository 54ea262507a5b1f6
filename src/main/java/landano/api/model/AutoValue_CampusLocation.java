/*
 * Holds a campus location as an immutable value whose equality and hash rest on id, campusId and
 * name. Builder collects the properties in boxed or nullable fields. build checks that both ids
 * were set and only then calls the private constructor, so every instance has both ids. equals and
 * hashCode use the same three properties, so equal objects always have equal hashes.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value built only through Builder. id and campusId must be set; name may be null.
 */
final class AutoValue_CampusLocation extends CampusLocation {

  private final long id;
  private final long campusId;
  private final String name;

  private AutoValue_CampusLocation(
      long id,
      long campusId,
      @Nullable String name) {
    this.id = id;
    this.campusId = campusId;
    this.name = name;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long campusId() {
    return campusId;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "CampusLocation{"
        + "id=" + id + ", "
        + "campusId=" + campusId + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CampusLocation counts and is compared through its accessors, so two different
    // implementations with the same values are equal.
    if (o instanceof CampusLocation) {
      CampusLocation that = (CampusLocation) o;
      return (this.id == that.id())
           && (this.campusId == that.campusId())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A long is folded into 32 bits by XOR of its high and low halves. For id 5 the fold is 5, and
    // h goes from 1000003 to 1000006.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (campusId >>> 32) ^ campusId;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

  static final class Builder extends CampusLocation.Builder {
    /**
     * Boxed so that null can mark a property that was never set; a primitive would default to 0
     * and pass the check.
     */
    private Long id;
    private Long campusId;
    private String name;
    Builder() {
    }
    Builder(CampusLocation source) {
      this.id = source.id();
      this.campusId = source.campusId();
      this.name = source.name();
    }
    @Override
    public CampusLocation.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public CampusLocation.Builder campusId(long campusId) {
      this.campusId = campusId;
      return this;
    }
    @Override
    public CampusLocation.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public CampusLocation build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.campusId == null) {
        missing += " campusId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CampusLocation(
          this.id,
          this.campusId,
          this.name);
    }
  }

}
