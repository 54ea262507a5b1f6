/*
 * Fills three fields of an existing TicketActivity from providers captured at construction: its
 * support helper, scheduler provider and tracking helper. injectMembers resolves each provider
 * once per call, so injecting twice replaces the fields with whatever the providers then return.
 * The static inject methods each set one field; injectMembers uses them, and a caller can also set
 * a single field directly.
 */
package com.landano.ui.support;

import com.landano.data.analytics.TrackingHelper;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<SupportHelper> supportHelperProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TrackingHelper> trackingHelperProvider;

  public TicketActivity_MembersInjector(Provider<SupportHelper> supportHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.supportHelperProvider = supportHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<TicketActivity> create(
      Provider<SupportHelper> supportHelperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new TicketActivity_MembersInjector(
        supportHelperProvider, schedulerProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Fields are set as support helper, scheduler, then tracking helper, so a provider that throws
    // leaves the later fields unset.
    injectSupportHelper(instance, supportHelperProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  public static void injectSupportHelper(TicketActivity instance, SupportHelper supportHelper) {
    // Direct assignment works because the field is visible within this package.
    instance.supportHelper = supportHelper;
  }

  public static void injectScheduler(TicketActivity instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectTrackingHelper(TicketActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
