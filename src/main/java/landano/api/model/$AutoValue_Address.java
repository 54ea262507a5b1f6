/*
 * Holds one address as an immutable value. The constructor rejects null for the three required
 * references, the accessors return the stored fields, and equals, hashCode and toString cover all
 * seven properties. The nested Builder collects values in boxed or nullable fields. Its build
 * method checks that every required one was set, then passes them to the AutoValue_Address
 * constructor, which ends in the null checks here. A Builder made from an existing Address starts
 * with all of its values, so one property can be changed while the rest are kept.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value with a builder. formattedAddress, formattedShort and location must be non-null;
 * label and phone may be null.
 */
abstract class $AutoValue_Address extends Address {

  private final long id;
  private final String label;
  private final String formattedAddress;
  private final String formattedShort;
  private final boolean isDefault;
  private final Location location;
  private final String phone;

  $AutoValue_Address(
      long id,
      @Nullable String label,
      String formattedAddress,
      String formattedShort,
      boolean isDefault,
      Location location,
      @Nullable String phone) {
    this.id = id;
    this.label = label;
    // Checks run in parameter order, so if both formattedAddress and location are null, the
    // exception names formattedAddress only.
    if (formattedAddress == null) {
      throw new NullPointerException("Null formattedAddress");
    }
    this.formattedAddress = formattedAddress;
    if (formattedShort == null) {
      throw new NullPointerException("Null formattedShort");
    }
    this.formattedShort = formattedShort;
    this.isDefault = isDefault;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    this.phone = phone;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public String label() {
    return label;
  }

  @Override
  public String formattedAddress() {
    return formattedAddress;
  }

  @Override
  public String formattedShort() {
    return formattedShort;
  }

  @Override
  public boolean isDefault() {
    return isDefault;
  }

  @Override
  public Location location() {
    return location;
  }

  @Nullable
  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String toString() {
    return "Address{"
        + "id=" + id + ", "
        + "label=" + label + ", "
        + "formattedAddress=" + formattedAddress + ", "
        + "formattedShort=" + formattedShort + ", "
        + "isDefault=" + isDefault + ", "
        + "location=" + location + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Address, not only this class, and reads the other side through its accessors.
    // Values from different Address implementations compare equal when every property matches.
    if (o instanceof Address) {
      Address that = (Address) o;
      // label and phone may be null on either side: two nulls count as equal, and a null against a
      // non-null counts as unequal.
      return (this.id == that.id())
           && ((this.label == null) ? (that.label() == null) : this.label.equals(that.label()))
           && (this.formattedAddress.equals(that.formattedAddress()))
           && (this.formattedShort.equals(that.formattedShort()))
           && (this.isDefault == that.isDefault())
           && (this.location.equals(that.location()))
           && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A long is folded to 32 bits by XORing its two halves, and the compound ^= narrows the result
    // to int. With h at 1000003 after the first multiply and id 5, h becomes 1000003 ^ 5 =
    // 1000006.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    h *= 1000003;
    h ^= formattedAddress.hashCode();
    h *= 1000003;
    h ^= formattedShort.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag mixes in
    // the same way a boxed Boolean would.
    h ^= isDefault ? 1231 : 1237;
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : phone.hashCode();
    return h;
  }

  static final class Builder extends Address.Builder {
    /**
     * Boxed types let null mean the property was never set, so build can tell an unset id or
     * isDefault apart from 0 or false.
     */
    private Long id;
    private String label;
    private String formattedAddress;
    private String formattedShort;
    private Boolean isDefault;
    private Location location;
    private String phone;
    Builder() {
    }
    Builder(Address source) {
      this.id = source.id();
      this.label = source.label();
      this.formattedAddress = source.formattedAddress();
      this.formattedShort = source.formattedShort();
      this.isDefault = source.isDefault();
      this.location = source.location();
      this.phone = source.phone();
    }
    @Override
    public Address.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Address.Builder label(@Nullable String label) {
      this.label = label;
      return this;
    }
    @Override
    public Address.Builder formattedAddress(String formattedAddress) {
      this.formattedAddress = formattedAddress;
      return this;
    }
    @Override
    public Address.Builder formattedShort(String formattedShort) {
      this.formattedShort = formattedShort;
      return this;
    }
    @Override
    public Address.Builder isDefault(boolean isDefault) {
      this.isDefault = isDefault;
      return this;
    }
    @Override
    public Address.Builder location(Location location) {
      this.location = location;
      return this;
    }
    @Override
    public Address.Builder phone(@Nullable String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public Address build() {
      // Gathers every missing property before throwing. A builder with only label set fails with
      // "Missing required properties: id formattedAddress formattedShort isDefault location".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.formattedAddress == null) {
        missing += " formattedAddress";
      }
      if (this.formattedShort == null) {
        missing += " formattedShort";
      }
      if (this.isDefault == null) {
        missing += " isDefault";
      }
      if (this.location == null) {
        missing += " location";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Long and Boolean fields unbox here without risk of a NullPointerException, because the
      // checks above have already thrown for any null one. The builder keeps its values, so
      // calling build again gives another, equal Address.
      return new AutoValue_Address(
          this.id,
          this.label,
          this.formattedAddress,
          this.formattedShort,
          this.isDefault,
          this.location,
          this.phone);
    }
  }

}
