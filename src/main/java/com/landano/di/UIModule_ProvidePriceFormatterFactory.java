/*
 * Hands out a PriceFormatter by delegating to UIModule.providePriceFormatter, which needs no
 * inputs. get() and the static proxy do the same null check on the result. The proxy takes the
 * module explicitly rather than the stored one.
 */
package com.landano.di;

import com.landano.data.PriceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvidePriceFormatterFactory implements Factory<PriceFormatter> {
  private final UIModule module;

  public UIModule_ProvidePriceFormatterFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public PriceFormatter get() {
    // A fresh module call on every get(); this factory caches nothing itself.
    return Preconditions.checkNotNull(
        module.providePriceFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvidePriceFormatterFactory create(UIModule module) {
    return new UIModule_ProvidePriceFormatterFactory(module);
  }

  /**
   * Proxies {@link UIModule#providePriceFormatter()}.
   */
  public static PriceFormatter proxyProvidePriceFormatter(UIModule instance) {
    return Preconditions.checkNotNull(
        instance.providePriceFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
