/*
 * Value type for a tap read through Gson: the SerializedName on each accessor maps a JSON key,
 * such as internal_name or shop_ids, to a property. Instances come from the constructor or from
 * the nested Builder, whose build checks that every required property was set and then hands the
 * values to AutoValue_Tap. The constructor rejects a null required value with a
 * NullPointerException that names it. equals and hashCode cover all fourteen properties, so two
 * taps with the same values are interchangeable in sets and maps.
 */
package com.landano.data.api.taps;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

/**
 * Immutable Tap. shops, loyalty, primaryShop, capping and link may be null; every other property
 * must be non-null.
 */
abstract class $$AutoValue_Tap extends Tap {

  private final String id;
  private final String internalName;
  private final String type;
  private final String state;
  /**
   * The lists are stored as the references passed in. Equality and hashing go through List.equals
   * and List.hashCode, so element order matters.
   */
  private final List<ServiceType> serviceTypes;
  private final List<Long> shopIds;
  private final List<Shop> shops;
  /**
   * Times are compared with ZonedDateTime.equals, which also compares the zone, so the same
   * instant in two zones makes two taps unequal.
   */
  private final ZonedDateTime startTime;
  private final ZonedDateTime endTime;
  private final TapUX ux;
  private final TapLoyalty loyalty;
  private final TapPrimaryShop primaryShop;
  private final TapCapping capping;
  private final TapLink link;

