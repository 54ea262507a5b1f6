/*
 * Sets FaqActivity's adapter field. injectMembers asks the Provider for an adapter on each call,
 * and injectAdapter assigns one the caller already has.
 */
package com.landano.ui.support.faq_activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqActivity_MembersInjector implements MembersInjector<FaqActivity> {
  private final Provider<ArticleListAdapter> adapterProvider;

  public FaqActivity_MembersInjector(Provider<ArticleListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FaqActivity> create(Provider<ArticleListAdapter> adapterProvider) {
    return new FaqActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(FaqActivity instance) {
    // The provider is read at injection time, not when the injector is created.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(FaqActivity instance, ArticleListAdapter adapter) {
    instance.adapter = adapter;
  }
}
