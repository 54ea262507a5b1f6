/*
 * Builds the app's networking graph: one Gson with custom adapters, an OkHttpClient.Builder made
 * anew for each request, a singleton authenticated OkHttpClient, and Retrofit services and call
 * factories that share that client. The plain LandanoService is built from its own builder,
 * without the authenticator, and is then passed into the authenticated client, so the dependency
 * runs in one direction only. Most bindings are singletons. The builder, the GoogleApiClient and
 * the timeout are unscoped, so they are rebuilt on each injection. The module also supplies image
 * loading, location, scheduler, parser and response-converter objects.
 */
package com.landano.di;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.landano.data.PrefsHelper;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.AppProcessors;
import com.landano.data.api.AuthInterceptor;
import com.landano.data.api.JwtAuthenticator;
import com.landano.data.api.ParseShops;
import com.landano.data.api.ParseTaps;
import com.landano.data.api.ShopsParser;
import com.landano.data.api.LandanoResponseConverter;
import com.landano.data.api.TapsParser;
import com.landano.data.api.catalog.CatalogService;
import com.landano.data.api.kioskSession.KioskSessionService;
import com.landano.data.api.main_data.MainDataService;
import com.landano.data.api.paytools.PaytoolsService;
import com.landano.data.api.shop_queue_orders.ShopQueueService;
import com.landano.data.api.taps.TapsService;
import com.landano.data.api.taps.TapsServiceTypeTypeAdapter;
import com.landano.data.api.typeadapter.LandanoTypeAdapterFactory;
import com.landano.data.api.typeadapter.ZonedDateTimeTypeAdapter;
import com.landano.data.utils.DeviceUtils;
import com.landano.data.utils.TLSUtils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.ZonedDateTime;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import landano.api.CallFactory;
import landano.api.ResponseConverter;
import landano.api.LandanoService;
import landano.api.model.ServiceType;
import landano.payment_server.PaymentServerCallFactory;

import timber.log.Timber;

@Module
public class ApiModule {

