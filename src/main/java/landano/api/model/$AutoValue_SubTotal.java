/*
 * Models a labelled line with required title and value text and an optional description and
 * numeric type. Construction goes through Builder, whose build rejects a missing title or value
 * and leaves the two optional fields as set or null. equals and hashCode treat two nulls in the
 * same field as a match.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value with a builder. title and value must be non-null; description and type may be
 * null.
 */
abstract class $AutoValue_SubTotal extends SubTotal {

  private final String title;
  private final String value;
  private final String description;
  private final Integer type;

  /**
   * title is validated before value, so the exception names title when both are null.
   */
  $AutoValue_SubTotal(
      String title,
      String value,
      @Nullable String description,
      @Nullable Integer type) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    this.description = description;
    this.type = type;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String value() {
    return value;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public Integer type() {
    return type;
  }

  @Override
  public String toString() {
    return "SubTotal{"
        + "title=" + title + ", "
        + "value=" + value + ", "
        + "description=" + description + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Nullable fields compare null-safely: two SubTotals that differ only in both having a null
    // type are equal, while null against 0 is not.
    if (o instanceof SubTotal) {
      SubTotal that = (SubTotal) o;
      return (this.title.equals(that.title()))
           && (this.value.equals(that.value()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    // A null field contributes 0 to the hash, which keeps hashCode consistent with the null-safe
    // equals above.
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    return h;
  }

  /**
   * Holds unchecked values until build; the setters accept null, and a null title or value is
   * reported only when build runs.
   */
  static final class Builder extends SubTotal.Builder {
    private String title;
    private String value;
    private String description;
    private Integer type;
    Builder() {
    }
    Builder(SubTotal source) {
      this.title = source.title();
      this.value = source.value();
      this.description = source.description();
      this.type = source.type();
    }
    @Override
    public SubTotal.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public SubTotal.Builder value(String value) {
      this.value = value;
      return this;
    }
    @Override
    public SubTotal.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public SubTotal.Builder type(@Nullable Integer type) {
      this.type = type;
      return this;
    }
    @Override
    public SubTotal build() {
      // Only title and value are checked here; description and type pass through even when never
      // set, so Builder().title("Tax").value("1.00").build() succeeds with both null.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SubTotal(
          this.title,
          this.value,
          this.description,
          this.type);
    }
  }

}
