/*
 * Exposes the InputMethodManager built by DataModule as a Dagger Factory. get() asks the Context
 * provider for a Context, hands it to the module and refuses a null result. The static proxy does
 * the same for a caller that already holds a Context.
 */
package com.landano.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideInputMethodManagerFactory
    implements Factory<InputMethodManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideInputMethodManagerFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    // Nothing is cached here, so each get() reaches the provider and the module again, and a null
    // result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideInputMethodManagerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideInputMethodManagerFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#provideInputMethodManager(Context)}. */
  public static InputMethodManager proxyProvideInputMethodManager(
      DataModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideInputMethodManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
