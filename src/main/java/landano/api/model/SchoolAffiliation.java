/*
 * Parcelable school affiliation with a required int id and an optional name.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class SchoolAffiliation implements Parcelable {

  public abstract int id();

  /**
   * Only the name may be null; build() still fails if no id is set.
   */
  @Nullable public abstract String name();

  public static Builder builder() {
    return new $AutoValue_SchoolAffiliation.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(int id);

    public abstract Builder name(String name);

    public abstract SchoolAffiliation build();
  }
}
