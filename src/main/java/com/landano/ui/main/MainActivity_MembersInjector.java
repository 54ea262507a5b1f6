package com.landano.ui.main;

import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;
import com.landano.ui.support.SupportHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MainActivity's injected fields directly, so those fields must not be private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ShopsPagerAdapter> pagerAdapterProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<SupportHelper> supportHelperProvider;
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public MainActivity_MembersInjector(
      Provider<ShopsPagerAdapter> pagerAdapterProvider,
      Provider<Picasso> picassoProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.picassoProvider = picassoProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ShopsPagerAdapter> pagerAdapterProvider,
      Provider<Picasso> picassoProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new MainActivity_MembersInjector(
        pagerAdapterProvider, picassoProvider, supportHelperProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is asked once per injection, in field order.
    injectPagerAdapter(instance, pagerAdapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectFirebaseInstanceId(instance, firebaseInstanceIdProvider.get());
  }

  public static void injectPagerAdapter(MainActivity instance, ShopsPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectPicasso(MainActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSupportHelper(MainActivity instance, SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  public static void injectFirebaseInstanceId(
      MainActivity instance, FirebaseInstanceId firebaseInstanceId) {
    instance.firebaseInstanceId = firebaseInstanceId;
  }
}
