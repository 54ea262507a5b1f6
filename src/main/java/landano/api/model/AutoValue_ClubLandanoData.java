/*
 * Groups a list of club plans with an optional title and description into an immutable value.
 * Builder collects the three properties, and build throws IllegalStateException unless plans was
 * given, so plans is never null in an instance while the texts may be. equals and hashCode use all
 * three properties, checking the texts for null and comparing the list by content.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Immutable value built only through Builder. plans is required; title and description may be
 * null.
 */
final class AutoValue_ClubLandanoData extends ClubLandanoData {

  private final String title;
  private final String description;
  private final List<ClubLandanoPlan> plans;

  private AutoValue_ClubLandanoData(
      @Nullable String title,
      @Nullable String description,
      List<ClubLandanoPlan> plans) {
    this.title = title;
    this.description = description;
    // The list is stored as given, not copied, so the caller and this value share it.
    this.plans = plans;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public List<ClubLandanoPlan> plans() {
    return plans;
  }

  @Override
  public String toString() {
    return "ClubLandanoData{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "plans=" + plans
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClubLandanoData) {
      ClubLandanoData that = (ClubLandanoData) o;
      // A null title or description equals only null. plans needs no such check because build
      // forbids a null list.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && (this.plans.equals(that.plans()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null text contributes 0, consistent with equals, which treats two nulls as equal.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= plans.hashCode();
    return h;
  }

  static final class Builder extends ClubLandanoData.Builder {
    private String title;
    private String description;
    private List<ClubLandanoPlan> plans;
    Builder() {
    }
    /**
     * Starts a builder from an existing value so that, for instance, only the title can be
     * replaced before build.
     */
    Builder(ClubLandanoData source) {
      this.title = source.title();
      this.description = source.description();
      this.plans = source.plans();
    }
    @Override
    public ClubLandanoData.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public ClubLandanoData.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public ClubLandanoData.Builder plans(List<ClubLandanoPlan> plans) {
      this.plans = plans;
      return this;
    }
    @Override
    public ClubLandanoData build() {
      String missing = "";
      // An empty list is accepted; only null counts as missing.
      if (this.plans == null) {
        missing += " plans";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClubLandanoData(
          this.title,
          this.description,
          this.plans);
    }
  }

}
