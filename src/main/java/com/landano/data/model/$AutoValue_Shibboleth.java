/*
 * Immutable value holder for Shibboleth. The url is required, the key may be null, and there is a
 * flag. Equality and hashing cover all three fields, and the Builder reports every missing
 * required field at once before it constructs the parcelable subclass.
 */
package com.landano.data.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_Shibboleth extends Shibboleth {
  private final String url;
  private final String key;
  private final boolean useCbordAuthentication;

  $AutoValue_Shibboleth(
      String url,
      @Nullable String key,
      boolean useCbordAuthentication) {
    // The url is the one constructor argument rejected when null; a null key is allowed.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.key = key;
    this.useCbordAuthentication = useCbordAuthentication;
  }

  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String key() {
    return key;
  }

  @Override
  public boolean useCbordAuthentication() {
    return useCbordAuthentication;
  }

  @Override
  public String toString() {
    return "Shibboleth{"
         + "url=" + url + ", "
         + "key=" + key + ", "
         + "useCbordAuthentication=" + useCbordAuthentication
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Shibboleth through its accessors, not only this class. The key is compared
    // null-safely.
    if (o instanceof Shibboleth) {
      Shibboleth that = (Shibboleth) o;
      return (this.url.equals(that.url()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
           && (this.useCbordAuthentication == that.useCbordAuthentication());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs each field in turn. A null key adds 0, and the flag adds 1231
    // or 1237, as Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : key.hashCode();
    h *= 1000003;
    h ^= useCbordAuthentication ? 1231 : 1237;
    return h;
  }

  static final class Builder extends Shibboleth.Builder {
    private String url;
    private String key;
    /**
     * Boxed so that build can tell an unset flag from false.
     */
    private Boolean useCbordAuthentication;
    Builder() {
    }
    @Override
    public Shibboleth.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Shibboleth.Builder key(@Nullable String key) {
      this.key = key;
      return this;
    }
    @Override
    public Shibboleth.Builder useCbordAuthentication(boolean useCbordAuthentication) {
      this.useCbordAuthentication = useCbordAuthentication;
      return this;
    }
    @Override
    public Shibboleth build() {
      // Every absent field is collected before throwing. For example, if neither is set, the
      // message ends "Missing required properties: url useCbordAuthentication".
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (this.useCbordAuthentication == null) {
        missing += " useCbordAuthentication";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Shibboleth(
          this.url,
          this.key,
          this.useCbordAuthentication);
    }
  }

}
