/*
 * Holds an immutable school affiliation as an int id and an optional name. Equality and hashing
 * treat two null names as matching. The nested Builder requires only the id, and build()
 * constructs AutoValue_SchoolAffiliation.
 */
package landano.api.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_SchoolAffiliation extends SchoolAffiliation {

  private final int id;
  private final String name;

  $AutoValue_SchoolAffiliation(
      int id,
      @Nullable String name) {
    this.id = id;
    // name is stored without a check because it may be null, and the accessors return it
    // unchanged.
    this.name = name;
  }

  @Override
  public int id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "SchoolAffiliation{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchoolAffiliation) {
      SchoolAffiliation that = (SchoolAffiliation) o;
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int id is mixed in directly, with no folding, and a null name then contributes 0.
    h ^= id;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

  static final class Builder extends SchoolAffiliation.Builder {
    /**
     * Boxed so that an unset id stays null and build() can reject it, whereas name needs no such
     * check.
     */
    private Integer id;
    private String name;
    Builder() {
    }
    Builder(SchoolAffiliation source) {
      this.id = source.id();
      this.name = source.name();
    }
    @Override
    public SchoolAffiliation.Builder id(int id) {
      this.id = id;
      return this;
    }
    @Override
    public SchoolAffiliation.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public SchoolAffiliation build() {
      String missing = "";
      // id is the only property checked here, so a builder given just an id builds an affiliation
      // whose name is null.
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SchoolAffiliation(
          this.id,
          this.name);
    }
  }

}
