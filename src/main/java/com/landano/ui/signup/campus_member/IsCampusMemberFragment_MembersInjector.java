/*
 * Sets IsCampusMemberFragment.picasso from a provider each time injectMembers runs. The
 * constructor and create only store the provider.
 */
package com.landano.ui.signup.campus_member;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected members of IsCampusMemberFragment. That is only picasso, which is why that
 * field cannot be private.
 */
public final class IsCampusMemberFragment_MembersInjector implements MembersInjector<IsCampusMemberFragment> {
  /**
   * Asked on every injection, so whether fragments share one Picasso depends on how the binding is
   * scoped.
   */
  private final Provider<Picasso> picassoProvider;

  public IsCampusMemberFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<IsCampusMemberFragment> create(Provider<Picasso> picassoProvider) {
    return new IsCampusMemberFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(IsCampusMemberFragment instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a caller holding a Picasso can set the field directly without the provider.
   */
  public static void injectPicasso(IsCampusMemberFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
