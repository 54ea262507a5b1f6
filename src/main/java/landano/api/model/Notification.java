/*
 * Immutable notification content. Title and description are required, and fields for the target
 * screen, link, action with parameters, id, type, button texts, display style and image are
 * optional. Only the two required properties must be set before build(); every other one may stay
 * null. The constants give names to integer display styles and to string values for image type,
 * kind and action, but nothing in this class checks that a field holds one of them.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Represents a notification object. */
@AutoValue public abstract class Notification {

  /**
   * These are display styles numbered 0 to 2. Because notificationType() is a boxed Integer, it
   * can also be null or hold any other number.
   */
  public static final int NOTIFICATION_TYPE_CARDS = 0;
  public static final int NOTIFICATION_TYPE_POPUP = 1;
  public static final int NOTIFICATION_TYPE_FULLSCREEN = 2;

  public static final String IMAGE_TYPE_BACKGROUND = "background";

  /**
   * A constant's name and its string value do not always match (TYPE_LINK holds "update"), so
   * compare against the constants themselves.
   */
  public static final String TYPE_LINK = "update";
  public static final String TYPE_ALERT = "alert";
  public static final String TYPE_DEEPLINK = "appctrl";

  public static final String ACTION_SHOPS = "shops";
  public static final String ACTION_MEMBERSHIP = "membership";
  public static final String ACTION_INVITE = "invite";
  public static final String ACTION_CATALOG = "catalog";

  public abstract String title();

  public abstract String description();

  @Nullable public abstract String screen();

  @Nullable public abstract String link();

  @Nullable public abstract String action();

  @Nullable public abstract String actionParams();

  /**
   * The id is boxed and nullable, so a notification can be built without one.
   */
  @Nullable public abstract Long id();

  @Nullable public abstract String type();

  @Nullable public abstract String additionalButton();

  @Nullable public abstract String cancelButton();

  @Nullable public abstract Integer notificationType();

  @Nullable public abstract String imageType();

  @Nullable public abstract String imageUrl();

  public static Builder builder() {
    return new AutoValue_Notification.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder title(String title);

    public abstract Builder description(String description);

    public abstract Builder screen(String screen);

    public abstract Builder link(String link);

    public abstract Builder action(String action);

    public abstract Builder actionParams(String actionParams);

    public abstract Builder id(Long id);

    public abstract Builder type(String type);

    public abstract Builder additionalButton(String additionalButton);

    public abstract Builder cancelButton(String cancelButton);

    public abstract Builder notificationType(Integer notificationType);

    public abstract Builder imageType(String imageType);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Notification build();
  }
}
