/*
 * Holds how a tap is shown: the screens it appears on, its texts, tags and image, and flags that
 * choose which details to display. displayDescription turns the HTML description into styled text
 * through HtmlCompat and then strips any trailing whitespace from the result.
 */
package com.landano.data.api.taps;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.pixplicity.htmlcompat.HtmlCompat;

import java.util.List;

@AutoValue
public abstract class TapUX implements Parcelable {
  @SuppressWarnings("null")
  @SerializedName("screens")
  public abstract List<String> screens();

  @Nullable
  @SerializedName("description")
  public abstract String description();

  @Nullable
  @SerializedName("short_description")
  public abstract String shortDescription();

  @Nullable
  @SerializedName("title")
  public abstract String title();

  @SerializedName("tags")
  public abstract List<TapTag> tags();

  @Nullable
  @SerializedName("image_url")
  public abstract String imageUrl();

  @SerializedName("show_time_limit")
  public abstract boolean showTimeLimit();

  @SerializedName("show_cap_usage")
  public abstract boolean showCapUsage();

  @SerializedName("show_shop_names")
  public abstract boolean showShopNames();

  /**
   * Returns null when description is null; otherwise it returns the HTML parsed with flag value 63
   * and then trimmed.
   */
  @Nullable
  public CharSequence displayDescription(@NonNull Context context) {
    if (description() == null) {
      return null;
    }
    return trimWhitespaces(HtmlCompat.fromHtml(context, description(), 63));
  }

  /**
   * Removes only trailing whitespace, so leading whitespace stays. A null input gives an empty
   * string rather than null, so displayDescription returns null only when description itself is
   * null.
   */
  private CharSequence trimWhitespaces(CharSequence text) {
    if (text == null) {
      return "";
    }

    int i = text.length();

    // Walk back past trailing whitespace.
    while (--i >= 0 && Character.isWhitespace(text.charAt(i))) {
    }

    // i starts at the length, and the pre-decrement checks the last index first. For "ab\n\n"
    // (length 4), i visits 3 and 2 (both newlines) and stops at 1 ('b'), so subSequence(0, 2)
    // gives "ab". Text made only of whitespace ends with i = -1 and gives an empty result.
    return text.subSequence(0, i + 1);
  }

  public static TypeAdapter<TapUX> typeAdapter(Gson gson) {
    return new $AutoValue_TapUX.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_TapUX.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder screens(List<String> screens);

    public abstract Builder description(String description);

    public abstract Builder shortDescription(String description);

    public abstract Builder title(String title);

    public abstract Builder tags(List<TapTag> tags);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Builder showTimeLimit(boolean showTimeLimit);

    public abstract Builder showCapUsage(boolean showCapUsage);

    public abstract Builder showShopNames(boolean showShopNames);

    public abstract TapUX build();
  }
}
