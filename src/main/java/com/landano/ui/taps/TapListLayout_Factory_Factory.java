/*
 * Supplies TapListLayout.Factory, asking the controller provider for a value on each get and
 * wrapping it in a new factory. That factory then reuses this controller for every layout it
 * creates.
 */
package com.landano.ui.taps;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TapListLayout_Factory_Factory implements Factory<TapListLayout.Factory> {
  private final Provider<TapsController> controllerProvider;

  public TapListLayout_Factory_Factory(Provider<TapsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TapListLayout.Factory get() {  
    return new TapListLayout.Factory(controllerProvider.get());
  }

  public static TapListLayout_Factory_Factory create(Provider<TapsController> controllerProvider) {  
    return new TapListLayout_Factory_Factory(controllerProvider);
  }
}
