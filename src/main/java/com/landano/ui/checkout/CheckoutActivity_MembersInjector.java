/*
 * Lets Dagger fill CheckoutActivity after it is constructed. create wraps four providers, and
 * injectMembers pulls one value from each and passes it to a static setter that writes the
 * matching field. Each static setter can also be called alone to set one dependency.
 */
package com.landano.ui.checkout;

import com.squareup.picasso.Picasso;
import com.landano.data.PriceFormatter;
import com.landano.data.analytics.TrackingHelper;
import com.landano.ui.checkout.scan_id.ScanDocumentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four injected fields of CheckoutActivity, taking each from its provider on every
 * injection.
 */
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  /**
   * Whether get returns a new object or a shared one is decided by the binding's scope in the
   * Dagger component, not here.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<ScanDocumentHelper> scanDocumentHelperProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public CheckoutActivity_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<ScanDocumentHelper> scanDocumentHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.scanDocumentHelperProvider = scanDocumentHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Same as the constructor; the providers are only stored, and none is called until injectMembers
   * runs.
   */
  public static MembersInjector<CheckoutActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<ScanDocumentHelper> scanDocumentHelperProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CheckoutActivity_MembersInjector(
        picassoProvider, priceFormatterProvider, scanDocumentHelperProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Fields are set in this order; if a provider's get throws, the fields before it are already
    // set and the rest keep their old values.
    injectPicasso(instance, picassoProvider.get());
    injectPriceFormatter(instance, priceFormatterProvider.get());
    injectScanDocumentHelper(instance, scanDocumentHelperProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  /**
   * These static setters assign a single field directly, so the fields must not be private.
   */
  public static void injectPicasso(CheckoutActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPriceFormatter(
      CheckoutActivity instance, PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectScanDocumentHelper(
      CheckoutActivity instance, ScanDocumentHelper scanDocumentHelper) {
    instance.scanDocumentHelper = scanDocumentHelper;
  }

  public static void injectTrackingHelper(
      CheckoutActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
