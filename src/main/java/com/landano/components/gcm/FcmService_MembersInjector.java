/*
 * Fills FcmService's two injected fields for Dagger. injectMembers pulls one delegate and one
 * Timber tree from their providers and assigns them through the static helpers. Those helpers
 * write the fields directly, so the fields must stay non-private and in this package.
 */
package com.landano.components.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<FcmServiceDelegate> delegateProvider;

  private final Provider<Timber.Tree> timberProvider;

  public FcmService_MembersInjector(
      Provider<FcmServiceDelegate> delegateProvider,
      Provider<Timber.Tree> timberProvider) {
    this.delegateProvider = delegateProvider;
    this.timberProvider = timberProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<FcmServiceDelegate> delegateProvider,
      Provider<Timber.Tree> timberProvider) {
    return new FcmService_MembersInjector(delegateProvider, timberProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    // Neither assignment reads the other field, so their order does not matter.
    injectDelegate(instance, delegateProvider.get());
    injectTimber(instance, timberProvider.get());
  }

  public static void injectDelegate(
      FcmService instance, FcmServiceDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectTimber(FcmService instance, Timber.Tree timber) {
    instance.timber = timber;
  }
}
