/*
 * Dagger factory that builds a new ShibbolethParser on each get call, passing the Timber tree its
 * provider returns at that moment; create only stores the provider.
 */
package com.landano.ui.shibboleth;

import dagger.internal.Factory;

import javax.inject.Provider;

import timber.log.Timber;

public final class ShibbolethParser_Factory implements Factory<ShibbolethParser> {
  private final Provider<Timber.Tree> timberProvider;

  public ShibbolethParser_Factory(Provider<Timber.Tree> timberProvider) {
    this.timberProvider = timberProvider;
  }

  @Override
  public ShibbolethParser get() {
    return new ShibbolethParser(timberProvider.get());
  }

  public static ShibbolethParser_Factory create(Provider<Timber.Tree> timberProvider) {
    return new ShibbolethParser_Factory(timberProvider);
  }
}
