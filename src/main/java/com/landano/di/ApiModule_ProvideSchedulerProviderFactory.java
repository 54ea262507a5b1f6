/*
 * Dagger factory for ApiModule's SchedulerProvider binding: each get() calls
 * provideSchedulerProvider() on the held module and returns its result.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ApiModule module;

  public ApiModule_ProvideSchedulerProviderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideSchedulerProviderFactory create(ApiModule module) {
    return new ApiModule_ProvideSchedulerProviderFactory(module);
  }

  /** Proxies {@link ApiModule#provideSchedulerProvider()}. */
  public static SchedulerProvider proxyProvideSchedulerProvider(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
