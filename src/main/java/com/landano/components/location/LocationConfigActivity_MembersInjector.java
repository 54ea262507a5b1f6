/*
 * Fills four injected fields of LocationConfigActivity for Dagger. It stores one Provider per
 * field, and injectMembers asks each one for a value and assigns it through a matching static
 * helper. Those helpers write the fields directly, so the fields must stay non-private and the
 * activity must remain in this package.
 */
package com.landano.components.location;

import com.landano.data.location.LocationHelper;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import timber.log.Timber;

public final class LocationConfigActivity_MembersInjector
    implements MembersInjector<LocationConfigActivity> {
  /**
   * Supplies the reactive location client; its name differs from the Provider suffix used by
   * locationHelperProvider and timberProvider.
   */
  private final Provider<ReactiveLocationProvider> locationProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<Timber.Tree> timberProvider;

  public LocationConfigActivity_MembersInjector(
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<Timber.Tree> timberProvider) {
    this.locationProvider = locationProvider;
    this.schedulerProvider = schedulerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.timberProvider = timberProvider;
  }

  /**
   * Static form of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<LocationConfigActivity> create(
      Provider<ReactiveLocationProvider> locationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<Timber.Tree> timberProvider) {
    return new LocationConfigActivity_MembersInjector(
        locationProvider, schedulerProvider, locationHelperProvider, timberProvider);
  }

  @Override
  public void injectMembers(LocationConfigActivity instance) {
    // The get calls happen on each injection, so every call fetches fresh values from the
    // providers rather than reusing those from an earlier activity.
    injectLocationProvider(instance, locationProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectTimber(instance, timberProvider.get());
  }

  public static void injectLocationProvider(
      LocationConfigActivity instance, ReactiveLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectSchedulerProvider(
      LocationConfigActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Each helper assigns exactly one field and reads nothing else, so a single field can be set
   * without the others.
   */
  public static void injectLocationHelper(
      LocationConfigActivity instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectTimber(LocationConfigActivity instance, Timber.Tree timber) {
    instance.timber = timber;
  }
}
