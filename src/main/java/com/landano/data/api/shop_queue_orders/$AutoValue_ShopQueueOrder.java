/*
 * Adds a Gson TypeAdapter for ShopQueueOrder that maps the JSON keys id, ac_state and status onto
 * the value. Reading starts from per-field defaults: 0 and two nulls unless set through the
 * chained setters. It replaces them from keys present with non-null values, ignores other keys,
 * and builds through AutoValue_ShopQueueOrder.
 */
package com.landano.data.api.shop_queue_orders;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ShopQueueOrder extends $$AutoValue_ShopQueueOrder {

  $AutoValue_ShopQueueOrder(
      long id,
      String acStatus,
      String status) {
    super(id, acStatus, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ShopQueueOrder> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> acStatusAdapter;
    private final TypeAdapter<String> statusAdapter;
    private long defaultId = 0;
    /**
     * Both string defaults start null. A response that lacks ac_state or status, or sends null for
     * them, fails with NullPointerException in the constructor unless a default is set.
     */
    private String defaultAcStatus = null;
    private String defaultStatus = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.acStatusAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAcStatus(String defaultAcStatus) {
      this.defaultAcStatus = defaultAcStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ShopQueueOrder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The long id is boxed for the Long delegate, which writes it as a JSON number.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("ac_state");
      acStatusAdapter.write(jsonWriter, object.acStatus());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    public ShopQueueOrder read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null order rather than an exception; nextNull consumes it
      // so the reader stays correctly positioned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      long id = this.defaultId;
      String acStatus = this.defaultAcStatus;
      String status = this.defaultStatus;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            // Unboxed into the primitive; JSON nulls were skipped before the switch, so this never
            // unboxes null.
            id = idAdapter.read(jsonReader);
            break;
          case "ac_state":
            acStatus = acStatusAdapter.read(jsonReader);
            break;
          case "status":
            status = statusAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ShopQueueOrder(id, acStatus, status);
    }
  }
}
