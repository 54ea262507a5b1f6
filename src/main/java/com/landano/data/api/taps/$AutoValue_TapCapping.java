/*
 * Gson serialization for TapCapping, whose eight properties are primitives: one boolean, six ints
 * and one float. The GsonTypeAdapter takes a boxed delegate adapter per property from Gson. write
 * emits all eight snake_case keys in a fixed order. read starts from primitive defaults,
 * overwrites them from matching non-null keys and builds an AutoValue_TapCapping. Because the
 * properties are primitives, a parsed TapCapping has a value for every property; absent keys read
 * as the defaults, which are false and zero unless changed through the setters.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TapCapping
  extends $$AutoValue_TapCapping
{
  /**
   * Forwards the eight values unchanged to $$AutoValue_TapCapping; the argument order must match
   * that constructor and the call in read.
   */
  $AutoValue_TapCapping(final boolean isLimited, final int availableTaps,
                        final int userAvailableRedemptions, final int minRedemptions,
                        final int maxRedemptions, final int redemptionsCount,
                        final int userRedemptionsCount, final float userRedemptionsAmount)
  {
    super(isLimited, availableTaps, userAvailableRedemptions, minRedemptions, maxRedemptions,
          redemptionsCount, userRedemptionsCount, userRedemptionsAmount);
  }
  
  public static final class GsonTypeAdapter
    extends TypeAdapter<TapCapping>
  {
    private final TypeAdapter<Boolean> isLimitedAdapter;
    
    private final TypeAdapter<Integer> availableTapsAdapter;
    
    private final TypeAdapter<Integer> userAvailableRedemptionsAdapter;
    
    private final TypeAdapter<Integer> minRedemptionsAdapter;
    
    private final TypeAdapter<Integer> maxRedemptionsAdapter;
    
    private final TypeAdapter<Integer> redemptionsCountAdapter;
    
    private final TypeAdapter<Integer> userRedemptionsCountAdapter;
    
    private final TypeAdapter<Float> userRedemptionsAmountAdapter;
    
    /**
     * With primitive defaults an absent key cannot be told apart from one sent as zero or false:
     * {"available_taps":0} and {} both read availableTaps 0.
     */
    private boolean defaultIsLimited = false;
    
    private int defaultAvailableTaps = 0;
    
    private int defaultUserAvailableRedemptions = 0;
    
    private int defaultMinRedemptions = 0;
    
    private int defaultMaxRedemptions = 0;
    
    private int defaultRedemptionsCount = 0;
    
    private int defaultUserRedemptionsCount = 0;
    
    private float defaultUserRedemptionsAmount = 0.0f;
    
    public GsonTypeAdapter(final Gson gson)
    {
      // Gson adapters work on objects, so boxed adapters are used; values are unboxed on read and
      // boxed on write.
      this.isLimitedAdapter = gson.getAdapter(Boolean.class);
      this.availableTapsAdapter = gson.getAdapter(Integer.class);
      this.userAvailableRedemptionsAdapter = gson.getAdapter(Integer.class);
      this.minRedemptionsAdapter = gson.getAdapter(Integer.class);
      this.maxRedemptionsAdapter = gson.getAdapter(Integer.class);
      this.redemptionsCountAdapter = gson.getAdapter(Integer.class);
      this.userRedemptionsCountAdapter = gson.getAdapter(Integer.class);
      this.userRedemptionsAmountAdapter = gson.getAdapter(Float.class);
    }
    
    /**
     * Each setter returns this for chaining and changes the value that every later read on this
     * instance starts from; for example, after setDefaultMaxRedemptions(5), a body without
     * max_redemptions reads maxRedemptions 5.
     */
    public GsonTypeAdapter setDefaultIsLimited(final boolean defaultIsLimited)
    {
      this.defaultIsLimited = defaultIsLimited;
      return this;
    }
    
    public GsonTypeAdapter setDefaultAvailableTaps(final int defaultAvailableTaps)
    {
      this.defaultAvailableTaps = defaultAvailableTaps;
      return this;
    }
    
    public GsonTypeAdapter setDefaultUserAvailableRedemptions(final int defaultUserAvailableRedemptions)
    {
      this.defaultUserAvailableRedemptions = defaultUserAvailableRedemptions;
      return this;
    }
    
    public GsonTypeAdapter setDefaultMinRedemptions(final int defaultMinRedemptions)
    {
      this.defaultMinRedemptions = defaultMinRedemptions;
      return this;
    }
    
    public GsonTypeAdapter setDefaultMaxRedemptions(final int defaultMaxRedemptions)
    {
      this.defaultMaxRedemptions = defaultMaxRedemptions;
      return this;
    }
    
    public GsonTypeAdapter setDefaultRedemptionsCount(final int defaultRedemptionsCount)
    {
      this.defaultRedemptionsCount = defaultRedemptionsCount;
      return this;
    }
    
    public GsonTypeAdapter setDefaultUserRedemptionsCount(final int defaultUserRedemptionsCount)
    {
      this.defaultUserRedemptionsCount = defaultUserRedemptionsCount;
      return this;
    }
    
    public GsonTypeAdapter setDefaultUserRedemptionsAmount(final float defaultUserRedemptionsAmount)
    {
      this.defaultUserRedemptionsAmount = defaultUserRedemptionsAmount;
      return this;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final TapCapping object)
      throws IOException
    {
      if (object == null)
      {
        jsonWriter.nullValue();
        return;
      }
      // Primitives box to non-null values, so every key is written with a concrete number or
      // boolean, zeros included.
      jsonWriter.beginObject();
      jsonWriter.name("is_limited");
      this.isLimitedAdapter.write(jsonWriter, object.isLimited());
      jsonWriter.name("available_taps");
      this.availableTapsAdapter.write(jsonWriter, object.availableTaps());
      jsonWriter.name("user_available_redemptions");
      this.userAvailableRedemptionsAdapter.write(jsonWriter, object.userAvailableRedemptions());
      jsonWriter.name("min_redemptions");
      this.minRedemptionsAdapter.write(jsonWriter, object.minRedemptions());
      jsonWriter.name("max_redemptions");
      this.maxRedemptionsAdapter.write(jsonWriter, object.maxRedemptions());
      jsonWriter.name("redemptions_count");
      this.redemptionsCountAdapter.write(jsonWriter, object.redemptionsCount());
      jsonWriter.name("user_redemptions_count");
      this.userRedemptionsCountAdapter.write(jsonWriter, object.userRedemptionsCount());
      jsonWriter.name("user_redemptions_amount");
      this.userRedemptionsAmountAdapter.write(jsonWriter, object.userRedemptionsAmount());
      jsonWriter.endObject();
    }
    
    @Override
    public TapCapping read(final JsonReader jsonReader)
      throws IOException
    {
      // A JSON null yields a null TapCapping, so callers cannot rely on getting a zero-filled
      // object here.
      if (jsonReader.peek() == JsonToken.NULL)
      {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean isLimited = this.defaultIsLimited;
      int availableTaps = this.defaultAvailableTaps;
      int userAvailableRedemptions = this.defaultUserAvailableRedemptions;
      int minRedemptions = this.defaultMinRedemptions;
      int maxRedemptions = this.defaultMaxRedemptions;
      int redemptionsCount = this.defaultRedemptionsCount;
      int userRedemptionsCount = this.defaultUserRedemptionsCount;
      float userRedemptionsAmount = this.defaultUserRedemptionsAmount;
      while (jsonReader.hasNext())
      {
        final String nextName = jsonReader.nextName();
        // Skipping nulls here is required: the boxed adapters return null for a JSON null, and
        // unboxing that into an int, boolean or float would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL)
        {
          jsonReader.nextNull();
          continue;
        }
        // For {"is_limited":true,"available_taps":null,"max_redemptions":5,"extra":[1]} the result
        // has isLimited true, availableTaps 0 from its default, maxRedemptions 5, every other
        // count 0, and extra skipped.
        switch (nextName)
        {
          case "is_limited":
            isLimited = this.isLimitedAdapter.read(jsonReader);
            break;
          case "available_taps":
            // Gson's Integer adapter throws JsonSyntaxException for a number with a fraction such
            // as 2.5 and for values outside the int range, which aborts the whole parse.
            availableTaps = this.availableTapsAdapter.read(jsonReader);
            break;
          case "user_available_redemptions":
            userAvailableRedemptions = this.userAvailableRedemptionsAdapter.read(jsonReader);
            break;
          case "min_redemptions":
            minRedemptions = this.minRedemptionsAdapter.read(jsonReader);
            break;
          case "max_redemptions":
            maxRedemptions = this.maxRedemptionsAdapter.read(jsonReader);
            break;
          case "redemptions_count":
            redemptionsCount = this.redemptionsCountAdapter.read(jsonReader);
            break;
          case "user_redemptions_count":
            userRedemptionsCount = this.userRedemptionsCountAdapter.read(jsonReader);
            break;
          case "user_redemptions_amount":
            // The Float adapter reads the number as a double and narrows it to float, so digits
            // beyond float precision are lost.
            userRedemptionsAmount = this.userRedemptionsAmountAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // Closes the object and builds the value from the collected locals; keys that were never
      // seen keep their defaults.
      jsonReader.endObject();
      return new AutoValue_TapCapping(isLimited, availableTaps, userAvailableRedemptions,
                                      minRedemptions, maxRedemptions, redemptionsCount,
                                      userRedemptionsCount, userRedemptionsAmount);
    }
  }
}
