/*
 * Picks a Gson adapter for a requested type by testing its raw class against a fixed list of model
 * classes, then returning the adapter that class builds from gson through its static typeAdapter
 * method. The tests run top to bottom and the first match wins. Because isAssignableFrom also
 * matches subtypes, a subclass of a listed model gets that model's adapter. For any other type it
 * returns null, which tells Gson to ask the next registered factory.
 */
package com.landano.data.api.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.landano.data.api.live_orders.LiveOrder;
import com.landano.data.api.main_data.MainDataBody;
import com.landano.data.api.shop_queue_orders.ShopInfo;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;
import com.landano.data.api.taps.Tap;
import com.landano.data.api.taps.TapCapping;
import com.landano.data.api.taps.TapLink;
import com.landano.data.api.taps.TapLoyalty;
import com.landano.data.api.taps.TapPrimaryShop;
import com.landano.data.api.taps.TapTag;
import com.landano.data.api.taps.TapUX;

@SuppressWarnings("all")
public final class AutoValueGson_LandanoTypeAdapterFactory extends LandanoTypeAdapterFactory {
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Generic parameters are dropped here, so a List<Tap> has raw type List and matches none of
    // the checks.
    Class<? super T> rawType = type.getRawType();
    if (TapLink.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TapLink.typeAdapter(gson);
    }
    if (TapTag.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TapTag.typeAdapter(gson);
    }
    if (TapPrimaryShop.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TapPrimaryShop.typeAdapter(gson);
    }
    if (Tap.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Tap.typeAdapter(gson);
    }
    if (TapUX.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TapUX.typeAdapter(gson);
    }
    if (TapLoyalty.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TapLoyalty.typeAdapter(gson);
    }
    if (TapCapping.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TapCapping.typeAdapter(gson);
    }
    if (MainDataBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MainDataBody.typeAdapter(gson);
    }
    if (ShopQueueOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ShopQueueOrder.typeAdapter(gson);
    }
    if (ShopInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ShopInfo.typeAdapter(gson);
    }
    if (LiveOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LiveOrder.typeAdapter(gson);
    }
    return null;
  }
}
