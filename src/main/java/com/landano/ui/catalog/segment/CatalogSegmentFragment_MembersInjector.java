/*
 * Fills three fields of an existing CatalogSegmentFragment for Dagger: its controller, a map from
 * ServiceType to String, and a PhotoCategoriesItemDecoration. injectMembers takes one value from
 * each Provider and passes it to the matching static setter. Each setter writes the fragment field
 * directly, so those fields must be visible within the package. The static setters can also be
 * called on their own to set a single field.
 */
package com.landano.ui.catalog.segment;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import landano.api.model.ServiceType;

public final class CatalogSegmentFragment_MembersInjector
    implements MembersInjector<CatalogSegmentFragment> {
  private final Provider<CatalogSegmentController> controllerProvider;

  private final Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider;

  private final Provider<PhotoCategoriesItemDecoration> photoCategoriesItemDecorationProvider;

  public CatalogSegmentFragment_MembersInjector(
      Provider<CatalogSegmentController> controllerProvider,
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider,
      Provider<PhotoCategoriesItemDecoration> photoCategoriesItemDecorationProvider) {
    this.controllerProvider = controllerProvider;
    this.serviceTypeNamesMappingProvider = serviceTypeNamesMappingProvider;
    this.photoCategoriesItemDecorationProvider = photoCategoriesItemDecorationProvider;
  }

  public static MembersInjector<CatalogSegmentFragment> create(
      Provider<CatalogSegmentController> controllerProvider,
      Provider<Map<ServiceType, String>> serviceTypeNamesMappingProvider,
      Provider<PhotoCategoriesItemDecoration> photoCategoriesItemDecorationProvider) {
    return new CatalogSegmentFragment_MembersInjector(
        controllerProvider, serviceTypeNamesMappingProvider, photoCategoriesItemDecorationProvider);
  }

  @Override
  public void injectMembers(CatalogSegmentFragment instance) {
    // Each Provider is queried once per injection, in this fixed order. Whether it returns the
    // same instance every time depends on how that Provider is bound.
    injectController(instance, controllerProvider.get());
    injectServiceTypeNamesMapping(instance, serviceTypeNamesMappingProvider.get());
    injectPhotoCategoriesItemDecoration(instance, photoCategoriesItemDecorationProvider.get());
  }

  public static void injectController(
      CatalogSegmentFragment instance, CatalogSegmentController controller) {

    // A plain field write with no null check; whatever the provider returned is stored as is.
    instance.controller = controller;
  }

  public static void injectServiceTypeNamesMapping(
      CatalogSegmentFragment instance,
      Map<ServiceType, String> serviceTypeNamesMapping) {

    instance.serviceTypeNamesMapping = serviceTypeNamesMapping;
  }

  public static void injectPhotoCategoriesItemDecoration(
      CatalogSegmentFragment instance,
      PhotoCategoriesItemDecoration photoCategoriesItemDecoration) {

    instance.photoCategoriesItemDecoration = photoCategoriesItemDecoration;
  }
}
