/*
 * Immutable Parcelable AutoValue record that pairs an order and a shop with the text, style and
 * reason list for rating it. Every property is required, so build() throws unless all seven are
 * set.
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ShopRating implements Parcelable {

    /**
     * Named style values; style() is a plain String, so nothing here limits it to these two.
     */
    public static final String STYLE_STARS = "stars";

    public static final String STYLE_VOTE = "vote";

    public static Builder builder() {
        return new $AutoValue_ShopRating.Builder();
    }

    public abstract long orderId();

    public abstract long shopId();

    public abstract String shopName();

    public abstract String imageUrl();

    public abstract String text();

    public abstract String style();

    public abstract List<RatingReason> reasons();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder orderId(long orderId);

        public abstract Builder shopId(long shopId);

        public abstract Builder shopName(String shopName);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder text(String text);

        public abstract Builder style(String style);

        public abstract Builder reasons(List<RatingReason> reasons);

        public abstract ShopRating build();
    }

}
