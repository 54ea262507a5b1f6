/*
 * Declares the application-wide Dagger object graph, which Dagger builds from the eleven listed
 * modules. One instance holds every @Singleton binding for its lifetime. Code gets objects from it
 * in two ways. Provision methods hand out a ready instance, such as a presenter or the shared
 * RxBus. The void inject overloads fill the @Inject fields of objects that Android or other code
 * constructs itself, such as activities, fragments, views, view holders, processors and the FCM
 * service. Bindings from ActivityModule live in the ActivityComponent child made through plus,
 * which can also use every binding declared here.
 */
package com.landano.di;

import android.view.inputmethod.InputMethodManager;

import com.squareup.picasso.Picasso;
import com.landano.LandanoApp;
import com.landano.components.gcm.FcmService;
import com.landano.components.location.LocationConfigActivity;
import com.landano.data.PriceFormatter;
import com.landano.data.RxBus;
import com.landano.data.api.AppCampusListProcessor;
import com.landano.data.api.AppCampusLocationsProcessor;
import com.landano.data.api.AppNotificationListProcessor;
import com.landano.data.api.AppOrderStatusProcessor;
import com.landano.data.api.AppUserInfoProcessor;
import com.landano.data.utils.ShopsFilter;
import com.landano.ui.add_campus_card.AddCampusCardFragment;
import com.landano.ui.add_campus_card.AddCampusCardPresenter;
import com.landano.ui.add_credit_card.AddCreditCardFragment;
import com.landano.ui.add_credit_card.AddCreditCardPresenter;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressActivity;
import com.landano.ui.add_off_campus_address.AddOffCampusAddressPresenter;
import com.landano.ui.add_off_campus_address.PlaceAutocompleteAdapter;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressActivity;
import com.landano.ui.add_on_campus_address.AddOnCampusAddressPresenter;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.addresses_list.AddressesPresenter;
import com.landano.ui.affiliation_list.SettingsAffiliationListPresenter;
import com.landano.ui.campus_list.CampusListActivity;
import com.landano.ui.campus_list.CampusListPresenter;
import com.landano.ui.catalog.CatalogActivity;
import com.landano.ui.catalog.CatalogPresenter;
import com.landano.ui.catalog.modifiers.ModifiersPresenter;
import com.landano.ui.catalog.modifiers.group.ModifiersGroupPresenter;
import com.landano.ui.catalog.segment.CatalogSegmentFragment;
import com.landano.ui.catalog.segment.CatalogSegmentPresenter;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.checkout.CheckoutPresenter;
import com.landano.ui.checkout.tip_selection.TipSelectionActivity;
import com.landano.ui.checkout.tip_selection.TipSelectionPresenter;
import com.landano.ui.club_landano.ClubLandanoActivity;
import com.landano.ui.club_landano.ClubLandanoPresenter;
import com.landano.ui.club_landano.TermsOfServiceActivity;
import com.landano.ui.configuration.ConfigurationPresenter;
import com.landano.ui.connect_to_kiosk.scan_qr.ScanQRPresenter;
import com.landano.ui.container.ContainerPresenter;
import com.landano.ui.explore.ExploreActivity;
import com.landano.ui.explore.ExplorePresenter;
import com.landano.ui.landing.LandingPresenter;
import com.landano.ui.login.LoginPresenter;
import com.landano.ui.loyalty.LoyaltyTapShopsBottomSheet;
import com.landano.ui.main.MainPresenter;
import com.landano.ui.main.MainTabs;
import com.landano.ui.main.TapsTabView;
import com.landano.ui.main.deeplink_promo_code.DeepLinkPromoCodePresenter;
import com.landano.ui.notification_preferences.NotificationPreferencesPresenter;
import com.landano.ui.notifications.CardNotificationsAdapter;
import com.landano.ui.notifications.NotificationsPresenter;
import com.landano.ui.order_details.OrderDetailsActivity;
import com.landano.ui.order_details.OrderDetailsPresenter;
import com.landano.ui.order_details.receipt.OrderReceiptPresenter;
import com.landano.ui.order_details.status_delivery.OrderStatusDeliveryFragment;
import com.landano.ui.order_details.status_delivery.OrderStatusDeliveryPresenter;
import com.landano.ui.order_details.status_pickup.OrderStatusPickupFragment;
import com.landano.ui.order_details.status_pickup.OrderStatusPickupPresenter;
import com.landano.ui.order_history.OrderHistoryActivity;
import com.landano.ui.order_history.OrderHistoryPresenter;
import com.landano.ui.order_progress.OrderProgressPresenter;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;
import com.landano.ui.payment_methods_list.PaymentMethodsPresenter;
import com.landano.ui.phone_verification.PhoneFragment;
import com.landano.ui.phone_verification.PhoneVerificationPresenter;
import com.landano.ui.phone_verification.PinCodeFragment;
import com.landano.ui.pin_code.CreatePinDialog;
import com.landano.ui.pin_code.PinCodeInputDialog;
import com.landano.ui.promo_codes.PromoCodesPresenter;
import com.landano.ui.prompts.container.PromptsActivity;
import com.landano.ui.prompts.container.PromptsPresenter;
import com.landano.ui.prompts.singleprompt.SinglePromptPresenter;
import com.landano.ui.recos.RecoItemLayout;
import com.landano.ui.recos.RecosPresenter;
import com.landano.ui.school_affiliation.SchoolAffiliationPresenter;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliation;
import com.landano.ui.school_affiliation.school_affiliation_activity.CheckoutSchoolAffiliationPresenter;
import com.landano.ui.select_campus.SelectCampusFragment;
import com.landano.ui.select_campus.SelectCampusPresenter;
import com.landano.ui.settings.SettingsPresenter;
import com.landano.ui.shibboleth.ShibbolethActivity;
import com.landano.ui.shop_detail.ShopDetailPresenter;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadPresenter;
import com.landano.ui.shop_info.ShopInfoLayout;
import com.landano.ui.shop_list.LiveOrderViewHolder;
import com.landano.ui.shop_list.ShopListLayout;
import com.landano.ui.shop_list.ShopListPresenter;
import com.landano.ui.shop_list.ShopViewHolder;
import com.landano.ui.shop_queue.ShopQueueActivity;
import com.landano.ui.shop_queue.ShopQueuePresenter;
import com.landano.ui.shop_rating.ShopRatingActivity;
import com.landano.ui.shop_rating.ShopRatingPresenter;
import com.landano.ui.signup.SignUpPresenter;
import com.landano.ui.signup.campus_member.IsCampusMemberFragment;
import com.landano.ui.signup.campus_member.IsCampusMemberPresenter;
import com.landano.ui.signup.campus_member.SelectCampusActivityPresenter;
import com.landano.ui.signup.on_boarding.OnBoardingActivity;
import com.landano.ui.signup.on_boarding.OnBoardingPresenter;
import com.landano.ui.support.TicketActivity;
import com.landano.ui.support.chat_activity.ChatPreloadPresenter;
import com.landano.ui.support.faq_activity.FaqActivity;
import com.landano.ui.support.faq_activity.FaqPresenter;
import com.landano.ui.taps.CompactTapView;
import com.landano.ui.taps.LoyaltyTapView;
import com.landano.ui.taps.TapListPresenter;
import com.landano.ui.taps.TapView;
import com.landano.ui.taps.shop.ShopItemView;
import com.landano.ui.taps.shop.TapShopListPresenter;
import com.landano.ui.unavailable_shop.UnavailableShopPresenter;