    /**
     * Singleton Gson shared by every service built through retrofitObject. It registers the app's
     * adapter factory plus adapters for ZonedDateTime and ServiceType.
     */
    @Provides @Singleton
    Gson provideGson() {
       return new GsonBuilder()
               .registerTypeAdapterFactory(LandanoTypeAdapterFactory.create())
               .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeTypeAdapter())
               .registerTypeAdapter(ServiceType.class, new TapsServiceTypeTypeAdapter())
               .create();
    }

    /**
     * The only client that carries JwtAuthenticator. It needs LandanoService, so that service must
     * never depend on this client, or the graph would form a cycle.
     */
    @Provides @Singleton
    public OkHttpClient provideHttpClient(PrefsHelper prefsHelper,
                                          TLSUtils tlsUtils,
                                          @Named("app_version_name") String appVersionName,
                                          DeviceUtils deviceUtils,
                                          OkHttpClient.Builder client, RxBus rxBus,
                                          LandanoService landanoService, @Named("endpoint_landano_api") HttpUrl host, TrackingHelper trackingHelper) {
        // Takes the fresh builder from provideHttpClientBuilder and sets a JwtAuthenticator on it,
        // built around the plain LandanoService and the endpoint_landano_api host. It then hands
        // the builder to TLSUtils.enforceTls12IfNeeded, whose OkHttpClient result is returned.
        return tlsUtils.enforceTls12IfNeeded(client.authenticator(
                new JwtAuthenticator(prefsHelper, deviceUtils, appVersionName, rxBus, host, landanoService, trackingHelper)));
    }

    @Provides @Singleton
    public LandanoService provideLandanoService(@Named("endpoint_landano_api") HttpUrl host, OkHttpClient.Builder client) {
        // Builds its own client from an unscoped builder, so it keeps the logging and
        // AuthInterceptor setup but has no authenticator. GsonConverterFactory.create() here uses
        // a default Gson, so the adapters from provideGson do not apply to these responses.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LandanoService.class);
    }

    /**
     * Unscoped, so each consumer gets a new builder. As a singleton, the authenticator set in
     * provideHttpClient would also reach the LandanoService client.
     */
    @Provides
    public OkHttpClient.Builder provideHttpClientBuilder(AuthInterceptor authInterceptor,
                                             @Named("http_client_timeout_seconds") int timeout,
                                             HttpLoggingInterceptor.Level logLevel) {
        // Read and connect timeouts both use the named timeout, 30 seconds from
        // provideClientTimeout. The logging interceptor is added first, so as an application
        // interceptor it runs before AuthInterceptor on each request.
        return new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(logLevel))
                .addInterceptor(authInterceptor);
    }

    @Provides @Singleton
    public CallFactory provideCallFactory(Context context,
                                          @Named("endpoint_landano_api") HttpUrl host,
                                          OkHttpClient client,
                                          Timber.Tree timber) {
        // Uses the same endpoint_landano_api host as LandanoService but the authenticated
        // singleton client, and builds its request processors from the Context through
        // AppProcessors.map.
        return CallFactory.builder()
                .setBaseUrl(host)
                .setProcessors(AppProcessors.map(context))
                .setClient(client)
                .setTimber(timber)
                .build();
    }

    /**
     * Each service provider below builds its own Retrofit on the shared authenticated client and
     * Gson; only the host differs. Taps and shop queue have their own endpoints, while main data,
     * paytools, kiosk session and catalog all use endpoint_main_app_api.
     */
    @Provides @Singleton
    public TapsService provideTapsService(OkHttpClient client, @Named("endpoint_taps_api") HttpUrl host, Gson gson) {
        return retrofitObject(client, host, gson)
                .create(TapsService.class);
    }

    @Provides @Singleton
    public MainDataService provideShopListService(OkHttpClient client, @Named("endpoint_main_app_api") HttpUrl host, Gson gson) {
        return retrofitObject(client, host, gson)
                .create(MainDataService.class);
    }

    @Provides @Singleton
    public ShopQueueService provideShopQueueOrdersService(OkHttpClient client, @Named("endpoint_shop_queue_api") HttpUrl host, Gson gson) {
        return retrofitObject(client, host, gson)
                .create(ShopQueueService.class);
    }

    @Provides @Singleton
    public PaytoolsService providePaytoolsService(OkHttpClient client, @Named("endpoint_main_app_api") HttpUrl host, Gson gson) {
        return retrofitObject(client, host, gson)
                .create(PaytoolsService.class);
    }

    @Provides @Singleton
    public KioskSessionService provideKioskSessionService(OkHttpClient client, @Named("endpoint_main_app_api") HttpUrl host, Gson gson) {
        return retrofitObject(client, host, gson)
                .create(KioskSessionService.class);
    }

    @Provides @Singleton
    public CatalogService provideCatalogService(OkHttpClient client, @Named("endpoint_main_app_api") HttpUrl host, Gson gson) {
        return retrofitObject(client, host, gson)
            .create(CatalogService.class);
    }

    /**
     * Creates a new Retrofit on every call, with the RxJava call adapter and the injected Gson
     * converter. Any sharing comes from the singleton providers that call it.
     */
    private Retrofit retrofitObject(OkHttpClient client, HttpUrl host, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Payment server calls also go through the authenticated client, against the
     * endpoint_landano_ps host.
     */
    @Provides @Singleton
    public PaymentServerCallFactory providePaymentServerCallFactory(OkHttpClient client, @Named("endpoint_landano_ps") HttpUrl host) {
        return new PaymentServerCallFactory(client, host);
    }

    /**
     * Picasso downloads through its own OkHttp3Downloader made from the Context, not through the
     * injected client. Its requests therefore skip the interceptors and the authenticator
     * configured above.
     */
    @Provides @Singleton
    public Picasso providePicasso(Context context) {
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(context))
                .build();
    }

    /**
     * Unscoped, so each injection builds a new GoogleApiClient with the Places geo data and
     * location APIs. build() does not connect it.
     */
    @Provides
    public GoogleApiClient provideGoogleApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(Places.GEO_DATA_API)
                .addApi(LocationServices.API)
                .build();
    }

    @Provides @Singleton
    public ReactiveLocationProvider provideLocationProvider(Context context) {
        return new ReactiveLocationProvider(context);
    }

    /**
     * Bound to the single IO_MAIN constant for the whole app.
     */
    @Provides @Singleton
    public SchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.IO_MAIN;
    }

    /**
     * The parsers and the response converter bind their interfaces to the concrete ParseTaps,
     * ParseShops and LandanoResponseConverter classes, one instance each.
     */
    @Provides @Singleton
    public TapsParser provideTapsParser() {
        return new ParseTaps();
    }

    @Provides @Singleton
    public ShopsParser provideShopParser() {
        return new ParseShops();
    }

    @Provides @Singleton
    public ResponseConverter provideResponseConverter() {
        return new LandanoResponseConverter();
    }

    /**
     * Unscoped and returns 30. provideHttpClientBuilder reads it as seconds for both the read and
     * connect timeouts.
     */
    @Provides @Named("http_client_timeout_seconds") int provideClientTimeout() {
        return 30;
    }
}
