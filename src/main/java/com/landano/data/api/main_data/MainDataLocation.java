/*
 * Immutable coordinate pair; the constructor takes longitude first, then latitude.
 */
package com.landano.data.api.main_data;

public class MainDataLocation {

  private final double longitude;
  private final double latitude;

  public MainDataLocation(double longitude, double latitude) {
    this.longitude = longitude;
    this.latitude = latitude;
  }
}
