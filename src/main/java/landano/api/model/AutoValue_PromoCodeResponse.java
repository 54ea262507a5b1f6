/*
 * Pairs an error flag with a text, both required, as an immutable value. The Builder tracks the
 * flag boxed so that build() can report which of the two was never supplied.
 */
package landano.api.model;

/**
 * Immutable value built only through Builder. Both properties are required.
 */
final class AutoValue_PromoCodeResponse extends PromoCodeResponse {

  private final boolean error;
  private final String text;

  private AutoValue_PromoCodeResponse(
      boolean error,
      String text) {
    this.error = error;
    this.text = text;
  }

  @Override
  public boolean error() {
    return error;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "PromoCodeResponse{"
        + "error=" + error + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoCodeResponse) {
      PromoCodeResponse that = (PromoCodeResponse) o;
      // text is dereferenced without a null check, since build() never creates an instance with a
      // null text.
      return (this.error == that.error())
           && (this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With error false, the first round gives 1000003 ^ 1237 = 1001110. The text's hash follows
    // after another multiplication by 1000003.
    h ^= error ? 1231 : 1237;
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  static final class Builder extends PromoCodeResponse.Builder {
    private Boolean error;
    private String text;
    Builder() {
    }
    Builder(PromoCodeResponse source) {
      this.error = source.error();
      this.text = source.text();
    }
    @Override
    public PromoCodeResponse.Builder error(boolean error) {
      this.error = error;
      return this;
    }
    @Override
    public PromoCodeResponse.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public PromoCodeResponse build() {
      // Collects both missing names before throwing, giving "Missing required properties: error
      // text" for an empty builder.
      String missing = "";
      if (this.error == null) {
        missing += " error";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PromoCodeResponse(
          this.error,
          this.text);
    }
  }

}
