/*
 * Converts TapTag values to and from JSON objects with the keys text and color_hex using Gson's
 * streaming API. The nested adapter uses Gson's String adapter for both fields. read starts from
 * configurable defaults, takes any present non-null values in whatever order they appear and
 * builds an AutoValue_TapTag.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TapTag extends $$AutoValue_TapTag {

  $AutoValue_TapTag(
      final String text,
      final String colorHex) {
    super(text, colorHex);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TapTag> {

    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> colorHexAdapter;
    /**
     * Both defaults start null, so {} reads as a tag whose text and colorHex are null unless the
     * setters were called.
     */
    private String defaultText = null;
    private String defaultColorHex = null;

    public GsonTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
      this.colorHexAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultColorHex(String defaultColorHex) {
      this.defaultColorHex = defaultColorHex;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TapTag object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      // The JSON key color_hex must match the case label in read, or a round trip would not keep
      // the value.
      jsonWriter.name("color_hex");
      colorHexAdapter.write(jsonWriter, object.colorHex());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TapTag read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = defaultText;
      String colorHex = defaultColorHex;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so an explicit null and a missing key both leave
        // the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          case "color_hex": {
            colorHex = colorHexAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TapTag(
          text,
          colorHex);
    }
  }
}
