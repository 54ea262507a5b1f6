/*
 * Describes one input field of a campus card form as a Parcelable value. It holds the owning
 * campusId, a key, a regex, enabled and required flags, optional display texts and an optional
 * FieldType. FieldType links each constant to a lowercase wire name: fromString maps a name to its
 * constant, and toString maps the constant back to its name, so the two round-trip. Instances are
 * created through builder(), which returns the nested Builder of $AutoValue_CardFormField.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class CardFormField implements Parcelable {
  public enum FieldType {
    NUMERIC("numeric"),
    ALPHANUMERIC("alphanumeric"),
    EMAIL("email"),
    PASSWORD("password");

    private final String typeName;

    FieldType(String typeName) {
      this.typeName = typeName;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose typeName exactly
     * equals name. The match is case-sensitive, so "numeric" gives NUMERIC but "Numeric" throws. A
     * null name matches no constant, so it also ends in IllegalArgumentException.
     */
    public static FieldType fromString(String name) {
      for (FieldType type : values()) {
        if (type.typeName().equals(name)) {
          return type;
        }
      }

      throw new IllegalArgumentException("Card field type with name "+name+" not supported");
    }

    public String typeName() { return typeName; }

    /**
     * Returns typeName instead of the constant name, so "email" is printed for EMAIL and can be
     * passed straight back to fromString.
     */
    @Override public String toString() { return typeName; }
  }

  public abstract long campusId();

  public abstract String key();

  public abstract String regex();

  public abstract boolean isEnabled();

  public abstract boolean isRequired();

  @Nullable public abstract String label();

  @Nullable public abstract String description();

  @Nullable public abstract String placeHolder();

  @Nullable public abstract String validationError();

  /**
   * This property is nullable, so a field with no type stays null here instead of failing when the
   * value is created.
   */
  @Nullable public abstract FieldType type();

  public static Builder builder() { return new $AutoValue_CardFormField.Builder(); }

  @AutoValue.Builder public abstract static class Builder {
    public abstract Builder campusId(long value);
    public abstract Builder key(String value);
    public abstract Builder regex(String value);
    public abstract Builder isEnabled(boolean value);
    public abstract Builder isRequired(boolean value);
    public abstract Builder label(String value);
    public abstract Builder description(String value);
    public abstract Builder placeHolder(String value);
    public abstract Builder validationError(String value);
    public abstract Builder type(FieldType value);
    public abstract CardFormField build();
  }
}
