/*
 * Fills the whorlwind, schedulers and timber fields of a PinCodeInputDialog from three providers.
 * injectMembers asks each provider for a value on every call and hands it to the matching static
 * setter, which writes the field directly, so those fields must be reachable from this package.
 */
package com.landano.ui.pin_code;

import com.squareup.whorlwind.Whorlwind;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

public final class PinCodeInputDialog_MembersInjector implements MembersInjector<PinCodeInputDialog> {
  private final Provider<Whorlwind> whorlwindProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Timber.Tree> timberProvider;

  public PinCodeInputDialog_MembersInjector(Provider<Whorlwind> whorlwindProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Timber.Tree> timberProvider) {
    this.whorlwindProvider = whorlwindProvider;
    this.schedulersProvider = schedulersProvider;
    this.timberProvider = timberProvider;
  }

  public static MembersInjector<PinCodeInputDialog> create(
      Provider<Whorlwind> whorlwindProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Timber.Tree> timberProvider) {
    return new PinCodeInputDialog_MembersInjector(whorlwindProvider, schedulersProvider, timberProvider);
  }

  @Override
  public void injectMembers(PinCodeInputDialog instance) {
    // get() is called once per injection for each provider, so a provider that returns new
    // instances gives every dialog its own objects.
    injectWhorlwind(instance, whorlwindProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectTimber(instance, timberProvider.get());
  }

  /**
   * Static so a caller can set this one field without a full injector; it overwrites whatever
   * value the field already held.
   */
  public static void injectWhorlwind(PinCodeInputDialog instance, Whorlwind whorlwind) {
    instance.whorlwind = whorlwind;
  }

  public static void injectSchedulers(PinCodeInputDialog instance, SchedulerProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectTimber(PinCodeInputDialog instance, Timber.Tree timber) {
    instance.timber = timber;
  }
}
