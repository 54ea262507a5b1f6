/*
 * Holds the display settings of a tap as an immutable value: optional title, description, short
 * description and image URL, three show flags, a list of TapTag and a list of screen strings, each
 * bound to a JSON key for Gson. Instances come from the constructor or from Builder, whose build()
 * requires the three flags and both lists and then creates AutoValue_TapUX. The lists must be
 * non-null while the four strings may be null, so equals and hashCode handle the strings
 * null-aware and use the lists and flags directly.
 */
package com.landano.data.api.taps;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Immutable TapUX. tags and screens must be non-null; title, description, shortDescription and
 * imageUrl may be null.
 */
abstract class $$AutoValue_TapUX extends TapUX {

  private final String title;
  private final String description;
  /**
   * Primitive flags always hold a value here; the Builder keeps them boxed so that an unset flag
   * can be told apart from false.
   */
  private final boolean showCapUsage;
  private final boolean showTimeLimit;
  private final boolean showShopNames;
  private final List<TapTag> tags;
  private final List<String> screens;
  private final String imageUrl;
  private final String shortDescription;

  $$AutoValue_TapUX(
      @Nullable String title,
      @Nullable String description,
      boolean showCapUsage,
      boolean showTimeLimit,
      boolean showShopNames,
      List<TapTag> tags,
      List<String> screens,
      @Nullable String imageUrl,
      @Nullable String shortDescription) {
    this.title = title;
    this.description = description;
    this.showCapUsage = showCapUsage;
    this.showTimeLimit = showTimeLimit;
    this.showShopNames = showShopNames;
    // Only the lists are checked before being stored, so tags() and screens() never return null
    // while the strings are stored unchecked.
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    // Keeps the caller's list object itself, so later changes to that list show up in tags(),
    // equals and hashCode.
    this.tags = tags;
    if (screens == null) {
      throw new NullPointerException("Null screens");
    }
    this.screens = screens;
    this.imageUrl = imageUrl;
    this.shortDescription = shortDescription;
  }

  @Nullable
  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @SerializedName("description")
  @Override
  public String description() {
    return description;
  }

  @SerializedName("show_cap_usage")
  @Override
  public boolean showCapUsage() {
    return showCapUsage;
  }

  @SerializedName("show_time_limit")
  @Override
  public boolean showTimeLimit() {
    return showTimeLimit;
  }

  @SerializedName("show_shop_names")
  @Override
  public boolean showShopNames() {
    return showShopNames;
  }

  @SerializedName("tags")
  @Override
  public List<TapTag> tags() {
    return tags;
  }

  @SerializedName("screens")
  @Override
  public List<String> screens() {
    return screens;
  }

  @Nullable
  @SerializedName("image_url")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Nullable
  @SerializedName("short_description")
  @Override
  public String shortDescription() {
    return shortDescription;
  }

  @Override
  public String toString() {
    return "TapUX{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "showCapUsage=" + showCapUsage + ", "
        + "showTimeLimit=" + showTimeLimit + ", "
        + "showShopNames=" + showShopNames + ", "
        + "tags=" + tags + ", "
        + "screens=" + screens + ", "
        + "imageUrl=" + imageUrl + ", "
        + "shortDescription=" + shortDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TapUX) {
      TapUX that = (TapUX) o;
      // A null string equals only another null, and otherwise String.equals decides; two values
      // that both lack a title still match on that field.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && (this.showCapUsage == that.showCapUsage())
           && (this.showTimeLimit == that.showTimeLimit())
           && (this.showShopNames == that.showShopNames())
           && (this.tags.equals(that.tags()))
           && (this.screens.equals(that.screens()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.shortDescription == null) ? (that.shortDescription() == null) : this.shortDescription.equals(that.shortDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null string contributes 0 before the next multiplication by 1000003.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    // Booleans hash to 1231 or 1237, the numbers Boolean.hashCode uses, so true and false give
    // distinct terms.
    h ^= showCapUsage ? 1231 : 1237;
    h *= 1000003;
    h ^= showTimeLimit ? 1231 : 1237;
    h *= 1000003;
    h ^= showShopNames ? 1231 : 1237;
    h *= 1000003;
    h ^= tags.hashCode();
    h *= 1000003;
    h ^= screens.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (shortDescription == null) ? 0 : shortDescription.hashCode();
    return h;
  }

  static final class Builder extends TapUX.Builder {
    private String title;
    private String description;
    /**
     * Boxed so that null means the flag was never set; build() reports such a flag as missing
     * instead of defaulting it to false.
     */
    private Boolean showCapUsage;
    private Boolean showTimeLimit;
    private Boolean showShopNames;
    private List<TapTag> tags;
    private List<String> screens;
    private String imageUrl;
    private String shortDescription;
    Builder() {
    }
    @Override
    public TapUX.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public TapUX.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public TapUX.Builder showCapUsage(boolean showCapUsage) {
      this.showCapUsage = showCapUsage;
      return this;
    }
    @Override
    public TapUX.Builder showTimeLimit(boolean showTimeLimit) {
      this.showTimeLimit = showTimeLimit;
      return this;
    }
    @Override
    public TapUX.Builder showShopNames(boolean showShopNames) {
      this.showShopNames = showShopNames;
      return this;
    }
    @Override
    public TapUX.Builder tags(List<TapTag> tags) {
      // Rejects null at once, so a null list fails here with NullPointerException rather than
      // later in build().
      if (tags == null) {
        throw new NullPointerException("Null tags");
      }
      this.tags = tags;
      return this;
    }
    @Override
    public TapUX.Builder screens(List<String> screens) {
      if (screens == null) {
        throw new NullPointerException("Null screens");
      }
      this.screens = screens;
      return this;
    }
    @Override
    public TapUX.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public TapUX.Builder shortDescription(@Nullable String shortDescription) {
      this.shortDescription = shortDescription;
      return this;
    }
    @Override
    public TapUX build() {
      // Only the flags and lists are required; a builder given just the three flags fails with
      // "Missing required properties: tags screens", while unset strings simply stay null.
      String missing = "";
      if (this.showCapUsage == null) {
        missing += " showCapUsage";
      }
      if (this.showTimeLimit == null) {
        missing += " showTimeLimit";
      }
      if (this.showShopNames == null) {
        missing += " showShopNames";
      }
      if (this.tags == null) {
        missing += " tags";
      }
      if (this.screens == null) {
        missing += " screens";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags are unboxed here, and none can be null by this point because the checks
      // above would have thrown.
      return new AutoValue_TapUX(
          this.title,
          this.description,
          this.showCapUsage,
          this.showTimeLimit,
          this.showShopNames,
          this.tags,
          this.screens,
          this.imageUrl,
          this.shortDescription);
    }
  }

}
