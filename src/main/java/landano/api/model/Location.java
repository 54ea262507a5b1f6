/*
 * Parcelable latitude and longitude pair with two shortcuts: create() takes raw degrees, and
 * fromAndroidLocation() takes the platform Location type.
 */
package landano.api.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/** Represents the current location of the user. */
@AutoValue public abstract class Location implements Parcelable {

  public abstract double latitude();

  public abstract double longitude();

  public static Builder builder() {
    return new $AutoValue_Location.Builder();
  }

  /**
   * Sets both coordinates, which build() needs, so this never fails for lack of a value; the range
   * of the numbers is not checked.
   */
  public static Location create(final double latitude, final double longitude) {
    return Location.builder().latitude(latitude).longitude(longitude).build();
  }

  /**
   * Copies only latitude and longitude and drops accuracy, time and all other platform data; a
   * null argument throws NullPointerException.
   */
  public static Location fromAndroidLocation(android.location.Location androidLocation) {
    return create(androidLocation.getLatitude(), androidLocation.getLongitude());
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder latitude(double latitude);

    public abstract Builder longitude(double longitude);

    public abstract Location build();
  }
}
