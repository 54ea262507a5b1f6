/*
 * Converts TapUX values to and from JSON objects using Gson's streaming API, covering strings,
 * three boolean flags and two lists. The nested adapter gets one Gson adapter per field when it is
 * constructed. Its list adapters are built from parameterized type tokens, so list elements go
 * through the Gson instance's adapters for TapTag and String. write emits all nine keys in a fixed
 * order. read starts from defaults that the chained setters can change, overwrites them with
 * present non-null values in any order, skips unknown keys and builds an AutoValue_TapUX.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_TapUX extends $$AutoValue_TapUX {

  /**
   * Hands all nine values to the superclass constructor in parameter order.
   */
  $AutoValue_TapUX(
      final String title,
      final String description,
      final boolean showCapUsage,
      final boolean showTimeLimit,
      final boolean showShopNames,
      final List<TapTag> tags,
      final List<String> screens,
      final String imageUrl,
      final String shortDescription) {
    super(title, description, showCapUsage, showTimeLimit, showShopNames, tags, screens, imageUrl,
        shortDescription);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TapUX> {

    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Boolean> showCapUsageAdapter;
    private final TypeAdapter<Boolean> showTimeLimitAdapter;
    private final TypeAdapter<Boolean> showShopNamesAdapter;
    /**
     * Elements of tags are read and written by the Gson instance's adapter for TapTag, so any
     * TapTag adapter registered with that Gson decides each element's JSON form.
     */
    private final TypeAdapter<List<TapTag>> tagsAdapter;
    private final TypeAdapter<List<String>> screensAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<String> shortDescriptionAdapter;
    private String defaultTitle = null;
    private String defaultDescription = null;
    private boolean defaultShowCapUsage = false;
    private boolean defaultShowTimeLimit = false;
    private boolean defaultShowShopNames = false;
    /**
     * The list defaults start null, so an object without tags or screens reads them as null rather
     * than as empty lists, unless setDefaultTags or setDefaultScreens supplied a list.
     */
    private List<TapTag> defaultTags = null;
    private List<String> defaultScreens = null;
    private String defaultImageUrl = null;
    private String defaultShortDescription = null;

    /**
     * The unchecked suppression covers the casts below, which are needed because getAdapter given
     * a TypeToken from getParameterized returns an adapter typed to an unknown type.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.showCapUsageAdapter = gson.getAdapter(Boolean.class);
      this.showTimeLimitAdapter = gson.getAdapter(Boolean.class);
      this.showShopNamesAdapter = gson.getAdapter(Boolean.class);
      // TypeToken.getParameterized(List.class, TapTag.class) describes List<TapTag> at runtime,
      // which a class literal cannot express because of type erasure.
      this.tagsAdapter = (TypeAdapter<List<TapTag>>) gson.getAdapter(TypeToken.getParameterized(List.class, TapTag.class));
      this.screensAdapter =
          (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.shortDescriptionAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultShowCapUsage(boolean defaultShowCapUsage) {
      this.defaultShowCapUsage = defaultShowCapUsage;
      return this;
    }

    public GsonTypeAdapter setDefaultShowTimeLimit(boolean defaultShowTimeLimit) {
      this.defaultShowTimeLimit = defaultShowTimeLimit;
      return this;
    }

    public GsonTypeAdapter setDefaultShowShopNames(boolean defaultShowShopNames) {
      this.defaultShowShopNames = defaultShowShopNames;
      return this;
    }

    /**
     * The given list reference is stored and becomes the starting value for tags in every later
     * read that finds no non-null tags value.
     */
    public GsonTypeAdapter setDefaultTags(List<TapTag> defaultTags) {
      this.defaultTags = defaultTags;
      return this;
    }

    public GsonTypeAdapter setDefaultScreens(List<String> defaultScreens) {
      this.defaultScreens = defaultScreens;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultShortDescription(String defaultShortDescription) {
      this.defaultShortDescription = defaultShortDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TapUX object) throws IOException {
      // A null TapUX is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("show_cap_usage");
      showCapUsageAdapter.write(jsonWriter, object.showCapUsage());
      jsonWriter.name("show_time_limit");
      showTimeLimitAdapter.write(jsonWriter, object.showTimeLimit());
      jsonWriter.name("show_shop_names");
      showShopNamesAdapter.write(jsonWriter, object.showShopNames());
      jsonWriter.name("tags");
      // Lists are written through the list adapters as JSON arrays, with each element passed
      // through its element type's adapter.
      tagsAdapter.write(jsonWriter, object.tags());
      jsonWriter.name("screens");
      screensAdapter.write(jsonWriter, object.screens());
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("short_description");
      shortDescriptionAdapter.write(jsonWriter, object.shortDescription());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TapUX read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      String description = defaultDescription;
      boolean showCapUsage = defaultShowCapUsage;
      boolean showTimeLimit = defaultShowTimeLimit;
      boolean showShopNames = defaultShowShopNames;
      // Locals start from the defaults; for example {"title":"T","show_cap_usage":true} yields
      // title T, showCapUsage true and every other field its default.
      List<TapTag> tags = defaultTags;
      List<String> screens = defaultScreens;
      String imageUrl = defaultImageUrl;
      String shortDescription = defaultShortDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null values keeps a JSON null from being unboxed into the boolean locals, and
        // it leaves the list fields at their defaults.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "show_cap_usage": {
            // The Boolean adapter's result is unboxed into the primitive local.
            showCapUsage = showCapUsageAdapter.read(jsonReader);
            break;
          }
          case "show_time_limit": {
            showTimeLimit = showTimeLimitAdapter.read(jsonReader);
            break;
          }
          case "show_shop_names": {
            showShopNames = showShopNamesAdapter.read(jsonReader);
            break;
          }
          case "tags": {
            // The whole array is consumed here, so the reader sits after its closing bracket when
            // the loop calls hasNext again.
            tags = tagsAdapter.read(jsonReader);
            break;
          }
          case "screens": {
            screens = screensAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          case "short_description": {
            shortDescription = shortDescriptionAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with any nested value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before the value is built.
      jsonReader.endObject();
      return new AutoValue_TapUX(
          title,
          description,
          showCapUsage,
          showTimeLimit,
          showShopNames,
          tags,
          screens,
          imageUrl,
          shortDescription);
    }
  }
}
