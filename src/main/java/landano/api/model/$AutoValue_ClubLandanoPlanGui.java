/*
 * Holds twenty optional strings as an immutable value, grouped by name: five in-prefixed, five
 * out-prefixed and five promo-prefixed, a lone backgroundImageUrl, and four checkout texts.
 * Nothing is validated. The constructor copies each argument as given and the Builder's setters
 * accept null, so any mix of set and unset fields builds, including none at all. equals treats two
 * nulls in the same slot as equal, and hashCode gives a null slot the value 0, which keeps the two
 * consistent. Builder(source) copies all twenty values from an existing instance so a caller can
 * change a few and build again.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value with a builder. Every property is nullable, so build() never reports a missing
 * one.
 */
abstract class $AutoValue_ClubLandanoPlanGui extends ClubLandanoPlanGui {

  /**
   * The constructor takes all twenty as positional String parameters, so the compiler cannot catch
   * two of them swapped. build() and any other caller must pass them in exactly this declaration
   * order.
   */
  private final String inTitle;
  private final String inSubtitle;
  private final String inDescription;
  private final String inImageUrl;
  private final String inColorHexCode;
  private final String outTitle;
  private final String outSubtitle;
  private final String outDescription;
  private final String outImageUrl;
  private final String outColorHexCode;
  private final String promoTitle;
  private final String promoSubtitle;
  private final String promoDescription;
  private final String promoImageUrl;
  private final String promoColorHexCode;
  private final String backgroundImageUrl;
  private final String checkoutDeliveryText;
  private final String checkoutDeliveryButtonText;
  private final String checkoutPickupText;
  private final String checkoutPickupButtonText;

  $AutoValue_ClubLandanoPlanGui(
      @Nullable String inTitle,
      @Nullable String inSubtitle,
      @Nullable String inDescription,
      @Nullable String inImageUrl,
      @Nullable String inColorHexCode,
      @Nullable String outTitle,
      @Nullable String outSubtitle,
      @Nullable String outDescription,
      @Nullable String outImageUrl,
      @Nullable String outColorHexCode,
      @Nullable String promoTitle,
      @Nullable String promoSubtitle,
      @Nullable String promoDescription,
      @Nullable String promoImageUrl,
      @Nullable String promoColorHexCode,
      @Nullable String backgroundImageUrl,
      @Nullable String checkoutDeliveryText,
      @Nullable String checkoutDeliveryButtonText,
      @Nullable String checkoutPickupText,
      @Nullable String checkoutPickupButtonText) {
    // Each value is stored as given with no checks, and an empty string stays distinct from null.
    this.inTitle = inTitle;
    this.inSubtitle = inSubtitle;
    this.inDescription = inDescription;
    this.inImageUrl = inImageUrl;
    this.inColorHexCode = inColorHexCode;
    this.outTitle = outTitle;
    this.outSubtitle = outSubtitle;
    this.outDescription = outDescription;
    this.outImageUrl = outImageUrl;
    this.outColorHexCode = outColorHexCode;
    this.promoTitle = promoTitle;
    this.promoSubtitle = promoSubtitle;
    this.promoDescription = promoDescription;
    this.promoImageUrl = promoImageUrl;
    this.promoColorHexCode = promoColorHexCode;
    this.backgroundImageUrl = backgroundImageUrl;
    this.checkoutDeliveryText = checkoutDeliveryText;
    this.checkoutDeliveryButtonText = checkoutDeliveryButtonText;
    this.checkoutPickupText = checkoutPickupText;
    this.checkoutPickupButtonText = checkoutPickupButtonText;
  }

  /**
   * Returns the stored reference, which is null whenever the builder never set it or set it to
   * null; callers must check before dereferencing.
   */
  @Nullable
  @Override
  public String inTitle() {
    return inTitle;
  }

  @Nullable
  @Override
  public String inSubtitle() {
    return inSubtitle;
  }

  @Nullable
  @Override
  public String inDescription() {
    return inDescription;
  }

