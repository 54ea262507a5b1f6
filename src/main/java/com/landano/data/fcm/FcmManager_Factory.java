/*
 * Hands out a new FcmManager on each get call from one shared, stateless factory instance.
 */
package com.landano.data.fcm;

import dagger.internal.Factory;

public final class FcmManager_Factory implements Factory<FcmManager> {
  private static final FcmManager_Factory INSTANCE = new FcmManager_Factory();

  @Override
  public FcmManager get() {
    return new FcmManager();
  }

  public static FcmManager_Factory create() {
    return INSTANCE;
  }
}
