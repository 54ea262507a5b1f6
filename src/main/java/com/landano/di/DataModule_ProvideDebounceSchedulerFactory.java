/*
 * Dagger Factory for the named debounce Scheduler, delegating to DataModule and rejecting a null
 * result.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class DataModule_ProvideDebounceSchedulerFactory implements Factory<Scheduler> {
  private final DataModule module;

  public DataModule_ProvideDebounceSchedulerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // Each get asks the module again. Schedulers.computation returns RxJava's shared computation
    // scheduler, so repeated calls still yield the same pool.
    return Preconditions.checkNotNull(
        module.provideDebounceScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideDebounceSchedulerFactory create(DataModule module) {
    return new DataModule_ProvideDebounceSchedulerFactory(module);
  }

  /** Proxies {@link DataModule#provideDebounceScheduler()}. */
  public static Scheduler proxyProvideDebounceScheduler(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDebounceScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
