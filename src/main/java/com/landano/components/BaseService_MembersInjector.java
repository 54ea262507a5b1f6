/*
 * Implements Dagger's MembersInjector for BaseService. Each injectMembers call takes one delegate
 * from the provider and writes it into the service's package-private delegate field, which needs
 * this class to be in the same package.
 */
package com.landano.components;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseService_MembersInjector<S, D extends ServiceDelegate<S>>
    implements MembersInjector<BaseService<S, D>> {
  private final Provider<D> delegateProvider;

  public BaseService_MembersInjector(
      Provider<D> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static <S, D extends ServiceDelegate<S>> MembersInjector<BaseService<S, D>> create(
      Provider<D> delegateProvider) {
    return new BaseService_MembersInjector<>(delegateProvider);
  }

  @Override
  public void injectMembers(BaseService<S, D> instance) {
    // This calls get() on every injection, so each service receives whatever instance the provider
    // supplies at that moment.
    injectDelegate(instance, delegateProvider.get());
  }

  public static <S, D extends ServiceDelegate<S>> void injectDelegate(BaseService<S, D> instance,
      D delegate) {
    instance.delegate = delegate;
  }
}
