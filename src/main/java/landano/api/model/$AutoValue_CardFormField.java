/*
 * Holds one entry of a campus's cardFormFields list as an immutable value. It has a key, a regex,
 * enabled and required flags, optional display texts and an optional FieldType. The constructor
 * rejects a null key or regex and stores the rest, the accessors return the fields, and equals,
 * hashCode and toString cover all ten properties. The nested Builder collects values in nullable
 * fields, and build demands campusId, key, regex and both flags before calling the
 * AutoValue_CardFormField constructor.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value with a builder. key and regex must be non-null; the texts and the type may be
 * null.
 */
abstract class $AutoValue_CardFormField extends CardFormField {

  private final long campusId;
  private final String key;
  private final String regex;
  private final boolean isEnabled;
  private final boolean isRequired;
  private final String label;
  private final String description;
  private final String placeHolder;
  private final String validationError;
  private final CardFormField.FieldType type;

  $AutoValue_CardFormField(
      long campusId,
      String key,
      String regex,
      boolean isEnabled,
      boolean isRequired,
      @Nullable String label,
      @Nullable String description,
      @Nullable String placeHolder,
      @Nullable String validationError,
      @Nullable CardFormField.FieldType type) {
    this.campusId = campusId;
    // key is checked before regex, so when both are null the exception names key alone.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    // The regex is kept as a plain string and is not compiled or validated here, so a syntax error
    // in the pattern can only appear in code that compiles it.
    if (regex == null) {
      throw new NullPointerException("Null regex");
    }
    this.regex = regex;
    this.isEnabled = isEnabled;
    this.isRequired = isRequired;
    this.label = label;
    this.description = description;
    this.placeHolder = placeHolder;
    this.validationError = validationError;
    this.type = type;
  }

  @Override
  public long campusId() {
    return campusId;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public String regex() {
    return regex;
  }

  @Override
  public boolean isEnabled() {
    return isEnabled;
  }

  @Override
  public boolean isRequired() {
    return isRequired;
  }

  @Nullable
  @Override
  public String label() {
    return label;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String placeHolder() {
    return placeHolder;
  }

  @Nullable
  @Override
  public String validationError() {
    return validationError;
  }

  @Nullable
  @Override
  public CardFormField.FieldType type() {
    return type;
  }

  @Override
  public String toString() {
    // The regex prints verbatim, and optional texts or a type that are null print as "null".
    return "CardFormField{"
        + "campusId=" + campusId + ", "
        + "key=" + key + ", "
        + "regex=" + regex + ", "
        + "isEnabled=" + isEnabled + ", "
        + "isRequired=" + isRequired + ", "
        + "label=" + label + ", "
        + "description=" + description + ", "
        + "placeHolder=" + placeHolder + ", "
        + "validationError=" + validationError + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CardFormField implementation qualifies, and the other object's values are read through
    // its accessors.
    if (o instanceof CardFormField) {
      CardFormField that = (CardFormField) o;
      // key and regex are known to be non-null, so they call equals directly. The five nullable
      // properties, type among them, use null-safe comparisons built on their own equals.
      return (this.campusId == that.campusId())
           && (this.key.equals(that.key()))
           && (this.regex.equals(that.regex()))
           && (this.isEnabled == that.isEnabled())
           && (this.isRequired == that.isRequired())
           && ((this.label == null) ? (that.label() == null) : this.label.equals(that.label()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.placeHolder == null) ? (that.placeHolder() == null) : this.placeHolder.equals(that.placeHolder()))
           && ((this.validationError == null) ? (that.validationError() == null) : this.validationError.equals(that.validationError()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With campusId 7, (7 >>> 32) ^ 7 = 7, so h goes from 1000003 to 1000003 ^ 7 = 1000004. Ids at
    // or above 2^32 also mix in their upper half.
    h ^= (campusId >>> 32) ^ campusId;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= regex.hashCode();
    h *= 1000003;
    h ^= isEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= isRequired ? 1231 : 1237;
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (placeHolder == null) ? 0 : placeHolder.hashCode();
    h *= 1000003;
    h ^= (validationError == null) ? 0 : validationError.hashCode();
    h *= 1000003;
    // A null type contributes 0, as every nullable property does. A null and an object whose hash
    // is 0 therefore mix in the same way, although equals still tells them apart.
    h ^= (type == null) ? 0 : type.hashCode();
    return h;
  }

  static final class Builder extends CardFormField.Builder {
    /**
     * Boxed so that null marks campusId, isEnabled and isRequired as unset. A flag set to false on
     * purpose counts as present.
     */
    private Long campusId;
    private String key;
    private String regex;
    private Boolean isEnabled;
    private Boolean isRequired;
    private String label;
    private String description;
    private String placeHolder;
    private String validationError;
    private CardFormField.FieldType type;
    Builder() {
    }
    /**
     * Starts from all ten values of the source, so setting one property and calling build gives a
     * copy that differs only in that property.
     */
    Builder(CardFormField source) {
      this.campusId = source.campusId();
      this.key = source.key();
      this.regex = source.regex();
      this.isEnabled = source.isEnabled();
      this.isRequired = source.isRequired();
      this.label = source.label();
      this.description = source.description();
      this.placeHolder = source.placeHolder();
      this.validationError = source.validationError();
      this.type = source.type();
    }
    @Override
    public CardFormField.Builder campusId(long campusId) {
      this.campusId = campusId;
      return this;
    }
    @Override
    public CardFormField.Builder key(String key) {
      // Accepts null without complaint; build catches it later and reports key as missing.
      this.key = key;
      return this;
    }
    @Override
    public CardFormField.Builder regex(String regex) {
      this.regex = regex;
      return this;
    }
    @Override
    public CardFormField.Builder isEnabled(boolean isEnabled) {
      this.isEnabled = isEnabled;
      return this;
    }
    @Override
    public CardFormField.Builder isRequired(boolean isRequired) {
      this.isRequired = isRequired;
      return this;
    }
    @Override
    public CardFormField.Builder label(@Nullable String label) {
      this.label = label;
      return this;
    }
    @Override
    public CardFormField.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public CardFormField.Builder placeHolder(@Nullable String placeHolder) {
      this.placeHolder = placeHolder;
      return this;
    }
    @Override
    public CardFormField.Builder validationError(@Nullable String validationError) {
      this.validationError = validationError;
      return this;
    }
    @Override
    public CardFormField.Builder type(@Nullable CardFormField.FieldType type) {
      this.type = type;
      return this;
    }
    @Override
    public CardFormField build() {
      // Every absent required property joins one message. An empty builder fails with "Missing
      // required properties: campusId key regex isEnabled isRequired".
      String missing = "";
      if (this.campusId == null) {
        missing += " campusId";
      }
      if (this.key == null) {
        missing += " key";
      }
      if (this.regex == null) {
        missing += " regex";
      }
      if (this.isEnabled == null) {
        missing += " isEnabled";
      }
      if (this.isRequired == null) {
        missing += " isRequired";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Because key and regex were already checked, the constructor's null checks cannot fire when
      // it is called from here. label, description, placeHolder, validationError and type pass
      // through even when null.
      return new AutoValue_CardFormField(
          this.campusId,
          this.key,
          this.regex,
          this.isEnabled,
          this.isRequired,
          this.label,
          this.description,
          this.placeHolder,
          this.validationError,
          this.type);
    }
  }

}
