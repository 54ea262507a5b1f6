/*
 * Holds one shop record that cannot be changed after construction. The constructor checks the
 * required references and stores every value in a final field. The accessors return those values
 * unchanged, and equals, hashCode and toString all cover every field in the same fixed order. The
 * nested Builder collects values one setter at a time and can start from an existing Shop. Its
 * build() checks that every required value was set before passing them all to a new
 * AutoValue_Shop. Fields marked @Nullable may be absent; the others, including the boxed isActive,
 * must be non-null.
 */
package landano.api.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

import landano.api.model.catalog.Reco;

/**
 * Abstract and package-private, so instances come from a concrete subclass such as the one build()
 * creates; no method here assigns a field after the constructor.
 */
abstract class $AutoValue_Shop extends Shop {
    
    private final long id;
    
    private final String name;
    
    private final List<String> phones;
    
    private final String description;
    
    private final String address;
    
    private final String workingHours;
    
    /**
     * The Boolean flags from isOpen through isLandanoPartner are boxed and nullable, so each has
     * three states: true, false, or null. Callers must check for null before unboxing.
     */
    private final Boolean isOpen;
    
    private final Boolean isOpenForDelivery;
    
    private final Boolean isUnderMaintenance;
    
    private final Boolean isUnderDeliveryMaintenance;
    
    private final Boolean isComingSoon;
    
    private final String imageUrl;
    
    private final String currency;
    
    private final Boolean isLandanoRx;
    
    private final Boolean isLandanoPartner;
    
    /**
     * Boxed like the flags above but required: the constructor throws on null, so isActive() can
     * be unboxed without a null check.
     */
    private final Boolean isActive;
    
    private final Integer type;
    
    private final Integer peopleInLine;
    
    private final Location location;
    
    private final String calorieStatement;
    
    /**
     * Lists and the map are kept as the references passed in, without a copy. A caller that later
     * changes its list or map changes what this object reports, and also its hash code.
     */
    private final List<Reco> pickupRecos;
    
    private final List<Reco> deliveryRecos;
    
    private final List<Long> discountIds;
    
    /**
     * Primitive, so equals compares these with == and hashCode folds them in as 1231 or 1237.
     */
    private final boolean isGHShop;
    
    private final boolean isMrd;
    
    private final Map<ServiceType, Shop.ServiceInfo> serviceInfo;
    
    private final List<DaughterShop> daughterShops;
    
    private final boolean deliveryHack;

