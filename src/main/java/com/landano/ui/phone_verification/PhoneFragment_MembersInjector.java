/*
 * Dagger members injector for PhoneFragment. Each injectMembers call pulls an InputMethodManager
 * and an RxBus from their providers and writes them into the fragment's inputMethodManager and bus
 * fields.
 */
package com.landano.ui.phone_verification;

import android.view.inputmethod.InputMethodManager;

import com.landano.data.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<RxBus> busProvider;

  public PhoneFragment_MembersInjector(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<RxBus> busProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<RxBus> busProvider) {
    return new PhoneFragment_MembersInjector(inputMethodManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(PhoneFragment instance) {
    // The providers are asked again on every call, so whether fragments share instances depends on
    // how those providers are scoped.
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * The static setters can fill one field directly, without going through a provider.
   */
  public static void injectInputMethodManager(
      PhoneFragment instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectBus(PhoneFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
