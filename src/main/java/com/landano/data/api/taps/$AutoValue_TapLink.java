/*
 * Gson serialization for TapLink, which holds a single url string. write emits an object with the
 * url key, or JSON null for a null link. read returns the url found under that key and keeps
 * defaultUrl when the key is absent or null.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TapLink
  extends $$AutoValue_TapLink
{
  $AutoValue_TapLink(final String url)
  {
    super(url);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<TapLink>
  {
    private final TypeAdapter<String> urlAdapter;

    /**
     * Starts null, so without setDefaultUrl a body such as {} or {"url":null} gives a TapLink
     * whose url is null.
     */
    private String defaultUrl = null;
    
    public GsonTypeAdapter(final Gson gson)
    {
      this.urlAdapter = gson.getAdapter(String.class);
    }
    
    public GsonTypeAdapter setDefaultUrl(final String defaultUrl)
    {
      this.defaultUrl = defaultUrl;
      return this;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final TapLink object)
      throws IOException
    {
      if (object == null)
      {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      this.urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }
    
    @Override
    public TapLink read(final JsonReader jsonReader)
      throws IOException
    {
      if (jsonReader.peek() == JsonToken.NULL)
      {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = this.defaultUrl;
      while (jsonReader.hasNext())
      {
        final String nextName = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL)
        {
          jsonReader.nextNull();
          continue;
        }
        switch (nextName)
        {
          case "url":
            url = this.urlAdapter.read(jsonReader);
            break;
          default:
            // Any other key is skipped together with its whole nested value.
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Each object read here builds a new TapLink, even an empty {}.
      return new AutoValue_TapLink(url);
    }
  }
}
