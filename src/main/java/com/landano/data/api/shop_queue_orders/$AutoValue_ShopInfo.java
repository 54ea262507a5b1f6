/*
 * Adds a Gson TypeAdapter for ShopInfo that converts between the value and a JSON object keyed
 * image, is_open, active and queue_length. Each field has its own delegate adapter from Gson and a
 * configurable default. Read fills locals with the defaults, replaces them from whichever keys
 * appear, and passes the result to the AutoValue_ShopInfo constructor. The setters return the
 * adapter so defaults can be chained.
 */
package com.landano.data.api.shop_queue_orders;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ShopInfo extends $$AutoValue_ShopInfo {

  $AutoValue_ShopInfo(
      String url,
      boolean isOpen,
      boolean active,
      int queueLength) {
    super(url, isOpen, active, queueLength);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ShopInfo> {
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<Boolean> isOpenAdapter;
    private final TypeAdapter<Boolean> activeAdapter;
    private final TypeAdapter<Integer> queueLengthAdapter;
    /**
     * If this stays null, input without a non-null image makes read throw NullPointerException
     * from the constructor; the other defaults are false, false and 0.
     */
    private String defaultUrl = null;
    private boolean defaultIsOpen = false;
    private boolean defaultActive = false;
    private int defaultQueueLength = 0;

    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
      this.isOpenAdapter = gson.getAdapter(Boolean.class);
      this.activeAdapter = gson.getAdapter(Boolean.class);
      this.queueLengthAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOpen(boolean defaultIsOpen) {
      this.defaultIsOpen = defaultIsOpen;
      return this;
    }

    public GsonTypeAdapter setDefaultActive(boolean defaultActive) {
      this.defaultActive = defaultActive;
      return this;
    }

    public GsonTypeAdapter setDefaultQueueLength(int defaultQueueLength) {
      this.defaultQueueLength = defaultQueueLength;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ShopInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      // Output order is fixed as image, is_open, active, queue_length, each written through its
      // delegate adapter.
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("is_open");
      isOpenAdapter.write(jsonWriter, object.isOpen());
      jsonWriter.name("active");
      activeAdapter.write(jsonWriter, object.active());
      jsonWriter.name("queue_length");
      queueLengthAdapter.write(jsonWriter, object.queueLength());
      jsonWriter.endObject();
    }

    @Override
    public ShopInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      String url = this.defaultUrl;
      boolean isOpen = this.defaultIsOpen;
      boolean active = this.defaultActive;
      int queueLength = this.defaultQueueLength;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, so the default stays; {"queue_length":
        // null} reads as 0 unless the default was changed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "image":
            url = urlAdapter.read(jsonReader);
            break;
          case "is_open":
            // Unboxes the Boolean from the delegate; null cannot reach here because nulls were
            // skipped above.
            isOpen = isOpenAdapter.read(jsonReader);
            break;
          case "active":
            active = activeAdapter.read(jsonReader);
            break;
          case "queue_length":
            queueLength = queueLengthAdapter.read(jsonReader);
            break;
          default:
            // Unrecognised keys are skipped whole, including nested objects or arrays.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ShopInfo(url, isOpen, active, queueLength);
    }
  }
}
