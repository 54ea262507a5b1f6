/*
 * Sets the event bus on an already built MainTabs by reading the provider once per injectMembers
 * call and assigning the field directly. For this to work, the bus field must stay non-private and
 * keep the same name.
 */
package com.landano.ui.main;

import com.landano.data.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabs_MembersInjector implements MembersInjector<MainTabs> {
  private final Provider<RxBus> busProvider;

  public MainTabs_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<MainTabs> create(Provider<RxBus> busProvider) {
    return new MainTabs_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(MainTabs instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Static so that injection code can set the field without first building an injector instance.
   */
  public static void injectBus(MainTabs instance, RxBus bus) {
    instance.bus = bus;
  }
}
