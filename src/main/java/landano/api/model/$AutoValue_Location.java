/*
 * Holds a latitude and longitude pair of doubles as an immutable value, built through the nested
 * Builder, which refuses to build until both coordinates are set. No range check is made, so any
 * double is accepted, including NaN or values beyond 90 or 180 in magnitude.
 */
package landano.api.model;

/**
 * Immutable value with a builder. Both coordinates must be set. Equality compares the bit
 * patterns of the doubles, as Double.equals does.
 */
abstract class $AutoValue_Location extends Location {

  private final double latitude;
  private final double longitude;

  $AutoValue_Location(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "Location{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Location) {
      Location that = (Location) o;
      // Because bits are compared, a latitude of 0.0 and one of -0.0 make two locations unequal,
      // while NaN equals NaN, unlike with the == operator.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the same bits as equals and folds their high and low halves as Double.hashCode does, so
    // equal locations share a hash.
    h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    return h;
  }

  static final class Builder extends Location.Builder {
    /**
     * Boxed Double so that null can mean unset; the primitive setters autobox, so an explicit 0.0
     * counts as set.
     */
    private Double latitude;
    private Double longitude;
    Builder() {
    }
    Builder(Location source) {
      this.latitude = source.latitude();
      this.longitude = source.longitude();
    }
    @Override
    public Location.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public Location.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public Location build() {
      String missing = "";
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Location(
          this.latitude,
          this.longitude);
    }
  }

}
