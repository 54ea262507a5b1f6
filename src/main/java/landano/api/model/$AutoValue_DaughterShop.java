/*
 * Pairs a numeric id with a name as an immutable value; the builder requires both, and the
 * constructor rejects a null name. equals and hashCode use both values, so two shops with the same
 * id but different names are unequal.
 */
package landano.api.model;

/**
 * Immutable value with a builder. name must be non-null. DaughterShop supplies its own
 * toString, so none is generated here.
 */
abstract class $AutoValue_DaughterShop extends DaughterShop {

  private final long id;
  private final String name;

  $AutoValue_DaughterShop(
      long id,
      String name) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DaughterShop) {
      DaughterShop that = (DaughterShop) o;
      // Reads the other side through its accessors, so this returns true for any DaughterShop with
      // the same id and name.
      return (this.id == that.id())
           && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long id into the int hash by XORing its high and low halves; the compound
    // assignment keeps only the low 32 bits.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  static final class Builder extends DaughterShop.Builder {
    /**
     * Boxed so that null marks an unset id; build() then names it, as in "Missing required
     * properties: id".
     */
    private Long id;
    private String name;
    Builder() {
    }
    Builder(DaughterShop source) {
      this.id = source.id();
      this.name = source.name();
    }
    @Override
    public DaughterShop.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public DaughterShop.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public DaughterShop build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DaughterShop(
          this.id,
          this.name);
    }
  }

}
