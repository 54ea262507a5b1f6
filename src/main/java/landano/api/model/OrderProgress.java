/*
 * Parcelable snapshot of an order's progress: the order id, an integer progress value with its
 * info text, a finished flag, and an optional error and internal order id.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Represents order progress status */
@AutoValue public abstract class OrderProgress implements Parcelable {

  public abstract long id();  // Order id

  /**
   * The range is not checked; the builder accepts any int.
   */
  public abstract int progress();

  public abstract String progressInfo();

  public abstract boolean isFinished();

  @Nullable public abstract String error();

  /**
   * This id is boxed and nullable, so it may be missing even though the required id() is always
   * set.
   */
  @Nullable public abstract Long internalOrderId();

  public static Builder builder() {
    return new $AutoValue_OrderProgress.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder id(long orderId);

    public abstract Builder progress(int progress);

    public abstract Builder progressInfo(String progressInfo);

    public abstract Builder isFinished(boolean isFinished);

    public abstract Builder error(String error);

    public abstract Builder internalOrderId(Long internalOrderId);

    public abstract OrderProgress build();
  }
}
