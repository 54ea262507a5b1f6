/*
 * Converts TapPrimaryShop values to and from JSON objects with the keys id, name and image_url
 * using Gson's streaming API. The nested adapter fetches one Gson adapter per field when it is
 * constructed, and write emits all three keys in order. read starts its locals from the
 * configurable defaults, overwrites them with any present non-null values and builds an
 * AutoValue_TapPrimaryShop.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TapPrimaryShop extends $$AutoValue_TapPrimaryShop {

  /**
   * Forwards id, name and imageUrl to the superclass constructor in that order.
   */
  $AutoValue_TapPrimaryShop(
      final long id,
      final String name,
      final String imageUrl) {
    super(id, name, imageUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TapPrimaryShop> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    /**
     * Without setter calls, an object lacking every known key reads as id 0 with a null name and a
     * null imageUrl.
     */
    private long defaultId = 0;
    private String defaultName = null;
    private String defaultImageUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TapPrimaryShop object) throws IOException {
      // Null is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TapPrimaryShop read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String name = defaultName;
      String imageUrl = defaultImageUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is skipped, so {"id":null} leaves id at defaultId instead of unboxing
        // null into the long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long adapter's result is unboxed into the primitive id here; the null check
            // above keeps nulls from reaching this point.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          // Any other key's value is skipped whole, including nested structures.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TapPrimaryShop(
          id,
          name,
          imageUrl);
    }
  }
}
