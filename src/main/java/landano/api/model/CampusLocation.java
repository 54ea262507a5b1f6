/*
 * Links a named location to a campus by holding two required ids and an optional name, and is
 * created through builder(), which returns AutoValue_CampusLocation.Builder.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class CampusLocation {
  public abstract long id();

  public abstract long campusId();

  @Nullable public abstract String name();

  public static Builder builder() { return new AutoValue_CampusLocation.Builder(); }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder id(long value);
    public abstract Builder campusId(long value);
    public abstract Builder name(String value);
    public abstract CampusLocation build();
  }
}
