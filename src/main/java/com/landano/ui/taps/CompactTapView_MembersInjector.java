/*
 * Sets CompactTapView's scheduler field. injectMembers asks the Provider for a value on each call,
 * and injectScheduler assigns a given one directly.
 */
package com.landano.ui.taps;

import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompactTapView_MembersInjector implements MembersInjector<CompactTapView> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public CompactTapView_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<CompactTapView> create(Provider<SchedulerProvider> schedulerProvider) {
    return new CompactTapView_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(CompactTapView instance) {
    // The provider is read at injection time, not when the injector is created.
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectScheduler(CompactTapView instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