  $AutoValue_Shop(
      long id,
      String name,
      List<String> phones,
      @Nullable String description,
      @Nullable String address,
      @Nullable String workingHours,
      @Nullable Boolean isOpen,
      @Nullable Boolean isOpenForDelivery,
      @Nullable Boolean isUnderMaintenance,
      @Nullable Boolean isUnderDeliveryMaintenance,
      @Nullable Boolean isComingSoon,
      @Nullable String imageUrl,
      @Nullable String currency,
      @Nullable Boolean isLandanoRx,
      @Nullable Boolean isLandanoPartner,
      Boolean isActive,
      @Nullable Integer type,
      @Nullable Integer peopleInLine,
      @Nullable Location location,
      @Nullable String calorieStatement,
      List<Reco> pickupRecos,
      List<Reco> deliveryRecos,
      List<Long> discountIds,
      boolean isGHShop,
      boolean isMrd,
      Map<ServiceType, Shop.ServiceInfo> serviceInfo,
      List<DaughterShop> daughterShops,
      boolean deliveryHack) {
    // id is a primitive long, so it needs no null check; any value, including 0 or a negative
    // number, is accepted.
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phones == null) {
      throw new NullPointerException("Null phones");
    }
    this.phones = phones;
    this.description = description;
    this.address = address;
    this.workingHours = workingHours;
    this.isOpen = isOpen;
    this.isOpenForDelivery = isOpenForDelivery;
    this.isUnderMaintenance = isUnderMaintenance;
    this.isUnderDeliveryMaintenance = isUnderDeliveryMaintenance;
    this.isComingSoon = isComingSoon;
    this.imageUrl = imageUrl;
    this.currency = currency;
    this.isLandanoRx = isLandanoRx;
    this.isLandanoPartner = isLandanoPartner;
    // Unlike the other Boolean flags, isActive is rejected when null.
    if (isActive == null) {
      throw new NullPointerException("Null isActive");
    }
    this.isActive = isActive;
    this.type = type;
    this.peopleInLine = peopleInLine;
    this.location = location;
    this.calorieStatement = calorieStatement;
    if (pickupRecos == null) {
      throw new NullPointerException("Null pickupRecos");
    }
    this.pickupRecos = pickupRecos;
    if (deliveryRecos == null) {
      throw new NullPointerException("Null deliveryRecos");
    }
    this.deliveryRecos = deliveryRecos;
    if (discountIds == null) {
      throw new NullPointerException("Null discountIds");
    }
    this.discountIds = discountIds;
    this.isGHShop = isGHShop;
    this.isMrd = isMrd;
    // An empty map or empty list passes these checks; only null is rejected.
    if (serviceInfo == null) {
      throw new NullPointerException("Null serviceInfo");
    }
    this.serviceInfo = serviceInfo;
    if (daughterShops == null) {
      throw new NullPointerException("Null daughterShops");
    }
    this.daughterShops = daughterShops;
    this.deliveryHack = deliveryHack;
  }

  @Override public long id() {
    return id;
  }

  @Override public String name() {
    return name;
  }

  @Override public List<String> phones() {
    return phones;
  }

  @Nullable
  @Override public String description() {
    return description;
  }

  @Nullable
  @Override public String address() {
    return address;
  }

  @Nullable
  @Override public String workingHours() {
    return workingHours;
  }

  @Nullable
  @Override public Boolean isOpen() {
    return isOpen;
  }

  @Nullable
  @Override public Boolean isOpenForDelivery() {
    return isOpenForDelivery;
  }

  @Nullable
  @Override public Boolean isUnderMaintenance() {
    return isUnderMaintenance;
  }

  @Nullable
  @Override public Boolean isUnderDeliveryMaintenance() {
    return isUnderDeliveryMaintenance;
  }

  @Nullable
  @Override public Boolean isComingSoon() {
    return isComingSoon;
  }

  @Nullable
  @Override public String imageUrl() {
    return imageUrl;
  }

  @Nullable
  @Override public String currency() {
    return currency;
  }

  @Nullable
  @Override public Boolean isLandanoRx() {
    return isLandanoRx;
  }

  @Nullable
  @Override public Boolean isLandanoPartner() {
    return isLandanoPartner;
  }

  @NonNull
  @Override public Boolean isActive() {
    return isActive;
  }

  @Nullable
  @Override public Integer type() {
    return type;
  }

  @Nullable
  @Override public Integer peopleInLine() {
    return peopleInLine;
  }

  @Nullable
  @Override public Location location() {
    return location;
  }

  @Nullable
  @Override public String calorieStatement() {
    return calorieStatement;
  }

  /**
   * Returns the stored list itself, so the caller sees the same instance that was passed to the
   * constructor.
   */
  @Override public List<Reco> pickupRecos() {
    return pickupRecos;
  }

  @Override public List<Reco> deliveryRecos() {
    return deliveryRecos;
  }

  @Override public List<Long> discountIds() {
    return discountIds;
  }

  @Override public boolean isGHShop() {
    return isGHShop;
  }

  @Override public boolean isMrd() {
    return isMrd;
  }

  @Override public Map<ServiceType, Shop.ServiceInfo> serviceInfo() {
    return serviceInfo;
  }

  @Override public List<DaughterShop> daughterShops() {
    return daughterShops;
  }

  @Override public boolean deliveryHack() {
    return deliveryHack;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order as name=value. Null fields print as "null" through
    // string concatenation, and collections print through their own toString.
    return "Shop{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "phones=" + phones + ", "
        + "description=" + description + ", "
        + "address=" + address + ", "
        + "workingHours=" + workingHours + ", "
        + "isOpen=" + isOpen + ", "
        + "isOpenForDelivery=" + isOpenForDelivery + ", "
        + "isUnderMaintenance=" + isUnderMaintenance + ", "
        + "isUnderDeliveryMaintenance=" + isUnderDeliveryMaintenance + ", "
        + "isComingSoon=" + isComingSoon + ", "
        + "imageUrl=" + imageUrl + ", "
        + "currency=" + currency + ", "
        + "isLandanoRx=" + isLandanoRx + ", "
        + "isLandanoPartner=" + isLandanoPartner + ", "
        + "isActive=" + isActive + ", "
        + "type=" + type + ", "
        + "peopleInLine=" + peopleInLine + ", "
        + "location=" + location + ", "
        + "calorieStatement=" + calorieStatement + ", "
        + "pickupRecos=" + pickupRecos + ", "
        + "deliveryRecos=" + deliveryRecos + ", "
        + "discountIds=" + discountIds + ", "
        + "isGHShop=" + isGHShop + ", "
        + "isMrd=" + isMrd + ", "
        + "serviceInfo=" + serviceInfo + ", "
        + "daughterShops=" + daughterShops + ", "
        + "deliveryHack=" + deliveryHack
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The same reference skips the field-by-field check.
    if (o == this) {
      return true;
    }
    // Accepts any Shop, not only this class, and reads the other side through its accessors.
    // Another Shop subclass with the same values therefore compares equal. A null o fails
    // instanceof and falls through to false.
    if (o instanceof Shop) {
      Shop that = (Shop) o;
      // Required fields are compared directly because the constructor guarantees they are non-null
      // here. Nullable ones count as equal when both are null. Lists compare element by element in
      // order, so the same recos in a different order make two shops unequal. Primitives use ==.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.phones.equals(that.phones()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.workingHours == null) ? (that.workingHours() == null) : this.workingHours.equals(that.workingHours()))
           && ((this.isOpen == null) ? (that.isOpen() == null) : this.isOpen.equals(that.isOpen()))
           && ((this.isOpenForDelivery == null) ? (that.isOpenForDelivery() == null) : this.isOpenForDelivery.equals(that.isOpenForDelivery()))
           && ((this.isUnderMaintenance == null) ? (that.isUnderMaintenance() == null) : this.isUnderMaintenance.equals(that.isUnderMaintenance()))
           && ((this.isUnderDeliveryMaintenance == null) ? (that.isUnderDeliveryMaintenance() == null) : this.isUnderDeliveryMaintenance.equals(that.isUnderDeliveryMaintenance()))
           && ((this.isComingSoon == null) ? (that.isComingSoon() == null) : this.isComingSoon.equals(that.isComingSoon()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
           && ((this.isLandanoRx == null) ? (that.isLandanoRx() == null) : this.isLandanoRx.equals(that.isLandanoRx()))
           && ((this.isLandanoPartner == null) ? (that.isLandanoPartner() == null) : this.isLandanoPartner.equals(that.isLandanoPartner()))
           && (this.isActive.equals(that.isActive()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.peopleInLine == null) ? (that.peopleInLine() == null) : this.peopleInLine.equals(that.peopleInLine()))
           && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
           && ((this.calorieStatement == null) ? (that.calorieStatement() == null) : this.calorieStatement.equals(that.calorieStatement()))
           && (this.pickupRecos.equals(that.pickupRecos()))
           && (this.deliveryRecos.equals(that.deliveryRecos()))
           && (this.discountIds.equals(that.discountIds()))
           && (this.isGHShop == that.isGHShop())
           && (this.isMrd == that.isMrd())
           && (this.serviceInfo.equals(that.serviceInfo()))
           && (this.daughterShops.equals(that.daughterShops()))
           && (this.deliveryHack == that.deliveryHack());
    }
    return false;
  }

  /**
   * Mixes in exactly the fields equals compares, so two equal shops always get equal hashes.
   */
  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash.
    // Int overflow simply wraps around, which is expected here.
    int h = 1;
    h *= 1000003;
    // ^= with a long operand narrows the result to int, keeping the low 32 bits of (id >>> 32) ^
    // id. For example, id 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, so 3 is mixed in, the
    // same as Long.hashCode.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= phones.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, so it still takes part in the multiply step.
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (workingHours == null) ? 0 : workingHours.hashCode();
    h *= 1000003;
    h ^= (isOpen == null) ? 0 : isOpen.hashCode();
    h *= 1000003;
    h ^= (isOpenForDelivery == null) ? 0 : isOpenForDelivery.hashCode();
    h *= 1000003;
    h ^= (isUnderMaintenance == null) ? 0 : isUnderMaintenance.hashCode();
    h *= 1000003;
    h ^= (isUnderDeliveryMaintenance == null) ? 0 : isUnderDeliveryMaintenance.hashCode();
    h *= 1000003;
    h ^= (isComingSoon == null) ? 0 : isComingSoon.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (currency == null) ? 0 : currency.hashCode();
    h *= 1000003;
    h ^= (isLandanoRx == null) ? 0 : isLandanoRx.hashCode();
    h *= 1000003;
    h ^= (isLandanoPartner == null) ? 0 : isLandanoPartner.hashCode();
    h *= 1000003;
    h ^= isActive.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (peopleInLine == null) ? 0 : peopleInLine.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    h ^= (calorieStatement == null) ? 0 : calorieStatement.hashCode();
    h *= 1000003;
    h ^= pickupRecos.hashCode();
    h *= 1000003;
    h ^= deliveryRecos.hashCode();
    h *= 1000003;
    h ^= discountIds.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= isGHShop ? 1231 : 1237;
    h *= 1000003;
    h ^= isMrd ? 1231 : 1237;
    h *= 1000003;
    h ^= serviceInfo.hashCode();
    h *= 1000003;
    h ^= daughterShops.hashCode();
    h *= 1000003;
    h ^= deliveryHack ? 1231 : 1237;
    return h;
  }

  /**
   * Every field starts as null, meaning "not set". That is why id, isGHShop, isMrd and
   * deliveryHack are boxed here even though Shop holds them as primitives.
   */
  static final class Builder extends Shop.Builder {
    private Long id;
    private String name;
    private List<String> phones;
    private String description;
    private String address;
    private String workingHours;
    private Boolean isOpen;
    private Boolean isOpenForDelivery;
    private Boolean isUnderMaintenance;
    private Boolean isUnderDeliveryMaintenance;
    private Boolean isComingSoon;
    private String imageUrl;
    private String currency;
    private Boolean isLandanoRx;
    private Boolean isLandanoPartner;
    private Boolean isActive;
    private Integer type;
    private Integer peopleInLine;
    private Location location;
    private String calorieStatement;
    private List<Reco> pickupRecos;
    private List<Reco> deliveryRecos;
    private List<Long> discountIds;
    private Boolean isGHShop;
    private Boolean isMrd;
    private Map<ServiceType, Shop.ServiceInfo> serviceInfo;
    private List<DaughterShop> daughterShops;
    private Boolean deliveryHack;
    /**
     * Empty builder: every required property must be set before build().
     */
    Builder() {
    }
    /**
     * Starts from an existing Shop's values, for example to change one field and build a new Shop.
     * The lists and map returned by source are stored as they are, so both objects share them.
     */
    Builder(Shop source) {
      this.id = source.id();
      this.name = source.name();
      this.phones = source.phones();
      this.description = source.description();
      this.address = source.address();
      this.workingHours = source.workingHours();
      this.isOpen = source.isOpen();
      this.isOpenForDelivery = source.isOpenForDelivery();
      this.isUnderMaintenance = source.isUnderMaintenance();
      this.isUnderDeliveryMaintenance = source.isUnderDeliveryMaintenance();
      this.isComingSoon = source.isComingSoon();
      this.imageUrl = source.imageUrl();
      this.currency = source.currency();
      this.isLandanoRx = source.isLandanoRx();
      this.isLandanoPartner = source.isLandanoPartner();
      this.isActive = source.isActive();
      this.type = source.type();
      this.peopleInLine = source.peopleInLine();
      this.location = source.location();
      this.calorieStatement = source.calorieStatement();
      this.pickupRecos = source.pickupRecos();
      this.deliveryRecos = source.deliveryRecos();
      this.discountIds = source.discountIds();
      this.isGHShop = source.isGHShop();
      this.isMrd = source.isMrd();
      this.serviceInfo = source.serviceInfo();
      this.daughterShops = source.daughterShops();
      this.deliveryHack = source.deliveryHack();
    }
    /**
     * Autoboxes id, so once this is called, build() no longer reports id as missing, even when the
     * value is 0.
     */
    @Override
    public Shop.Builder id(long id) {
      this.id = id;
      return this;
    }
    /**
     * Setters for required values accept null. The error only appears later, from build(), as a
     * missing property rather than a NullPointerException.
     */
    @Override
    public Shop.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Shop.Builder phones(List<String> phones) {
      this.phones = phones;
      return this;
    }
    @Override
    public Shop.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public Shop.Builder address(@Nullable String address) {
      this.address = address;
      return this;
    }
    @Override
    public Shop.Builder workingHours(@Nullable String workingHours) {
      this.workingHours = workingHours;
      return this;
    }
    @Override
    public Shop.Builder isOpen(@Nullable Boolean isOpen) {
      this.isOpen = isOpen;
      return this;
    }
    @Override
    public Shop.Builder isOpenForDelivery(@Nullable Boolean isOpenForDelivery) {
      this.isOpenForDelivery = isOpenForDelivery;
      return this;
    }
    @Override
    public Shop.Builder isUnderMaintenance(@Nullable Boolean isUnderMaintenance) {
      this.isUnderMaintenance = isUnderMaintenance;
      return this;
    }
    @Override
    public Shop.Builder isUnderDeliveryMaintenance(@Nullable Boolean isUnderDeliveryMaintenance) {
      this.isUnderDeliveryMaintenance = isUnderDeliveryMaintenance;
      return this;
    }
    @Override
    public Shop.Builder isComingSoon(@Nullable Boolean isComingSoon) {
      this.isComingSoon = isComingSoon;
      return this;
    }
    @Override
    public Shop.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Shop.Builder currency(@Nullable String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public Shop.Builder isLandanoRx(@Nullable Boolean isLandanoRx) {
      this.isLandanoRx = isLandanoRx;
      return this;
    }
    @Override
    public Shop.Builder isLandanoPartner(@Nullable Boolean isLandanoPartner) {
      this.isLandanoPartner = isLandanoPartner;
      return this;
    }
    /**
     * Passing null here leaves isActive unset, and build() then lists it as missing.
     */
    @Override
    public Shop.Builder isActive(Boolean isActive) {
      this.isActive = isActive;
      return this;
    }
    @Override
    public Shop.Builder type(@Nullable Integer type) {
      this.type = type;
      return this;
    }
    @Override
    public Shop.Builder peopleInLine(@Nullable Integer peopleInLine) {
      this.peopleInLine = peopleInLine;
      return this;
    }
    @Override
    public Shop.Builder location(@Nullable Location location) {
      this.location = location;
      return this;
    }
    @Override
    public Shop.Builder calorieStatement(@Nullable String calorieStatement) {
      this.calorieStatement = calorieStatement;
      return this;
    }
    @Override
    public Shop.Builder pickupRecos(List<Reco> pickupRecos) {
      this.pickupRecos = pickupRecos;
      return this;
    }
    @Override
    public Shop.Builder deliveryRecos(List<Reco> deliveryRecos) {
      this.deliveryRecos = deliveryRecos;
      return this;
    }
    @Override
    public Shop.Builder discountIds(List<Long> discountIds) {
      this.discountIds = discountIds;
      return this;
    }
    /**
     * Setting false still counts as set. The boxed field stays null only while this setter has
     * never been called, so false is not a default.
     */
    @Override
    public Shop.Builder isGHShop(boolean isGHShop) {
      this.isGHShop = isGHShop;
      return this;
    }
    @Override
    public Shop.Builder isMrd(boolean isMrd) {
      this.isMrd = isMrd;
      return this;
    }
    @Override
    public Shop.Builder serviceInfo(Map<ServiceType, Shop.ServiceInfo> serviceInfo) {
      this.serviceInfo = serviceInfo;
      return this;
    }
    @Override
    public Shop.Builder daughterShops(List<DaughterShop> daughterShops) {
      this.daughterShops = daughterShops;
      return this;
    }
    @Override
    public Shop.Builder deliveryHack(boolean deliveryHack) {
      this.deliveryHack = deliveryHack;
      return this;
    }
    /**
     * Collects every unset required property before throwing, so a single exception names all of
     * them.
     */
    @Override
    public Shop build() {
      // Each name is added with a leading space. For example, a fresh builder with only name set
      // fails with "Missing required properties: id phones isActive pickupRecos deliveryRecos
      // discountIds isGHShop isMrd serviceInfo daughterShops deliveryHack".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.phones == null) {
        missing += " phones";
      }
      if (this.isActive == null) {
        missing += " isActive";
      }
      if (this.pickupRecos == null) {
        missing += " pickupRecos";
      }
      if (this.deliveryRecos == null) {
        missing += " deliveryRecos";
      }
      if (this.discountIds == null) {
        missing += " discountIds";
      }
      if (this.isGHShop == null) {
        missing += " isGHShop";
      }
      if (this.isMrd == null) {
        missing += " isMrd";
      }
      if (this.serviceInfo == null) {
        missing += " serviceInfo";
      }
      if (this.daughterShops == null) {
        missing += " daughterShops";
      }
      if (this.deliveryHack == null) {
        missing += " deliveryHack";
      }
      // Optional properties left null are never reported.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed id and flags unbox here. The checks above ensure none of them is null, so
      // unboxing cannot throw.
      return new AutoValue_Shop(
          this.id,
          this.name,
          this.phones,
          this.description,
          this.address,
          this.workingHours,
          this.isOpen,
          this.isOpenForDelivery,
          this.isUnderMaintenance,
          this.isUnderDeliveryMaintenance,
          this.isComingSoon,
          this.imageUrl,
          this.currency,
          this.isLandanoRx,
          this.isLandanoPartner,
          this.isActive,
          this.type,
          this.peopleInLine,
          this.location,
          this.calorieStatement,
          this.pickupRecos,
          this.deliveryRecos,
          this.discountIds,
          this.isGHShop,
          this.isMrd,
          this.serviceInfo,
          this.daughterShops,
          this.deliveryHack);
    }
  }

}
