/*
 * Maps ServiceType to and from the JSON strings pickup and delivery for Gson, handling only those
 * two constants in both directions.
 */
package com.landano.data.api.taps;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.model.ServiceType;

public class TapsServiceTypeTypeAdapter extends TypeAdapter<ServiceType> {
  public static final String PICKUP = "pickup";
  public static final String DELIVERY = "delivery";

  @Override
  public void write(JsonWriter out, ServiceType value) throws IOException {
    // Any other value, null included, raises an IOException and writes nothing, since equals on a
    // constant returns false for null.
    if (ServiceType.PICKUP.equals(value)) {
      out.value(PICKUP);
    } else if (ServiceType.DELIVERY.equals(value)) {
      out.value(DELIVERY);
    } else {
      throw new IOException("ServiceType should be either pickup or delivery");
    }
  }

  @Override
  public ServiceType read(JsonReader in) throws IOException {
    // Matching is exact and case-sensitive. A JSON null makes nextString throw rather than return
    // null, and any other string reaches the default branch.
    final String value = in.nextString();
    switch (value) {
      case PICKUP:
        return ServiceType.PICKUP;
      case DELIVERY:
        return ServiceType.DELIVERY;
      default:
        throw new IOException("could not deserialize " + value + " into ServiceType");
    }
  }
}
