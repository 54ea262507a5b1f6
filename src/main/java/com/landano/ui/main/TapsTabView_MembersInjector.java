/*
 * Sets TapsTabView's event bus and scheduler provider by reading each provider once per
 * injectMembers call and assigning the fields directly. For this to work, both fields must stay
 * non-private and keep their names.
 */
package com.landano.ui.main;

import com.landano.data.RxBus;
import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TapsTabView_MembersInjector implements MembersInjector<TapsTabView> {
  private final Provider<RxBus> busProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TapsTabView_MembersInjector(
      Provider<RxBus> busProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<TapsTabView> create(
      Provider<RxBus> busProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new TapsTabView_MembersInjector(busProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(TapsTabView instance) {
    // The bus is set before the scheduler provider. Both must be set before the view attaches,
    // because onAttachedToWindow uses both.
    injectBus(instance, busProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectBus(TapsTabView instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * Static, like injectBus, so each field can be set on its own without building an injector
   * instance.
   */
  public static void injectSchedulerProvider(
      TapsTabView instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
