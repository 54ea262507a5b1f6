/*
 * Creates a new ZopimConfigMaker on every get call, passing whatever app version string its
 * provider returns at that moment. create is the static equivalent of the constructor.
 */
package com.landano.ui.support;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZopimConfigMaker_Factory implements Factory<ZopimConfigMaker> {
  private final Provider<String> appVersionProvider;

  public ZopimConfigMaker_Factory(Provider<String> appVersionProvider) {
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public ZopimConfigMaker get() {
    return new ZopimConfigMaker(appVersionProvider.get());
  }

  public static ZopimConfigMaker_Factory create(Provider<String> appVersionProvider) {
    return new ZopimConfigMaker_Factory(appVersionProvider);
  }
}