  /**
   * Returned as stored; nothing in this class checks that the value is a well-formed URL.
   */
  @Nullable
  @Override
  public String inImageUrl() {
    return inImageUrl;
  }

  /**
   * Not parsed or checked as a color; any string, or null, is kept as is.
   */
  @Nullable
  @Override
  public String inColorHexCode() {
    return inColorHexCode;
  }

  /**
   * The out-prefixed accessors mirror the in-prefixed ones field for field and carry the same null
   * contract.
   */
  @Nullable
  @Override
  public String outTitle() {
    return outTitle;
  }

  @Nullable
  @Override
  public String outSubtitle() {
    return outSubtitle;
  }

  @Nullable
  @Override
  public String outDescription() {
    return outDescription;
  }

  @Nullable
  @Override
  public String outImageUrl() {
    return outImageUrl;
  }

  @Nullable
  @Override
  public String outColorHexCode() {
    return outColorHexCode;
  }

  /**
   * The promo values are independent of the in and out groups; nothing here falls back from one
   * group to another when a field is null.
   */
  @Nullable
  @Override
  public String promoTitle() {
    return promoTitle;
  }

  @Nullable
  @Override
  public String promoSubtitle() {
    return promoSubtitle;
  }

  @Nullable
  @Override
  public String promoDescription() {
    return promoDescription;
  }

  @Nullable
  @Override
  public String promoImageUrl() {
    return promoImageUrl;
  }

  @Nullable
  @Override
  public String promoColorHexCode() {
    return promoColorHexCode;
  }

  @Nullable
  @Override
  public String backgroundImageUrl() {
    return backgroundImageUrl;
  }

  /**
   * The four checkout strings form text and button-text pairs for delivery and pickup, and each of
   * the four can be null independently of its partner.
   */
  @Nullable
  @Override
  public String checkoutDeliveryText() {
    return checkoutDeliveryText;
  }

  @Nullable
  @Override
  public String checkoutDeliveryButtonText() {
    return checkoutDeliveryButtonText;
  }

  @Nullable
  @Override
  public String checkoutPickupText() {
    return checkoutPickupText;
  }

  @Nullable
  @Override
  public String checkoutPickupButtonText() {
    return checkoutPickupButtonText;
  }

