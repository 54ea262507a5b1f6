/*
 * Carries a notification's title and description plus optional routing, action, button and image
 * details as one immutable value. A Builder collects the thirteen properties, either from scratch
 * or copied from an existing Notification. build() rejects it unless title and description are
 * set, then passes every field by position to the private constructor. equals and hashCode walk
 * the properties in the same fixed order. Adding a property therefore means updating the fields,
 * constructor, accessors, toString, equals, hashCode, the copying Builder constructor, a setter
 * and build() together.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable notification, built only through Builder. title and description are required; every
 * other property may be null.
 */
final class AutoValue_Notification extends Notification {

  private final String title;
  private final String description;
  private final String screen;
  private final String link;
  private final String action;
  private final String actionParams;
  /**
   * Boxed so that an absent id is representable. It is compared with equals below, so equal ids
   * held in separate Long objects still match.
   */
  private final Long id;
  private final String type;
  private final String additionalButton;
  private final String cancelButton;
  /**
   * Boxed, so null stands for no type. It is compared by value in equals.
   */
  private final Integer notificationType;
  private final String imageType;
  private final String imageUrl;

  /**
   * Parameter order must match the argument order in Builder.build(). Most neighbours share the
   * String type, so a swap would still compile and silently mix values up.
   */
  private AutoValue_Notification(
      String title,
      String description,
      @Nullable String screen,
      @Nullable String link,
      @Nullable String action,
      @Nullable String actionParams,
      @Nullable Long id,
      @Nullable String type,
      @Nullable String additionalButton,
      @Nullable String cancelButton,
      @Nullable Integer notificationType,
      @Nullable String imageType,
      @Nullable String imageUrl) {
    this.title = title;
    this.description = description;
    this.screen = screen;
    this.link = link;
    this.action = action;
    this.actionParams = actionParams;
    this.id = id;
    this.type = type;
    this.additionalButton = additionalButton;
    this.cancelButton = cancelButton;
    this.notificationType = notificationType;
    this.imageType = imageType;
    this.imageUrl = imageUrl;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String screen() {
    return screen;
  }

  @Nullable
  @Override
  public String link() {
    return link;
  }

  @Nullable
  @Override
  public String action() {
    return action;
  }

  @Nullable
  @Override
  public String actionParams() {
    return actionParams;
  }

  @Nullable
  @Override
  public Long id() {
    return id;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String additionalButton() {
    return additionalButton;
  }

  @Nullable
  @Override
  public String cancelButton() {
    return cancelButton;
  }

  @Nullable
  @Override
  public Integer notificationType() {
    return notificationType;
  }

  @Nullable
  @Override
  public String imageType() {
    return imageType;
  }

  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  /**
   * Prints every property in declaration order, with null fields shown as the text null.
   */
  @Override
  public String toString() {
    return "Notification{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "screen=" + screen + ", "
        + "link=" + link + ", "
        + "action=" + action + ", "
        + "actionParams=" + actionParams + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "additionalButton=" + additionalButton + ", "
        + "cancelButton=" + cancelButton + ", "
        + "notificationType=" + notificationType + ", "
        + "imageType=" + imageType + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  /**
   * Matches any Notification by value, reading the other object through its accessors. title and
   * description are dereferenced without a null check because build() refuses to create an
   * instance without them. Every other property counts as equal only when both sides are null or
   * equal by equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Notification) {
      Notification that = (Notification) o;
      return (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && ((this.screen == null) ? (that.screen() == null) : this.screen.equals(that.screen()))
           && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
           && ((this.action == null) ? (that.action() == null) : this.action.equals(that.action()))
           && ((this.actionParams == null) ? (that.actionParams() == null) : this.actionParams.equals(that.actionParams()))
           && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.additionalButton == null) ? (that.additionalButton() == null) : this.additionalButton.equals(that.additionalButton()))
           && ((this.cancelButton == null) ? (that.cancelButton() == null) : this.cancelButton.equals(that.cancelButton()))
           && ((this.notificationType == null) ? (that.notificationType() == null) : this.notificationType.equals(that.notificationType()))
           && ((this.imageType == null) ? (that.imageType() == null) : this.imageType.equals(that.imageType()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  /**
   * Folds the thirteen properties in declaration order. Each round multiplies by 1000003 and XORs
   * the property's hash, using 0 for a null. A null still costs a multiplication, so moving a
   * value from one property to another changes the result. The first round is 1 * 1000003 =
   * 1000003, then XOR with title's hash; products past the int range wrap.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= (screen == null) ? 0 : screen.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    h *= 1000003;
    h ^= (action == null) ? 0 : action.hashCode();
    h *= 1000003;
    h ^= (actionParams == null) ? 0 : actionParams.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (additionalButton == null) ? 0 : additionalButton.hashCode();
    h *= 1000003;
    h ^= (cancelButton == null) ? 0 : cancelButton.hashCode();
    h *= 1000003;
    h ^= (notificationType == null) ? 0 : notificationType.hashCode();
    h *= 1000003;
    h ^= (imageType == null) ? 0 : imageType.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h;
  }

  /**
   * Mutable companion that holds each property until build(). Fields start null, which build()
   * reads as not set for title and description.
   */
  static final class Builder extends Notification.Builder {
    private String title;
    private String description;
    private String screen;
    private String link;
    private String action;
    private String actionParams;
    private Long id;
    private String type;
    private String additionalButton;
    private String cancelButton;
    private Integer notificationType;
    private String imageType;
    private String imageUrl;
    Builder() {
    }
    /**
     * Copies all thirteen properties from an existing Notification, so a caller can change a few
     * and build a new value. The source is left untouched.
     */
    Builder(Notification source) {
      this.title = source.title();
      this.description = source.description();
      this.screen = source.screen();
      this.link = source.link();
      this.action = source.action();
      this.actionParams = source.actionParams();
      this.id = source.id();
      this.type = source.type();
      this.additionalButton = source.additionalButton();
      this.cancelButton = source.cancelButton();
      this.notificationType = source.notificationType();
      this.imageType = source.imageType();
      this.imageUrl = source.imageUrl();
    }
    /**
     * Each setter overwrites the stored value and returns this for chaining. Passing null to title
     * or description makes build() fail as if the property had never been set.
     */
    @Override
    public Notification.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public Notification.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public Notification.Builder screen(@Nullable String screen) {
      this.screen = screen;
      return this;
    }
    @Override
    public Notification.Builder link(@Nullable String link) {
      this.link = link;
      return this;
    }
    @Override
    public Notification.Builder action(@Nullable String action) {
      this.action = action;
      return this;
    }
    @Override
    public Notification.Builder actionParams(@Nullable String actionParams) {
      this.actionParams = actionParams;
      return this;
    }
    @Override
    public Notification.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    @Override
    public Notification.Builder type(@Nullable String type) {
      this.type = type;
      return this;
    }
    @Override
    public Notification.Builder additionalButton(@Nullable String additionalButton) {
      this.additionalButton = additionalButton;
      return this;
    }
    @Override
    public Notification.Builder cancelButton(@Nullable String cancelButton) {
      this.cancelButton = cancelButton;
      return this;
    }
    @Override
    public Notification.Builder notificationType(@Nullable Integer notificationType) {
      this.notificationType = notificationType;
      return this;
    }
    @Override
    public Notification.Builder imageType(@Nullable String imageType) {
      this.imageType = imageType;
      return this;
    }
    @Override
    public Notification.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    /**
     * Checks every required name before failing, so with neither set the message reads "Missing
     * required properties: title description". The builder is not reset, so build() can run again
     * and yields a separate instance each time.
     */
    @Override
    public Notification build() {
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments go in constructor order, and optional properties that were never set pass
      // through as null.
      return new AutoValue_Notification(
          this.title,
          this.description,
          this.screen,
          this.link,
          this.action,
          this.actionParams,
          this.id,
          this.type,
          this.additionalButton,
          this.cancelButton,
          this.notificationType,
          this.imageType,
          this.imageUrl);
    }
  }

}
