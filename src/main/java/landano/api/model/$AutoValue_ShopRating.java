/*
 * Holds one shop rating tied to an order: shop id and name, text, image URL, style and a list of
 * reasons, all of them required. The constructor rejects any null reference, and the accessors
 * return the stored values. equals, hashCode and toString cover all seven fields. The nested
 * Builder gathers values or copies an existing ShopRating, and build() reports every unset
 * property at once before creating an AutoValue_ShopRating.
 */
package landano.api.model;

import java.util.List;

abstract class $AutoValue_ShopRating extends ShopRating {
    
    private final long shopId;
    
    private final String shopName;
    
    private final String text;
    
    private final long orderId;
    
    private final String imageUrl;
    
    private final String style;
    
    private final List<RatingReason> reasons;

  /**
   * Throws NullPointerException naming the first null among shopName, text, imageUrl, style and
   * reasons, checked in that order. The two ids are primitive and need no check. An empty string
   * or an empty list passes.
   */
  $AutoValue_ShopRating(
      long shopId,
      String shopName,
      String text,
      long orderId,
      String imageUrl,
      String style,
      List<RatingReason> reasons) {
    this.shopId = shopId;
    if (shopName == null) {
      throw new NullPointerException("Null shopName");
    }
    this.shopName = shopName;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.orderId = orderId;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (style == null) {
      throw new NullPointerException("Null style");
    }
    this.style = style;
    if (reasons == null) {
      throw new NullPointerException("Null reasons");
    }
    this.reasons = reasons;
  }

  @Override public long shopId() {
    return shopId;
  }

  @Override public String shopName() {
    return shopName;
  }

  @Override public String text() {
    return text;
  }

  @Override public long orderId() {
    return orderId;
  }

  @Override public String imageUrl() {
    return imageUrl;
  }

  @Override public String style() {
    return style;
  }

  @Override public List<RatingReason> reasons() {
    return reasons;
  }

  @Override
  public String toString() {
    return "ShopRating{"
        + "shopId=" + shopId + ", "
        + "shopName=" + shopName + ", "
        + "text=" + text + ", "
        + "orderId=" + orderId + ", "
        + "imageUrl=" + imageUrl + ", "
        + "style=" + style + ", "
        + "reasons=" + reasons
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ShopRating qualifies, read through its accessors, and null fails instanceof. All fields
    // are non-null, so no null-safe comparison is needed. The reasons lists must match element by
    // element in order.
    if (o instanceof ShopRating) {
      ShopRating that = (ShopRating) o;
      return (this.shopId == that.shopId())
           && (this.shopName.equals(that.shopName()))
           && (this.text.equals(that.text()))
           && (this.orderId == that.orderId())
           && (this.imageUrl.equals(that.imageUrl()))
           && (this.style.equals(that.style()))
           && (this.reasons.equals(that.reasons()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each long into 32 bits as (x >>> 32) ^ x, narrowed by ^=, the same as Long.hashCode.
    // Each field is mixed in by multiplying by 1000003 and then XORing its hash.
    h ^= (shopId >>> 32) ^ shopId;
    h *= 1000003;
    h ^= shopName.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= (orderId >>> 32) ^ orderId;
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= style.hashCode();
    h *= 1000003;
    h ^= reasons.hashCode();
    return h;
  }

  /**
   * shopId and orderId are boxed and stay null until set, so build() can tell 0 apart from a value
   * that was never set.
   */
  static final class Builder extends ShopRating.Builder {
    private Long shopId;
    private String shopName;
    private String text;
    private Long orderId;
    private String imageUrl;
    private String style;
    private List<RatingReason> reasons;
    Builder() {
    }
    /**
     * Copies another rating's values; the reasons list is stored as returned, so both objects
     * share it.
     */
    Builder(ShopRating source) {
      this.shopId = source.shopId();
      this.shopName = source.shopName();
      this.text = source.text();
      this.orderId = source.orderId();
      this.imageUrl = source.imageUrl();
      this.style = source.style();
      this.reasons = source.reasons();
    }
    @Override
    public ShopRating.Builder shopId(long shopId) {
      this.shopId = shopId;
      return this;
    }
    @Override
    public ShopRating.Builder shopName(String shopName) {
      this.shopName = shopName;
      return this;
    }
    @Override
    public ShopRating.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public ShopRating.Builder orderId(long orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public ShopRating.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public ShopRating.Builder style(String style) {
      this.style = style;
      return this;
    }
    @Override
    public ShopRating.Builder reasons(List<RatingReason> reasons) {
      this.reasons = reasons;
      return this;
    }
    /**
     * Lists every unset property before throwing. For example, a fresh builder with only shopId
     * and orderId set fails with "Missing required properties: shopName text imageUrl style
     * reasons". Setters accept null, and a null then shows up here as a missing property.
     */
    @Override
    public ShopRating build() {
      String missing = "";
      if (this.shopId == null) {
        missing += " shopId";
      }
      if (this.shopName == null) {
        missing += " shopName";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.orderId == null) {
        missing += " orderId";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.style == null) {
        missing += " style";
      }
      if (this.reasons == null) {
        missing += " reasons";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShopRating(
          this.shopId,
          this.shopName,
          this.text,
          this.orderId,
          this.imageUrl,
          this.style,
          this.reasons);
    }
  }

}
