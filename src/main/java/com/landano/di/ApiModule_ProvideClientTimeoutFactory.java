/*
 * Exposes ApiModule.provideClientTimeout, which returns 30, as a boxed Integer Factory; the static
 * proxy returns the raw int.
 */
package com.landano.di;

import dagger.internal.Factory;

public final class ApiModule_ProvideClientTimeoutFactory implements Factory<Integer> {
  private final ApiModule module;

  public ApiModule_ProvideClientTimeoutFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideClientTimeout();
  }

  public static ApiModule_ProvideClientTimeoutFactory create(ApiModule module) {
    return new ApiModule_ProvideClientTimeoutFactory(module);
  }

  /**
   * No null check is needed, since the module method returns a primitive int.
   */
  public static int proxyProvideClientTimeout(ApiModule instance) {
    return instance.provideClientTimeout();
  }
}
