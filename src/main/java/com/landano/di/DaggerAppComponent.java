/*
 * Builds the app's object graph with Dagger and hands those objects to screens, services and
 * views. The Builder collects module instances, and only ApplicationModule is required. The
 * constructor then wires every provider once in initialize. After that, each accessor either
 * returns a shared instance from a DoubleCheck-wrapped provider or builds a fresh object through
 * the private get* helpers. Members-injection methods fill fields on objects the platform creates
 * itself, such as activities, fragments, services and custom views. plus() opens an
 * ActivityComponentImpl for each ActivityModule, which can open a TapsShopListComponentImpl, and
 * both reach back into this component's providers for shared state.
 */
package com.landano.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.app.NotificationManagerCompat;
import android.view.inputmethod.InputMethodManager;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.squareup.whorlwind.Whorlwind;
import com.landano.LandanoApp;
import com.landano.LandanoApp_MembersInjector;
import com.landano.components.gcm.FcmService;
import com.landano.components.gcm.FcmServiceDelegate;
import com.landano.components.gcm.FcmService_MembersInjector;
import com.landano.components.location.LocationConfigActivity;
import com.landano.components.location.LocationConfigActivity_MembersInjector;
import com.landano.components.order.OrderSession;
import com.landano.data.FeatureFlags;
import com.landano.data.FeatureFlags_Factory;
import com.landano.data.PrefsHelper;
import com.landano.data.PrefsHelper_Factory;
import com.landano.data.PriceFormatter;
import com.landano.data.RxBus;
import com.landano.data.analytics.AmplitudeTracker;
import com.landano.data.analytics.AppboyTracker;
import com.landano.data.analytics.AppsFlyerTracker;
import com.landano.data.analytics.AppsFlyerTracker_Factory;
import com.landano.data.analytics.NewRelicTracker;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.analytics.TrackingHelper_Factory;
import com.landano.data.api.ApiHelper;
import com.landano.data.api.ApiHelper_Factory;
import com.landano.data.api.AppCampusListProcessor;
import com.landano.data.api.AppCampusListProcessor_MembersInjector;
import com.landano.data.api.AppCampusLocationsProcessor;
import com.landano.data.api.AppCampusLocationsProcessor_MembersInjector;
import com.landano.data.api.AppCheckoutProcessor;
import com.landano.data.api.AppCheckoutProcessor_Factory;
import com.landano.data.api.AppNotificationListProcessor;
import com.landano.data.api.AppNotificationListProcessor_Factory;
import com.landano.data.api.AppNotificationListProcessor_MembersInjector;
import com.landano.data.api.AppOrderStatusProcessor;
import com.landano.data.api.AppPaymentMethodsProcessor;
import com.landano.data.api.AppPaymentMethodsProcessor_Factory;
import com.landano.data.api.AppUserInfoProcessor;
import com.landano.data.api.AppUserInfoProcessor_MembersInjector;
import com.landano.data.api.AuthInterceptor;
import com.landano.data.api.AuthInterceptor_Factory;
import com.landano.data.api.ReverseGeocodingObservableFactory;
import com.landano.data.api.ReverseGeocodingObservableFactory_Factory;
import com.landano.data.api.ShopsParser;
import com.landano.data.api.TapsParser;
import com.landano.data.api.catalog.CatalogService;
import com.landano.data.api.kioskSession.KioskSessionService;
import com.landano.data.api.main_data.MainDataService;
import com.landano.data.api.paytools.PaytoolsService;
import com.landano.data.api.shop_queue_orders.ShopQueueService;
import com.landano.data.api.taps.TapsService;
import com.landano.data.db.DbHelper;
import com.landano.data.db.DbHelper_Factory;
import com.landano.data.location.LocationHelper;
import com.landano.data.utils.CatalogItemFilter;
import com.landano.data.utils.DeviceUtils;
import com.landano.data.utils.DeviceUtils_Factory;
import com.landano.data.utils.ShopsFilter;
import com.landano.data.utils.ShopsFilter_Factory;
import com.landano.data.utils.TLSUtils_Factory;
import com.landano.ui.add_campus_card.AddCampusCardFragment;
import com.landano.ui.add_campus_card.AddCampusCardFragment_MembersInjector;
import com.landano.ui.add_campus_card.AddCampusCardPresenter;
import com.landano.ui.add_credit_card.AddCreditCardFragment;
import com.landano.ui.add_credit_card.AddCreditCardFragment_MembersInjector;
import com.landano.ui.add_credit_card.AddCreditCardPresenter;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressActivity;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressActivity_MembersInjector;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressPresenter;
import com.landano.ui.add_off_campus_address.PlaceAutocompleteAdapter;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity_MembersInjector;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressPresenter;
import com.landano.ui.add_on_campus_address.CampusLocationsAdapter;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.addresses_list.AddressesActivity_MembersInjector;
import com.landano.ui.addresses_list.AddressesAdapter;
import com.landano.ui.addresses_list.AddressesPresenter;
import com.landano.ui.affiliation_list.SettingsAffiliationListPresenter;
import com.landano.ui.campus_list.CampusListActivity;
import com.landano.ui.campus_list.CampusListActivity_MembersInjector;
import com.landano.ui.campus_list.CampusListPresenter;
import com.landano.ui.campus_list.CampustListAdapter;
import com.landano.ui.catalog.CatalogActivity;
import com.landano.ui.catalog.CatalogPresenter;
import com.landano.ui.catalog.modifiers.ModifiersPresenter;
import com.landano.ui.catalog.modifiers.group.ModifiersGroupPresenter;
import com.landano.ui.catalog.segment.CatalogSegmentController;
import com.landano.ui.catalog.segment.CatalogSegmentFragment;
import com.landano.ui.catalog.segment.CatalogSegmentFragment_MembersInjector;
import com.landano.ui.catalog.segment.CatalogSegmentPresenter;
import com.landano.ui.catalog.segment.PhotoCategoriesItemDecoration;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.checkout.CheckoutActivity_MembersInjector;
import com.landano.ui.checkout.CheckoutPresenter;
import com.landano.ui.checkout.TotalValueCalculator;
import com.landano.ui.checkout.scan_id.ScanDocumentHelper;
import com.landano.ui.checkout.scan_id.ScanDocumentHelper_Factory;
import com.landano.ui.checkout.tip_selection.TipSelectionActivity;
import com.landano.ui.checkout.tip_selection.TipSelectionActivity_MembersInjector;
import com.landano.ui.checkout.tip_selection.TipSelectionPresenter;
import com.landano.ui.club_landano.ClubLandanoActivity;
import com.landano.ui.club_landano.ClubLandanoActivity_MembersInjector;
import com.landano.ui.club_landano.ClubLandanoPresenter;
import com.landano.ui.club_landano.TermsOfServiceActivity;
import com.landano.ui.club_landano.TermsOfServiceActivity_MembersInjector;
import com.landano.ui.configuration.ConfigurationPresenter;
import com.landano.ui.connect_to_kiosk.scan_qr.ScanQRPresenter;
import com.landano.ui.container.ContainerPresenter;
import com.landano.ui.explore.ExploreActivity;
import com.landano.ui.explore.ExploreActivity_MembersInjector;
import com.landano.ui.explore.ExploreAddressesAdapter;
import com.landano.ui.explore.ExplorePresenter;
import com.landano.ui.explore.ExploreResultsAdapter;
import com.landano.ui.explore.data.ExploreHelper;
import com.landano.ui.landing.LandingPresenter;
import com.landano.ui.login.LoginPresenter;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.loyalty.LoyaltyHelper_Factory;
import com.landano.ui.loyalty.LoyaltyTapShopsBottomSheet;
import com.landano.ui.loyalty.LoyaltyTapShopsBottomSheet_MembersInjector;
import com.landano.ui.main.MainActivity;
import com.landano.ui.main.MainActivity_MembersInjector;
import com.landano.ui.main.MainPresenter;
import com.landano.ui.main.MainTabs;
import com.landano.ui.main.MainTabs_MembersInjector;
import com.landano.ui.main.ShopsPagerAdapter;
import com.landano.ui.main.ShopsPagerAdapter_Factory;
import com.landano.ui.main.TapsTabView;
import com.landano.ui.main.TapsTabView_MembersInjector;
import com.landano.ui.main.deeplink_promo_code.DeepLinkPromoCodePresenter;
import com.landano.ui.notification_preferences.NotificationPreferencesPresenter;
import com.landano.ui.notifications.CardNotificationsAdapter;
import com.landano.ui.notifications.NotificationsPresenter;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.order_details.OrderDetailsActivity_MembersInjector;
import com.landano.ui.order_details.OrderDetailsPresenter;
import com.landano.ui.order_details.receipt.OrderReceiptPresenter;
import com.landano.ui.order_details.status_delivery.OrderStatusAdapter;
import com.landano.ui.order_details.status_delivery.OrderStatusDeliveryFragment;
import com.landano.ui.order_details.status_delivery.OrderStatusDeliveryFragment_MembersInjector;
import com.landano.ui.order_details.status_delivery.OrderStatusDeliveryPresenter;
import com.landano.ui.order_details.status_pickup.OrderStatusPickupFragment;
import com.landano.ui.order_details.status_pickup.OrderStatusPickupFragment_MembersInjector;
import com.landano.ui.order_details.status_pickup.OrderStatusPickupPresenter;
import com.landano.ui.order_history.OrderHistoryActivity;
import com.landano.ui.order_history.OrderHistoryActivity_MembersInjector;
import com.landano.ui.order_history.OrderHistoryAdapter;
import com.landano.ui.order_history.OrderHistoryPresenter;
import com.landano.ui.order_progress.OrderProgressPresenter;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity_MembersInjector;
import com.landano.ui.payment_methods_list.PaymentMethodsPresenter;
import com.landano.ui.payment_methods_list.TendersAdapter;
import com.landano.ui.phone_verification.PhoneFragment;
import com.landano.ui.phone_verification.PhoneFragment_MembersInjector;
import com.landano.ui.phone_verification.PhoneVerificationPresenter;
import com.landano.ui.phone_verification.PinCodeFragment;
import com.landano.ui.phone_verification.PinCodeFragment_MembersInjector;
import com.landano.ui.pin_code.CreatePinDialog;
import com.landano.ui.pin_code.CreatePinDialog_MembersInjector;
import com.landano.ui.pin_code.PinCodeInputDialog;
import com.landano.ui.pin_code.PinCodeInputDialog_MembersInjector;
import com.landano.ui.promo_codes.PromoCodesPresenter;
import com.landano.ui.prompts.container.PromptsActivity;
import com.landano.ui.prompts.container.PromptsActivity_MembersInjector;
import com.landano.ui.prompts.container.PromptsPresenter;
import com.landano.ui.prompts.singleprompt.SinglePromptPresenter;
import com.landano.ui.recos.RecoItemLayout;
import com.landano.ui.recos.RecoItemLayout_MembersInjector;
import com.landano.ui.recos.RecosPresenter;
import com.landano.ui.school_affiliation.SchoolAffiliationPresenter;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliation;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliationPresenter;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliation_MembersInjector;
import com.landano.ui.select_campus.CampusAutocompleteAdapter;
import com.landano.ui.select_campus.SelectCampusFragment;
import com.landano.ui.select_campus.SelectCampusFragment_MembersInjector;
import com.landano.ui.select_campus.SelectCampusPresenter;
import com.landano.ui.settings.SettingsPresenter;
import com.landano.ui.shibboleth.ShibbolethActivity;
import com.landano.ui.shibboleth.ShibbolethActivity_MembersInjector;
import com.landano.ui.shibboleth.ShibbolethParser;
import com.landano.ui.shop_detail.ShopDetailPresenter;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadPresenter;
import com.landano.ui.shop_info.ShopInfoLayout;
import com.landano.ui.shop_info.ShopInfoLayout_MembersInjector;
import com.landano.ui.shop_list.LiveOrderViewHolder;
import com.landano.ui.shop_list.LiveOrderViewHolder_MembersInjector;
import com.landano.ui.shop_list.ShopListAdapter;
import com.landano.ui.shop_list.ShopListLayout;
import com.landano.ui.shop_list.ShopListLayout_MembersInjector;
import com.landano.ui.shop_list.ShopListPresenter;
import com.landano.ui.shop_list.ShopViewHolder;
import com.landano.ui.shop_list.ShopViewHolder_MembersInjector;
import com.landano.ui.shop_queue.ShopQueueActivity;
import com.landano.ui.shop_queue.ShopQueueActivity_MembersInjector;
import com.landano.ui.shop_queue.ShopQueueOrdersController_Factory;
import com.landano.ui.shop_queue.ShopQueueOrdersItemDecoration;
import com.landano.ui.shop_queue.ShopQueuePresenter;
import com.landano.ui.shop_rating.ShopRatingActivity;
import com.landano.ui.shop_rating.ShopRatingActivity_MembersInjector;
import com.landano.ui.shop_rating.ShopRatingPresenter;
import com.landano.ui.signup.SignUpPresenter;
import com.landano.ui.signup.campus_member.IsCampusMemberFragment;
import com.landano.ui.signup.campus_member.IsCampusMemberFragment_MembersInjector;
import com.landano.ui.signup.campus_member.IsCampusMemberPresenter;
import com.landano.ui.signup.campus_member.SelectCampusActivityPresenter;
import com.landano.ui.signup.on_boarding.OnBoardingActivity;
import com.landano.ui.signup.on_boarding.OnBoardingPresenter;
import com.landano.ui.support.SupportHelper;
import com.landano.ui.support.SupportHelper_Factory;
import com.landano.ui.support.TicketActivity;
import com.landano.ui.support.TicketActivity_MembersInjector;
import com.landano.ui.support.ZopimConfigMaker;
import com.landano.ui.support.chat_activity.ChatPreloadPresenter;
import com.landano.ui.support.faq_activity.ArticleListAdapter;
import com.landano.ui.support.faq_activity.FaqActivity;
import com.landano.ui.support.faq_activity.FaqActivity_MembersInjector;
import com.landano.ui.support.faq_activity.FaqPresenter;
import com.landano.ui.taps.CompactTapView;
import com.landano.ui.taps.CompactTapView_MembersInjector;
import com.landano.ui.taps.LoyaltyTapView;
import com.landano.ui.taps.LoyaltyTapView_MembersInjector;
import com.landano.ui.taps.PrettyTapPeriodMaker_Factory;
import com.landano.ui.taps.TapListLayout;
import com.landano.ui.taps.TapListLayout_Factory;
import com.landano.ui.taps.TapListPresenter;
import com.landano.ui.taps.TapView;
import com.landano.ui.taps.TapView_MembersInjector;
import com.landano.ui.taps.TapsAdapterCallbacks_Factory;
import com.landano.ui.taps.TapsController_Factory;
import com.landano.ui.taps.shop.ShopItemView;
import com.landano.ui.taps.shop.ShopItemView_MembersInjector;
import com.landano.ui.taps.shop.TapShopListActivity;
import com.landano.ui.taps.shop.TapShopListActivity_MembersInjector;
import com.landano.ui.taps.shop.TapShopListPresenter;
import com.landano.ui.taps.shop.TapShopsAdapter;
import com.landano.ui.taps.shop.TapsShopListComponent;
import com.landano.ui.taps.shop.TapsShopListComponent_TapsShopListModule_ProvideTapFactory;
import com.landano.ui.unavailable_shop.UnavailableShopPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Scheduler;

