/*
 * Parcelable pair of a reason id and its text, both required before build().
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class RatingReason implements Parcelable {

  /**
   * AutoValue's equality compares both id and reason, so two entries with the same id but
   * different text are not equal.
   */
  public abstract long id();

  public abstract String reason();

  public static Builder builder() {
    return new $AutoValue_RatingReason.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder reason(String reason);

    public abstract RatingReason build();
  }
}
