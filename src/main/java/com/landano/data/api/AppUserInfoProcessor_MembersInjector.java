/*
 * Sets the six injected fields of an AppUserInfoProcessor: the database, the feature flags, the
 * logging tree and three preferences. injectMembers resolves every provider and hands each value
 * to one static setter per field. Those setters can also be called on their own to inject a chosen
 * value.
 */
package com.landano.data.api;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.sqlbrite.BriteDatabase;
import com.landano.data.FeatureFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

public final class AppUserInfoProcessor_MembersInjector
    implements MembersInjector<AppUserInfoProcessor> {
  private final Provider<BriteDatabase> dbProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<Timber.Tree> timberProvider;

  private final Provider<Preference<String>> schoolAffiliationPreferenceProvider;

  private final Provider<Preference<Boolean>> firstOrderPlacedPreferenceProvider;

  /**
   * The two Preference<Boolean> providers share a type, so only their position in the constructor
   * and in create tells them apart. On the processor they match the first_order_placed and
   * disable_landano fields.
   */
  private final Provider<Preference<Boolean>> disableLandanoPreferenceProvider;

  public AppUserInfoProcessor_MembersInjector(
      Provider<BriteDatabase> dbProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider,
      Provider<Preference<Boolean>> firstOrderPlacedPreferenceProvider,
      Provider<Preference<Boolean>> disableLandanoPreferenceProvider) {
    this.dbProvider = dbProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.timberProvider = timberProvider;
    this.schoolAffiliationPreferenceProvider = schoolAffiliationPreferenceProvider;
    this.firstOrderPlacedPreferenceProvider = firstOrderPlacedPreferenceProvider;
    this.disableLandanoPreferenceProvider = disableLandanoPreferenceProvider;
  }

  public static MembersInjector<AppUserInfoProcessor> create(
      Provider<BriteDatabase> dbProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<Timber.Tree> timberProvider,
      Provider<Preference<String>> schoolAffiliationPreferenceProvider,
      Provider<Preference<Boolean>> firstOrderPlacedPreferenceProvider,
      Provider<Preference<Boolean>> disableLandanoPreferenceProvider) {
    // The argument order must match the constructor exactly, because three providers share the
    // Preference type and two of them share Preference<Boolean>.
    return new AppUserInfoProcessor_MembersInjector(
        dbProvider,
        featureFlagsProvider,
        timberProvider,
        schoolAffiliationPreferenceProvider,
        firstOrderPlacedPreferenceProvider,
        disableLandanoPreferenceProvider);
  }

  @Override
  public void injectMembers(AppUserInfoProcessor instance) {
    // Each provider is asked once per injection, in field order, so all six fields are set once
    // this returns.
    injectDb(instance, dbProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectTimber(instance, timberProvider.get());
    injectSchoolAffiliationPreference(instance, schoolAffiliationPreferenceProvider.get());
    injectFirstOrderPlacedPreference(instance, firstOrderPlacedPreferenceProvider.get());
    injectDisableLandanoPreference(instance, disableLandanoPreferenceProvider.get());
  }

  /**
   * Each setter assigns a package-private field directly, so this injector must stay in the
   * processor's package, and a null value is stored as is.
   */
  public static void injectDb(AppUserInfoProcessor instance, BriteDatabase db) {
    instance.db = db;
  }

  public static void injectFeatureFlags(AppUserInfoProcessor instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectTimber(AppUserInfoProcessor instance, Timber.Tree timber) {
    instance.timber = timber;
  }

  public static void injectSchoolAffiliationPreference(
      AppUserInfoProcessor instance, Preference<String> schoolAffiliationPreference) {
    instance.schoolAffiliationPreference = schoolAffiliationPreference;
  }

  public static void injectFirstOrderPlacedPreference(
      AppUserInfoProcessor instance, Preference<Boolean> firstOrderPlacedPreference) {
    instance.firstOrderPlacedPreference = firstOrderPlacedPreference;
  }

  /**
   * Keep this setter paired with the disable_landano provider, because the processor writes its
   * two-step validation flag into this preference.
   */
  public static void injectDisableLandanoPreference(
      AppUserInfoProcessor instance, Preference<Boolean> disableLandanoPreference) {
    instance.disableLandanoPreference = disableLandanoPreference;
  }
}
