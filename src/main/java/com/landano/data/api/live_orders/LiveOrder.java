/*
 * Abstract value type for a live order, with accessors annotated with their JSON keys, a Builder,
 * a Gson adapter factory, and displayOrderId, which chooses the id to show. The concrete class and
 * adapter are AutoValue_LiveOrder and its GsonTypeAdapter.
 */
package com.landano.data.api.live_orders;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
@SuppressWarnings("NullableProblems")
public abstract class LiveOrder {

    @SerializedName("internal_order_id")
    public abstract long internalOrderId();

    @SerializedName("shop_id")
    public abstract long shopId();

    @SerializedName("shop_name")
    public abstract String shopName();

    @SerializedName("shop_logo_url")
    @Nullable
    public abstract String shopLogoUrl();

    @SerializedName("service_type")
    public abstract String serviceType();

    /**
     * Has no SerializedName; the adapter still uses the key finished.
     */
    public abstract boolean finished();

    @SerializedName("order_id")
    @Nullable
    public abstract Long orderId();

    @SerializedName("remaining_min")
    @Nullable
    public abstract String remainingMinutes();

    @SerializedName("remaining_sec")
    @Nullable
    public abstract Integer remainingSeconds();

    @SerializedName("progress")
    @Nullable
    public abstract Float progress();

    @SerializedName("title")
    @Nullable
    public abstract String title();

    @SerializedName("subtitle")
    @Nullable
    public abstract String subtitle();

    /**
     * Returns a new adapter bound to the given Gson, with all defaults at their initial values,
     * for registering LiveOrder with Gson.
     */
    public static TypeAdapter<LiveOrder> typeAdapter(Gson gson) {
        return new AutoValue_LiveOrder.GsonTypeAdapter(gson);
    }

    /**
     * Each builder starts empty; the required properties must be set before build(), or it throws
     * IllegalStateException.
     */
    public static Builder builder() {
        return new $AutoValue_LiveOrder.Builder();
    }

    /**
     * Prefers orderId and falls back to internalOrderId when orderId is null. Example: orderId
     * null and internalOrderId 42 gives 42; orderId 100 gives 100 whatever internalOrderId is.
     */
    public long displayOrderId() {
        return orderId() == null ? internalOrderId() : orderId();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder internalOrderId(long internalOrderId);

        public abstract Builder shopId(long shopId);

        public abstract Builder shopName(String shopName);

        public abstract Builder shopLogoUrl(@Nullable String shopLogoUrl);

        public abstract Builder serviceType(String serviceType);

        public abstract Builder finished(boolean finished);

        public abstract Builder orderId(@Nullable Long orderId);

        public abstract Builder remainingMinutes(@Nullable String remainingMinutes);

        public abstract Builder remainingSeconds(@Nullable Integer remainingSeconds);

        public abstract Builder progress(@Nullable Float progress);

        public abstract Builder title(@Nullable String title);

        public abstract Builder subtitle(@Nullable String subtitle);

        public abstract LiveOrder build();
    }
}
