/*
 * Abstract base for the model adapter factory; create() returns the concrete subclass that does
 * the type matching.
 */
package com.landano.data.api.typeadapter;

import com.google.gson.TypeAdapterFactory;

public abstract class LandanoTypeAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_LandanoTypeAdapterFactory();
  }

}
