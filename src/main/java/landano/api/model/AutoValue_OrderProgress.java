/*
 * Adds Android Parcel support to the order-progress value: writeToParcel flattens its six
 * properties in a fixed order, and CREATOR reads them back in that same order to rebuild an equal
 * instance.
 */
package landano.api.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OrderProgress extends $AutoValue_OrderProgress {

  public static final Parcelable.Creator<AutoValue_OrderProgress> CREATOR
      = new Parcelable.Creator<AutoValue_OrderProgress>() {
    @Override
    public AutoValue_OrderProgress createFromParcel(Parcel in) {
      boolean isNull;
      AutoValue_OrderProgress r;
      long id = in.readLong();
      // A nonzero flag means the nullable value is absent, because writeToParcel writes 1 for null
      // and 0 before a present value; reads must follow writeToParcel's order exactly or later
      // fields are misread.
      isNull = in.readInt() != 0;
      Long internalOrderId = isNull ? null : in.readLong();
      boolean isFinished = in.readInt() == 1;
      int progress = in.readInt();
      String progressInfo = in.readString();
      isNull = in.readInt() != 0;
      String error = isNull ? null : in.readString();
      r = new AutoValue_OrderProgress(id, internalOrderId, isFinished, progress, progressInfo, error);
      return r;
    }

    @Override
    public AutoValue_OrderProgress[] newArray(int size) {
      return new AutoValue_OrderProgress[size];
    }
  };

  AutoValue_OrderProgress(
      long id,
      Long internalOrderId,
      boolean isFinished,
      int progress,
      String progressInfo,
      String error) {
    super(id, internalOrderId, isFinished, progress, progressInfo, error);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    if (internalOrderId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeLong(internalOrderId());
    }
    // The boolean is encoded as 1 or 0; the reader treats only 1 as true.
    dest.writeInt(isFinished() ? 1 : 0);
    dest.writeInt(progress());
    dest.writeString(progressInfo());
    if (error() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(error());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
