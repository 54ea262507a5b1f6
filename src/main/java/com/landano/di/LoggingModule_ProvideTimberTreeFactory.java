/*
 * Dagger Factory for the Timber tree. get does no caching of its own, so each call to it runs
 * LoggingModule.provideTimberTree and builds a new TimberReleaseTree.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

public final class LoggingModule_ProvideTimberTreeFactory implements Factory<Timber.Tree> {
  private final LoggingModule module;

  public LoggingModule_ProvideTimberTreeFactory(LoggingModule module) {
    this.module = module;
  }

  @Override
  public Timber.Tree get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, which
    // holds the binding to its non-null contract.
    return Preconditions.checkNotNull(
        module.provideTimberTree(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoggingModule_ProvideTimberTreeFactory create(LoggingModule module) {
    return new LoggingModule_ProvideTimberTreeFactory(module);
  }

  /**
   * Static variant that calls the given module instance directly, without a factory object, and
   * applies the same null check.
   */
  public static Timber.Tree proxyProvideTimberTree(LoggingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTimberTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
