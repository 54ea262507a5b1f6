/*
 * Holds an immutable rating reason as a numeric id and a required reason string. Equality and
 * hashing use both values. The nested Builder must receive both before build() constructs
 * AutoValue_RatingReason.
 */
package landano.api.model;

abstract class $AutoValue_RatingReason extends RatingReason {

  private final long id;
  private final String reason;

  $AutoValue_RatingReason(
      long id,
      String reason) {
    this.id = id;
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String reason() {
    return reason;
  }

  @Override
  public String toString() {
    return "RatingReason{"
        + "id=" + id + ", "
        + "reason=" + reason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RatingReason) {
      RatingReason that = (RatingReason) o;
      return (this.id == that.id())
           && (this.reason.equals(that.reason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded into int range the same way Long.hashCode does it; an id of 5
    // contributes 5, because its high half is 0.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= reason.hashCode();
    return h;
  }

  static final class Builder extends RatingReason.Builder {
    /**
     * The id is boxed so that build() can detect that it was never set, since 0 could be a real
     * id.
     */
    private Long id;
    private String reason;
    Builder() {
    }
    Builder(RatingReason source) {
      this.id = source.id();
      this.reason = source.reason();
    }
    @Override
    public RatingReason.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public RatingReason.Builder reason(String reason) {
      this.reason = reason;
      return this;
    }
    @Override
    public RatingReason build() {
      // Missing names are appended in field order, so an empty builder reports "Missing required
      // properties: id reason".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.reason == null) {
        missing += " reason";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RatingReason(
          this.id,
          this.reason);
    }
  }

}
