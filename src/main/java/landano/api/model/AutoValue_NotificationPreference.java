/*
 * Describes one notification setting, made of a numeric id, a label and an on/off state, as an
 * immutable value. The Builder holds each property in a boxed field so that build() can tell an
 * unset property from a real 0 or false. build() throws unless all three were supplied.
 */
package landano.api.model;

/**
 * Immutable value built only through Builder. Every property is required.
 */
final class AutoValue_NotificationPreference extends NotificationPreference {

  private final int preferenceId;
  private final String displayName;
  private final boolean enabled;

  private AutoValue_NotificationPreference(
      int preferenceId,
      String displayName,
      boolean enabled) {
    this.preferenceId = preferenceId;
    this.displayName = displayName;
    this.enabled = enabled;
  }

  @Override
  public int preferenceId() {
    return preferenceId;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Override
  public String toString() {
    return "NotificationPreference{"
        + "preferenceId=" + preferenceId + ", "
        + "displayName=" + displayName + ", "
        + "enabled=" + enabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationPreference) {
      NotificationPreference that = (NotificationPreference) o;
      // Matches any NotificationPreference by value. displayName is dereferenced directly because
      // build() never lets it be null.
      return (this.preferenceId == that.preferenceId())
           && (this.displayName.equals(that.displayName()))
           && (this.enabled == that.enabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // preferenceId is XORed in as its own int value. For id 7, 1 * 1000003 = 1000003, and 1000003
    // ^ 7 = 1000004. That result is multiplied again before displayName's hash is mixed in, and
    // overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= preferenceId;
    h *= 1000003;
    h ^= displayName.hashCode();
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    return h;
  }

  static final class Builder extends NotificationPreference.Builder {
    /**
     * Integer rather than int, so that null means not yet set, distinct from an id of 0.
     */
    private Integer preferenceId;
    private String displayName;
    private Boolean enabled;
    Builder() {
    }
    /**
     * Copies the source's values, boxing the primitives, so build() succeeds without any further
     * calls.
     */
    Builder(NotificationPreference source) {
      this.preferenceId = source.preferenceId();
      this.displayName = source.displayName();
      this.enabled = source.enabled();
    }
    @Override
    public NotificationPreference.Builder preferenceId(int preferenceId) {
      this.preferenceId = preferenceId;
      return this;
    }
    @Override
    public NotificationPreference.Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    @Override
    public NotificationPreference.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public NotificationPreference build() {
      // Checks all three properties before throwing, so an empty builder reports "Missing required
      // properties: preferenceId displayName enabled".
      String missing = "";
      if (this.preferenceId == null) {
        missing += " preferenceId";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NotificationPreference(
          this.preferenceId,
          this.displayName,
          this.enabled);
    }
  }

}
