/*
 * Dagger members injector that fills a PinCodeFragment's injected fields. injectMembers takes one
 * value from each provider, the input method manager first and then the bus, and writes it
 * straight into the fragment's field through a static helper that other generated code can also
 * call on its own.
 */
package com.landano.ui.phone_verification;

import android.view.inputmethod.InputMethodManager;

import com.landano.data.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinCodeFragment_MembersInjector implements MembersInjector<PinCodeFragment> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<RxBus> busProvider;

  public PinCodeFragment_MembersInjector(
      Provider<InputMethodManager> inputMethodManagerProvider, Provider<RxBus> busProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PinCodeFragment> create(
      Provider<InputMethodManager> inputMethodManagerProvider, Provider<RxBus> busProvider) {
    return new PinCodeFragment_MembersInjector(inputMethodManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(PinCodeFragment instance) {
    // Each get() asks the provider again, so whether the fragment receives a shared or a fresh
    // instance depends on how that provider was bound.
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectInputMethodManager(
      PinCodeFragment instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectBus(PinCodeFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
