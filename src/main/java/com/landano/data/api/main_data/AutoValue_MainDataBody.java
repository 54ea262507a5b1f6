/*
 * Concrete MainDataBody plus its Gson TypeAdapter, which maps the body to and from a JSON object
 * with one "location" key. Writing passes the location to the adapter Gson supplies for
 * MainDataLocation. Reading starts from an optional default location and replaces it from the
 * stream. It skips unknown keys and builds the value through the null-checking constructor.
 */
package com.landano.data.api.main_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MainDataBody extends $AutoValue_MainDataBody {

  AutoValue_MainDataBody(
      MainDataLocation location) {
    super(location);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MainDataBody> {
    private final TypeAdapter<MainDataLocation> locationAdapter;
    /**
     * Used when the JSON has no non-null location; if this is left null, such input makes read
     * throw NullPointerException from the constructor.
     */
    private MainDataLocation defaultLocation = null;

    public GsonTypeAdapter(Gson gson) {
      this.locationAdapter = gson.getAdapter(MainDataLocation.class);
    }

    public GsonTypeAdapter setDefaultLocation(MainDataLocation defaultLocation) {
      this.defaultLocation = defaultLocation;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MainDataBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.location());
      jsonWriter.endObject();
    }

    @Override
    public MainDataBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      MainDataLocation location = this.defaultLocation;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and ignored, so "location": null keeps the default
        // instead of clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "location":
            location = locationAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_MainDataBody(location);
    }
  }
}
