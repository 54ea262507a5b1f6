/*
 * Converts TapLoyalty values to and from JSON objects using Gson's streaming API. The nested
 * GsonTypeAdapter looks up one Gson adapter per field when it is built. Its default setters change
 * what read fills in for a key that is absent or null. write always emits all five keys in a fixed
 * order. read accepts the keys in any order, skips unknown ones and builds an AutoValue_TapLoyalty
 * from the collected values.
 */
package com.landano.data.api.taps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TapLoyalty extends $$AutoValue_TapLoyalty {

  /**
   * Passes all five values unchanged to the superclass constructor, in the same order as its
   * parameters.
   */
  $AutoValue_TapLoyalty(
      final float loyaltyGoalAmount,
      final int loyaltyGoal,
      final boolean eligibleForReward,
      final String type,
      final float minimumAmount) {
    super(loyaltyGoalAmount, loyaltyGoal, eligibleForReward, type, minimumAmount);
  }

  /**
   * Keeps per-field defaults as mutable instance state, so the setters on one adapter instance
   * affect every read that instance performs afterwards.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TapLoyalty> {

    private final TypeAdapter<Float> loyaltyGoalAmountAdapter;
    private final TypeAdapter<Integer> loyaltyGoalAdapter;
    private final TypeAdapter<Boolean> eligibleForRewardAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Float> minimumAmountAdapter;
    /**
     * Each default starts at Java's zero value, so an object with none of the known keys reads as
     * 0.0f, 0, false, null and 0.0f unless a setter was called.
     */
    private float defaultLoyaltyGoalAmount = 0.0f;
    private int defaultLoyaltyGoal = 0;
    private boolean defaultEligibleForReward = false;
    private String defaultType = null;
    private float defaultMinimumAmount = 0.0f;

    /**
     * Resolves the field adapters once from the given Gson, so the adapters that Gson has for
     * Float, Integer, Boolean and String are the ones write and read use.
     */
    public GsonTypeAdapter(Gson gson) {
      this.loyaltyGoalAmountAdapter = gson.getAdapter(Float.class);
      this.loyaltyGoalAdapter = gson.getAdapter(Integer.class);
      this.eligibleForRewardAdapter = gson.getAdapter(Boolean.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.minimumAmountAdapter = gson.getAdapter(Float.class);
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultLoyaltyGoal(1).setDefaultMinimumAmount(2f).
     */
    public GsonTypeAdapter setDefaultLoyaltyGoalAmount(float defaultLoyaltyGoalAmount) {
      this.defaultLoyaltyGoalAmount = defaultLoyaltyGoalAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultLoyaltyGoal(int defaultLoyaltyGoal) {
      this.defaultLoyaltyGoal = defaultLoyaltyGoal;
      return this;
    }

    public GsonTypeAdapter setDefaultEligibleForReward(boolean defaultEligibleForReward) {
      this.defaultEligibleForReward = defaultEligibleForReward;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultMinimumAmount(float defaultMinimumAmount) {
      this.defaultMinimumAmount = defaultMinimumAmount;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TapLoyalty object) throws IOException {
      // A null TapLoyalty is written as a JSON null rather than an empty object, which matches
      // read's handling of a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("loyalty_goal_amount");
      loyaltyGoalAmountAdapter.write(jsonWriter, object.loyaltyGoalAmount());
      jsonWriter.name("loyalty_goal");
      loyaltyGoalAdapter.write(jsonWriter, object.loyaltyGoal());
      // The key here is eligible_to_reward, not the accessor name, and read matches the same key,
      // so both places must change together.
      jsonWriter.name("eligible_to_reward");
      eligibleForRewardAdapter.write(jsonWriter, object.eligibleForReward());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("minimum_amount");
      minimumAmountAdapter.write(jsonWriter, object.minimumAmount());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TapLoyalty read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed before returning null, so the reader still advances past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the configured defaults, so a missing key keeps its default; for example
      // {"loyalty_goal":5} gives loyaltyGoal 5 and every other field its default.
      float loyaltyGoalAmount = defaultLoyaltyGoalAmount;
      int loyaltyGoal = defaultLoyaltyGoal;
      boolean eligibleForReward = defaultEligibleForReward;
      String type = defaultType;
      float minimumAmount = defaultMinimumAmount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, which leaves the default in place and keeps a null
        // from being unboxed into a primitive local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins, because each case simply overwrites the
        // local.
        switch (_name) {
          case "loyalty_goal_amount": {
            loyaltyGoalAmount = loyaltyGoalAmountAdapter.read(jsonReader);
            break;
          }
          case "loyalty_goal": {
            loyaltyGoal = loyaltyGoalAdapter.read(jsonReader);
            break;
          }
          case "eligible_to_reward": {
            eligibleForReward = eligibleForRewardAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "minimum_amount": {
            minimumAmount = minimumAmountAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys have their value skipped, including any nested object or array, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the result is built only after the whole object has been
      // read.
      jsonReader.endObject();
      return new AutoValue_TapLoyalty(
          loyaltyGoalAmount,
          loyaltyGoal,
          eligibleForReward,
          type,
          minimumAmount);
    }
  }
}
