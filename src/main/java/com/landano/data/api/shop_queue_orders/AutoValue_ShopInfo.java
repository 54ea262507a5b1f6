/*
 * Final ShopInfo that is Parcelable. writeToParcel writes the url string, the two flags as ints 1
 * or 0, and the queue length, and CREATOR reads them back in the same order.
 */
package com.landano.data.api.shop_queue_orders;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ShopInfo extends $AutoValue_ShopInfo {

  AutoValue_ShopInfo(
      String url,
      boolean isOpen,
      boolean active,
      int queueLength) {
    super(url, isOpen, active, queueLength);
  }

  public static final Parcelable.Creator<AutoValue_ShopInfo> CREATOR = new Parcelable.Creator<AutoValue_ShopInfo>() {
    @Override
    public AutoValue_ShopInfo createFromParcel(Parcel in) {
      return new AutoValue_ShopInfo(
          in.readString(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt()
      );
    }

    @Override
    public AutoValue_ShopInfo[] newArray(int size) {
      return new AutoValue_ShopInfo[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.url());
    dest.writeInt(this.isOpen() ? 1 : 0);
    dest.writeInt(this.active() ? 1 : 0);
    dest.writeInt(this.queueLength());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
