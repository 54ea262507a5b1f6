/*
 * Dagger Factory for the named app version string: it returns DataModule's value and throws
 * NullPointerException if that value were null.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideAppVersioNameFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvideAppVersioNameFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // This class keeps no instance, so each get calls the module method again, which returns the
    // same literal.
    return Preconditions.checkNotNull(
        module.provideAppVersioName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideAppVersioNameFactory create(DataModule module) {
    return new DataModule_ProvideAppVersioNameFactory(module);
  }

  /** Proxies {@link DataModule#provideAppVersioName()}. */
  public static String proxyProvideAppVersioName(DataModule instance) {
    // Static form for callers that hold the module directly.
    return Preconditions.checkNotNull(
        instance.provideAppVersioName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
