/*
 * Promo code reply holding an error flag and a text.
 */
package landano.api.model;

import com.google.auto.value.AutoValue;

/** Promo code response bean. */
@AutoValue public abstract class PromoCodeResponse {

  public abstract boolean error();

  /**
   * This is required whatever error() holds, and build() fails if it is left unset.
   */
  public abstract String text();

  public static PromoCodeResponse.Builder builder() {
    return new AutoValue_PromoCodeResponse.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {
    public abstract Builder error(boolean responseCode);

    public abstract Builder text(String text);

    public abstract PromoCodeResponse build();
  }
}
