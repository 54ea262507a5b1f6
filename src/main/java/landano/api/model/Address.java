package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * A saved delivery address of the user. It travels as a Parcelable in the result of the address
 * picker. label and phone are optional; an address without a label is shown by its formatted text.
 */
@AutoValue public abstract class Address implements Parcelable {

  public abstract long id();

  @Nullable public abstract String label();

  /**
   * Full display text; it may span several lines, the first being the street line.
   */
  public abstract String formattedAddress();

  public abstract String formattedShort();

  public abstract boolean isDefault();

  public abstract Location location();

  @Nullable public abstract String phone();

  public static Builder builder() {
    return new $AutoValue_Address.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder label(String label);

    public abstract Builder formattedAddress(String formattedAddress);

    public abstract Builder formattedShort(String formattedShort);

    public abstract Builder isDefault(boolean isDefault);

    public abstract Builder location(Location location);

    public abstract Builder phone(String phone);

    public abstract Address build();
  }
}
