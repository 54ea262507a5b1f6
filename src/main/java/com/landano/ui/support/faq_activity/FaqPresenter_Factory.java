/*
 * Builds FaqPresenter for Dagger, asking the SupportHelper provider for a helper on every get
 * call.
 */
package com.landano.ui.support.faq_activity;

import com.landano.ui.support.SupportHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqPresenter_Factory implements Factory<FaqPresenter> {
  private final Provider<SupportHelper> supportHelperProvider;

  public FaqPresenter_Factory(Provider<SupportHelper> supportHelperProvider) {
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public FaqPresenter get() {
    // The provider is read here, lazily, not when the factory is created.
    return new FaqPresenter(supportHelperProvider.get());
  }

  public static FaqPresenter_Factory create(Provider<SupportHelper> supportHelperProvider) {
    return new FaqPresenter_Factory(supportHelperProvider);
  }
}
