/*
 * Immutable, Parcelable description of one club plan: its id, name, display texts bundled in a
 * ClubLandanoPlanGui, recurrence text and flag, and a clubShop value stored as a long.
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/** Represents a ClubPlan object. */
@AutoValue public abstract class ClubLandanoPlan implements Parcelable {

  public abstract long id();

  public abstract String name();

  /**
   * Required and non-null, even though every field inside ClubLandanoPlanGui may be null.
   */
  public abstract ClubLandanoPlanGui gui();

  public abstract String recurrenceText();

  public abstract boolean isRecurrence();

  public abstract long clubShop();

  /**
   * Every property is required, so build() fails if any one is unset, and the name, gui and
   * recurrenceText setters reject null.
   */
  public static ClubLandanoPlan.Builder builder() {
    return new $AutoValue_ClubLandanoPlan.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder gui(ClubLandanoPlanGui gui);

    public abstract Builder recurrenceText(String recurrenceText);

    public abstract Builder isRecurrence(boolean isRecurrence);

    public abstract Builder clubShop(long clubShop);

    public abstract ClubLandanoPlan build();
  }
}
