/*
 * Value type marked for AutoValue and Parcelable. It declares Gson-mapped fields for a shop
 * collection, taps and train taps, plus an unmapped shop list, and no abstract accessors.
 */
package com.landano.data.api.main_data;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;
import com.landano.data.api.taps.Tap;

import java.util.List;

import landano.api.model.Shop;
import landano.api.model.ShopsCollection;

@AutoValue
abstract class MainData implements Parcelable {
  @SerializedName("shop_list") private ShopsCollection shopList;
  @SerializedName("taps") private List<Tap> taps;
  @SerializedName("train_taps") List<Tap> trainTaps;

  private List<Shop> shops;
}