import dagger.Component;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                DbModule.class,
                ApiModule.class,
                EnvModule.class,
                DataModule.class,
                OrderModule.class,
                DeveloperSettingsModule.class,
                TrackingModule.class,
                LoggingModule.class,
                UIModule.class,
                PrefsModule.class
        }
)
public interface AppComponent {
    // Members injection for the application object: Dagger sets its @Inject fields from this
    // graph, and those fields stay null until this call has run.
    void inject(LandanoApp landanoApp);

    // RxBus is @Singleton in DataModule, so every caller of this method and every class that
    // injects RxBus share one bus instance per component.
    RxBus rxBus();
    Picasso picasso();
    PriceFormatter priceFormatter();
    ShopDetailsPreloadPresenter shopDetailsPreloadPresenter();
    ChatPreloadPresenter chatPreloadPresenter();
    Timber.Tree timberTree();
    // Subcomponent factory: each call builds a new ActivityComponent that uses the given
    // ActivityModule instance and inherits every binding of this component. Nothing here caches
    // the child, so callers must keep the returned instance for as long as they need it.
    ActivityComponent plus(ActivityModule activityModule);
    SelectCampusActivityPresenter selectCampusActivityPresenter();
    UnavailableShopPresenter unavailableShopPresenter();
    DeepLinkPromoCodePresenter deepLinkPromoCodePresenter();
    ShopQueuePresenter shopQueuePresenter();
    AddressesPresenter addressesPresenter();
    AddCreditCardPresenter addCreditCardPresenter();
    AddCampusCardPresenter addCampusCardPresenter();
    AddOnCampusAddressPresenter addOnCampusAddressPresenter();
    AddOffCampusAddressPresenter addOffCampusAddressPresenter();
    ExplorePresenter explorePresenter();
    PromptsPresenter promptsPresenter();
    SinglePromptPresenter singlePromptPresenter();
    CampusListPresenter campusListPresenter();
    CatalogPresenter catalogPresenter();
    CatalogSegmentPresenter catalogSegmentPresenter();
    ModifiersPresenter modifiersPresenter();
    ModifiersGroupPresenter modifiersGroupPresenter();
    CheckoutPresenter checkoutPresenter();
    // Dagger matches provision methods by return type and qualifier only, and the method name
    // plays no part in the graph. Renaming a method affects only its callers, while changing its
    // return type changes which binding is used.
    TipSelectionPresenter tipSettingsPresenter();
    PromoCodesPresenter promoCodePresenter();
    MainPresenter mainPresenter();
    ShopListPresenter shopsListPresenter();
    OrderDetailsPresenter orderDetailsPresenter();
    OrderHistoryPresenter orderHistoryPresenter();
    OrderProgressPresenter orderProgressPresenter();
    OrderReceiptPresenter orderReceiptPresenter();
    ShopRatingPresenter shopRatingPresenter();
    OrderStatusPickupPresenter orderStatusPickupPresenter();
    OrderStatusDeliveryPresenter orderStatusDeliveryPresenter();
    PaymentMethodsPresenter paymentMethodsPresenter();
    ContainerPresenter containerPresenter();
    ConfigurationPresenter configurationPresenter();
    LoginPresenter loginPresenter();
    SignUpPresenter signUpPresenter();
    PhoneVerificationPresenter phoneVerificationPresenter();
    ShopDetailPresenter shopDetailPresenter();
    TapListPresenter tapListPresenter();
    TapShopListPresenter tapShopListPresenter();
    ScanQRPresenter scanQRPresenter();
    LandingPresenter landingPresenter();
    OnBoardingPresenter onBoardingPresenter();
    SelectCampusPresenter signupAddCampusPresenter();
    SchoolAffiliationPresenter addSchoolAffiliationPresenter();
    NotificationPreferencesPresenter notificationPreferencesActivity();
    CheckoutSchoolAffiliationPresenter addSchoolAffiliationActivityPresenter();
    IsCampusMemberPresenter isCampusMemberPresenter();
    RecosPresenter recosPresenter();
    NotificationsPresenter notificationsPresenter();
    CardNotificationsAdapter cardNotificationsAdapter();
    // AppInitializer is an interface, so a listed module has to bind an implementation for this to
    // compile. Callers receive that implementation and call its onCreate with the Application.
    AppInitializer appInitializer();
    ClubLandanoPresenter clubLandanoPresenter();
    FaqPresenter supportFaqPresenter();
    SettingsPresenter settingsPresenter();
    // DataModule supplies this as a @Singleton cast from the Context's input method service, so
    // this returns the same manager every time.
    InputMethodManager inputMethodManager();
    SettingsAffiliationListPresenter affiliationListPresenter();