  /**
   * The checks run in declaration order, so when several values are null the exception names the
   * first, id before internalName and so on. The five nullable properties are stored without any
   * check.
   */
  $$AutoValue_Tap(
      String id,
      String internalName,
      String type,
      String state,
      List<ServiceType> serviceTypes,
      List<Long> shopIds,
      @Nullable List<Shop> shops,
      ZonedDateTime startTime,
      ZonedDateTime endTime,
      TapUX ux,
      @Nullable TapLoyalty loyalty,
      @Nullable TapPrimaryShop primaryShop,
      @Nullable TapCapping capping,
      @Nullable TapLink link) {
    if (id == null) {
      // The message names the property, so a stack trace shows which value was missing.
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (internalName == null) {
      throw new NullPointerException("Null internalName");
    }
    this.internalName = internalName;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (serviceTypes == null) {
      throw new NullPointerException("Null serviceTypes");
    }
    this.serviceTypes = serviceTypes;
    if (shopIds == null) {
      throw new NullPointerException("Null shopIds");
    }
    this.shopIds = shopIds;
    this.shops = shops;
    if (startTime == null) {
      throw new NullPointerException("Null startTime");
    }
    this.startTime = startTime;
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
    if (ux == null) {
      throw new NullPointerException("Null ux");
    }
    this.ux = ux;
    this.loyalty = loyalty;
    this.primaryShop = primaryShop;
    this.capping = capping;
    this.link = link;
  }

  @NonNull
  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @SerializedName("internal_name")
  @Override
  public String internalName() {
    return internalName;
  }

  @NonNull
  @SerializedName("type")
  @Override
  public String type() {
    return type;
  }

  @NonNull
  @SerializedName("state")
  @Override
  public String state() {
    return state;
  }

  @NonNull
  @SerializedName("service_types")
  @Override
  public List<ServiceType> serviceTypes() {
    return serviceTypes;
  }

  @NonNull
  @SerializedName("shop_ids")
  @Override
  public List<Long> shopIds() {
    return shopIds;
  }

  /**
   * This is the only accessor without a SerializedName, so no JSON key is declared for shops here.
   */
  @Nullable
  @Override
  public List<Shop> shops() {
    return shops;
  }

  @NonNull
  @SerializedName("start_time")
  @Override
  public ZonedDateTime startTime() {
    return startTime;
  }

  @NonNull
  @SerializedName("end_time")
  @Override
  public ZonedDateTime endTime() {
    return endTime;
  }

  @NonNull
  @SerializedName("ux")
  @Override
  public TapUX ux() {
    return ux;
  }

  @Nullable
  @SerializedName("loyalty")
  @Override
  public TapLoyalty loyalty() {
    return loyalty;
  }

  @Nullable
  @SerializedName("primary_shop")
  @Override
  public TapPrimaryShop primaryShop() {
    return primaryShop;
  }

  @Nullable
  @SerializedName("capping")
  @Override
  public TapCapping capping() {
    return capping;
  }

  @Nullable
  @SerializedName("link")
  @Override
  public TapLink link() {
    return link;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order, with nulls shown as null. Lists and nested
    // values use their own toString.
    return "Tap{"
        + "id=" + id + ", "
        + "internalName=" + internalName + ", "
        + "type=" + type + ", "
        + "state=" + state + ", "
        + "serviceTypes=" + serviceTypes + ", "
        + "shopIds=" + shopIds + ", "
        + "shops=" + shops + ", "
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "ux=" + ux + ", "
        + "loyalty=" + loyalty + ", "
        + "primaryShop=" + primaryShop + ", "
        + "capping=" + capping + ", "
        + "link=" + link
        + "}";
  }

  /**
   * Compares against any Tap through its accessors rather than its fields, so a different Tap
   * subclass with the same values is equal. Required properties are compared with equals directly
   * because they cannot be null. For the nullable ones, two nulls are equal and null against a
   * value is different.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Tap) {
      Tap that = (Tap) o;
      // Stops at the first property that differs, checking id first.
      return (this.id.equals(that.id()))
           && (this.internalName.equals(that.internalName()))
           && (this.type.equals(that.type()))
           && (this.state.equals(that.state()))
           && (this.serviceTypes.equals(that.serviceTypes()))
           && (this.shopIds.equals(that.shopIds()))
           && ((this.shops == null) ? (that.shops() == null) : this.shops.equals(that.shops()))
           && (this.startTime.equals(that.startTime()))
           && (this.endTime.equals(that.endTime()))
           && (this.ux.equals(that.ux()))
           && ((this.loyalty == null) ? (that.loyalty() == null) : this.loyalty.equals(that.loyalty()))
           && ((this.primaryShop == null) ? (that.primaryShop() == null) : this.primaryShop.equals(that.primaryShop()))
           && ((this.capping == null) ? (that.capping() == null) : this.capping.equals(that.capping()))
           && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()));
    }
    return false;
  }

  /**
   * Folds each property in the same order as equals: multiply by 1000003, then XOR in the
   * property's hash, using 0 for a null optional property. For example, the first step turns h = 1
   * into 1000003 ^ id.hashCode(). Equal taps therefore always hash alike, as HashMap and HashSet
   * require.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= internalName.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= serviceTypes.hashCode();
    h *= 1000003;
    h ^= shopIds.hashCode();
    h *= 1000003;
    // A null optional list contributes 0, while an empty list contributes the empty List.hashCode
    // of 1. So null shops and empty shops hash apart, just as equals tells them apart.
    h ^= (shops == null) ? 0 : shops.hashCode();
    h *= 1000003;
    h ^= startTime.hashCode();
    h *= 1000003;
    h ^= endTime.hashCode();
    h *= 1000003;
    h ^= ux.hashCode();
    h *= 1000003;
    h ^= (loyalty == null) ? 0 : loyalty.hashCode();
    h *= 1000003;
    h ^= (primaryShop == null) ? 0 : primaryShop.hashCode();
    h *= 1000003;
    h ^= (capping == null) ? 0 : capping.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    return h;
  }

  /**
   * Mutable companion that collects properties in any order. Setters for required properties fail
   * fast on null, and each setter returns this for chaining, so a field left null here means its
   * setter was never called.
   */
  static final class Builder extends Tap.Builder {
    private String id;
    private String internalName;
    private String type;
    private String state;
    private List<ServiceType> serviceTypes;
    private List<Long> shopIds;
    private List<Shop> shops;
    private ZonedDateTime startTime;
    private ZonedDateTime endTime;
    private TapUX ux;
    private TapLoyalty loyalty;
    private TapPrimaryShop primaryShop;
    private TapCapping capping;
    private TapLink link;
    Builder() {
    }
    /**
     * Because null is rejected here, a required value at build time can only be missing, never
     * explicitly null.
     */
    @Override
    public Tap.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Tap.Builder internalName(String internalName) {
      if (internalName == null) {
        throw new NullPointerException("Null internalName");
      }
      this.internalName = internalName;
      return this;
    }
    @Override
    public Tap.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Tap.Builder state(String state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public Tap.Builder serviceTypes(List<ServiceType> serviceTypes) {
      if (serviceTypes == null) {
        throw new NullPointerException("Null serviceTypes");
      }
      this.serviceTypes = serviceTypes;
      return this;
    }
    @Override
    public Tap.Builder shopIds(List<Long> shopIds) {
      if (shopIds == null) {
        throw new NullPointerException("Null shopIds");
      }
      this.shopIds = shopIds;
      return this;
    }
    /**
     * Optional properties accept null, which also clears an earlier value.
     */
    @Override
    public Tap.Builder shops(@Nullable List<Shop> shops) {
      this.shops = shops;
      return this;
    }
    @Override
    public Tap.Builder startTime(ZonedDateTime startTime) {
      if (startTime == null) {
        throw new NullPointerException("Null startTime");
      }
      this.startTime = startTime;
      return this;
    }
    @Override
    public Tap.Builder endTime(ZonedDateTime endTime) {
      if (endTime == null) {
        throw new NullPointerException("Null endTime");
      }
      this.endTime = endTime;
      return this;
    }
    @Override
    public Tap.Builder ux(TapUX ux) {
      if (ux == null) {
        throw new NullPointerException("Null ux");
      }
      this.ux = ux;
      return this;
    }
    @Override
    public Tap.Builder loyalty(@Nullable TapLoyalty loyalty) {
      this.loyalty = loyalty;
      return this;
    }
    @Override
    public Tap.Builder primaryShop(@Nullable TapPrimaryShop primaryShop) {
      this.primaryShop = primaryShop;
      return this;
    }
    @Override
    public Tap.Builder capping(@Nullable TapCapping capping) {
      this.capping = capping;
      return this;
    }
    @Override
    public Tap.Builder link(@Nullable TapLink link) {
      this.link = link;
      return this;
    }
    /**
     * Collects every unset required property before failing, so the message lists all gaps at
     * once. With id and ux unset it reads "Missing required properties: id ux". The five optional
     * properties are never checked and may reach the object as null.
     */
    @Override
    public Tap build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.internalName == null) {
        missing += " internalName";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.serviceTypes == null) {
        missing += " serviceTypes";
      }
      if (this.shopIds == null) {
        missing += " shopIds";
      }
      if (this.startTime == null) {
        missing += " startTime";
      }
      if (this.endTime == null) {
        missing += " endTime";
      }
      if (this.ux == null) {
        missing += " ux";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's fields are not reset after build, so changing a setter and calling build
      // again yields a separate object.
      return new AutoValue_Tap(
          this.id,
          this.internalName,
          this.type,
          this.state,
          this.serviceTypes,
          this.shopIds,
          this.shops,
          this.startTime,
          this.endTime,
          this.ux,
          this.loyalty,
          this.primaryShop,
          this.capping,
          this.link);
    }
  }

}
