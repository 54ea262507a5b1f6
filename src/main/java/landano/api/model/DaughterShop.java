/*
 * Parcelable pairing of a shop id with its name, created through its builder.
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/** Represents a shop object. */
@AutoValue public abstract class DaughterShop implements Parcelable {

  public abstract long id();

  public abstract String name();

  public static Builder builder() {
    return new $AutoValue_DaughterShop.Builder();
  }

  /**
   * Replaces AutoValue's usual field-by-field string with the bare name, so anything that renders
   * the object through toString shows only the shop name; equality still compares both id and
   * name.
   */
  @Override public String toString() {
    return name();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long shopId);

    public abstract Builder name(String shopName);

    public abstract DaughterShop build();
  }
}