    // Dagger picks each inject overload from the argument's static type at compile time. Passing a
    // subclass through a variable of one of these types fills only the fields that overload knows
    // about. A subclass's own @Inject fields stay null unless it has its own overload here.
    void inject(FcmService fcmService);
    void inject(AppCampusListProcessor appCampusListProcessor);
    void inject(AppCampusLocationsProcessor appCampusLocationsProcessor);
    void inject(AppNotificationListProcessor appNotificationListProcessor);
    void inject(AppUserInfoProcessor appUserInfoProcessor);
    void inject(AppOrderStatusProcessor appOrderStatusProcessor);
    void inject(ShopsFilter shopsFilter);
    void inject(OrderStatusPickupFragment orderStatusPickupFragment);
    void inject(AddCampusCardFragment addCampusCardFragment);
    void inject(SelectCampusFragment selectCampusFragment);
    void inject(IsCampusMemberFragment isCampusMemberFragment);
    void inject(CatalogActivity catalogActivity);
    void inject(AddCreditCardFragment addCreditCardFragment);
    void inject(MainTabs mainTabs);
    void inject(FaqActivity faqActivity);
    void inject(CheckoutActivity checkoutActivity);
    void inject(TapsTabView tapFragment);
    void inject(LoyaltyTapShopsBottomSheet loyaltyTapShopsBottomSheet);
    void inject(ShopInfoLayout shopInfoLayout);
    void inject(PhoneFragment phoneFragment);
    void inject(PinCodeFragment pinCodeFragment);
    void inject(LocationConfigActivity locationConfigActivity);
    void inject(CheckoutSchoolAffiliation checkoutSchoolAffiliation);
    void inject(TicketActivity appSupportFaqTicketActivity);
    void inject(AddOnCampusAddressActivity addOnCampusAddressActivity);
    void inject(PlaceAutocompleteAdapter placeAutocompleteAdapter);
    void inject(AddOffCampusAddressActivity addOffCampusAddressActivity);
    void inject(RecoItemLayout recoItemLayout);
    void inject(CreatePinDialog createPinDialog);
    void inject(PinCodeInputDialog pinCodeInputDialog);
    void inject(ExploreActivity exploreActivity);
    void inject(OrderDetailsActivity orderDetailsActivity);
    void inject(PromptsActivity promptsActivity);
    void inject(AddressesActivity addressesActivity);
    void inject(OrderHistoryActivity orderHistoryActivity);
    void inject(ShopQueueActivity shopQueueActivity);
    void inject(ShopRatingActivity shopRatingActivity);
    void inject(PaymentMethodsActivity paymentMethodsActivity);
    void inject(CampusListActivity campusListActivity);
    // View holders and custom views are listed because adapters or layout inflation construct
    // them, not Dagger. Each must call its matching overload itself before it reads any injected
    // field.
    void inject(ShopViewHolder shopViewHolder);
    void inject(LiveOrderViewHolder liveOrderViewHolder);
    void inject(CompactTapView compactTapView);
    void inject(LoyaltyTapView loyaltyTapView);
    void inject(TapView tapView);
    void inject(CatalogSegmentFragment catalogSegmentFragment);
    void inject(OrderStatusDeliveryFragment orderStatusDeliveryFragment);
    void inject(ClubLandanoActivity clubLandanoActivity);
    void inject(ShopListLayout shopListLayout);
    void inject(OnBoardingActivity onBoardingActivity);
    void inject(ShibbolethActivity shibbolethActivity);
    void inject(TipSelectionActivity tipSelectionActivity);
    void inject(ShopItemView shopItemView);
    void inject(TermsOfServiceActivity termsOfServiceActivity);
}
