/*
 * Represents a payment option identified by three long ids, a type string and a display name, plus
 * seven yes/no flags about default use, permission, delivery and pickup fees and balance.
 * Instances are built through the nested Builder, which tracks each property in a boxed field so
 * that an unset value can be told apart from 0 or false. Its build lists every unset property and
 * otherwise passes the unboxed values to AutoValue_Tender. equals and hashCode cover all twelve
 * properties in declaration order.
 */
package landano.api.model;

/**
 * Immutable value with a builder. Every property, the primitive flags included, must be set, and
 * tenderType and name must be non-null.
 */
abstract class $AutoValue_Tender extends Tender {

  private final long id;
  private final long tenderTypeId;
  private final String tenderType;
  private final long paytoolId;
  private final boolean isDefault;
  private final boolean isAllowed;
  private final boolean isDeliveryFeeTender;
  private final boolean isAvailableForDeliveryFee;
  private final boolean isPickupFeeTender;
  private final boolean isAvailableForPickupFee;
  private final boolean hasBalance;
  private final String name;

  /**
   * Only the two String parameters are null-checked; the longs and booleans are primitives and
   * cannot be null, so any value, including 0 and negative ids, is stored as given.
   */
  $AutoValue_Tender(
      long id,
      long tenderTypeId,
      String tenderType,
      long paytoolId,
      boolean isDefault,
      boolean isAllowed,
      boolean isDeliveryFeeTender,
      boolean isAvailableForDeliveryFee,
      boolean isPickupFeeTender,
      boolean isAvailableForPickupFee,
      boolean hasBalance,
      String name) {
    this.id = id;
    this.tenderTypeId = tenderTypeId;
    if (tenderType == null) {
      throw new NullPointerException("Null tenderType");
    }
    this.tenderType = tenderType;
    this.paytoolId = paytoolId;
    this.isDefault = isDefault;
    this.isAllowed = isAllowed;
    this.isDeliveryFeeTender = isDeliveryFeeTender;
    this.isAvailableForDeliveryFee = isAvailableForDeliveryFee;
    this.isPickupFeeTender = isPickupFeeTender;
    this.isAvailableForPickupFee = isAvailableForPickupFee;
    this.hasBalance = hasBalance;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long tenderTypeId() {
    return tenderTypeId;
  }

  @Override
  public String tenderType() {
    return tenderType;
  }

  @Override
  public long paytoolId() {
    return paytoolId;
  }

  @Override
  public boolean isDefault() {
    return isDefault;
  }

  @Override
  public boolean isAllowed() {
    return isAllowed;
  }

  @Override
  public boolean isDeliveryFeeTender() {
    return isDeliveryFeeTender;
  }

  @Override
  public boolean isAvailableForDeliveryFee() {
    return isAvailableForDeliveryFee;
  }

  @Override
  public boolean isPickupFeeTender() {
    return isPickupFeeTender;
  }

  @Override
  public boolean isAvailableForPickupFee() {
    return isAvailableForPickupFee;
  }

  @Override
  public boolean hasBalance() {
    return hasBalance;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Tender{"
        + "id=" + id + ", "
        + "tenderTypeId=" + tenderTypeId + ", "
        + "tenderType=" + tenderType + ", "
        + "paytoolId=" + paytoolId + ", "
        + "isDefault=" + isDefault + ", "
        + "isAllowed=" + isAllowed + ", "
        + "isDeliveryFeeTender=" + isDeliveryFeeTender + ", "
        + "isAvailableForDeliveryFee=" + isAvailableForDeliveryFee + ", "
        + "isPickupFeeTender=" + isPickupFeeTender + ", "
        + "isAvailableForPickupFee=" + isAvailableForPickupFee + ", "
        + "hasBalance=" + hasBalance + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Tender implementation can compare equal to this one, since the other side is read
    // through its accessors; longs and booleans compare with ==, and the two strings with
    // String.equals, so name case matters.
    if (o instanceof Tender) {
      Tender that = (Tender) o;
      return (this.id == that.id())
           && (this.tenderTypeId == that.tenderTypeId())
           && (this.tenderType.equals(that.tenderType()))
           && (this.paytoolId == that.paytoolId())
           && (this.isDefault == that.isDefault())
           && (this.isAllowed == that.isAllowed())
           && (this.isDeliveryFeeTender == that.isDeliveryFeeTender())
           && (this.isAvailableForDeliveryFee == that.isAvailableForDeliveryFee())
           && (this.isPickupFeeTender == that.isPickupFeeTender())
           && (this.isAvailableForPickupFee == that.isAvailableForPickupFee())
           && (this.hasBalance == that.hasBalance())
           && (this.name.equals(that.name()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each property in declaration order, multiplies by the constant 1000003
   * and XORs in that property's hash. Int overflow simply wraps, and because order matters,
   * swapping two field values usually changes the result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into the hash the same way Long.hashCode does: the high word is XORed
    // onto the low word and the compound assignment narrows the result to int. For id 5 the high
    // word is 0 and 5 is mixed in. For id 4294967297 the high word 1 XOR the value gives
    // 4294967296, whose low 32 bits are 0, so h is left unchanged at this step.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (tenderTypeId >>> 32) ^ tenderTypeId;
    h *= 1000003;
    h ^= tenderType.hashCode();
    h *= 1000003;
    h ^= (paytoolId >>> 32) ^ paytoolId;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag XORs
    // in a fixed amount that depends on its state.
    h ^= isDefault ? 1231 : 1237;
    h *= 1000003;
    h ^= isAllowed ? 1231 : 1237;
    h *= 1000003;
    h ^= isDeliveryFeeTender ? 1231 : 1237;
    h *= 1000003;
    h ^= isAvailableForDeliveryFee ? 1231 : 1237;
    h *= 1000003;
    h ^= isPickupFeeTender ? 1231 : 1237;
    h *= 1000003;
    h ^= isAvailableForPickupFee ? 1231 : 1237;
    h *= 1000003;
    h ^= hasBalance ? 1231 : 1237;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  /**
   * Keeps every property, primitives included, in a boxed field that starts as null, which is how
   * build knows whether a setter was ever called; setting a flag to false is therefore different
   * from leaving it unset.
   */
  static final class Builder extends Tender.Builder {
    private Long id;
    private Long tenderTypeId;
    private String tenderType;
    private Long paytoolId;
    private Boolean isDefault;
    private Boolean isAllowed;
    private Boolean isDeliveryFeeTender;
    private Boolean isAvailableForDeliveryFee;
    private Boolean isPickupFeeTender;
    private Boolean isAvailableForPickupFee;
    private Boolean hasBalance;
    private String name;
    Builder() {
    }
    /**
     * Copies each property from an existing Tender so a caller can change a few fields and build a
     * new value. Primitives are autoboxed here, so a builder made this way already has every
     * property set and builds without error unless a string setter later clears one with null.
     */
    Builder(Tender source) {
      this.id = source.id();
      this.tenderTypeId = source.tenderTypeId();
      this.tenderType = source.tenderType();
      this.paytoolId = source.paytoolId();
      this.isDefault = source.isDefault();
      this.isAllowed = source.isAllowed();
      this.isDeliveryFeeTender = source.isDeliveryFeeTender();
      this.isAvailableForDeliveryFee = source.isAvailableForDeliveryFee();
      this.isPickupFeeTender = source.isPickupFeeTender();
      this.isAvailableForPickupFee = source.isAvailableForPickupFee();
      this.hasBalance = source.hasBalance();
      this.name = source.name();
    }
    @Override
    public Tender.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Tender.Builder tenderTypeId(long tenderTypeId) {
      this.tenderTypeId = tenderTypeId;
      return this;
    }
    @Override
    public Tender.Builder tenderType(String tenderType) {
      this.tenderType = tenderType;
      return this;
    }
    @Override
    public Tender.Builder paytoolId(long paytoolId) {
      this.paytoolId = paytoolId;
      return this;
    }
    @Override
    public Tender.Builder isDefault(boolean isDefault) {
      this.isDefault = isDefault;
      return this;
    }
    @Override
    public Tender.Builder isAllowed(boolean isAllowed) {
      this.isAllowed = isAllowed;
      return this;
    }
    @Override
    public Tender.Builder isDeliveryFeeTender(boolean isDeliveryFeeTender) {
      this.isDeliveryFeeTender = isDeliveryFeeTender;
      return this;
    }
    @Override
    public Tender.Builder isAvailableForDeliveryFee(boolean isAvailableForDeliveryFee) {
      this.isAvailableForDeliveryFee = isAvailableForDeliveryFee;
      return this;
    }
    @Override
    public Tender.Builder isPickupFeeTender(boolean isPickupFeeTender) {
      this.isPickupFeeTender = isPickupFeeTender;
      return this;
    }
    @Override
    public Tender.Builder isAvailableForPickupFee(boolean isAvailableForPickupFee) {
      this.isAvailableForPickupFee = isAvailableForPickupFee;
      return this;
    }
    @Override
    public Tender.Builder hasBalance(boolean hasBalance) {
      this.hasBalance = hasBalance;
      return this;
    }
    @Override
    public Tender.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Tender build() {
      // Checks every property, not only the first missing one, so the message names all gaps in
      // declaration order. A builder with only id and name set fails with "Missing required
      // properties: tenderTypeId tenderType paytoolId isDefault isAllowed isDeliveryFeeTender
      // isAvailableForDeliveryFee isPickupFeeTender isAvailableForPickupFee hasBalance".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.tenderTypeId == null) {
        missing += " tenderTypeId";
      }
      if (this.tenderType == null) {
        missing += " tenderType";
      }
      if (this.paytoolId == null) {
        missing += " paytoolId";
      }
      if (this.isDefault == null) {
        missing += " isDefault";
      }
      if (this.isAllowed == null) {
        missing += " isAllowed";
      }
      if (this.isDeliveryFeeTender == null) {
        missing += " isDeliveryFeeTender";
      }
      if (this.isAvailableForDeliveryFee == null) {
        missing += " isAvailableForDeliveryFee";
      }
      if (this.isPickupFeeTender == null) {
        missing += " isPickupFeeTender";
      }
      if (this.isAvailableForPickupFee == null) {
        missing += " isAvailableForPickupFee";
      }
      if (this.hasBalance == null) {
        missing += " hasBalance";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passing the boxed fields to the long and boolean constructor parameters unboxes them; the
      // checks above ensure none is null at this point, so unboxing cannot throw.
      return new AutoValue_Tender(
          this.id,
          this.tenderTypeId,
          this.tenderType,
          this.paytoolId,
          this.isDefault,
          this.isAllowed,
          this.isDeliveryFeeTender,
          this.isAvailableForDeliveryFee,
          this.isPickupFeeTender,
          this.isAvailableForPickupFee,
          this.hasBalance,
          this.name);
    }
  }

}
