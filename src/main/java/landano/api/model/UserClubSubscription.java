/*
 * Immutable AutoValue subscription record, not Parcelable. It holds an id, a recurrence flag and a
 * tender id, plus start, end and next billing dates, each of which may be null.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class UserClubSubscription {

  public static Builder builder() {
    return new AutoValue_UserClubSubscription.Builder();
  }

  public abstract long id();

  public abstract boolean isRecurrent();

  public abstract long tenderId();

  public abstract @Nullable Date startDate();

  public abstract @Nullable Date endDate();

  public abstract @Nullable Date nextBillingDate();

  /**
   * True only when an end date is set. This is independent of isRecurrent, so a recurrent
   * subscription that has an end date also returns true.
   */
  public boolean isGonnaEndEventually(){
    return endDate() != null;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder isRecurrent(boolean isRecurrent);

    public abstract Builder tenderId(long tenderId);

    public abstract Builder startDate(@Nullable Date date);

    public abstract Builder endDate(@Nullable Date date);

    public abstract Builder nextBillingDate(@Nullable Date date);

    public abstract UserClubSubscription build();
  }

}
