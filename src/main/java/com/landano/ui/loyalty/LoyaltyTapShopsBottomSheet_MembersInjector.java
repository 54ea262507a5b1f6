/*
 * Fills LoyaltyTapShopsBottomSheet's injected fields from two providers: Picasso and the
 * service-type name map. injectMembers reads each provider once per call and hands the values to
 * the static helpers, which write the fields directly. The sheet's constructor relies on this
 * having run before it creates its controller.
 */
package com.landano.ui.loyalty;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import landano.api.model.ServiceType;

public final class LoyaltyTapShopsBottomSheet_MembersInjector implements MembersInjector<LoyaltyTapShopsBottomSheet> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider;

  public LoyaltyTapShopsBottomSheet_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider) {
    this.picassoProvider = picassoProvider;
    this.serviceTypeNamesMappingProvider = serviceTypeNamesMappingProvider;
  }

  /**
   * Returns a new injector on each call, holding only the two providers.
   */
  public static MembersInjector<LoyaltyTapShopsBottomSheet> create(Provider<Picasso> picassoProvider,
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider) {
    return new LoyaltyTapShopsBottomSheet_MembersInjector(picassoProvider, serviceTypeNamesMappingProvider);
  }

  @Override
  public void injectMembers(LoyaltyTapShopsBottomSheet instance) {
    injectPicasso(instance, picassoProvider.get());
    injectServiceTypeNamesMapping(instance, serviceTypeNamesMappingProvider.get());
  }

  public static void injectPicasso(LoyaltyTapShopsBottomSheet instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectServiceTypeNamesMapping(LoyaltyTapShopsBottomSheet instance, Map<ServiceType, String> serviceTypeNamesMapping) {
    instance.serviceTypeNamesMapping = serviceTypeNamesMapping;
  }
}
