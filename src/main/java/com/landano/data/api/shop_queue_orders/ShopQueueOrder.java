/*
 * Immutable shop-queue order holding an id, a status and an ac_state value. It is parsed from JSON
 * by the Gson adapter that typeAdapter returns and passed between Android components as a
 * Parcelable, while builder creates instances in code.
 */
package com.landano.data.api.shop_queue_orders;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ShopQueueOrder implements Parcelable {

    public static Builder builder() {
        return new $$AutoValue_ShopQueueOrder.Builder();
    }

    /**
     * Gson cannot construct this abstract type by reflection, so this adapter must be registered
     * with the Gson that parses ShopQueueResponse.
     */
    public static TypeAdapter<ShopQueueOrder> typeAdapter(Gson gson) {
        return new $AutoValue_ShopQueueOrder.GsonTypeAdapter(gson);
    }

    @SerializedName("id") public abstract long id();
    @SerializedName("status") public abstract String status();
    @SerializedName("ac_state") public abstract String acStatus();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);
        public abstract Builder status(String state);
        public abstract Builder acStatus(String acStatus);
        public abstract ShopQueueOrder build();
    }
}
