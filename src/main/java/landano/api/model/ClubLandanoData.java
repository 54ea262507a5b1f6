/*
 * Holds a club offer: an optional title and description plus the list of plans it contains.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue public abstract class ClubLandanoData {

  @Nullable public abstract String title();

  @Nullable public abstract String description();

  /**
   * Unlike title and description, this is not nullable, so build() fails unless a list is set; an
   * empty list is accepted.
   */
  public abstract List<ClubLandanoPlan> plans();

  public static ClubLandanoData.Builder builder() {
    return new AutoValue_ClubLandanoData.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder title(@Nullable String title);

    public abstract Builder description(@Nullable String description);

    public abstract Builder plans(List<ClubLandanoPlan> plans);

    public abstract ClubLandanoData build();
  }
}
