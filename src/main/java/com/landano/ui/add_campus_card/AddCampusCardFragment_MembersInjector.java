/*
 * Fills the fragment's two @Inject fields from Providers. injectMembers takes one value from each
 * provider and passes it to a static helper that writes the field directly. The helpers sit in the
 * same package and assign the fields without reflection, which is why the fields must not be
 * private. The type parameter is the abstract base class, so any subclass instance passed in gets
 * both fields set.
 */
package com.landano.ui.add_campus_card;

import android.view.inputmethod.InputMethodManager;

import com.landano.data.analytics.TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCampusCardFragment_MembersInjector implements MembersInjector<AddCampusCardFragment> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public AddCampusCardFragment_MembersInjector(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<AddCampusCardFragment> create(
      Provider<TrackingHelper> trackingHelperProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new AddCampusCardFragment_MembersInjector(
        trackingHelperProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(AddCampusCardFragment instance) {
    // Each provider is asked once per injection. Whether the same objects come back across
    // fragments depends on the providers given to create.
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }

  public static void injectTrackingHelper(
      AddCampusCardFragment instance, TrackingHelper trackingHelper) {
    // Direct field write. It overwrites any earlier value and applies no null check.
    instance.trackingHelper = trackingHelper;
  }

  public static void injectInputMethodManager(
      AddCampusCardFragment instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
