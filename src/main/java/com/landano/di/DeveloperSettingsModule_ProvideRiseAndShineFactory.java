/*
 * Supplies the DevSettingsProxy from DeveloperSettingsModule's provideRiseAndShine to Dagger,
 * through get() and a static proxy that both check the result for null. The module returns a new
 * proxy whose init does nothing.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperSettingsModule_ProvideRiseAndShineFactory
    implements Factory<DevSettingsProxy> {
  private final DeveloperSettingsModule module;

  public DeveloperSettingsModule_ProvideRiseAndShineFactory(DeveloperSettingsModule module) {
    this.module = module;
  }

  @Override
  public DevSettingsProxy get() {
    // Each get() builds a fresh object through the module, since this factory keeps no reference
    // to earlier results.
    return Preconditions.checkNotNull(
        module.provideRiseAndShine(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeveloperSettingsModule_ProvideRiseAndShineFactory create(DeveloperSettingsModule module) {
    return new DeveloperSettingsModule_ProvideRiseAndShineFactory(module);
  }

  /** Proxies {@link DeveloperSettingsModule#provideRiseAndShine()}. */
  public static DevSettingsProxy proxyProvideRiseAndShine(DeveloperSettingsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRiseAndShine(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