import landano.api.CallFactory;
import landano.api.ResponseConverter;
import landano.api.LandanoService;
import landano.api.model.ServiceType;
import landano.payment_server.PaymentServerCallFactory;

import timber.log.Timber;

/**
 * Two kinds of binding live side by side here. Fields wrapped with DoubleCheck.provider build
 * their object lazily on the first get() under a lock and return that same object for the life of
 * this component. The raw *_Factory fields and the get* helpers construct a new object on every
 * request. Whether two consumers share state therefore depends only on which kind of field or
 * helper feeds them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after initialize because getWhorlwind and ActivityComponentImpl.injectMainActivity call
   * DataModule methods directly on it, each time they run, instead of going through a cached
   * provider. It is null until near the end of initialize.
   */
  private DataModule dataModule;

  /**
   * Null until initialize copies it from the Builder.
   */
  private TrackingModule trackingModule;

  /**
   * Cached, so rxBus(), every presenter, MainTabs, TapsTabView, the phone fragments and
   * AppNotificationListProcessor all hold the same RxBus instance.
   */
  private Provider<RxBus> provideBusProvider;

  /**
   * Cached value from DeveloperSettingsModule; injectLandanoApp is its only consumer shown here.
   */
  private Provider<DevSettingsProxy> provideRiseAndShineProvider;

  /**
   * The Context from ApplicationModule, cached so every consumer gets the same object. Most module
   * factories in initialize take this provider, so it has to be assigned before them.
   */
  private Provider<Context> provideApplicationProvider;

  /**
   * The Amplitude, Appboy and NewRelic trackers are each cached once. Every TrackingHelper
   * receives the same three tracker objects, even though the TrackingHelper itself is rebuilt on
   * each request.
   */
  private Provider<AmplitudeTracker> provideAmplitudeClientProvider;

  private Provider<AppboyTracker> provideAppboyProvider;

  private Provider<NewRelicTracker> provideNewRelicProvider;

  /**
   * One PriceFormatter for the whole component; also returned directly by priceFormatter().
   */
  private Provider<PriceFormatter> providePriceFormatterProvider;

  /**
   * One ReactiveLocationProvider shared by TrackingHelper, LocationHelper, ExploreHelper, the
   * address and campus presenters and LocationConfigActivity.
   */
  private Provider<ReactiveLocationProvider> provideLocationProvider;

  /**
   * SqlBrite and the SQLiteOpenHelper exist only to build provideDatabaseProvider; both are cached
   * so the database is opened from a single helper.
   */
  private Provider<SqlBrite> provideSqlBriteProvider;

  private Provider<SQLiteOpenHelper> provideOpenHelperProvider;

  /**
   * The single BriteDatabase. Every DbHelper built by getDbHelper or dbHelperProvider wraps this
   * same instance, so separate DbHelpers still read and write one database.
   */
  private Provider<BriteDatabase> provideDatabaseProvider;

  /**
   * Shared SchedulerProvider passed to nearly every presenter and to several views and dialogs.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Shared Timber.Tree, also returned by timberTree().
   */
  private Provider<Timber.Tree> provideTimberTreeProvider;

  /**
   * A separate RxSharedPreferences that DataModule builds from the Context, used only by
   * FeatureFlags. It is distinct from provideLandanoRxSharedPrefsProvider, which wraps the main
   * SharedPreferences instead.
   */
  private Provider<RxSharedPreferences> provideFeatureFlagsSharedPrefsProvider;

  private Provider<FeatureFlags> featureFlagsProvider;

  /**
   * The SharedPreferences behind every PrefsHelper and behind the Landano RxSharedPreferences, so
   * all of them observe the same stored values.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Read by AuthInterceptor, the Landano service, the HTTP client and the CallFactory.
   */
  private Provider<HttpUrl> provideLandanoEndpointProvider;

  /**
   * Unscoped: each get() builds a new PrefsHelper over the shared SharedPreferences. The same
   * per-call behaviour holds for the DeviceUtils, DbHelper, TrackingHelper, processor and
   * ApiHelper factory fields below. These factories are handed only to other factories; the public
   * accessors use the get* helpers instead.
   */
  private PrefsHelper_Factory prefsHelperProvider;

  /**
   * Version name string; the field name keeps its spelling and is used by the HTTP client,
   * ApiHelper and ZopimConfigMaker.
   */
  private Provider<String> provideAppVersioNameProvider;

  private DeviceUtils_Factory deviceUtilsProvider;

  /**
   * Endpoint given to AuthInterceptor and to the PaymentServerCallFactory.
   */
  private Provider<HttpUrl> providePsEndpointProvider;

  /**
   * Cached, so every OkHttpClient.Builder produced by provideHttpClientBuilderProvider carries the
   * same interceptor object.
   */
  private Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Unscoped, so the timeout is recomputed by the module on each client builder request.
   */
  private ApiModule_ProvideClientTimeoutFactory provideClientTimeoutProvider;

  /**
   * Cached log level for the HTTP logging interceptor; the field name keeps its spelling.
   */
  private Provider<HttpLoggingInterceptor.Level> provireHttpLogLevelProvider;

  private ApiModule_ProvideHttpClientBuilderFactory provideHttpClientBuilderProvider;

  /**
   * Cached LandanoService, built from the Landano endpoint and its own client builder.
   */
  private Provider<LandanoService> provideLandanoServiceProvider;

  private DbHelper_Factory dbHelperProvider;

  private TrackingHelper_Factory trackingHelperProvider;

  /**
   * One OkHttpClient shared by the CallFactory, the catalog, paytools, shop list, taps, shop queue
   * and kiosk services, the payment server call factory and the reverse geocoding factory.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<CallFactory> provideCallFactoryProvider;

  /**
   * Places API key read through DataModule with the Context; used by ApiHelper and reverse
   * geocoding.
   */
  private Provider<String> providePlacesApiKeyProvider;

  /**
   * Base URL shared by the catalog, paytools, shop list and kiosk session services.
   */
  private Provider<HttpUrl> provideMainAppEndpointProvider;

  private Provider<CatalogService> provideCatalogServiceProvider;

  private Provider<Picasso> providePicassoProvider;

  /**
   * One OrderSession per component. The shop, catalog, modifier, checkout, prompt, order progress
   * and affiliation presenters and several views all hold this object, so anything one screen
   * stores in it is seen by the next.
   */
  private Provider<OrderSession> provideOrderSessionProvider;

  /**
   * Wraps the SharedPreferences from provideSharedPreferencesProvider; it is the source of the
   * school affiliation, disable-Landano, first-order and onboarding Preference objects.
   */
  private Provider<RxSharedPreferences> provideLandanoRxSharedPrefsProvider;

  /**
   * One Preference<String> object shared by the catalog segment, school affiliation and settings
   * presenters, the support helper and AppUserInfoProcessor.
   */
  private Provider<Preference<String>> schoolAfiiliationProvider;

  /**
   * Map from ServiceType to display string, built once from the Context and shared by the catalog
   * fragment, loyalty sheet and taps adapters.
   */
  private Provider<Map<ServiceType, String>> provideServiceTypeMappingProvider;

  /**
   * Cached with no inputs, so CheckoutActivity and every CheckoutPresenter get the same
   * ScanDocumentHelper.
   */
  private Provider<ScanDocumentHelper> scanDocumentHelperProvider;

  private Provider<Preference<Boolean>> provideDisableLandanoPrefProvider;

  private Provider<Preference<Boolean>> provideFirstOrderPlacedPrefProvider;

  /**
   * One InputMethodManager for every fragment and activity that hides or shows the keyboard.
   */
  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<PaytoolsService> providePaytoolsServiceProvider;

  /**
   * Built from the shared client and the Ps endpoint; used by the campus card and credit card
   * presenters.
   */
  private Provider<PaymentServerCallFactory> providePaymentServerCallFactoryProvider;

  /**
   * Each Notifier built by getNotifier wraps this one NotificationManagerCompat.
   */
  private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

  /**
   * The debounce scheduler, debounce millis and minimum character count are read only by
   * explorePresenter.
   */
  private Provider<Scheduler> provideDebounceSchedulerProvider;

  private Provider<Long> provideAutocompleteDebounceMillisProvider;

  private Provider<Integer> provideMinCharsForAutocompleteProvider;

  private Provider<HttpUrl> provideReverseGeocodingBaseUrlProvider;

  /**
   * Cached factory built from the geocoding base URL, the shared client, the places key and the
   * log tree; every LocationHelper shares it.
   */
  private Provider<ReverseGeocodingObservableFactory> reverseGeocodingObservableFactoryProvider;

  /**
   * Boxed Long that getLocationHelper unboxes with longValue().
   */
  private Provider<Long> provideLocationUpdateTimeoutProvider;

  private Provider<Preference<Boolean>> provideOnBoardingCompletedPrefProvider;

  /**
   * Cached ShopsFilter passed to MainPresenter.
   */
  private Provider<ShopsFilter> shopsFilterProvider;

  /**
   * MainDataService, named for the shop list; shared by MainPresenter and
   * ShopDetailsPreloadPresenter.
   */
  private Provider<MainDataService> provideShopListServiceProvider;

  private Provider<ResponseConverter> provideResponseConverterProvider;

  private Provider<ShopsParser> provideShopParserProvider;

  /**
   * Boxed Integer that orderProgressPresenter unboxes with intValue().
   */
  private Provider<Integer> provideOrdersIntervalMsProvider;

  private Provider<TapsParser> provideTapsParserProvider;

  private Provider<HttpUrl> provideTapsApiEndpointProvider;

  /**
   * Taps service on its own endpoint with the shared client; used by both order status presenters.
   */
  private Provider<TapsService> provideTapsServiceProvider;

  /**
   * These three factories form the chain that feeds supportHelperProvider: notification list
   * processor, then checkout processor, then ApiHelper.
   */
  private AppNotificationListProcessor_Factory appNotificationListProcessorProvider;

  private AppCheckoutProcessor_Factory appCheckoutProcessorProvider;

  private ApiHelper_Factory apiHelperProvider;

  /**
   * Cached, so the support helper builds its ApiHelper and DbHelper once through the factories on
   * first get(). Those are separate objects from the ApiHelpers that presenters receive from
   * getApiHelper.
   */
  private Provider<SupportHelper> supportHelperProvider;

  private Provider<AppInitializer> provideAppInititalizerProvider;

  private Provider<HttpUrl> provideShopQueueApiEndpointProvider;

  /**
   * Shop queue service on its own endpoint with the shared client.
   */
  private Provider<ShopQueueService> provideShopQueueOrdersServiceProvider;

  private Provider<KioskSessionService> provideKioskSessionServiceProvider;

  /**
   * Only Builder.build reaches this. initialize wires providers but builds no bound object; every
   * singleton is created on its first get().
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; set ApplicationModule on the returned Builder before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * New DbHelper on every call, all over the single BriteDatabase, so helpers are not shared but
   * the data is.
   */
  private DbHelper getDbHelper() {
    return new DbHelper(provideDatabaseProvider.get());
  }

  /**
   * Builds a fresh TrackingHelper each call with a new AppsFlyerTracker and a new DbHelper, while
   * the three cached trackers, formatter, location provider, schedulers and log tree are shared. A
   * presenter that takes one TrackingHelper therefore adds two new objects besides the helper
   * itself.
   */
  private TrackingHelper getTrackingHelper() {
    return new TrackingHelper(provideAmplitudeClientProvider.get(), provideAppboyProvider.get(), provideNewRelicProvider.get(), new AppsFlyerTracker(), providePriceFormatterProvider.get(), provideLocationProvider.get(), getDbHelper(), provideSchedulerProvider.get(), provideTimberTreeProvider.get());
  }

  /**
   * New PrefsHelper per call over the shared SharedPreferences.
   */
  private PrefsHelper getPrefsHelper() {
    return new PrefsHelper(provideSharedPreferencesProvider.get());
  }

  /**
   * New DeviceUtils per call around the shared Context.
   */
  private DeviceUtils getDeviceUtils() {
    return new DeviceUtils(provideApplicationProvider.get());
  }

  /**
   * Fresh AppCheckoutProcessor with a new AppPaymentMethodsProcessor and a new, fully injected
   * AppNotificationListProcessor.
   */
  private AppCheckoutProcessor getAppCheckoutProcessor() {
    return new AppCheckoutProcessor(new AppPaymentMethodsProcessor(), getAppNotificationListProcessor());
  }

  /**
   * Constructs the processor with the Context, then injectAppNotificationListProcessor sets its
   * DbHelper and bus fields. The object is complete only after both steps, which is why the result
   * of the injector is what gets returned.
   */
  private AppNotificationListProcessor getAppNotificationListProcessor() {
    return injectAppNotificationListProcessor(AppNotificationListProcessor_Factory.newAppNotificationListProcessor(provideApplicationProvider.get()));
  }

  /**
   * New ApiHelper per call. Gson, CallFactory, client, places key, version name and catalog
   * service are shared. DeviceUtils, PrefsHelper and the checkout processor tree are not. One call
   * creates six helper objects besides the ApiHelper: DeviceUtils, PrefsHelper,
   * AppPaymentMethodsProcessor, AppNotificationListProcessor, its DbHelper and
   * AppCheckoutProcessor.
   */
  private ApiHelper getApiHelper() {
    return new ApiHelper(provideGsonProvider.get(), provideCallFactoryProvider.get(), provideHttpClientProvider.get(), getDeviceUtils(), getPrefsHelper(), providePlacesApiKeyProvider.get(), getAppCheckoutProcessor(), provideAppVersioNameProvider.get(), provideCatalogServiceProvider.get());
  }

  private AddressesAdapter getAddressesAdapter() {
    return new AddressesAdapter(getTrackingHelper());
  }

  /**
   * New adapter with its own TrackingHelper and LoyaltyHelper; Picasso is shared.
   */
  private ShopListAdapter getShopListAdapter() {
    return new ShopListAdapter(providePicassoProvider.get(), getTrackingHelper(), new LoyaltyHelper());
  }

  /**
   * Controller for one catalog segment fragment; each call gets a new LoyaltyHelper.
   */
  private CatalogSegmentController getCatalogSegmentController() {
    return new CatalogSegmentController(providePriceFormatterProvider.get(), providePicassoProvider.get(), new LoyaltyHelper());
  }

  private TotalValueCalculator getTotalValueCalculator() {
    return new TotalValueCalculator(providePriceFormatterProvider.get());
  }

  private OrderHistoryAdapter getOrderHistoryAdapter() {
    return new OrderHistoryAdapter(provideApplicationProvider.get(), providePicassoProvider.get());
  }

  /**
   * Each FcmService injection gets its own delegate with a new Notifier, ApiHelper, PrefsHelper
   * and TrackingHelper; only the Context and schedulers are shared.
   */
  private FcmServiceDelegate getFcmServiceDelegate() {
    return new FcmServiceDelegate(provideApplicationProvider.get(), getNotifier(), getApiHelper(), getPrefsHelper(), getTrackingHelper(), provideSchedulerProvider.get());
  }

  private Notifier getNotifier() {
    return new Notifier(provideNotificationManagerCompatProvider.get());
  }

  /**
   * ExploreHelper carries its own ApiHelper, separate from any presenter's.
   */
  private ExploreHelper getExploreHelper() {
    return new ExploreHelper(provideLocationProvider.get(), getApiHelper());
  }

  /**
   * Builds a LocationHelper with a fresh PrefsHelper and DbHelper, the shared location provider
   * and geocoding factory, and the unboxed timeout.
   */
  private LocationHelper getLocationHelper() {
    return new LocationHelper(getPrefsHelper(), provideLocationProvider.get(), getDbHelper(), reverseGeocodingObservableFactoryProvider.get(), provideLocationUpdateTimeoutProvider.get().longValue());
  }

  /**
   * Calls the DataModule method directly on the stored module each time, so the module decides
   * what each PinCodeInputDialog gets; it depends on dataModule having been assigned in
   * initialize.
   */
  private Whorlwind getWhorlwind() {
    return DataModule_ProvideWhorlwindFactory.proxyProvideWhorlwind(dataModule, provideApplicationProvider.get());
  }

  private ShibbolethParser getShibbolethParser() {
    return new ShibbolethParser(provideTimberTreeProvider.get());
  }

  /**
   * Typed as Object here; the value goes only to TapView's injector.
   */
  private Object getPrettyTapPeriodMaker() {
    return PrettyTapPeriodMaker_Factory.newPrettyTapPeriodMaker(provideApplicationProvider.get());
  }

  /**
   * New ZopimConfigMaker per call, given the app version name.
   */
  private ZopimConfigMaker getZopimConfigMaker() {
    return new ZopimConfigMaker(provideAppVersioNameProvider.get());
  }

  /**
   * Order matters throughout. Each create() call receives the current value of the provider fields
   * it names, so a field used as an argument must already be assigned above that line. If it is
   * not, the consumer's factory holds null and fails on its first get(). Consumers of a field must
   * stay below it.
   */
  private void initialize(final Builder builder) {
    // The bus has no inputs besides DataModule; it is assigned first and later passed to the HTTP
    // client and notification processor factories.
    this.provideBusProvider = DoubleCheck.provider(DataModule_ProvideBusFactory.create(builder.dataModule));

    this.provideRiseAndShineProvider = DoubleCheck.provider(DeveloperSettingsModule_ProvideRiseAndShineFactory.create(builder.developerSettingsModule));

    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    this.provideAmplitudeClientProvider = DoubleCheck.provider(TrackingModule_ProvideAmplitudeClientFactory.create(builder.trackingModule, provideApplicationProvider));

    this.provideAppboyProvider = DoubleCheck.provider(TrackingModule_ProvideAppboyFactory.create(builder.trackingModule, provideApplicationProvider));

    this.provideNewRelicProvider = DoubleCheck.provider(TrackingModule_ProvideNewRelicFactory.create(builder.trackingModule, provideApplicationProvider));

    this.providePriceFormatterProvider = DoubleCheck.provider(UIModule_ProvidePriceFormatterFactory.create(builder.uIModule));

    this.provideLocationProvider = DoubleCheck.provider(ApiModule_ProvideLocationProviderFactory.create(builder.apiModule, provideApplicationProvider));

    this.provideSqlBriteProvider = DoubleCheck.provider(DbModule_ProvideSqlBriteFactory.create(builder.dbModule));

    this.provideOpenHelperProvider = DoubleCheck.provider(DbModule_ProvideOpenHelperFactory.create(builder.dbModule, provideApplicationProvider));

    // Database depends on the SqlBrite and open helper providers, which must be assigned first.
    this.provideDatabaseProvider = DoubleCheck.provider(DbModule_ProvideDatabaseFactory.create(builder.dbModule, provideSqlBriteProvider, provideOpenHelperProvider));

    this.provideSchedulerProvider = DoubleCheck.provider(ApiModule_ProvideSchedulerProviderFactory.create(builder.apiModule));

    this.provideTimberTreeProvider = DoubleCheck.provider(LoggingModule_ProvideTimberTreeFactory.create(builder.loggingModule));

    // Kept in a field because injectLandanoApp calls the Appboy callback module method directly,
    // long after initialize has returned. It must be set here even though no provider below uses
    // it.
    this.trackingModule = builder.trackingModule;

    this.provideFeatureFlagsSharedPrefsProvider = DoubleCheck.provider(DataModule_ProvideFeatureFlagsSharedPrefsFactory.create(builder.dataModule, provideApplicationProvider));

    // FeatureFlags is cached over the feature-flag preferences assigned just above; it is shared
    // by LandanoApp, MainPresenter and AppUserInfoProcessor.
    this.featureFlagsProvider = DoubleCheck.provider(FeatureFlags_Factory.create(provideFeatureFlagsSharedPrefsProvider));

    this.provideSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(builder.dataModule, provideApplicationProvider));

    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    this.provideLandanoEndpointProvider = DoubleCheck.provider(EnvModule_ProvideLandanoEndpointFactory.create(builder.envModule));

    // Unscoped PrefsHelper factory handed to AuthInterceptor and the HTTP client.
    this.prefsHelperProvider = PrefsHelper_Factory.create(provideSharedPreferencesProvider);

    this.provideAppVersioNameProvider = DoubleCheck.provider(DataModule_ProvideAppVersioNameFactory.create(builder.dataModule));

    this.deviceUtilsProvider = DeviceUtils_Factory.create(provideApplicationProvider);

    this.providePsEndpointProvider = DoubleCheck.provider(EnvModule_ProvidePsEndpointFactory.create(builder.envModule));

    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(prefsHelperProvider, providePsEndpointProvider, provideLandanoEndpointProvider));

    // Unscoped timeout factory used by the client builder factory.
    this.provideClientTimeoutProvider = ApiModule_ProvideClientTimeoutFactory.create(builder.apiModule);

    this.provireHttpLogLevelProvider = DoubleCheck.provider(LoggingModule_ProvireHttpLogLevelFactory.create(builder.loggingModule));

    // Left unscoped, so the module's builder method runs again on every get(). The Landano service
    // and the HTTP client each take their own result from it instead of sharing one.
    this.provideHttpClientBuilderProvider = ApiModule_ProvideHttpClientBuilderFactory.create(builder.apiModule, authInterceptorProvider, provideClientTimeoutProvider, provireHttpLogLevelProvider);

    this.provideLandanoServiceProvider = DoubleCheck.provider(ApiModule_ProvideLandanoServiceFactory.create(builder.apiModule, provideLandanoEndpointProvider, provideHttpClientBuilderProvider));

    // Unscoped DbHelper factory used by the TrackingHelper factory, the notification processor
    // factory and the support helper.
    this.dbHelperProvider = DbHelper_Factory.create(provideDatabaseProvider);

    // Unscoped TrackingHelper factory with a fresh AppsFlyerTracker factory; its inputs are all
    // assigned above.
    this.trackingHelperProvider = TrackingHelper_Factory.create(provideAmplitudeClientProvider, provideAppboyProvider, provideNewRelicProvider, AppsFlyerTracker_Factory.create(), providePriceFormatterProvider, provideLocationProvider, dbHelperProvider, provideSchedulerProvider, provideTimberTreeProvider);

    // The HTTP client takes the LandanoService and a TrackingHelper factory, and
    // provideLandanoServiceProvider already takes the client-builder provider. The service must
    // therefore be assigned above this line. Because the client is scoped, the PrefsHelper,
    // DeviceUtils and TrackingHelper obtained while building it are the ones it keeps.
    this.provideHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideHttpClientFactory.create(builder.apiModule, prefsHelperProvider, TLSUtils_Factory.create(), provideAppVersioNameProvider, deviceUtilsProvider, provideHttpClientBuilderProvider, provideBusProvider, provideLandanoServiceProvider, provideLandanoEndpointProvider, trackingHelperProvider));

    this.provideCallFactoryProvider = DoubleCheck.provider(ApiModule_ProvideCallFactoryFactory.create(builder.apiModule, provideApplicationProvider, provideLandanoEndpointProvider, provideHttpClientProvider, provideTimberTreeProvider));

    this.providePlacesApiKeyProvider = DoubleCheck.provider(DataModule_ProvidePlacesApiKeyFactory.create(builder.dataModule, provideApplicationProvider));

    this.provideMainAppEndpointProvider = DoubleCheck.provider(EnvModule_ProvideMainAppEndpointFactory.create(builder.envModule));

    this.provideCatalogServiceProvider = DoubleCheck.provider(ApiModule_ProvideCatalogServiceFactory.create(builder.apiModule, provideHttpClientProvider, provideMainAppEndpointProvider, provideGsonProvider));

    this.providePicassoProvider = DoubleCheck.provider(ApiModule_ProvidePicassoFactory.create(builder.apiModule, provideApplicationProvider));

    this.provideOrderSessionProvider = DoubleCheck.provider(OrderModule_ProvideOrderSessionFactory.create(builder.orderModule));

    this.provideLandanoRxSharedPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideLandanoRxSharedPrefsFactory.create(builder.prefsModule, provideSharedPreferencesProvider));

    this.schoolAfiiliationProvider = DoubleCheck.provider(PrefsModule_SchoolAfiiliationFactory.create(builder.prefsModule, provideLandanoRxSharedPrefsProvider));

    this.provideServiceTypeMappingProvider = DoubleCheck.provider(UIModule_ProvideServiceTypeMappingFactory.create(builder.uIModule, provideApplicationProvider));

    // Cached with no inputs, so only one ScanDocumentHelper is ever built.
    this.scanDocumentHelperProvider = DoubleCheck.provider(ScanDocumentHelper_Factory.create());

    this.provideDisableLandanoPrefProvider = DoubleCheck.provider(PrefsModule_ProvideDisableLandanoPrefFactory.create(builder.prefsModule, provideLandanoRxSharedPrefsProvider));

    this.provideFirstOrderPlacedPrefProvider = DoubleCheck.provider(PrefsModule_ProvideFirstOrderPlacedPrefFactory.create(builder.prefsModule, provideLandanoRxSharedPrefsProvider));

    this.provideInputMethodManagerProvider = DoubleCheck.provider(DataModule_ProvideInputMethodManagerFactory.create(builder.dataModule, provideApplicationProvider));

    this.providePaytoolsServiceProvider = DoubleCheck.provider(ApiModule_ProvidePaytoolsServiceFactory.create(builder.apiModule, provideHttpClientProvider, provideMainAppEndpointProvider, provideGsonProvider));

    // Payment server calls go to the Ps endpoint using the shared client.
    this.providePaymentServerCallFactoryProvider = DoubleCheck.provider(ApiModule_ProvidePaymentServerCallFactoryFactory.create(builder.apiModule, provideHttpClientProvider, providePsEndpointProvider));

    this.provideNotificationManagerCompatProvider = DoubleCheck.provider(DataModule_ProvideNotificationManagerCompatFactory.create(builder.dataModule, provideApplicationProvider));

    this.provideDebounceSchedulerProvider = DoubleCheck.provider(DataModule_ProvideDebounceSchedulerFactory.create(builder.dataModule));

    this.provideAutocompleteDebounceMillisProvider = DoubleCheck.provider(DataModule_ProvideAutocompleteDebounceMillisFactory.create(builder.dataModule));

    this.provideMinCharsForAutocompleteProvider = DoubleCheck.provider(DataModule_ProvideMinCharsForAutocompleteFactory.create(builder.dataModule));

    this.provideReverseGeocodingBaseUrlProvider = DoubleCheck.provider(DataModule_ProvideReverseGeocodingBaseUrlFactory.create(builder.dataModule));

    this.reverseGeocodingObservableFactoryProvider = DoubleCheck.provider(ReverseGeocodingObservableFactory_Factory.create(provideReverseGeocodingBaseUrlProvider, provideHttpClientProvider, providePlacesApiKeyProvider, provideTimberTreeProvider));

    this.provideLocationUpdateTimeoutProvider = DoubleCheck.provider(DataModule_ProvideLocationUpdateTimeoutFactory.create(builder.dataModule));

    this.provideOnBoardingCompletedPrefProvider = DoubleCheck.provider(PrefsModule_ProvideOnBoardingCompletedPrefFactory.create(builder.prefsModule, provideLandanoRxSharedPrefsProvider));

    this.shopsFilterProvider = DoubleCheck.provider(ShopsFilter_Factory.create());

    // Shop list service on the main app endpoint; it needs the client, endpoint and Gson assigned
    // above.
    this.provideShopListServiceProvider = DoubleCheck.provider(ApiModule_ProvideShopListServiceFactory.create(builder.apiModule, provideHttpClientProvider, provideMainAppEndpointProvider, provideGsonProvider));

    this.provideResponseConverterProvider = DoubleCheck.provider(ApiModule_ProvideResponseConverterFactory.create(builder.apiModule));

    this.provideShopParserProvider = DoubleCheck.provider(ApiModule_ProvideShopParserFactory.create(builder.apiModule));

    this.provideOrdersIntervalMsProvider = DoubleCheck.provider(OrderModule_ProvideOrdersIntervalMsFactory.create(builder.orderModule));

    this.provideTapsParserProvider = DoubleCheck.provider(ApiModule_ProvideTapsParserFactory.create(builder.apiModule));

    this.provideTapsApiEndpointProvider = DoubleCheck.provider(EnvModule_ProvideTapsApiEndpointFactory.create(builder.envModule));

    this.provideTapsServiceProvider = DoubleCheck.provider(ApiModule_ProvideTapsServiceFactory.create(builder.apiModule, provideHttpClientProvider, provideTapsApiEndpointProvider, provideGsonProvider));

    this.appNotificationListProcessorProvider = AppNotificationListProcessor_Factory.create(provideApplicationProvider, dbHelperProvider, provideBusProvider);

    this.appCheckoutProcessorProvider = AppCheckoutProcessor_Factory.create(AppPaymentMethodsProcessor_Factory.create(), appNotificationListProcessorProvider);

    // ApiHelper factory taking the same inputs that getApiHelper passes by hand, but as providers.
    this.apiHelperProvider = ApiHelper_Factory.create(provideGsonProvider, provideCallFactoryProvider, provideHttpClientProvider, deviceUtilsProvider, prefsHelperProvider, providePlacesApiKeyProvider, appCheckoutProcessorProvider, provideAppVersioNameProvider, provideCatalogServiceProvider);

    // The support helper is cached, so its factory's ApiHelper, DbHelper and OrderSession are
    // fetched once on first get() and kept.
    this.supportHelperProvider = DoubleCheck.provider(SupportHelper_Factory.create(dbHelperProvider, apiHelperProvider, provideSchedulerProvider, provideOrderSessionProvider, provideTimberTreeProvider, schoolAfiiliationProvider));

    // After this line getWhorlwind and the MainActivity injector can read the module; nothing
    // calls them while initialize is running.
    this.dataModule = builder.dataModule;

    // Cached AppInitializer from DeveloperSettingsModule, returned by appInitializer().
    this.provideAppInititalizerProvider = DoubleCheck.provider(DeveloperSettingsModule_ProvideAppInititalizerFactory.create(builder.developerSettingsModule));

    this.provideShopQueueApiEndpointProvider = DoubleCheck.provider(EnvModule_ProvideShopQueueApiEndpointFactory.create(builder.envModule));

    // Shop queue service on its own endpoint with the shared client.
    this.provideShopQueueOrdersServiceProvider = DoubleCheck.provider(ApiModule_ProvideShopQueueOrdersServiceFactory.create(builder.apiModule, provideHttpClientProvider, provideShopQueueApiEndpointProvider, provideGsonProvider));

    // Kiosk session service on the main app endpoint with the shared client.
    this.provideKioskSessionServiceProvider = DoubleCheck.provider(ApiModule_ProvideKioskSessionServiceFactory.create(builder.apiModule, provideHttpClientProvider, provideMainAppEndpointProvider, provideGsonProvider));
  }

  @Override
  public RxBus rxBus() {
    // Returns the single cached bus.
    return provideBusProvider.get();
  }

  @Override
  public void inject(LandanoApp app) {
    // Fills the application's fields; see injectLandanoApp.
    injectLandanoApp(app);
  }

  @Override
  public SignUpPresenter signUpPresenter() {
    // New presenter on each call, like every presenter accessor here. Its ApiHelper and
    // TrackingHelper are freshly built, while the bus and schedulers are the cached instances.
    return new SignUpPresenter(getApiHelper(), provideBusProvider.get(), getTrackingHelper(), provideSchedulerProvider.get());
  }

  @Override
  public LoginPresenter loginPresenter() {
    // Fresh LoginPresenter with its own ApiHelper and TrackingHelper.
    return new LoginPresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper(), provideBusProvider.get());
  }

  @Override
  public void inject(AddressesActivity activity) {
    injectAddressesActivity(activity);
  }

  @Override
  public AddressesPresenter addressesPresenter() {
    // Fresh presenter with its own ApiHelper and TrackingHelper and the shared schedulers.
    return new AddressesPresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public AddOffCampusAddressPresenter addOffCampusAddressPresenter() {
    // Gets a new DbHelper, ApiHelper and TrackingHelper, and the shared location provider and log
    // tree.
    return new AddOffCampusAddressPresenter(getDbHelper(), provideSchedulerProvider.get(), getApiHelper(), getTrackingHelper(), provideLocationProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public AddOnCampusAddressPresenter addOnCampusAddressPresenter() {
    // Gets a new DbHelper, ApiHelper and TrackingHelper, and the shared schedulers.
    return new AddOnCampusAddressPresenter(getDbHelper(), getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public void inject(ShopListLayout layout) {
    injectShopListLayout(layout);
  }

  @Override
  public ShopListPresenter shopsListPresenter() {
    // Holds the shared OrderSession and bus, a fresh TrackingHelper and a new LoyaltyHelper.
    return new ShopListPresenter(provideOrderSessionProvider.get(), getTrackingHelper(), provideBusProvider.get(), provideSchedulerProvider.get(), new LoyaltyHelper());
  }

  @Override
  public ShopDetailPresenter shopDetailPresenter() {
    // Shares OrderSession and bus with the other shop screens.
    return new ShopDetailPresenter(provideOrderSessionProvider.get(), getTrackingHelper(), provideBusProvider.get());
  }

  @Override
  public CatalogPresenter catalogPresenter() {
    return new CatalogPresenter(provideOrderSessionProvider.get(), getTrackingHelper());
  }

  @Override
  public CatalogSegmentPresenter catalogSegmentPresenter() {
    // Each call gets a new CatalogItemFilter and LoyaltyHelper, but the same school affiliation
    // Preference object and OrderSession as every other consumer.
    return new CatalogSegmentPresenter(getApiHelper(), provideSchedulerProvider.get(), provideOrderSessionProvider.get(), getTrackingHelper(), schoolAfiiliationProvider.get(), new CatalogItemFilter(), new LoyaltyHelper(), provideBusProvider.get());
  }

  @Override
  public ModifiersPresenter modifiersPresenter() {
    return new ModifiersPresenter(provideOrderSessionProvider.get(), getTrackingHelper());
  }

  @Override
  public ModifiersGroupPresenter modifiersGroupPresenter() {
    // Reads through a new DbHelper while sharing the OrderSession.
    return new ModifiersGroupPresenter(getDbHelper(), provideOrderSessionProvider.get(), provideSchedulerProvider.get());
  }

  @Override
  public RecosPresenter recosPresenter() {
    // Holds the shared OrderSession and log tree plus its own ApiHelper and TrackingHelper.
    return new RecosPresenter(provideOrderSessionProvider.get(), getTrackingHelper(), getApiHelper(), provideSchedulerProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public void inject(RecoItemLayout layout) {
    injectRecoItemLayout(layout);
  }

  @Override
  public void inject(CatalogSegmentFragment fragment) {
    injectCatalogSegmentFragment(fragment);
  }

  @Override
  public CheckoutPresenter checkoutPresenter() {
    // TotalValueCalculator and DbHelper are built new for each presenter; ScanDocumentHelper and
    // the disable-Landano preference are shared singletons.
    return new CheckoutPresenter(getApiHelper(), getTrackingHelper(), provideTimberTreeProvider.get(), getDbHelper(), provideSchedulerProvider.get(), provideOrderSessionProvider.get(), provideGsonProvider.get(), getTotalValueCalculator(), scanDocumentHelperProvider.get(), provideDisableLandanoPrefProvider.get());
  }

  @Override
  public void inject(CheckoutActivity activity) {
    injectCheckoutActivity(activity);
  }

  @Override
  public void inject(AppUserInfoProcessor processor) {
    injectAppUserInfoProcessor(processor);
  }

  @Override
  public void inject(AppCampusListProcessor processor) {
    injectAppCampusListProcessor(processor);
  }

  @Override
  public void inject(AppCampusLocationsProcessor processor) {
    injectAppCampusLocationsProcessor(processor);
  }

  @Override
  public void inject(SelectCampusFragment fragment) {
    injectSelectCampusFragment(fragment);
  }

  @Override
  public void inject(AppNotificationListProcessor processor) {
    injectAppNotificationListProcessor(processor);
  }

  @Override
  public void inject(ClubLandanoActivity activity) {
    injectClubLandanoActivity(activity);
  }

  @Override
  public void inject(OrderHistoryActivity activity) {
    injectOrderHistoryActivity(activity);
  }

  @Override
  public void inject(PaymentMethodsActivity activity) {
    injectPaymentMethodsActivity(activity);
  }

  @Override
  public PaymentMethodsPresenter paymentMethodsPresenter() {
    // Uses the cached paytools service alongside a fresh ApiHelper, TrackingHelper and DbHelper.
    return new PaymentMethodsPresenter(providePaytoolsServiceProvider.get(), getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper(), getDbHelper());
  }

  @Override
  public AddCampusCardPresenter addCampusCardPresenter() {
    // Combines the cached payment server call factory with new ApiHelper, DbHelper and
    // TrackingHelper.
    return new AddCampusCardPresenter(provideBusProvider.get(), getDbHelper(), getApiHelper(), provideSchedulerProvider.get(), providePaymentServerCallFactoryProvider.get(), getTrackingHelper());
  }

  @Override
  public SchoolAffiliationPresenter addSchoolAffiliationPresenter() {
    // Shares the OrderSession and school affiliation Preference with the catalog and settings
    // presenters.
    return new SchoolAffiliationPresenter(provideBusProvider.get(), getApiHelper(), provideSchedulerProvider.get(), provideOrderSessionProvider.get(), getTrackingHelper(), schoolAfiiliationProvider.get());
  }

  @Override
  public AddCreditCardPresenter addCreditCardPresenter() {
    // No ApiHelper here; card data goes through the payment server call factory.
    return new AddCreditCardPresenter(providePaymentServerCallFactoryProvider.get(), provideSchedulerProvider.get(), getDbHelper(), provideBusProvider.get(), getTrackingHelper());
  }

  @Override
  public ClubLandanoPresenter clubLandanoPresenter() {
    return new ClubLandanoPresenter(getDbHelper(), getApiHelper(), provideSchedulerProvider.get(), provideBusProvider.get(), getTrackingHelper());
  }

  @Override
  public Picasso picasso() {
    // Returns the single cached Picasso.
    return providePicassoProvider.get();
  }

  @Override
  public PriceFormatter priceFormatter() {
    return providePriceFormatterProvider.get();
  }

  @Override
  public SettingsPresenter settingsPresenter() {
    // Gets a fresh PrefsHelper and the shared school affiliation Preference.
    return new SettingsPresenter(getApiHelper(), getDbHelper(), provideSchedulerProvider.get(), provideTimberTreeProvider.get(), getTrackingHelper(), getPrefsHelper(), schoolAfiiliationProvider.get());
  }

  @Override
  public PromptsPresenter promptsPresenter() {
    // Prompt presenters depend only on the shared OrderSession.
    return new PromptsPresenter(provideOrderSessionProvider.get());
  }

  @Override
  public SinglePromptPresenter singlePromptPresenter() {
    return new SinglePromptPresenter(provideOrderSessionProvider.get());
  }

  @Override
  public void inject(TipSelectionActivity activity) {
    injectTipSelectionActivity(activity);
  }

  @Override
  public TipSelectionPresenter tipSettingsPresenter() {
    // Built with no dependencies.
    return new TipSelectionPresenter();
  }

  @Override
  public void inject(AppOrderStatusProcessor processor) {
    // Nothing to inject.
  }

  @Override
  public void inject(FcmService service) {
    injectFcmService(service);
  }

  @Override
  public void inject(ShopRatingActivity activity) {
    injectShopRatingActivity(activity);
  }

  @Override
  public ExplorePresenter explorePresenter() {
    // Unboxes the debounce millis and minimum characters. It builds two ApiHelpers, one passed
    // directly and one inside the ExploreHelper, each with its own six helper objects.
    return new ExplorePresenter(getPrefsHelper(), getApiHelper(), provideSchedulerProvider.get(), getExploreHelper(), provideDebounceSchedulerProvider.get(), getTrackingHelper(), provideTimberTreeProvider.get(), provideAutocompleteDebounceMillisProvider.get().longValue(), provideMinCharsForAutocompleteProvider.get().intValue());
  }

  @Override
  public void inject(ExploreActivity activity) {
    injectExploreActivity(activity);
  }

  @Override
  public ShopRatingPresenter shopRatingPresenter() {
    // Fresh presenter with its own ApiHelper and TrackingHelper.
    return new ShopRatingPresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public SelectCampusPresenter signupAddCampusPresenter() {
    // Gets a new ApiHelper, DbHelper and TrackingHelper, and the shared bus and location provider.
    return new SelectCampusPresenter(provideBusProvider.get(), getApiHelper(), getDbHelper(), provideSchedulerProvider.get(), provideLocationProvider.get(), getTrackingHelper());
  }

  @Override
  public void inject(CatalogActivity activity) {
    // Nothing to inject.
  }

  @Override
  public OrderHistoryPresenter orderHistoryPresenter() {
    return new OrderHistoryPresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public MainPresenter mainPresenter() {
    // Sixteen arguments. The fresh ones are ApiHelper, TrackingHelper, DbHelper and
    // LocationHelper, and LocationHelper adds its own PrefsHelper and DbHelper. The rest,
    // including FeatureFlags, ShopsFilter, the shop list service, parser, converter and Gson, are
    // cached instances.
    return new MainPresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper(), getDbHelper(), provideBusProvider.get(), getLocationHelper(), provideOrderSessionProvider.get(), provideTimberTreeProvider.get(), featureFlagsProvider.get(), provideOnBoardingCompletedPrefProvider.get(), schoolAfiiliationProvider.get(), shopsFilterProvider.get(), provideShopListServiceProvider.get(), provideResponseConverterProvider.get(), provideShopParserProvider.get(), provideGsonProvider.get());
  }

  @Override
  public DeepLinkPromoCodePresenter deepLinkPromoCodePresenter() {
    return new DeepLinkPromoCodePresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public void inject(OnBoardingActivity activity) {
    // Nothing to inject.
  }

  @Override
  public ContainerPresenter containerPresenter() {
    // Depends only on the shared bus.
    return new ContainerPresenter(provideBusProvider.get());
  }

  @Override
  public void inject(ShopsFilter filter) {
    // Nothing to inject.
  }

  @Override
  public NotificationsPresenter notificationsPresenter() {
    // Reads through a new DbHelper with its own TrackingHelper.
    return new NotificationsPresenter(getDbHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public PromoCodesPresenter promoCodePresenter() {
    return new PromoCodesPresenter(getApiHelper(), provideSchedulerProvider.get(), getTrackingHelper());
  }

  @Override
  public CardNotificationsAdapter cardNotificationsAdapter() {
    // New adapter with no dependencies on each call.
    return new CardNotificationsAdapter();
  }

  @Override
  public OrderProgressPresenter orderProgressPresenter() {
    // Unboxes the orders polling interval with intValue() and shares the first-order-placed
    // Preference with AppUserInfoProcessor.
    return new OrderProgressPresenter(getApiHelper(), provideOrderSessionProvider.get(), getTrackingHelper(), provideSchedulerProvider.get(), provideOrdersIntervalMsProvider.get().intValue(), provideTimberTreeProvider.get(), provideFirstOrderPlacedPrefProvider.get());
  }

  @Override
  public ConfigurationPresenter configurationPresenter() {
    // Gets its own TrackingHelper and PrefsHelper.
    return new ConfigurationPresenter(getTrackingHelper(), getPrefsHelper());
  }

  @Override
  public void inject(LocationConfigActivity activity) {
    injectLocationConfigActivity(activity);
  }

  @Override
  public ShopDetailsPreloadPresenter shopDetailsPreloadPresenter() {
    // Uses the same shop list service, parsers and converter as MainPresenter, with a new
    // LoyaltyHelper.
    return new ShopDetailsPreloadPresenter(provideOrderSessionProvider.get(), getApiHelper(), provideSchedulerProvider.get(), provideShopListServiceProvider.get(), provideGsonProvider.get(), new LoyaltyHelper(), provideTapsParserProvider.get(), provideResponseConverterProvider.get());
  }

  @Override
  public void inject(ShopInfoLayout layout) {
    injectShopInfoLayout(layout);
  }

  @Override
  public void inject(AddOnCampusAddressActivity activity) {
    injectAddOnCampusAddressActivity(activity);
  }

  @Override
  public OrderStatusDeliveryPresenter orderStatusDeliveryPresenter() {
    // Uses the cached taps service alongside fresh ApiHelper, DbHelper and TrackingHelper.
    return new OrderStatusDeliveryPresenter(getApiHelper(), provideTapsServiceProvider.get(), getDbHelper(), provideSchedulerProvider.get(), provideBusProvider.get(), provideTimberTreeProvider.get(), getTrackingHelper());
  }

  @Override
  public void inject(OrderStatusDeliveryFragment fragment) {
    injectOrderStatusDeliveryFragment(fragment);
  }

  @Override
  public OrderDetailsPresenter orderDetailsPresenter() {
    // The support helper passed here is the same cached instance given to FaqPresenter,
    // MainActivity and the order detail views.
    return new OrderDetailsPresenter(getApiHelper(), getDbHelper(), provideBusProvider.get(), provideSchedulerProvider.get(), getTrackingHelper(), provideTimberTreeProvider.get(), supportHelperProvider.get());
  }

  @Override
  public void inject(AddOffCampusAddressActivity activity) {
    injectAddOffCampusAddressActivity(activity);
  }

  @Override
  public void inject(PlaceAutocompleteAdapter adapter) {
    // Nothing to inject.
  }

  @Override
  public Timber.Tree timberTree() {
    // Returns the single cached log tree.
    return provideTimberTreeProvider.get();
  }

  @Override
  public OrderReceiptPresenter orderReceiptPresenter() {
    // Depends on a fresh ApiHelper and the shared schedulers and bus.
    return new OrderReceiptPresenter(getApiHelper(), provideSchedulerProvider.get(), provideBusProvider.get());
  }

  @Override
  public void inject(PromptsActivity activity) {
    injectPromptsActivity(activity);
  }

  @Override
  public OnBoardingPresenter onBoardingPresenter() {
    // Shares the onboarding-completed Preference with MainPresenter.
    return new OnBoardingPresenter(provideBusProvider.get(), getApiHelper(), provideSchedulerProvider.get(), provideOnBoardingCompletedPrefProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public InputMethodManager inputMethodManager() {
    // Returns the single cached InputMethodManager.
    return provideInputMethodManagerProvider.get();
  }

  @Override
  public void inject(AddCampusCardFragment fragment) {
    injectAddCampusCardFragment(fragment);
  }

  @Override
  public void inject(AddCreditCardFragment fragment) {
    injectAddCreditCardFragment(fragment);
  }

  @Override
  public void inject(PinCodeInputDialog dialog) {
    injectPinCodeInputDialog(dialog);
  }

  @Override
  public void inject(CreatePinDialog dialog) {
    injectCreatePinDialog(dialog);
  }

  @Override
  public CampusListPresenter campusListPresenter() {
    // Gets a new DbHelper, TrackingHelper and ApiHelper, and the shared schedulers.
    return new CampusListPresenter(getDbHelper(), provideSchedulerProvider.get(), getTrackingHelper(), getApiHelper());
  }

  @Override
  public void inject(CampusListActivity activity) {
    injectCampusListActivity(activity);
  }

  @Override
  public void inject(OrderDetailsActivity activity) {
    injectOrderDetailsActivity(activity);
  }

  @Override
  public void inject(TermsOfServiceActivity activity) {
    injectTermsOfServiceActivity(activity);
  }

  @Override
  public LandingPresenter landingPresenter() {
    // Takes a fresh ApiHelper and PrefsHelper.
    return new LandingPresenter(provideSchedulerProvider.get(), getApiHelper(), getPrefsHelper(), provideTimberTreeProvider.get());
  }

  @Override
  public void inject(ShopViewHolder holder) {
    injectShopViewHolder(holder);
  }

  @Override
  public void inject(LiveOrderViewHolder holder) {
    injectLiveOrderViewHolder(holder);
  }

  @Override
  public void inject(ShibbolethActivity activity) {
    injectShibbolethActivity(activity);
  }

  @Override
  public AppInitializer appInitializer() {
    // Returns the cached AppInitializer.
    return provideAppInititalizerProvider.get();
  }

  @Override
  public void inject(TapView view) {
    injectTapView(view);
  }

  @Override
  public void inject(LoyaltyTapView view) {
    injectLoyaltyTapView(view);
  }

  @Override
  public TapListPresenter tapListPresenter() {
    // Reads taps through a new DbHelper while sharing the bus.
    return new TapListPresenter(getDbHelper(), provideBusProvider.get(), provideSchedulerProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public TapShopListPresenter tapShopListPresenter() {
    // Takes a fresh ApiHelper and the shared schedulers and log tree.
    return new TapShopListPresenter(getApiHelper(), provideSchedulerProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public void inject(ShopItemView view) {
    injectShopItemView(view);
  }

  @Override
  public void inject(MainTabs tabs) {
    injectMainTabs(tabs);
  }

  @Override
  public void inject(TapsTabView view) {
    injectTapsTabView(view);
  }

  @Override
  public void inject(CompactTapView view) {
    injectCompactTapView(view);
  }

  @Override
  public void inject(CheckoutSchoolAffiliation affiliation) {
    injectCheckoutSchoolAffiliation(affiliation);
  }

  @Override
  public SettingsAffiliationListPresenter affiliationListPresenter() {
    // Takes a fresh ApiHelper and the shared schedulers.
    return new SettingsAffiliationListPresenter(getApiHelper(), provideSchedulerProvider.get());
  }

  @Override
  public CheckoutSchoolAffiliationPresenter addSchoolAffiliationActivityPresenter() {
    // Shares the bus and OrderSession, so checkout sees the affiliation choice stored in the
    // session.
    return new CheckoutSchoolAffiliationPresenter(provideBusProvider.get(), provideOrderSessionProvider.get());
  }

  @Override
  public FaqPresenter supportFaqPresenter() {
    // Wraps the cached support helper, so FAQ data and the order detail support flow go through
    // one object.
    return new FaqPresenter(supportHelperProvider.get());
  }

  @Override
  public void inject(FaqActivity activity) {
    injectFaqActivity(activity);
  }

  @Override
  public void inject(TicketActivity activity) {
    injectTicketActivity(activity);
  }

  @Override
  public PhoneVerificationPresenter phoneVerificationPresenter() {
    // Depends on the shared bus and a fresh ApiHelper.
    return new PhoneVerificationPresenter(provideBusProvider.get(), provideSchedulerProvider.get(), getApiHelper(), provideTimberTreeProvider.get());
  }

  @Override
  public ChatPreloadPresenter chatPreloadPresenter() {
    // Combines a fresh ApiHelper and DbHelper with a new ZopimConfigMaker.
    return new ChatPreloadPresenter(getApiHelper(), getDbHelper(), provideSchedulerProvider.get(), getZopimConfigMaker());
  }

  @Override
  public void inject(PhoneFragment fragment) {
    injectPhoneFragment(fragment);
  }

  @Override
  public void inject(PinCodeFragment fragment) {
    injectPinCodeFragment(fragment);
  }

  @Override
  public NotificationPreferencesPresenter notificationPreferencesActivity() {
    // Takes a fresh ApiHelper and the shared schedulers.
    return new NotificationPreferencesPresenter(getApiHelper(), provideSchedulerProvider.get());
  }

  @Override
  public void inject(LoyaltyTapShopsBottomSheet sheet) {
    injectLoyaltyTapShopsBottomSheet(sheet);
  }

  @Override
  public IsCampusMemberPresenter isCampusMemberPresenter() {
    // Gets a new ApiHelper, DbHelper and TrackingHelper, and the shared location provider and bus.
    return new IsCampusMemberPresenter(getApiHelper(), getDbHelper(), provideSchedulerProvider.get(), provideLocationProvider.get(), provideBusProvider.get(), provideTimberTreeProvider.get(), getTrackingHelper());
  }

  @Override
  public void inject(IsCampusMemberFragment fragment) {
    injectIsCampusMemberFragment(fragment);
  }

  @Override
  public SelectCampusActivityPresenter selectCampusActivityPresenter() {
    // Depends on the shared bus and a fresh ApiHelper.
    return new SelectCampusActivityPresenter(provideBusProvider.get(), getApiHelper(), provideSchedulerProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public OrderStatusPickupPresenter orderStatusPickupPresenter() {
    // Same dependencies as the delivery variant, including the cached taps service.
    return new OrderStatusPickupPresenter(getApiHelper(), provideTapsServiceProvider.get(), getDbHelper(), provideSchedulerProvider.get(), provideBusProvider.get(), provideTimberTreeProvider.get(), getTrackingHelper());
  }

  @Override
  public void inject(OrderStatusPickupFragment fragment) {
    injectOrderStatusPickupFragment(fragment);
  }

  @Override
  public ShopQueuePresenter shopQueuePresenter() {
    // Uses only the cached shop queue service for data, plus a fresh TrackingHelper.
    return new ShopQueuePresenter(provideSchedulerProvider.get(), getTrackingHelper(), provideTimberTreeProvider.get(), provideShopQueueOrdersServiceProvider.get());
  }

  @Override
  public void inject(ShopQueueActivity activity) {
    injectShopQueueActivity(activity);
  }

  @Override
  public UnavailableShopPresenter unavailableShopPresenter() {
    // Needs only a fresh TrackingHelper.
    return new UnavailableShopPresenter(getTrackingHelper());
  }

  @Override
  public ScanQRPresenter scanQRPresenter() {
    // Talks to the cached kiosk session service.
    return new ScanQRPresenter(provideKioskSessionServiceProvider.get(), getTrackingHelper(), provideSchedulerProvider.get(), provideTimberTreeProvider.get());
  }

  @Override
  public ActivityComponent plus(ActivityModule module) {
    // Each call creates a separate sub-component. Its Activity and pager adapter are cached only
    // within that object, while everything it borrows from this component stays shared app-wide.
    return new ActivityComponentImpl(module);
  }

  /**
   * Writes seven fields on the application object. The TrackingHelper, DbHelper and PrefsHelper
   * are built fresh, and the rest come from cached providers or the stored TrackingModule.
   */
  private LandanoApp injectLandanoApp(LandanoApp instance) {
    LandanoApp_MembersInjector.injectRiseAndShineProxy(instance, provideRiseAndShineProvider.get());
    LandanoApp_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    LandanoApp_MembersInjector.injectDbHelper(instance, getDbHelper());
    LandanoApp_MembersInjector.injectScheduler(instance, provideSchedulerProvider.get());
    // Calls the TrackingModule method directly, so each injection asks the module again rather
    // than reusing a cached listener.
    LandanoApp_MembersInjector.injectAppboyCallbacks(instance, TrackingModule_ProvideAppboyCallbackListenerFactory.proxyProvideAppboyCallbackListener(trackingModule));
    LandanoApp_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    LandanoApp_MembersInjector.injectPrefsHelper(instance, getPrefsHelper());
    return instance;
  }

  /**
   * Serves both the public inject entry point and getAppNotificationListProcessor; every run sets
   * a new DbHelper and the shared bus.
   */
  private AppNotificationListProcessor injectAppNotificationListProcessor(AppNotificationListProcessor instance) {
    AppNotificationListProcessor_MembersInjector.injectDbHelper(instance, getDbHelper());
    AppNotificationListProcessor_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private AddressesActivity injectAddressesActivity(AddressesActivity instance) {
    // Each injection gets a new AddressesAdapter with its own TrackingHelper.
    AddressesActivity_MembersInjector.injectAdapter(instance, getAddressesAdapter());
    return instance;
  }

  private ShopListLayout injectShopListLayout(ShopListLayout instance) {
    // Each layout gets its own ShopListAdapter.
    ShopListLayout_MembersInjector.injectShopListAdapter(instance, getShopListAdapter());
    return instance;
  }

  private RecoItemLayout injectRecoItemLayout(RecoItemLayout instance) {
    RecoItemLayout_MembersInjector.injectPriceFormatter(instance, providePriceFormatterProvider.get());
    return instance;
  }

  private CatalogSegmentFragment injectCatalogSegmentFragment(CatalogSegmentFragment instance) {
    // Each fragment gets its own controller and item decoration; the service type map is shared.
    CatalogSegmentFragment_MembersInjector.injectController(instance, getCatalogSegmentController());
    CatalogSegmentFragment_MembersInjector.injectServiceTypeNamesMapping(instance, provideServiceTypeMappingProvider.get());
    CatalogSegmentFragment_MembersInjector.injectPhotoCategoriesItemDecoration(instance, new PhotoCategoriesItemDecoration());
    return instance;
  }

  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    CheckoutActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CheckoutActivity_MembersInjector.injectPriceFormatter(instance, providePriceFormatterProvider.get());
    // Same cached ScanDocumentHelper that CheckoutPresenter receives, so both see the same
    // scanning state.
    CheckoutActivity_MembersInjector.injectScanDocumentHelper(instance, scanDocumentHelperProvider.get());
    CheckoutActivity_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    return instance;
  }

  private AppUserInfoProcessor injectAppUserInfoProcessor(AppUserInfoProcessor instance) {
    // Injects the raw BriteDatabase rather than a DbHelper, along with the shared feature flags
    // and three cached Preference objects.
    AppUserInfoProcessor_MembersInjector.injectDb(instance, provideDatabaseProvider.get());
    AppUserInfoProcessor_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    AppUserInfoProcessor_MembersInjector.injectTimber(instance, provideTimberTreeProvider.get());
    AppUserInfoProcessor_MembersInjector.injectSchoolAffiliationPreference(instance, schoolAfiiliationProvider.get());
    AppUserInfoProcessor_MembersInjector.injectFirstOrderPlacedPreference(instance, provideFirstOrderPlacedPrefProvider.get());
    AppUserInfoProcessor_MembersInjector.injectDisableLandanoPreference(instance, provideDisableLandanoPrefProvider.get());
    return instance;
  }

  private AppCampusListProcessor injectAppCampusListProcessor(AppCampusListProcessor instance) {
    // Each campus list and campus locations processor gets a fresh DbHelper.
    AppCampusListProcessor_MembersInjector.injectDbHelper(instance, getDbHelper());
    return instance;
  }

  private AppCampusLocationsProcessor injectAppCampusLocationsProcessor(AppCampusLocationsProcessor instance) {
    AppCampusLocationsProcessor_MembersInjector.injectDbHelper(instance, getDbHelper());
    return instance;
  }

  private SelectCampusFragment injectSelectCampusFragment(SelectCampusFragment instance) {
    // Uses the CampusAutocompleteAdapter from the select_campus package.
    SelectCampusFragment_MembersInjector.injectAdapter(instance, new CampusAutocompleteAdapter());
    SelectCampusFragment_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    return instance;
  }

  private ClubLandanoActivity injectClubLandanoActivity(ClubLandanoActivity instance) {
    ClubLandanoActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
    OrderHistoryActivity_MembersInjector.injectAdapter(instance, getOrderHistoryAdapter());
    return instance;
  }

  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    // Each activity gets a new TendersAdapter with no dependencies.
    PaymentMethodsActivity_MembersInjector.injectAdapter(instance, new TendersAdapter());
    return instance;
  }

  private TipSelectionActivity injectTipSelectionActivity(TipSelectionActivity instance) {
    TipSelectionActivity_MembersInjector.injectFormatter(instance, providePriceFormatterProvider.get());
    return instance;
  }

  private FcmService injectFcmService(FcmService instance) {
    // The delegate is built fresh per service instance; see getFcmServiceDelegate.
    FcmService_MembersInjector.injectDelegate(instance, getFcmServiceDelegate());
    FcmService_MembersInjector.injectTimber(instance, provideTimberTreeProvider.get());
    return instance;
  }

  private ShopRatingActivity injectShopRatingActivity(ShopRatingActivity instance) {
    ShopRatingActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ExploreActivity injectExploreActivity(ExploreActivity instance) {
    // Two new adapters per activity, neither with dependencies.
    ExploreActivity_MembersInjector.injectResultsAdapter(instance, new ExploreResultsAdapter());
    ExploreActivity_MembersInjector.injectAddressesAdapter(instance, new ExploreAddressesAdapter());
    return instance;
  }

  private LocationConfigActivity injectLocationConfigActivity(LocationConfigActivity instance) {
    LocationConfigActivity_MembersInjector.injectLocationProvider(instance, provideLocationProvider.get());
    LocationConfigActivity_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
    // Gets a LocationHelper with its own PrefsHelper and DbHelper, plus the shared location
    // provider.
    LocationConfigActivity_MembersInjector.injectLocationHelper(instance, getLocationHelper());
    LocationConfigActivity_MembersInjector.injectTimber(instance, provideTimberTreeProvider.get());
    return instance;
  }

  private ShopInfoLayout injectShopInfoLayout(ShopInfoLayout instance) {
    ShopInfoLayout_MembersInjector.injectOrderSession(instance, provideOrderSessionProvider.get());
    return instance;
  }

  private AddOnCampusAddressActivity injectAddOnCampusAddressActivity(AddOnCampusAddressActivity instance) {
    // Fully qualified because the imported CampusAutocompleteAdapter is the select_campus one;
    // this activity uses the add_on_campus_address class.
    AddOnCampusAddressActivity_MembersInjector.injectCampusAdapter(instance, new com.landano.ui.add_on_campus_address.CampusAutocompleteAdapter());
    AddOnCampusAddressActivity_MembersInjector.injectLocationsAdapter(instance, new CampusLocationsAdapter());
    return instance;
  }

  private OrderStatusDeliveryFragment injectOrderStatusDeliveryFragment(OrderStatusDeliveryFragment instance) {
    OrderStatusDeliveryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    OrderStatusDeliveryFragment_MembersInjector.injectAdapter(instance, new OrderStatusAdapter());
    OrderStatusDeliveryFragment_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    // Same cached support helper that OrderDetailsPresenter and MainActivity use.
    OrderStatusDeliveryFragment_MembersInjector.injectSupportHelper(instance, supportHelperProvider.get());
    return instance;
  }

  private AddOffCampusAddressActivity injectAddOffCampusAddressActivity(AddOffCampusAddressActivity instance) {
    // Each activity gets a new PlaceAutocompleteAdapter.
    AddOffCampusAddressActivity_MembersInjector.injectAutocompleteAdapter(instance, new PlaceAutocompleteAdapter());
    return instance;
  }

  private PromptsActivity injectPromptsActivity(PromptsActivity instance) {
    PromptsActivity_MembersInjector.injectOrderSession(instance, provideOrderSessionProvider.get());
    return instance;
  }

  private AddCampusCardFragment injectAddCampusCardFragment(AddCampusCardFragment instance) {
    AddCampusCardFragment_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    AddCampusCardFragment_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    return instance;
  }

  private AddCreditCardFragment injectAddCreditCardFragment(AddCreditCardFragment instance) {
    AddCreditCardFragment_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    return instance;
  }

  private PinCodeInputDialog injectPinCodeInputDialog(PinCodeInputDialog instance) {
    // Whorlwind comes from getWhorlwind, which asks DataModule directly on each injection.
    PinCodeInputDialog_MembersInjector.injectWhorlwind(instance, getWhorlwind());
    PinCodeInputDialog_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    PinCodeInputDialog_MembersInjector.injectTimber(instance, provideTimberTreeProvider.get());
    return instance;
  }

  private CreatePinDialog injectCreatePinDialog(CreatePinDialog instance) {
    // The dialog gets its own ApiHelper and TrackingHelper.
    CreatePinDialog_MembersInjector.injectApiHelper(instance, getApiHelper());
    CreatePinDialog_MembersInjector.injectSchedulers(instance, provideSchedulerProvider.get());
    CreatePinDialog_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    return instance;
  }

  private CampusListActivity injectCampusListActivity(CampusListActivity instance) {
    CampusListActivity_MembersInjector.injectAdapter(instance, new CampustListAdapter());
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    OrderDetailsActivity_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    // Shares the cached support helper and InputMethodManager.
    OrderDetailsActivity_MembersInjector.injectSupportHelper(instance, supportHelperProvider.get());
    OrderDetailsActivity_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    return instance;
  }

  private TermsOfServiceActivity injectTermsOfServiceActivity(TermsOfServiceActivity instance) {
    TermsOfServiceActivity_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    return instance;
  }

  private ShopViewHolder injectShopViewHolder(ShopViewHolder instance) {
    ShopViewHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private LiveOrderViewHolder injectLiveOrderViewHolder(LiveOrderViewHolder instance) {
    LiveOrderViewHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ShibbolethActivity injectShibbolethActivity(ShibbolethActivity instance) {
    ShibbolethActivity_MembersInjector.injectTimber(instance, provideTimberTreeProvider.get());
    // Each injection builds a new ShibbolethParser around the shared log tree.
    ShibbolethActivity_MembersInjector.injectShibbolethParser(instance, getShibbolethParser());
    ShibbolethActivity_MembersInjector.injectScheduler(instance, provideSchedulerProvider.get());
    return instance;
  }

  private TapView injectTapView(TapView instance) {
    TapView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    TapView_MembersInjector.injectScheduler(instance, provideSchedulerProvider.get());
    // Period maker built fresh from the Context for each TapView.
    TapView_MembersInjector.injectPrettyTapPeriodMaker(instance, getPrettyTapPeriodMaker());
    return instance;
  }

  private LoyaltyTapView injectLoyaltyTapView(LoyaltyTapView instance) {
    LoyaltyTapView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    // Each loyalty tap view gets its own LoyaltyHelper.
    LoyaltyTapView_MembersInjector.injectLoyaltyHelper(instance, new LoyaltyHelper());
    return instance;
  }

  private ShopItemView injectShopItemView(ShopItemView instance) {
    ShopItemView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private MainTabs injectMainTabs(MainTabs instance) {
    MainTabs_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private TapsTabView injectTapsTabView(TapsTabView instance) {
    TapsTabView_MembersInjector.injectBus(instance, provideBusProvider.get());
    TapsTabView_MembersInjector.injectSchedulerProvider(instance, provideSchedulerProvider.get());
    return instance;
  }

  private CompactTapView injectCompactTapView(CompactTapView instance) {
    CompactTapView_MembersInjector.injectScheduler(instance, provideSchedulerProvider.get());
    return instance;
  }

  private CheckoutSchoolAffiliation injectCheckoutSchoolAffiliation(CheckoutSchoolAffiliation instance) {
    CheckoutSchoolAffiliation_MembersInjector.injectOrderSession(instance, provideOrderSessionProvider.get());
    return instance;
  }

  private FaqActivity injectFaqActivity(FaqActivity instance) {
    FaqActivity_MembersInjector.injectAdapter(instance, new ArticleListAdapter());
    return instance;
  }

  private TicketActivity injectTicketActivity(TicketActivity instance) {
    // Ticket screen shares the cached support helper with the order detail screens.
    TicketActivity_MembersInjector.injectSupportHelper(instance, supportHelperProvider.get());
    TicketActivity_MembersInjector.injectScheduler(instance, provideSchedulerProvider.get());
    TicketActivity_MembersInjector.injectTrackingHelper(instance, getTrackingHelper());
    return instance;
  }

  private PhoneFragment injectPhoneFragment(PhoneFragment instance) {
    PhoneFragment_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    PhoneFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
    PinCodeFragment_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    PinCodeFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private LoyaltyTapShopsBottomSheet injectLoyaltyTapShopsBottomSheet(LoyaltyTapShopsBottomSheet instance) {
    LoyaltyTapShopsBottomSheet_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    // Shares Picasso and the service type map.
    LoyaltyTapShopsBottomSheet_MembersInjector.injectServiceTypeNamesMapping(instance, provideServiceTypeMappingProvider.get());
    return instance;
  }

  private IsCampusMemberFragment injectIsCampusMemberFragment(IsCampusMemberFragment instance) {
    IsCampusMemberFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private OrderStatusPickupFragment injectOrderStatusPickupFragment(OrderStatusPickupFragment instance) {
    OrderStatusPickupFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    OrderStatusPickupFragment_MembersInjector.injectInputMethodManager(instance, provideInputMethodManagerProvider.get());
    return instance;
  }

  private ShopQueueActivity injectShopQueueActivity(ShopQueueActivity instance) {
    // New controller and decoration per activity; the controller comes from its factory's static
    // constructor.
    ShopQueueActivity_MembersInjector.injectController(instance, ShopQueueOrdersController_Factory.newShopQueueOrdersController());
    ShopQueueActivity_MembersInjector.injectItemDecoration(instance, new ShopQueueOrdersItemDecoration());
    return instance;
  }

  /**
   * Collects module instances before build(). Setters may be called in any order and repeated; the
   * last value wins.
   */
  public static final class Builder {
    private DataModule dataModule;

    private ApplicationModule applicationModule;

    private TrackingModule trackingModule;

    private UIModule uIModule;

    private DbModule dbModule;

    private ApiModule apiModule;

    private LoggingModule loggingModule;

    private EnvModule envModule;

    private OrderModule orderModule;

    private DeveloperSettingsModule developerSettingsModule;

    private PrefsModule prefsModule;

    private Builder() {
    }

    /**
     * Fills every unset module with a default instance except ApplicationModule, which has no
     * default. Calling build twice returns two components that share module objects but have
     * separate providers, so each holds its own singletons, such as two RxBus instances.
     */
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (developerSettingsModule == null) {
        this.developerSettingsModule = new DeveloperSettingsModule();
      }
      if (applicationModule == null) {
        // Fails fast here rather than on the first Context request.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (uIModule == null) {
        this.uIModule = new UIModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (envModule == null) {
        this.envModule = new EnvModule();
      }
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Every setter rejects null at once with Dagger's Preconditions, so a missing module is
      // reported where it was passed.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder envModule(EnvModule envModule) {
      this.envModule = Preconditions.checkNotNull(envModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder developerSettingsModule(DeveloperSettingsModule developerSettingsModule) {
      this.developerSettingsModule = Preconditions.checkNotNull(developerSettingsModule);
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModule) {
      this.trackingModule = Preconditions.checkNotNull(trackingModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder uIModule(UIModule uIModule) {
      this.uIModule = Preconditions.checkNotNull(uIModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }
  }

  /**
   * Inner class, so it reads this component's provider fields through DaggerAppComponent.this;
   * sub-component instances cannot outlive what they borrow from it.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityModule activityModule;

    /**
     * Cached per sub-component: every binding inside one ActivityComponentImpl sees the same
     * Activity.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Unscoped factories: each get() on the layout factory builds a new TapListLayout with a new
     * TapsController and new callbacks.
     */
    private TapsAdapterCallbacks_Factory tapsAdapterCallbacksProvider;

    private TapsController_Factory tapsControllerProvider;

    private TapListLayout_Factory tapListLayoutProvider;

    /**
     * Cached, so repeated MainActivity injections on the same sub-component reuse one pager
     * adapter.
     */
    private Provider<ShopsPagerAdapter> shopsPagerAdapterProvider;

    private ActivityComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    private void initialize(final ActivityModule activityModule) {
      // Rejects a null module before any provider is wired.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));

      // Mixes outer providers with the local Activity provider; the TrackingHelper factory gives
      // each new callbacks object its own TrackingHelper.
      this.tapsAdapterCallbacksProvider = TapsAdapterCallbacks_Factory.create(DaggerAppComponent.this.provideServiceTypeMappingProvider, DaggerAppComponent.this.trackingHelperProvider, provideActivityProvider, LoyaltyHelper_Factory.create());

      this.tapsControllerProvider = TapsController_Factory.create(tapsAdapterCallbacksProvider, LoyaltyHelper_Factory.create());

      // Layout factory depends on the Activity provider and controller factory above it, so those
      // lines must come first.
      this.tapListLayoutProvider = TapListLayout_Factory.create(provideActivityProvider, tapsControllerProvider);

      // The pager adapter receives the layout factory itself, not one layout. One TapListLayout
      // from it brings a new TapsController, new TapsAdapterCallbacks, two LoyaltyHelpers and a
      // TrackingHelper.
      this.shopsPagerAdapterProvider = DoubleCheck.provider(ShopsPagerAdapter_Factory.create(provideActivityProvider, tapListLayoutProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public TapsShopListComponent plus(TapsShopListComponent.TapsShopListModule tapsShopListModule) {
      // Each call opens a new taps shop list sub-component that shares this one's Activity
      // provider.
      return new TapsShopListComponentImpl(tapsShopListModule);
    }

    @Override
    public void inject(TapListLayout layout) {
      // Nothing to inject.
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Fills MainActivity's four fields: the cached pager adapter, Picasso and support helper,
      // and an instance id read from DataModule.
      MainActivity_MembersInjector.injectPagerAdapter(instance, shopsPagerAdapterProvider.get());
      MainActivity_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
      MainActivity_MembersInjector.injectSupportHelper(instance, DaggerAppComponent.this.supportHelperProvider.get());
      // Calls DataModule directly through the outer component's stored module, so the outer
      // initialize must have run first; it always has by the time plus() can be called.
      MainActivity_MembersInjector.injectFirebaseInstanceId(instance, DataModule_ProvideGcmInstanceIdFactory.proxyProvideGcmInstanceId(DaggerAppComponent.this.dataModule));
      return instance;
    }

    /**
     * Holds only its module; every other dependency comes from the enclosing ActivityComponentImpl
     * or the app component.
     */
    private final class TapsShopListComponentImpl implements TapsShopListComponent {
      private TapsShopListComponent.TapsShopListModule tapsShopListModule;

      private TapsShopListComponentImpl(TapsShopListComponent.TapsShopListModule tapsShopListModule) {
        initialize(tapsShopListModule);
      }

      private TapShopsAdapter getTapShopsAdapter() {
        // Uses the enclosing sub-component's Activity provider, a fresh TrackingHelper and the tap
        // supplied by the module on each call.
        return new TapShopsAdapter(DaggerAppComponent.this.provideServiceTypeMappingProvider.get(), provideActivityProvider.get(), DaggerAppComponent.this.getTrackingHelper(), TapsShopListComponent_TapsShopListModule_ProvideTapFactory.proxyProvideTap(tapsShopListModule));
      }

      private void initialize(final TapsShopListComponent.TapsShopListModule tapsShopListModule) {
        // Rejects a null module; getTapShopsAdapter reads the stored field later.
        this.tapsShopListModule = Preconditions.checkNotNull(tapsShopListModule);
      }

      @Override
      public void inject(TapShopListActivity activity) {
        injectTapShopListActivity(activity);
      }

      /**
       * Each TapShopListActivity gets a new adapter and the shared Picasso.
       */
      private TapShopListActivity injectTapShopListActivity(TapShopListActivity instance) {
        TapShopListActivity_MembersInjector.injectAdapter(instance, getTapShopsAdapter());
        TapShopListActivity_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        return instance;
      }
    }
  }
}
