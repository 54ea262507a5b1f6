/*
 * One notification setting: an integer id, the name to show for it, and whether it is on.
 */
package landano.api.model;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class NotificationPreference {

  /**
   * All three properties are required; build() fails if any is left unset, and the name setter
   * rejects null.
   */
  public abstract int preferenceId();

  public abstract String displayName();

  public abstract boolean enabled();

  public static Builder builder() {
    return new AutoValue_NotificationPreference.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder preferenceId(int preferenceId);

    public abstract Builder displayName(String displayName);

    public abstract Builder enabled(boolean enabled);

    public abstract NotificationPreference build();
  }
}
