/*
 * Immutable value holding one explore list entry, built only through the nested Builder, which
 * makes sure type and displayName are set before the private constructor runs. Equality and
 * hashing cover all five fields. equals accepts any ExploreListItem and reads its accessors, so
 * two items with the same field values compare equal and hash alike.
 */
package com.landano.ui.explore.data;

import android.support.annotation.Nullable;

import landano.api.model.Location;

final class AutoValue_ExploreListItem extends ExploreListItem {

  /**
   * Holds TYPE_GOOGLE_RESULT or TYPE_LANDANO_RESULT when built through the ExploreListItem factory
   * methods; the plain builder accepts any int.
   */
  private final int type;

  private final Location location;

  private final String googlePlaceId;

  private final String displayName;

  private final String displayNameSecondary;

  /**
   * Private, so the nested Builder is the only way in. displayName arrives non-null because the
   * setter rejects null and build rejects an unset one.
   */
  private AutoValue_ExploreListItem(
      int type,
      @Nullable Location location,
      @Nullable String googlePlaceId,
      String displayName,
      @Nullable String displayNameSecondary) {
    this.type = type;
    this.location = location;
    this.googlePlaceId = googlePlaceId;
    this.displayName = displayName;
    this.displayNameSecondary = displayNameSecondary;
  }

  @Override
  public int type() {
    return type;
  }

  @Nullable
  @Override
  public Location location() {
    return location;
  }

  @Nullable
  @Override
  public String googlePlaceId() {
    return googlePlaceId;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Nullable
  @Override
  public String displayNameSecondary() {
    return displayNameSecondary;
  }

  @Override
  public String toString() {
    return "ExploreListItem{"
         + "type=" + type + ", "
         + "location=" + location + ", "
         + "googlePlaceId=" + googlePlaceId + ", "
         + "displayName=" + displayName + ", "
         + "displayNameSecondary=" + displayNameSecondary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExploreListItem) {
      ExploreListItem that = (ExploreListItem) o;
      // The nullable fields use null-aware comparison, while displayName is dereferenced directly
      // because the builder never lets it be null.
      return (this.type == that.type())
           && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
           && ((this.googlePlaceId == null) ? (that.googlePlaceId() == null) : this.googlePlaceId.equals(that.googlePlaceId()))
           && (this.displayName.equals(that.displayName()))
           && ((this.displayNameSecondary == null) ? (that.displayNameSecondary() == null) : this.displayNameSecondary.equals(that.displayNameSecondary()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in turn by multiplying by 1000003 and then XOR-ing in its hash, with
    // null counting as 0. Example: starting from 1, the first step gives 1000003, and XOR with
    // type 1 gives 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.type;
    h *= 1000003;
    h ^= (location == null) ? 0 : this.location.hashCode();
    h *= 1000003;
    h ^= (googlePlaceId == null) ? 0 : this.googlePlaceId.hashCode();
    h *= 1000003;
    h ^= this.displayName.hashCode();
    h *= 1000003;
    h ^= (displayNameSecondary == null) ? 0 : this.displayNameSecondary.hashCode();
    return h;
  }

  static final class Builder extends ExploreListItem.Builder {
    /**
     * Boxed so that an unset type stays null and build can report it; an int would quietly default
     * to 0.
     */
    private Integer type;
    private Location location;
    private String googlePlaceId;
    private String displayName;
    private String displayNameSecondary;
    Builder() {
    }
    @Override
    public ExploreListItem.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public ExploreListItem.Builder location(@Nullable Location location) {
      this.location = location;
      return this;
    }
    @Override
    public ExploreListItem.Builder googlePlaceId(@Nullable String googlePlaceId) {
      this.googlePlaceId = googlePlaceId;
      return this;
    }
    @Override
    public ExploreListItem.Builder displayName(String displayName) {
      // Rejects null when the name is set, so a null name fails here rather than at build.
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }
    @Override
    public ExploreListItem.Builder displayNameSecondary(@Nullable String displayNameSecondary) {
      this.displayNameSecondary = displayNameSecondary;
      return this;
    }
    @Override
    public ExploreListItem build() {
      // Collects the name of every unset required property. With neither set, the message reads
      // "Missing required properties: type displayName".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ExploreListItem(
          this.type,
          this.location,
          this.googlePlaceId,
          this.displayName,
          this.displayNameSecondary);
    }
  }

}
