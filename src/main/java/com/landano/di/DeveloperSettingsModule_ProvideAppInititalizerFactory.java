/*
 * Supplies DeveloperSettingsModule's AppInitializer to Dagger through get() and a static proxy,
 * each calling the module method with no inputs and rejecting null. The module returns a new no-op
 * initializer each time its method runs.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperSettingsModule_ProvideAppInititalizerFactory implements Factory<AppInitializer> {
  private final DeveloperSettingsModule module;

  public DeveloperSettingsModule_ProvideAppInititalizerFactory(DeveloperSettingsModule module) {
    this.module = module;
  }

  @Override
  public AppInitializer get() {
    // The singleton scope on the module method is not applied here, because this factory calls the
    // module on every get().
    return Preconditions.checkNotNull(
        module.provideAppInititalizer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeveloperSettingsModule_ProvideAppInititalizerFactory create(DeveloperSettingsModule module) {
    return new DeveloperSettingsModule_ProvideAppInititalizerFactory(module);
  }

  /** Proxies {@link DeveloperSettingsModule#provideAppInititalizer()}. */
  public static AppInitializer proxyProvideAppInititalizer(DeveloperSettingsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppInititalizer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
