/*
 * Concrete LiveOrder plus a Gson TypeAdapter that maps it to a JSON object with snake_case keys.
 * write emits every property under its key. read starts from per-adapter default values and
 * overwrites them with each recognized key whose value is not JSON null. It skips unknown keys and
 * calls the constructor directly, so the Builder's missing-property checks do not apply, but the
 * superclass's null checks on shopName and serviceType still do. The setDefault methods change the
 * starting values for later reads and can be chained.
 */
package com.landano.data.api.live_orders;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LiveOrder extends $AutoValue_LiveOrder {

  /**
   * Only forwards to the superclass constructor, which stores the values and rejects a null
   * shopName or serviceType.
   */
  AutoValue_LiveOrder(
      long internalOrderId,
      long shopId,
      String shopName,
      String shopLogoUrl,
      String serviceType,
      boolean finished,
      Long orderId,
      String remainingMinutes,
      Integer remainingSeconds,
      Float progress,
      String title,
      String subtitle) {
    super(internalOrderId, shopId, shopName, shopLogoUrl, serviceType, finished, orderId, remainingMinutes, remainingSeconds, progress, title, subtitle);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LiveOrder> {
    /**
     * Each property's adapter is looked up from the given Gson once, in the constructor, so any
     * adapters registered on that Gson for Long, String, Boolean, Integer or Float apply on read
     * and write.
     */
    private final TypeAdapter<Long> internalOrderIdAdapter;
    private final TypeAdapter<Long> shopIdAdapter;
    private final TypeAdapter<String> shopNameAdapter;
    private final TypeAdapter<String> shopLogoUrlAdapter;
    private final TypeAdapter<String> serviceTypeAdapter;
    private final TypeAdapter<Boolean> finishedAdapter;
    private final TypeAdapter<Long> orderIdAdapter;
    private final TypeAdapter<String> remainingMinutesAdapter;
    private final TypeAdapter<Integer> remainingSecondsAdapter;
    private final TypeAdapter<Float> progressAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> subtitleAdapter;
    /**
     * Used when a key is absent or its value is null. Because defaultShopName and
     * defaultServiceType start as null, reading an object without shop_name or service_type throws
     * NullPointerException from the constructor unless a default was set.
     */
    private long defaultInternalOrderId = 0L;
    private long defaultShopId = 0L;
    private String defaultShopName = null;
    private String defaultShopLogoUrl = null;
    private String defaultServiceType = null;
    private boolean defaultFinished = false;
    private Long defaultOrderId = null;
    private String defaultRemainingMinutes = null;
    private Integer defaultRemainingSeconds = null;
    private Float defaultProgress = null;
    private String defaultTitle = null;
    private String defaultSubtitle = null;
    public GsonTypeAdapter(Gson gson) {
      this.internalOrderIdAdapter = gson.getAdapter(Long.class);
      this.shopIdAdapter = gson.getAdapter(Long.class);
      this.shopNameAdapter = gson.getAdapter(String.class);
      this.shopLogoUrlAdapter = gson.getAdapter(String.class);
      this.serviceTypeAdapter = gson.getAdapter(String.class);
      this.finishedAdapter = gson.getAdapter(Boolean.class);
      this.orderIdAdapter = gson.getAdapter(Long.class);
      this.remainingMinutesAdapter = gson.getAdapter(String.class);
      this.remainingSecondsAdapter = gson.getAdapter(Integer.class);
      this.progressAdapter = gson.getAdapter(Float.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.subtitleAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns the adapter for chaining and affects only reads that start afterwards,
     * because read copies these fields into locals when it begins.
     */
    public GsonTypeAdapter setDefaultInternalOrderId(long defaultInternalOrderId) {
      this.defaultInternalOrderId = defaultInternalOrderId;
      return this;
    }

    public GsonTypeAdapter setDefaultShopId(long defaultShopId) {
      this.defaultShopId = defaultShopId;
      return this;
    }

    public GsonTypeAdapter setDefaultShopName(String defaultShopName) {
      this.defaultShopName = defaultShopName;
      return this;
    }

    public GsonTypeAdapter setDefaultShopLogoUrl(String defaultShopLogoUrl) {
      this.defaultShopLogoUrl = defaultShopLogoUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultServiceType(String defaultServiceType) {
      this.defaultServiceType = defaultServiceType;
      return this;
    }

    public GsonTypeAdapter setDefaultFinished(boolean defaultFinished) {
      this.defaultFinished = defaultFinished;
      return this;
    }

    public GsonTypeAdapter setDefaultOrderId(Long defaultOrderId) {
      this.defaultOrderId = defaultOrderId;
      return this;
    }

    public GsonTypeAdapter setDefaultRemainingMinutes(String defaultRemainingMinutes) {
      this.defaultRemainingMinutes = defaultRemainingMinutes;
      return this;
    }

    public GsonTypeAdapter setDefaultRemainingSeconds(Integer defaultRemainingSeconds) {
      this.defaultRemainingSeconds = defaultRemainingSeconds;
      return this;
    }

    public GsonTypeAdapter setDefaultProgress(Float defaultProgress) {
      this.defaultProgress = defaultProgress;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultSubtitle(String defaultSubtitle) {
      this.defaultSubtitle = defaultSubtitle;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LiveOrder object) throws IOException {
      // A null LiveOrder is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys match the ones read() recognizes below.
      jsonWriter.name("internal_order_id");
      // The primitive long is boxed to Long so it can pass through the Long adapter.
      internalOrderIdAdapter.write(jsonWriter, object.internalOrderId());
      jsonWriter.name("shop_id");
      shopIdAdapter.write(jsonWriter, object.shopId());
      jsonWriter.name("shop_name");
      shopNameAdapter.write(jsonWriter, object.shopName());
      jsonWriter.name("shop_logo_url");
      shopLogoUrlAdapter.write(jsonWriter, object.shopLogoUrl());
      jsonWriter.name("service_type");
      serviceTypeAdapter.write(jsonWriter, object.serviceType());
      jsonWriter.name("finished");
      finishedAdapter.write(jsonWriter, object.finished());
      jsonWriter.name("order_id");
      orderIdAdapter.write(jsonWriter, object.orderId());
      jsonWriter.name("remaining_min");
      remainingMinutesAdapter.write(jsonWriter, object.remainingMinutes());
      jsonWriter.name("remaining_sec");
      remainingSecondsAdapter.write(jsonWriter, object.remainingSeconds());
      jsonWriter.name("progress");
      progressAdapter.write(jsonWriter, object.progress());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("subtitle");
      subtitleAdapter.write(jsonWriter, object.subtitle());
      jsonWriter.endObject();
    }

    @Override
    public LiveOrder read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields a null LiveOrder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals, which then accumulate the parsed values. This leaves
      // the adapter's fields untouched, so one adapter can read many objects.
      long defaultInternalOrderId = this.defaultInternalOrderId;
      long defaultShopId = this.defaultShopId;
      String defaultShopName = this.defaultShopName;
      String defaultShopLogoUrl = this.defaultShopLogoUrl;
      String defaultServiceType = this.defaultServiceType;
      boolean defaultFinished = this.defaultFinished;
      Long defaultOrderId = this.defaultOrderId;
      String defaultRemainingMinutes = this.defaultRemainingMinutes;
      Integer defaultRemainingSeconds = this.defaultRemainingSeconds;
      Float defaultProgress = this.defaultProgress;
      String defaultTitle = this.defaultTitle;
      String defaultSubtitle = this.defaultSubtitle;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, so the default survives.
        // Example: with no defaults set, {"order_id": null} leaves orderId null, while {"shop_id":
        // null} leaves shopId at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "internal_order_id": {
            // The returned Long is unboxed into the primitive local; the NULL check above means
            // the token read here is not a JSON null.
            defaultInternalOrderId = internalOrderIdAdapter.read(jsonReader);
            break;
          }
          case "shop_id": {
            defaultShopId = shopIdAdapter.read(jsonReader);
            break;
          }
          case "shop_name": {
            defaultShopName = shopNameAdapter.read(jsonReader);
            break;
          }
          case "shop_logo_url": {
            defaultShopLogoUrl = shopLogoUrlAdapter.read(jsonReader);
            break;
          }
          case "service_type": {
            defaultServiceType = serviceTypeAdapter.read(jsonReader);
            break;
          }
          case "finished": {
            defaultFinished = finishedAdapter.read(jsonReader);
            break;
          }
          case "order_id": {
            defaultOrderId = orderIdAdapter.read(jsonReader);
            break;
          }
          case "remaining_min": {
            defaultRemainingMinutes = remainingMinutesAdapter.read(jsonReader);
            break;
          }
          case "remaining_sec": {
            defaultRemainingSeconds = remainingSecondsAdapter.read(jsonReader);
            break;
          }
          case "progress": {
            defaultProgress = progressAdapter.read(jsonReader);
            break;
          }
          case "title": {
            defaultTitle = titleAdapter.read(jsonReader);
            break;
          }
          case "subtitle": {
            defaultSubtitle = subtitleAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unknown key is skipped, including nested objects and arrays, so
          // the reader stays positioned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built without the Builder's checks, so an absent internal_order_id or shop_id becomes 0
      // and an absent finished becomes false unless defaults were set. Example:
      // {"internal_order_id": 7, "shop_name": "A", "service_type": "x"} gives internalOrderId 7,
      // shopId 0, finished false and null for every nullable property.
      return new AutoValue_LiveOrder(defaultInternalOrderId, defaultShopId, defaultShopName, defaultShopLogoUrl, defaultServiceType, defaultFinished, defaultOrderId, defaultRemainingMinutes, defaultRemainingSeconds, defaultProgress, defaultTitle, defaultSubtitle);
    }
  }
}