  @Override
  public String toString() {
    // String concatenation prints an unset field as the text null, so this output cannot tell a
    // null field from one holding the word "null".
    return "ClubLandanoPlanGui{"
        + "inTitle=" + inTitle + ", "
        + "inSubtitle=" + inSubtitle + ", "
        + "inDescription=" + inDescription + ", "
        + "inImageUrl=" + inImageUrl + ", "
        + "inColorHexCode=" + inColorHexCode + ", "
        + "outTitle=" + outTitle + ", "
        + "outSubtitle=" + outSubtitle + ", "
        + "outDescription=" + outDescription + ", "
        + "outImageUrl=" + outImageUrl + ", "
        + "outColorHexCode=" + outColorHexCode + ", "
        + "promoTitle=" + promoTitle + ", "
        + "promoSubtitle=" + promoSubtitle + ", "
        + "promoDescription=" + promoDescription + ", "
        + "promoImageUrl=" + promoImageUrl + ", "
        + "promoColorHexCode=" + promoColorHexCode + ", "
        + "backgroundImageUrl=" + backgroundImageUrl + ", "
        + "checkoutDeliveryText=" + checkoutDeliveryText + ", "
        + "checkoutDeliveryButtonText=" + checkoutDeliveryButtonText + ", "
        + "checkoutPickupText=" + checkoutPickupText + ", "
        + "checkoutPickupButtonText=" + checkoutPickupButtonText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The identity check answers a self-comparison without walking all twenty fields.
    if (o == this) {
      return true;
    }
    // An object of another type, or null, fails this instanceof test and yields false.
    if (o instanceof ClubLandanoPlanGui) {
      ClubLandanoPlanGui that = (ClubLandanoPlanGui) o;
      // Each slot compares null-safely: null matches only null, otherwise String.equals decides,
      // so "" and null differ. The chain stops at the first mismatch. The other side is read
      // through its accessors, so this returns true for any ClubLandanoPlanGui with the same
      // twenty values.
      return ((this.inTitle == null) ? (that.inTitle() == null) : this.inTitle.equals(that.inTitle()))
           && ((this.inSubtitle == null) ? (that.inSubtitle() == null) : this.inSubtitle.equals(that.inSubtitle()))
           && ((this.inDescription == null) ? (that.inDescription() == null) : this.inDescription.equals(that.inDescription()))
           && ((this.inImageUrl == null) ? (that.inImageUrl() == null) : this.inImageUrl.equals(that.inImageUrl()))
           && ((this.inColorHexCode == null) ? (that.inColorHexCode() == null) : this.inColorHexCode.equals(that.inColorHexCode()))
           && ((this.outTitle == null) ? (that.outTitle() == null) : this.outTitle.equals(that.outTitle()))
           && ((this.outSubtitle == null) ? (that.outSubtitle() == null) : this.outSubtitle.equals(that.outSubtitle()))
           && ((this.outDescription == null) ? (that.outDescription() == null) : this.outDescription.equals(that.outDescription()))
           && ((this.outImageUrl == null) ? (that.outImageUrl() == null) : this.outImageUrl.equals(that.outImageUrl()))
           && ((this.outColorHexCode == null) ? (that.outColorHexCode() == null) : this.outColorHexCode.equals(that.outColorHexCode()))
           && ((this.promoTitle == null) ? (that.promoTitle() == null) : this.promoTitle.equals(that.promoTitle()))
           && ((this.promoSubtitle == null) ? (that.promoSubtitle() == null) : this.promoSubtitle.equals(that.promoSubtitle()))
           && ((this.promoDescription == null) ? (that.promoDescription() == null) : this.promoDescription.equals(that.promoDescription()))
           && ((this.promoImageUrl == null) ? (that.promoImageUrl() == null) : this.promoImageUrl.equals(that.promoImageUrl()))
           && ((this.promoColorHexCode == null) ? (that.promoColorHexCode() == null) : this.promoColorHexCode.equals(that.promoColorHexCode()))
           && ((this.backgroundImageUrl == null) ? (that.backgroundImageUrl() == null) : this.backgroundImageUrl.equals(that.backgroundImageUrl()))
           && ((this.checkoutDeliveryText == null) ? (that.checkoutDeliveryText() == null) : this.checkoutDeliveryText.equals(that.checkoutDeliveryText()))
           && ((this.checkoutDeliveryButtonText == null) ? (that.checkoutDeliveryButtonText() == null) : this.checkoutDeliveryButtonText.equals(that.checkoutDeliveryButtonText()))
           && ((this.checkoutPickupText == null) ? (that.checkoutPickupText() == null) : this.checkoutPickupText.equals(that.checkoutPickupText()))
           && ((this.checkoutPickupButtonText == null) ? (that.checkoutPickupButtonText() == null) : this.checkoutPickupButtonText.equals(that.checkoutPickupButtonText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each of the twenty fields in turn, multiplies by 1000003 and XORs in
    // that field's hash, letting int overflow wrap. An earlier field's contribution is multiplied
    // again by every later step, so swapping two values between fields usually changes the result.
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, matching equals, where two nulls in the same slot count as
    // equal. An instance with every field null hashes to 1000003 raised to the twentieth power,
    // wrapped to 32 bits.
    h ^= (inTitle == null) ? 0 : inTitle.hashCode();
    h *= 1000003;
    h ^= (inSubtitle == null) ? 0 : inSubtitle.hashCode();
    h *= 1000003;
    h ^= (inDescription == null) ? 0 : inDescription.hashCode();
    h *= 1000003;
    h ^= (inImageUrl == null) ? 0 : inImageUrl.hashCode();
    h *= 1000003;
    h ^= (inColorHexCode == null) ? 0 : inColorHexCode.hashCode();
    h *= 1000003;
    h ^= (outTitle == null) ? 0 : outTitle.hashCode();
    h *= 1000003;
    h ^= (outSubtitle == null) ? 0 : outSubtitle.hashCode();
    h *= 1000003;
    h ^= (outDescription == null) ? 0 : outDescription.hashCode();
    h *= 1000003;
    h ^= (outImageUrl == null) ? 0 : outImageUrl.hashCode();
    h *= 1000003;
    h ^= (outColorHexCode == null) ? 0 : outColorHexCode.hashCode();
    h *= 1000003;
    h ^= (promoTitle == null) ? 0 : promoTitle.hashCode();
    h *= 1000003;
    h ^= (promoSubtitle == null) ? 0 : promoSubtitle.hashCode();
    h *= 1000003;
    h ^= (promoDescription == null) ? 0 : promoDescription.hashCode();
    h *= 1000003;
    h ^= (promoImageUrl == null) ? 0 : promoImageUrl.hashCode();
    h *= 1000003;
    h ^= (promoColorHexCode == null) ? 0 : promoColorHexCode.hashCode();
    h *= 1000003;
    h ^= (backgroundImageUrl == null) ? 0 : backgroundImageUrl.hashCode();
    h *= 1000003;
    h ^= (checkoutDeliveryText == null) ? 0 : checkoutDeliveryText.hashCode();
    h *= 1000003;
    h ^= (checkoutDeliveryButtonText == null) ? 0 : checkoutDeliveryButtonText.hashCode();
    h *= 1000003;
    h ^= (checkoutPickupText == null) ? 0 : checkoutPickupText.hashCode();
    h *= 1000003;
    h ^= (checkoutPickupButtonText == null) ? 0 : checkoutPickupButtonText.hashCode();
    return h;
  }

  static final class Builder extends ClubLandanoPlanGui.Builder {
    /**
     * Plain Strings with no separate "set" marker: null already means unset, which is also a legal
     * final value, so the builder tracks nothing beyond the values themselves.
     */
    private String inTitle;
    private String inSubtitle;
    private String inDescription;
    private String inImageUrl;
    private String inColorHexCode;
    private String outTitle;
    private String outSubtitle;
    private String outDescription;
    private String outImageUrl;
    private String outColorHexCode;
    private String promoTitle;
    private String promoSubtitle;
    private String promoDescription;
    private String promoImageUrl;
    private String promoColorHexCode;
    private String backgroundImageUrl;
    private String checkoutDeliveryText;
    private String checkoutDeliveryButtonText;
    private String checkoutPickupText;
    private String checkoutPickupButtonText;
    /**
     * An empty builder starts with all twenty fields null, so calling build() on it at once yields
     * an instance whose accessors all return null.
     */
    Builder() {
    }
    /**
     * Copies every accessor of source, nulls included, so if no setter is called before build(),
     * the result equals source.
     */
    Builder(ClubLandanoPlanGui source) {
      this.inTitle = source.inTitle();
      this.inSubtitle = source.inSubtitle();
      this.inDescription = source.inDescription();
      this.inImageUrl = source.inImageUrl();
      this.inColorHexCode = source.inColorHexCode();
      this.outTitle = source.outTitle();
      this.outSubtitle = source.outSubtitle();
      this.outDescription = source.outDescription();
      this.outImageUrl = source.outImageUrl();
      this.outColorHexCode = source.outColorHexCode();
      this.promoTitle = source.promoTitle();
      this.promoSubtitle = source.promoSubtitle();
      this.promoDescription = source.promoDescription();
      this.promoImageUrl = source.promoImageUrl();
      this.promoColorHexCode = source.promoColorHexCode();
      this.backgroundImageUrl = source.backgroundImageUrl();
      this.checkoutDeliveryText = source.checkoutDeliveryText();
      this.checkoutDeliveryButtonText = source.checkoutDeliveryButtonText();
      this.checkoutPickupText = source.checkoutPickupText();
      this.checkoutPickupButtonText = source.checkoutPickupButtonText();
    }
    @Override
    public ClubLandanoPlanGui.Builder inTitle(@Nullable String inTitle) {
      // Overwrites any earlier value without checking, so the last call wins, and passing null
      // clears a value copied from a source.
      this.inTitle = inTitle;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder inSubtitle(@Nullable String inSubtitle) {
      this.inSubtitle = inSubtitle;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder inDescription(@Nullable String inDescription) {
      this.inDescription = inDescription;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder inImageUrl(@Nullable String inImageUrl) {
      this.inImageUrl = inImageUrl;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder inColorHexCode(@Nullable String inColorHexCode) {
      this.inColorHexCode = inColorHexCode;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder outTitle(@Nullable String outTitle) {
      // Returns this builder so calls can be chained; the out-prefixed setters behave exactly like
      // the in-prefixed ones.
      this.outTitle = outTitle;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder outSubtitle(@Nullable String outSubtitle) {
      this.outSubtitle = outSubtitle;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder outDescription(@Nullable String outDescription) {
      this.outDescription = outDescription;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder outImageUrl(@Nullable String outImageUrl) {
      this.outImageUrl = outImageUrl;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder outColorHexCode(@Nullable String outColorHexCode) {
      this.outColorHexCode = outColorHexCode;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder promoTitle(@Nullable String promoTitle) {
      this.promoTitle = promoTitle;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder promoSubtitle(@Nullable String promoSubtitle) {
      this.promoSubtitle = promoSubtitle;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder promoDescription(@Nullable String promoDescription) {
      this.promoDescription = promoDescription;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder promoImageUrl(@Nullable String promoImageUrl) {
      // Setters do not check formats either, so a malformed image URL or color code passes through
      // build() unchanged.
      this.promoImageUrl = promoImageUrl;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder promoColorHexCode(@Nullable String promoColorHexCode) {
      this.promoColorHexCode = promoColorHexCode;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder backgroundImageUrl(@Nullable String backgroundImageUrl) {
      // backgroundImageUrl is set on its own; each setter touches only its own field.
      this.backgroundImageUrl = backgroundImageUrl;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder checkoutDeliveryText(@Nullable String checkoutDeliveryText) {
      // Text and button text are stored separately, so setting one of a pair leaves the other null
      // until it is set too.
      this.checkoutDeliveryText = checkoutDeliveryText;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder checkoutDeliveryButtonText(@Nullable String checkoutDeliveryButtonText) {
      this.checkoutDeliveryButtonText = checkoutDeliveryButtonText;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder checkoutPickupText(@Nullable String checkoutPickupText) {
      this.checkoutPickupText = checkoutPickupText;
      return this;
    }
    @Override
    public ClubLandanoPlanGui.Builder checkoutPickupButtonText(@Nullable String checkoutPickupButtonText) {
      this.checkoutPickupButtonText = checkoutPickupButtonText;
      return this;
    }
    @Override
    public ClubLandanoPlanGui build() {
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the twenty fields in constructor order. The builder keeps its state, so build() can
      // be called again, after further setter calls, to make another instance while the first
      // stays unchanged.
      return new AutoValue_ClubLandanoPlanGui(
          this.inTitle,
          this.inSubtitle,
          this.inDescription,
          this.inImageUrl,
          this.inColorHexCode,
          this.outTitle,
          this.outSubtitle,
          this.outDescription,
          this.outImageUrl,
          this.outColorHexCode,
          this.promoTitle,
          this.promoSubtitle,
          this.promoDescription,
          this.promoImageUrl,
          this.promoColorHexCode,
          this.backgroundImageUrl,
          this.checkoutDeliveryText,
          this.checkoutDeliveryButtonText,
          this.checkoutPickupText,
          this.checkoutPickupButtonText);
    }
  }

}
