/*
 * Final ShopQueueOrder that is Parcelable. It writes id as a long, then acStatus and status as
 * strings, which CREATOR reads back in the same order.
 */
package com.landano.data.api.shop_queue_orders;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ShopQueueOrder extends $AutoValue_ShopQueueOrder {

  AutoValue_ShopQueueOrder(
      long id,
      String acStatus,
      String status) {
    super(id, acStatus, status);
  }

  public static final Parcelable.Creator<AutoValue_ShopQueueOrder> CREATOR = new Parcelable.Creator<AutoValue_ShopQueueOrder>() {
    @Override
    public AutoValue_ShopQueueOrder createFromParcel(Parcel in) {
      return new AutoValue_ShopQueueOrder(
          in.readLong(),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_ShopQueueOrder[] newArray(int size) {
      return new AutoValue_ShopQueueOrder[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id());
    dest.writeString(this.acStatus());
    dest.writeString(this.status());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no file descriptors.
    return 0;
  }
}
