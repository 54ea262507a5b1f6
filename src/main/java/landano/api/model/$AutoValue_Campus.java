/*
 * Holds one campus record as an immutable value of thirteen properties. The constructor stores
 * every argument without checks, the accessors hand them back, and equals, hashCode and toString
 * span all of them. The nested Builder keeps each property in a nullable field; build requires
 * only the six long and boolean ones, then calls the AutoValue_Campus constructor. Reference
 * properties left unset reach the value as null, so callers of name, location, the photo URLs,
 * ghLink, cardName and cardFormFields must handle null.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Immutable value with a builder. The long and boolean properties must be set; every reference
 * property may be null, and the cardFormFields list is kept as passed.
 */
abstract class $AutoValue_Campus extends Campus {

  private final long id;
  private final String name;
  private final long gateway;
  private final Location location;
  private final boolean isPinRequired;
  private final boolean androidSignupDisabled;
  private final long logoPhotoId;
  private final String logoPhotoUrl;
  private final long backgroundPhotoId;
  private final String backgroundPhotoUrl;
  private final String ghLink;
  private final String cardName;
  private final List<CardFormField> cardFormFields;

  $AutoValue_Campus(
      long id,
      @Nullable String name,
      long gateway,
      @Nullable Location location,
      boolean isPinRequired,
      boolean androidSignupDisabled,
      long logoPhotoId,
      @Nullable String logoPhotoUrl,
      long backgroundPhotoId,
      @Nullable String backgroundPhotoUrl,
      @Nullable String ghLink,
      @Nullable String cardName,
      @Nullable List<CardFormField> cardFormFields) {
    // Nothing is checked here: every reference parameter is marked nullable, and the primitives
    // cannot hold null.
    this.id = id;
    this.name = name;
    this.gateway = gateway;
    this.location = location;
    this.isPinRequired = isPinRequired;
    this.androidSignupDisabled = androidSignupDisabled;
    this.logoPhotoId = logoPhotoId;
    this.logoPhotoUrl = logoPhotoUrl;
    this.backgroundPhotoId = backgroundPhotoId;
    this.backgroundPhotoUrl = backgroundPhotoUrl;
    this.ghLink = ghLink;
    this.cardName = cardName;
    this.cardFormFields = cardFormFields;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public long gateway() {
    return gateway;
  }

  @Nullable
  @Override
  public Location location() {
    return location;
  }

  @Override
  public boolean isPinRequired() {
    return isPinRequired;
  }

  @Override
  public boolean androidSignupDisabled() {
    return androidSignupDisabled;
  }

  @Override
  public long logoPhotoId() {
    return logoPhotoId;
  }

  @Nullable
  @Override
  public String logoPhotoUrl() {
    return logoPhotoUrl;
  }

  @Override
  public long backgroundPhotoId() {
    return backgroundPhotoId;
  }

  @Nullable
  @Override
  public String backgroundPhotoUrl() {
    return backgroundPhotoUrl;
  }

  @Nullable
  @Override
  public String ghLink() {
    return ghLink;
  }

  @Nullable
  @Override
  public String cardName() {
    return cardName;
  }

  @Nullable
  @Override
  public List<CardFormField> cardFormFields() {
    return cardFormFields;
  }

  @Override
  public String toString() {
    // Null properties print as "null". cardFormFields prints through the list's own toString, so
    // each element appears as its own toString output.
    return "Campus{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "gateway=" + gateway + ", "
        + "location=" + location + ", "
        + "isPinRequired=" + isPinRequired + ", "
        + "androidSignupDisabled=" + androidSignupDisabled + ", "
        + "logoPhotoId=" + logoPhotoId + ", "
        + "logoPhotoUrl=" + logoPhotoUrl + ", "
        + "backgroundPhotoId=" + backgroundPhotoId + ", "
        + "backgroundPhotoUrl=" + backgroundPhotoUrl + ", "
        + "ghLink=" + ghLink + ", "
        + "cardName=" + cardName + ", "
        + "cardFormFields=" + cardFormFields
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check returns early and skips the thirteen comparisons when an object is
    // compared with itself.
    if (o == this) {
      return true;
    }
    // Any Campus implementation can equal this one. The other side is read through its accessors,
    // so its fields need not be those of this class.
    if (o instanceof Campus) {
      Campus that = (Campus) o;
      // Each nullable property is compared null-safely. For cardFormFields this uses List.equals,
      // which matches elements one by one in order, so two lists holding the same CardFormField
      // values in a different order make the campuses unequal.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.gateway == that.gateway())
           && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
           && (this.isPinRequired == that.isPinRequired())
           && (this.androidSignupDisabled == that.androidSignupDisabled())
           && (this.logoPhotoId == that.logoPhotoId())
           && ((this.logoPhotoUrl == null) ? (that.logoPhotoUrl() == null) : this.logoPhotoUrl.equals(that.logoPhotoUrl()))
           && (this.backgroundPhotoId == that.backgroundPhotoId())
           && ((this.backgroundPhotoUrl == null) ? (that.backgroundPhotoUrl() == null) : this.backgroundPhotoUrl.equals(that.backgroundPhotoUrl()))
           && ((this.ghLink == null) ? (that.ghLink() == null) : this.ghLink.equals(that.ghLink()))
           && ((this.cardName == null) ? (that.cardName() == null) : this.cardName.equals(that.cardName()))
           && ((this.cardFormFields == null) ? (that.cardFormFields() == null) : this.cardFormFields.equals(that.cardFormFields()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies by 1000003 and then XORs in one property, in declaration order, so
    // swapping the values of two properties usually changes the hash. Long values fold their two
    // halves together: id 1 gives (1 >>> 32) ^ 1 = 1, and h goes from 1000003 to 1000003 ^ 1 =
    // 1000002.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (gateway >>> 32) ^ gateway;
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    // The two booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does.
    h ^= isPinRequired ? 1231 : 1237;
    h *= 1000003;
    h ^= androidSignupDisabled ? 1231 : 1237;
    h *= 1000003;
    h ^= (logoPhotoId >>> 32) ^ logoPhotoId;
    h *= 1000003;
    h ^= (logoPhotoUrl == null) ? 0 : logoPhotoUrl.hashCode();
    h *= 1000003;
    h ^= (backgroundPhotoId >>> 32) ^ backgroundPhotoId;
    h *= 1000003;
    h ^= (backgroundPhotoUrl == null) ? 0 : backgroundPhotoUrl.hashCode();
    h *= 1000003;
    h ^= (ghLink == null) ? 0 : ghLink.hashCode();
    h *= 1000003;
    h ^= (cardName == null) ? 0 : cardName.hashCode();
    h *= 1000003;
    // List.hashCode combines the element hashes in order, which keeps it consistent with the
    // order-sensitive equals above. Because the list is held by reference, changing its contents
    // later also changes this hash.
    h ^= (cardFormFields == null) ? 0 : cardFormFields.hashCode();
    return h;
  }

  static final class Builder extends Campus.Builder {
    /**
     * id, gateway, the two flags and the two photo ids are boxed so that null marks them unset,
     * and build rejects any of them that is still null.
     */
    private Long id;
    private String name;
    private Long gateway;
    private Location location;
    private Boolean isPinRequired;
    private Boolean androidSignupDisabled;
    private Long logoPhotoId;
    private String logoPhotoUrl;
    private Long backgroundPhotoId;
    private String backgroundPhotoUrl;
    private String ghLink;
    private String cardName;
    private List<CardFormField> cardFormFields;
    Builder() {
    }
    /**
     * Copies every property from the source, including the same cardFormFields list reference.
     * Setting a property through this builder leaves the source unchanged, but the list is shared
     * between them.
     */
    Builder(Campus source) {
      this.id = source.id();
      this.name = source.name();
      this.gateway = source.gateway();
      this.location = source.location();
      this.isPinRequired = source.isPinRequired();
      this.androidSignupDisabled = source.androidSignupDisabled();
      this.logoPhotoId = source.logoPhotoId();
      this.logoPhotoUrl = source.logoPhotoUrl();
      this.backgroundPhotoId = source.backgroundPhotoId();
      this.backgroundPhotoUrl = source.backgroundPhotoUrl();
      this.ghLink = source.ghLink();
      this.cardName = source.cardName();
      this.cardFormFields = source.cardFormFields();
    }
    /**
     * Setters store their argument without checks and return the builder itself. Calls can be
     * chained, and a later call for the same property overwrites the earlier one.
     */
    @Override
    public Campus.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Campus.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Campus.Builder gateway(long gateway) {
      this.gateway = gateway;
      return this;
    }
    /**
     * Passing null is allowed here; location then stays null in the built value, and build does
     * not reject it.
     */
    @Override
    public Campus.Builder location(@Nullable Location location) {
      this.location = location;
      return this;
    }
    @Override
    public Campus.Builder isPinRequired(boolean isPinRequired) {
      this.isPinRequired = isPinRequired;
      return this;
    }
    @Override
    public Campus.Builder androidSignupDisabled(boolean androidSignupDisabled) {
      this.androidSignupDisabled = androidSignupDisabled;
      return this;
    }
    @Override
    public Campus.Builder logoPhotoId(long logoPhotoId) {
      this.logoPhotoId = logoPhotoId;
      return this;
    }
    @Override
    public Campus.Builder logoPhotoUrl(@Nullable String logoPhotoUrl) {
      this.logoPhotoUrl = logoPhotoUrl;
      return this;
    }
    @Override
    public Campus.Builder backgroundPhotoId(long backgroundPhotoId) {
      this.backgroundPhotoId = backgroundPhotoId;
      return this;
    }
    @Override
    public Campus.Builder backgroundPhotoUrl(@Nullable String backgroundPhotoUrl) {
      this.backgroundPhotoUrl = backgroundPhotoUrl;
      return this;
    }
    @Override
    public Campus.Builder ghLink(@Nullable String ghLink) {
      this.ghLink = ghLink;
      return this;
    }
    @Override
    public Campus.Builder cardName(@Nullable String cardName) {
      this.cardName = cardName;
      return this;
    }
    @Override
    public Campus.Builder cardFormFields(@Nullable List<CardFormField> cardFormFields) {
      this.cardFormFields = cardFormFields;
      return this;
    }
    @Override
    public Campus build() {
      // Only the six primitive-backed properties are checked. A builder with just id and name set
      // fails with "Missing required properties: gateway isPinRequired androidSignupDisabled
      // logoPhotoId backgroundPhotoId".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.gateway == null) {
        missing += " gateway";
      }
      if (this.isPinRequired == null) {
        missing += " isPinRequired";
      }
      if (this.androidSignupDisabled == null) {
        missing += " androidSignupDisabled";
      }
      if (this.logoPhotoId == null) {
        missing += " logoPhotoId";
      }
      if (this.backgroundPhotoId == null) {
        missing += " backgroundPhotoId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the six checked fields cannot throw here, and every reference field passes
      // through as it is, null included.
      return new AutoValue_Campus(
          this.id,
          this.name,
          this.gateway,
          this.location,
          this.isPinRequired,
          this.androidSignupDisabled,
          this.logoPhotoId,
          this.logoPhotoUrl,
          this.backgroundPhotoId,
          this.backgroundPhotoUrl,
          this.ghLink,
          this.cardName,
          this.cardFormFields);
    }
  }

}
