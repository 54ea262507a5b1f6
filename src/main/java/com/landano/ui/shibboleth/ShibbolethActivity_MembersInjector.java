/*
 * Performs Dagger field injection on ShibbolethActivity, writing the Timber tree, parser and
 * scheduler provider straight into the activity's fields. injectMembers resolves each of the three
 * providers once per call and hands the values to the static setters, which can also be called one
 * at a time. Because the setters assign fields directly, those fields cannot be private, and the
 * activity sees them only after injection has run.
 */
package com.landano.ui.shibboleth;

import com.landano.di.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

public final class ShibbolethActivity_MembersInjector implements MembersInjector<ShibbolethActivity> {
  private final Provider<Timber.Tree> timberProvider;

  private final Provider<ShibbolethParser> shibbolethParserProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ShibbolethActivity_MembersInjector(
      Provider<Timber.Tree> timberProvider,
      Provider<ShibbolethParser> shibbolethParserProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.timberProvider = timberProvider;
    this.shibbolethParserProvider = shibbolethParserProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ShibbolethActivity> create(
      Provider<Timber.Tree> timberProvider,
      Provider<ShibbolethParser> shibbolethParserProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ShibbolethActivity_MembersInjector(
        timberProvider, shibbolethParserProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(ShibbolethActivity instance) {
    // Fields are set in this order, so a provider that throws leaves the later fields unset.
    injectTimber(instance, timberProvider.get());
    injectShibbolethParser(instance, shibbolethParserProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectTimber(ShibbolethActivity instance, Timber.Tree timber) {
    instance.timber = timber;
  }

  public static void injectShibbolethParser(
      ShibbolethActivity instance, ShibbolethParser shibbolethParser) {
    instance.shibbolethParser = shibbolethParser;
  }

  public static void injectScheduler(
      ShibbolethActivity instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
