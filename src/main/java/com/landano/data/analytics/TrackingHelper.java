/*
 * Turns app events into analytics calls across four trackers (amplitudeTracker, appboyTracker,
 * newRelicTracker, appsFlyerTracker). Each public method builds a property set and forwards it to
 * one or more of them. Properties are assembled with TrackingParams, whose build() yields a
 * JSONObject, or with MapParams, whose result is cast to HashMap for appsFlyerTracker. Private
 * helpers turn service types, tender types, shop types and delivery types into display labels. The
 * constructor subscribes to the stored user info and keeps the latest value in a BehaviorSubject,
 * which orderInProgress and submitSettings read. Campus-dependent appboy events go through
 * fetchCampusAndSendEvent, which loads the campus on an IO thread, so those events are sent later
 * than the synchronous ones.
 */
package com.landano.data.analytics;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.landano.components.order.OrderSession;
import com.landano.data.PriceFormatter;
import com.landano.data.api.taps.Tap;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.signup.SignUpData;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.threeten.bp.ZonedDateTime;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import landano.api.model.Address;
import landano.api.model.Campus;
import landano.api.model.Discount;
import landano.api.model.OrderProgress;
import landano.api.model.OrderSummary;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.ShopRating;
import landano.api.model.SubTotal;
import landano.api.model.Tender;
import landano.api.model.UserInfo;
import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Reco;

import timber.log.Timber;

public class TrackingHelper {

    /**
     * Pattern for android.text.format.DateFormat.format, applied to Calendar.getInstance() at
     * event time. registerAmplitude sends the resulting CharSequence; addAddress converts it to a
     * String first.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd hh:mm:ss Z";

    /**
     * Labels tenderName returns for Tender.TYPE_CREDIT_CARD, TYPE_STUDENT_CARD and TYPE_PAYPAL.
     * Any other tender type string gets the UNKNOWN_TENDER_TYPE text instead.
     */
    private static final String CREDIT_CARD = "Credit Card";
    private static final String STUDENT_CARD = "Student Card";
    private static final String PAYPAL = "PayPal";

    /**
     * Values for the "On/Off Campus" property, chosen by getNameForShopType from the shop's int
     * type.
     */
    private static final String ON = "On";
    private static final String OFF = "Off";
    private static final String ALL = "All";
    /**
     * Labels returned by deliveryTypeName: ODD when the shop isLandanoRx, MRD otherwise.
     */
    private static final String ODD = "ODD";
    private static final String MRD = "MRD";

    /**
     * Shared by serviceTypeName for the enum and by serviceTypeClicked for the raw int codes 0 and
     * 1, so both paths produce the same "Pickup" and "Delivery" text.
     */
    private static final String PICKUP = "Pickup";
    private static final String DELIVERY = "Delivery";

    /**
     * Address type labels that addOnCampusAddress and addOffCampusAddress pass into addAddress. It
     * sends them as "Type" to amplitudeTracker and as "Address Type" to appboyTracker.
     */
    private static final String ON_CAMPUS = "On Campus";
    private static final String OFF_CAMPUS = "Off Campus";

    /**
     * String.format templates for fallback labels. The single %s takes the unmatched tender type
     * string or the ServiceType remoteName, so a tender type "X" becomes "Unknown Tender Type: X".
     */
    private static final String UNKNOWN_TENDER_TYPE = "Unknown Tender Type: %s";
    private static final String UNKNOWN_SERVICE_TYPE = "Unknown Service Type %s";

    /**
     * Holds the most recent UserInfo emitted by dbHelper.fetchUserInfo(). getValue() returns null
     * until the first emission, and each later emission replaces the cached value.
     */
    private final BehaviorSubject<UserInfo> userInfoSubject;
    private final DbHelper dbHelper;
    private final AmplitudeTracker amplitudeTracker;
    private final AppboyTracker appboyTracker;
    private final NewRelicTracker newRelicTracker;
    private final AppsFlyerTracker appsFlyerTracker;
    private final PriceFormatter priceFormatter;
    private final ReactiveLocationProvider locationProvider;
    /**
     * Supplies the transformer applied with compose() to the user-info stream and to the location
     * lookup, so it decides the threads those streams run and deliver on.
     */
    private final SchedulerProvider scheduler;
    /**
     * Used only to log failures of the campus lookup in fetchCampusAndSendEvent.
     */
    private final Timber.Tree timber;

    @Inject
    public TrackingHelper(AmplitudeTracker amplitudeTracker, AppboyTracker appboyTracker,
                          NewRelicTracker newRelicTracker, AppsFlyerTracker appsFlyerTracker, PriceFormatter priceFormatter,
                          ReactiveLocationProvider locationProvider, DbHelper dbHelper,
                          SchedulerProvider scheduler, Timber.Tree timber) {
        // Created before the subscription below, so readers never see a null field, only a subject
        // that may not yet hold a value.
        this.userInfoSubject = BehaviorSubject.create();
        this.amplitudeTracker = amplitudeTracker;
        this.appboyTracker = appboyTracker;
        this.newRelicTracker = newRelicTracker;
        this.appsFlyerTracker = appsFlyerTracker;
        this.priceFormatter = priceFormatter;
        this.locationProvider = locationProvider;
        this.dbHelper = dbHelper;
        this.scheduler = scheduler;
        this.timber = timber;

        // Starts the user-info subscription as soon as the helper is built and pushes each emitted
        // UserInfo into userInfoSubject. Because delivery is asynchronous, orderInProgress or
        // submitSettings called right after construction may find no value and send nothing.
        dbHelper.fetchUserInfo()
                .compose(scheduler.apply())
                .subscribe(userInfoSubject::onNext);
    }

    /**
     * Identifies the user to both trackers by profileId. amplitudeTracker also gets the name, the
     * email and the given campusName as a JSON object, while appboyTracker receives only the id.
     */
    public void userInfo(final UserInfo userInfo, final String campusName) {
        final JSONObject identify = TrackingParams.newInstance()
                .put("Name", userInfo.fullName())
                .put("Email", userInfo.email())
                .put("Campus", campusName)
                .build();

        amplitudeTracker.userInfo(userInfo.profileId(), identify);
        appboyTracker.userInfo(userInfo.profileId());
    }

    public void registerGcm(String token) {
        appboyTracker.registerGcm(token);
    }

    /**
     * Clears the identified user in amplitudeTracker and appboyTracker; newRelicTracker and
     * appsFlyerTracker are not called.
     */
    public void logout() {
        amplitudeTracker.logout();
        appboyTracker.logOut();
    }

    public void searchShop() {
        appboyTracker.track("Search Shop");
    }

    /**
     * Stores campus data as appboy custom attributes. The numeric id is sent as its decimal
     * string, so 42 becomes "42".
     */
    public void setCampusAttributes(long campusId, String organizationName) {
        appboyTracker.setCustomUserAttributes("campus_id", Long.toString(campusId));
        appboyTracker.setCustomUserAttributes("organization_name", organizationName);
    }

    public void setAffiliationAttribute(String userType) {
        appboyTracker.setCustomUserAttributes("school_affiliation", userType);
    }

    public void screenOrderSuccess(final ServiceType serviceType) {
        amplitudeTracker.track("Order Success Screen", TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(serviceType))
                .build());
    }

    /**
     * orderSession may be null; then, as with a session whose shop is null, "Grubhub Shop" is sent
     * as null instead of a boolean. The same null-tolerant pattern appears in orderInProgress,
     * screenCheckout and orderFailed.
     */
    public void screenOrderProgress(final long orderId, final OrderSession orderSession) {
        Shop shop = orderSession != null ? orderSession.shop() : null;
        amplitudeTracker.track("Order Progress Screen", TrackingParams.newInstance()
                .put("Order Id", orderId)
                .put("Grubhub Shop", shop != null ?  shop.isGHShop() : null)
                .build());
    }

    public void pickupOrderStatusBadgeClick() {
        amplitudeTracker.track("Badge Clicked");
    }

    public void screenExplore() {
        amplitudeTracker.track("Explore Screen");
    }

    public void screenInvite() {
        amplitudeTracker.track("Invite a Friend Screen");
    }

    public void screenLogin() {
        amplitudeTracker.track("Sign In Form Screen");
    }

    /**
     * Reports to two trackers under different event names, "Sign Up Screen" and "Signup Screen".
     */
    public void screenSignup() {
        amplitudeTracker.track("Sign Up Screen");
        appboyTracker.track("Signup Screen");
    }

    public void screenOrderHistory() {
        amplitudeTracker.track("Order History Screen");
    }

    public void screenPromoCode() {
        amplitudeTracker.track("Promo Code Screen");
    }

    public void screenRating() {
        amplitudeTracker.track("Rating Screen");
    }

    public void rateLandanoClicked() {
        amplitudeTracker.track("Rate Landano Clicked");
    }

    public void screenReceipt() {
        amplitudeTracker.track("Order Receipt Screen");
    }

    public void callCourierClicked() {
        amplitudeTracker.track("Call Courier");
    }

    public void textCourierClicked () { amplitudeTracker.track("Text Courier");}

    public void chatSupportClicked() {
        amplitudeTracker.track("Chat Support");
    }

    /**
     * shops must be non-null because its size is sent; an empty list gives "number of Shops" 0.
     */
    public void screenShops(final List<Shop> shops, final ServiceType serviceType) {
        amplitudeTracker.track("Shops Screen", TrackingParams.newInstance()
                .put("number of Shops", shops.size())
                .put("Service Type", serviceTypeName(serviceType))
                .build());
    }

    /**
     * Passes the notification id, type, screen and popup flag through unchanged as event
     * properties.
     */
    public void notificationClicked(final long id, final String type, final String screen, final boolean isPopup) {
        amplitudeTracker.track("Notification Clicked", TrackingParams.newInstance()
                .put("id", id)
                .put("Type", type)
                .put("Screen", screen)
                .put("Is Popup", isPopup)
                .build());
    }

    /**
     * Looks up the last known device location and sends the "Register" event once the lookup
     * completes, on the threads chosen by scheduler.apply().
     */
    public void registerAmplitude(final SignUpData signUpData) {
        locationProvider.getLastKnownLocation()
                .firstOrDefault(null)
                .onErrorReturn(e -> null)
                .compose(scheduler.apply())
                .subscribe(location -> {
                    final TrackingParams params = TrackingParams.newInstance()
                            .put("Type", "Normal")
                            .put("Time", DateFormat.format(DATE_FORMAT, Calendar.getInstance()))
                            .put("With Phone", !TextUtils.isEmpty(signUpData.getPhone()));
                    if (location != null) {
                        params.put("Latitude", location.getLatitude());
                        params.put("Longitude", location.getLongitude());
                    }
                    amplitudeTracker.track("Register", params.build());
                });
    }

    /**
     * Reports registration to appboyTracker with the campus name, and to appsFlyerTracker under
     * the key "af_complete_registration", which needs the Context.
     */
    public void completedRegistration(final Context context, final String campusName) {
        appboyTracker.track("Completed Registration", TrackingParams.newInstance()
                .put("Campus", campusName)
                .build());
        appsFlyerTracker.track(context, "af_complete_registration");
    }

    /**
     * Nothing is sent while userInfoSubject holds no value. "Email Receipts" comes from the cached
     * UserInfo rather than from the session.
     */
    public void orderInProgress(final OrderSession orderSession) {
        Shop shop = orderSession != null ? orderSession.shop() : null;
        final UserInfo userInfo = userInfoSubject.getValue();
        if (userInfo == null) {
            return;
        }
        amplitudeTracker.track("Order in Progress", TrackingParams.newInstance()
                .put("Email Receipts", userInfo.emailReceipts())
                .put("Grubhub Shop", shop != null ? shop.isGHShop() : null)
                .build());
    }

    /**
     * Requires a non-null session and shop. Recos are looked up for the session's current service
     * type, and their count is sent with the shop's name and id.
     */
    public void recosAppear(final OrderSession orderSession) {
        final List<Reco> recos = orderSession.shop().recos(orderSession.serviceType());
        amplitudeTracker.track("Recos on Menu Appears", TrackingParams.newInstance()
                .put("Number of Recos", recos.size())
                .put("Shop Name", orderSession.shop().name())
                .put("Shop Id", orderSession.shop().id())
                .build());
    }

    public void promoCodeClicked() {
        amplitudeTracker.track("Promo Code Clicked");
    }

    public void inviteYourFriendsClicked() {
        amplitudeTracker.track("Invite Your Friend Clicked");
    }

    /**
     * Automatic login reports to both trackers, with "Auto" set to "Yes" for amplitudeTracker.
     * loginUserAction below reports the manual case with "No" to amplitudeTracker and as
     * "af_login" to appsFlyerTracker.
     */
    public void loginAuto() {
        appboyTracker.track("Login");
        amplitudeTracker.track("Login", TrackingParams.newInstance()
                .put("Auto", "Yes")
                .build());
    }

    public void loginUserAction(final Context context) {
        amplitudeTracker.track("Login", TrackingParams.newInstance()
                .put("Auto", "No")
                .build());

        appsFlyerTracker.track(context, "af_login");
    }

    public void orderHistoryClicked() {
        amplitudeTracker.track("Order History Clicked");
    }

    public void addPinCode() {
        amplitudeTracker.track("Add PIN Code");
    }

    public void resetPinCode() {
        amplitudeTracker.track("Reset PIN Code");
    }

    public void onBoardingSelectCampusSkip() {
        amplitudeTracker.track("No Campus Pressed");
    }

    public void notifyLandanoButtonPressed() {
        amplitudeTracker.track("Notify Landano Button Pressed");
    }

    /**
     * Compares the submitted settings with the cached UserInfo and sends one event per changed
     * field, so saving without changes sends nothing. If no UserInfo has been cached yet, the
     * method returns before comparing.
     */
    public void submitSettings(final String name, final String phone, final Long campusId,
                               final boolean emailReceipts) {
        final UserInfo userInfo = userInfoSubject.getValue();
        if (userInfo == null) {
            return;
        }
        // safeEquals treats two nulls as equal. For example, a null name against a null fullName()
        // counts as unchanged and sends no event.
        if (!safeEquals(name, userInfo.fullName())) {
            amplitudeTracker.track("Change Name");
        }
        if (!safeEquals(phone, userInfo.phoneNumber())) {
            amplitudeTracker.track("Change Phone Number");
        }
        if (!safeEquals(campusId, userInfo.campusId())) {
            amplitudeTracker.track("Change Campus");
        }
        // Plain boolean comparison; the new value is reported as "Yes" or "No" under "Is On".
        if (userInfo.emailReceipts() != emailReceipts) {
            amplitudeTracker.track("Turn Email Receipts", TrackingParams.newInstance()
                    .put("Is On", emailReceipts ? "Yes" : "No")
                    .build());
        }
    }

    public void screenSettings() {
        amplitudeTracker.track("Settings Screen");
    }

    public void settingsClicked() {
        amplitudeTracker.track("Settings Clicked");
    }

    /**
     * Sends the same click to three trackers with different property sets. amplitudeTracker gets
     * only the name and the Grubhub flag. appboyTracker adds service type, delivery type and shop
     * identity. newRelicTracker gets those under the "Click event type" category, without the
     * Grubhub flag. Requires a non-null session and shop.
     */
    public void categoryClicked(final OrderSession orderSession, final String category) {
        amplitudeTracker.track("Category Clicked", TrackingParams.newInstance()
                .put("Name", category)
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
        appboyTracker.track("Clicked Category", TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop ID", orderSession.shop().id())
                .put("Category Name", category)
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
        newRelicTracker.track("Click event type", "Category Clicked", MapParams.newInstance()
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop ID", orderSession.shop().id())
                .put("Category Name", category)
                .build());

    }

    /**
     * Reports only to newRelicTracker, under the "Screen shown type" category; the int is sent as
     * "Number Of Categories".
     */
    public void categoriesShown(int category) {
        newRelicTracker.track("Screen shown type", "Categories Shown", MapParams.newInstance()
                .put("Number Of Categories", category)
                .build());
    }

    public void itemsShown(int items) {
        newRelicTracker.track("Screen shown type", "Items Shown", MapParams.newInstance()
                .put("Number Of Items", items)
                .build());
    }

    /**
     * Sends the menu view to all four trackers. "Number of Categories" is the size of the session
     * catalog's nodes list, and putTapData adds the session's tap fields to the amplitude event
     * only.
     */
    public void screenMenu(final Context context, final OrderSession orderSession) {
        amplitudeTracker.track("Menu Screen", TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop Id", orderSession.shop().id())
                .put("Number of Categories", orderSession.catalog().nodes().size())
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .putTapData(orderSession.tap())
                .build());
        appboyTracker.track("Viewed Shop Menu", TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop ID", orderSession.shop().id())
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
        newRelicTracker.track("Screen shown type", "Menu Screen", MapParams.newInstance()
                .put("Service type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop Id", orderSession.shop().id())
                .build());
        // The MapParams result is cast to HashMap for appsFlyerTracker, so build() must return a
        // HashMap instance or this throws ClassCastException. The shop id is sent as both
        // "restaurant id" and "af_content_id".
        appsFlyerTracker.track(context,
                "af_content_view",
                (HashMap<String, Object>) MapParams.newInstance()
                        .put("restaurant id", orderSession.shop().id())
                        .put("af_currency", "USD")
                        .put("af_content_id", orderSession.shop().id())
                        .build());
    }

    /**
     * Dispatches on item type. Categories reuse categoryClicked with the item name, menu items go
     * to menuItemClicked with a 1-based position, and any other type sends nothing. For example,
     * the third row, listIndex 2, is reported as List Index 3.
     */
    public void itemClicked(final Item item, final int listIndex,
                            final OrderSession orderSession, final Integer categoryNodeIndex) {
        switch (item.type()) {
            case Item.TYPE_CATEGORY:
                categoryClicked(orderSession, item.name());
                break;
            case Item.TYPE_ITEM:
                menuItemClicked(orderSession, item.id(), item.name(), orderSession.shop().id(),
                        orderSession.shop().name(), listIndex + 1, item.price(), categoryNodeIndex);
                break;
        }
    }

    /**
     * shopId is sent as a double to amplitudeTracker and appboyTracker, while newRelicTracker gets
     * the session shop's own id. categoryNodeIndex is unboxed to index catalog().nodes(), so it
     * must be non-null and within that list whenever a menu item is tracked.
     */
    public void menuItemClicked(final OrderSession orderSession, final long id, final String name, final long shopId, final String shopName,
                                final int listIndex, final BigDecimal price, final Integer categoryNodeIndex) {
        amplitudeTracker.track("Menu Item Clicked", TrackingParams.newInstance()
                .put("Item Id", id)
                .put("Item Name", name)
                .put("Shop Name", shopName)
                .put("Shop Id", (double) shopId)
                .put("List Index", listIndex)
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
        appboyTracker.track("Clicked Item", TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", shopName)
                .put("Shop ID", (double) shopId)
                .put("Category Name", orderSession.catalog().nodes().get(categoryNodeIndex).name())
                .put("Item Name", name)
                .put("Item Value", price)
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
        newRelicTracker.track("Click event type", "Category Clicked", MapParams.newInstance()
                .put("Service type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop Id", orderSession.shop().id())
                .put("Category Name", orderSession.catalog().nodes().get(categoryNodeIndex).name())
                .put("Item Name", name)
                .put("Item Value", price)
                .build());
    }

    /**
     * Sends only the event name under the "Click event type" category, with no parameters.
     */
    public void navToCheckoutClick() {
        newRelicTracker.track("Click event type", "Checkout click");
    }

    public void shopInfoClicked() {
        amplitudeTracker.track("Shop Info Clicked");
    }

    public void paymentMethodsClicked() {
        amplitudeTracker.track("Payment Methods Clicked");
    }

    /**
     * Both add-payment screens send the same event name and differ only in the "Tender Type"
     * label, "Credit Card" versus "Student Card".
     */
    public void screenAddCreditCard() {
        amplitudeTracker.track("Add Payment Screen", TrackingParams.newInstance()
                .put("Tender Type", tenderName(Tender.TYPE_CREDIT_CARD))
                .build());
    }

    public void screenAddCampusCard() {
        amplitudeTracker.track("Add Payment Screen", TrackingParams.newInstance()
                .put("Tender Type", tenderName(Tender.TYPE_STUDENT_CARD))
                .build());
    }

    /**
     * tender must be non-null; its id, name and paytool id are sent as given.
     */
    public void deletePaymentTool(final Tender tender) {
        amplitudeTracker.track("Delete Payment Tool", TrackingParams.newInstance()
                .put("Tender Id", tender.id())
                .put("Tender Name", tender.name())
                .put("Paytool Id", tender.paytoolId())
                .build());
    }

    public void tenderSelected(final long id, final String type) {
        amplitudeTracker.track("Tender Selected", TrackingParams.newInstance()
                .put("Tender Id", id)
                .put("Tender Type", type)
                .build());
    }

    /**
     * The four public add-payment methods differ only in the signUp flag passed to addCreditCard
     * or addCampusCard: false in the app, true during onboarding. That flag becomes the "Sign Up"
     * property of "Add Payment".
     */
    public void addCreditCardInApp(final String expDate) {
        addCreditCard(false, expDate);
    }

    public void addCreditCardOnBoarding(final String expDate) {
        addCreditCard(true, expDate);
    }

    public void addCampusCardInApp() {
        addCampusCard(false);
    }

    public void addCampusCardOnBoarding() {
        addCampusCard(true);
    }

    /**
     * Sends the expiration date to appboyTracker, then the generic "Add Payment" event to
     * amplitudeTracker.
     */
    private void addCreditCard(boolean signUp, final String expDate) {
        appboyTracker.track("Added Credit Card", TrackingParams.newInstance()
                .put("Expiration Date", expDate)
                .build());
        addPayment(Tender.TYPE_CREDIT_CARD, signUp);
    }

    private void addCampusCard(boolean signUp) {
        appboyTracker.track("Added Campus Card");
        addPayment(Tender.TYPE_STUDENT_CARD, signUp);
    }

    public void onBoardingSkipAddCreditCard() {
        amplitudeTracker.track("Continue without CC clicked");
    }

    public void errorAddingCampusCard() {
        errorAddingPayment(Tender.TYPE_STUDENT_CARD);
    }

    public void errorAddingCreditCard() {
        errorAddingPayment(Tender.TYPE_CREDIT_CARD);
    }

    /**
     * Shared by both card types. tenderName maps the Tender constant to its label, so a credit
     * card added during onboarding yields Tender Type "Credit Card" and Sign Up true.
     */
    private void addPayment(final String type, boolean signUp) {
        amplitudeTracker.track("Add Payment", TrackingParams.newInstance()
                .put("Tender Type", tenderName(type))
                .put("Sign Up", signUp)
                .build());
    }

    private void errorAddingPayment(final String type) {
        amplitudeTracker.track("Error Adding Payment", TrackingParams.newInstance()
                .put("Type", tenderName(type))
                .build());
    }

    /**
     * The amplitude event goes out immediately. The appboy event waits for the campus lookup in
     * fetchCampusAndSendEvent and is not sent if that lookup fails, since the error handler only
     * logs.
     */
    public void promoCode(final String promoCode) {
        amplitudeTracker.track("Apply Promo Code", TrackingParams.newInstance()
                .put("Code", promoCode)
                .build());
        fetchCampusAndSendEvent(campus -> appboyTracker.track("Entered Promo Code", TrackingParams.newInstance()
                .put("Promo Code", promoCode)
                .put("Campus Name", campus.name())
                .build()));
    }

    /**
     * Sends the address type to both trackers. appboyTracker also gets the current time formatted
     * with DATE_FORMAT, plus the building text, which callers supply as their address argument.
     */
    private void addAddress(final String type, final String campusBuilding) {
        amplitudeTracker.track("Add Address", TrackingParams.newInstance().put("Type", type).build());
        appboyTracker.track("Added Address", TrackingParams.newInstance()
                .put("Date Added", DateFormat.format(DATE_FORMAT, Calendar.getInstance()).toString())
                .put("Address Type", type)
                .put("Campus Building Name", campusBuilding)
                .build());
    }

    public void screenAddresses() {
        amplitudeTracker.track("Addresses Screen");
    }

    public void screenAddAddress() {
        amplitudeTracker.track("Add Address Screen");
    }

    public void addOnCampusAddress(String address) {
        addAddress(ON_CAMPUS, address);
    }

    public void addOffCampusAddress(String address) {
        addAddress(OFF_CAMPUS, address);
    }

    public void deleteAddress() {
        amplitudeTracker.track("Delete Address");
    }

    /**
     * address must be non-null; formattedShort supplies the short text sent with the id.
     */
    public void addressClicked(final Address address) {
        amplitudeTracker.track("Address Clicked", TrackingParams.newInstance()
                .put("Address Id", address.id())
                .put("Address Text", address.formattedShort())
                .build());
    }

    public void editCheckoutClicked() {
        amplitudeTracker.track("Edit Checkout Clicked");
    }

    /**
     * The amplitude event is always sent, with a null flag when there is no shop. The
     * appsFlyerTracker cart event needs both a session and a shop, and carries the cart total as
     * af_price and the fixed quantity string "1".
     */
    public void screenCheckout(final Context context, final OrderSession orderSession) {
        Shop shop = orderSession != null ? orderSession.shop() : null;
        amplitudeTracker.track("Checkout Screen", TrackingParams.newInstance()
                .put("Grubhub Shop", shop != null ? shop.isGHShop() : null)
                .build());
        if (orderSession != null && orderSession.shop() != null) {
            appsFlyerTracker.track(context,
                    "af_view_cart",
                    (HashMap<String, Object>) MapParams.newInstance()
                            .put("restaurant id", orderSession.shop().id())
                            .put("af_content_id", orderSession.shop().id())
                            .put("af_currency", "USD")
                            .put("af_price", orderSession.cartTotal())
                            .put("af_quantity", "1")
                            .build());
        }
    }

    /**
     * Every property accepts a null session, shop or summary and sends null in its place;
     * serviceTypeName also returns null for a null type. Calling with two nulls still sends
     * "Checkout Screen", with every value null.
     */
    public void appboyScreenCheckout(final OrderSession orderSession, final OrderSummary orderSummary) {
        Shop shop = orderSession != null ? orderSession.shop() : null;
        SubTotal total = orderSummary != null ? orderSummary.total() : null;
        appboyTracker.track("Checkout Screen", TrackingParams.newInstance()
                .put("Shop Name", shop != null ?  shop.name() : null)
                .put("Order Amount", total != null ? total.value() : null)
                .put("Service Type", serviceTypeName(orderSession != null ? orderSession.serviceType() : null))
                .put("Discounted", orderSession != null ? hasDiscounts(orderSession) : null)
                .put("Shop ID", shop != null ? shop.id() : null)
                .put("Delivery Type", shop != null ? deliveryTypeName(shop) : null)
                .put("Grubhub Shop", shop != null ? shop.isGHShop() : null)
                .build());
    }

    /**
     * position is sent as given, without the +1 that itemClicked applies to list positions.
     */
    public void cancelComplexItem(final OrderSession orderSession, final int position,
                                  final Item item) {
        amplitudeTracker.track("Cancel Complex Item", TrackingParams.newInstance()
                .put("Shop Name", orderSession.shop().name())
                .put("Complex Item Idex", position)
                .put("Item Name", item.name())
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
    }

    /**
     * reason must be non-null because equals is called on it. An "Order Delay" cancellation goes
     * only to amplitudeTracker; any other reason also goes to appboyTracker as "Cancelled Order".
     * Each addProperties call builds a new JSONObject, so the two trackers never share one.
     */
    public void orderCancelled(final ServiceType service, final Shop shop,
                               final String reason) {
        if (reason.equals("Order Delay")) {
            amplitudeTracker.track("Cancel Order", addProperties(service, shop, reason));
        } else {
            amplitudeTracker.track("Cancel Order", addProperties(service, shop, reason));
            appboyTracker.track("Cancelled Order", addProperties(service, shop, reason));
        }
    }

    /**
     * Builds the cancellation properties. A null shop gives null for delivery type, name, id and
     * Grubhub flag, while the service type and reason are still sent.
     */
    private JSONObject addProperties(              ServiceType service,
                                                   @Nullable Shop shop,
                                                   String message) {
        return TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(service))
                .put("Delivery Type", deliveryTypeName(shop))
                .put("Shop Name", shop != null ? shop.name() : null)
                .put("Shop Id", shop != null ? shop.id() : null)
                .put("Reason", message)
                .put("Grubhub Shop", shop != null ? shop.isGHShop() : null)
                .build();
    }

    /**
     * orderId arrives as a String and is sent as given, together with the subject.
     */
    public void reportAnIssueScreen(final String subject, final String orderId) {
        amplitudeTracker.track("Report Issue Screen", TrackingParams.newInstance()
                .put("Subject", subject)
                .put("Order Id", orderId)
                .build());
    }

    /**
     * Requires a session with shop and cart, and a summary with total and tip settings. Tip
     * default and increment are sent through toString, whereas tapToPayPressed formats them with
     * priceFormatter and "$".
     */
    public void calculateOrderReceived(final OrderSession orderSession, final OrderSummary orderSummary) {
        amplitudeTracker.track("Calculate Order Received", TrackingParams.newInstance()
                .put("Shop Name", orderSession.shop().name())
                .put("Shop Id", orderSession.shop().id())
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Price", orderSummary.total().value())
                .put("ODD", orderSession.shop().isLandanoRx())
                .put("On/Off Campus", getNameForShopType(orderSession.shop().type()))
                .put("Items", itemsList(orderSession.cart()))
                .put("Number Of Items", orderSession.cart().size())
                .put("Tip Available", orderSummary.tipSettings().isAvailable())
                .put("Tip Default", orderSummary.tipSettings().defaultTip().toString())
                .put("Tip Increment", orderSummary.tipSettings().increment().toString())
                .put("Tip Type", orderSummary.tipSettings().type())
                .put("Loyalty", hasLoyalties(orderSession))
                .put("Discount", hasDiscounts(orderSession))
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .putTapData(orderSession.tap())
                .build());
    }


    /**
     * Sends exactly four events. First comes an appboy event chosen by service type: DELIVERY adds
     * "Delivery Type", and every other type counts as pickup. Then come the general appboy
     * "Completed Order", the amplitude "Order Completed" and an appsFlyer order event.
     */
    public void orderCompleted(final Context context, final OrderSession orderSession,
                               final OrderProgress orderProgress, final OrderSummary orderSummary, final Boolean returningUser) {
        final Shop shop = orderSession.shop();
        if (orderSession.serviceType() == ServiceType.DELIVERY) {
            // addPropertiesToEvent returns an unbuilt builder, so each appboy event gets a fresh
            // one to which extra keys are added before build().
            appboyTracker.track("Completed Delivery Order", addPropertiesToEvent(orderSession, orderProgress, orderSummary)
                    .put("Delivery Type", deliveryTypeName(shop))
                    .build());
        } else {
            appboyTracker.track("Completed Pickup Order",
                    addPropertiesToEvent(orderSession, orderProgress, orderSummary)
                            .build());
        }

        appboyTracker.track("Completed Order", addPropertiesToEvent(orderSession, orderProgress, orderSummary)
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .build());

        final List<Reco> recos = shop != null ? shop.recos(orderSession.serviceType()) : null;
        final BigDecimal tip = orderSession.tip();
        final List<CartItem> cartItems = orderSession.cart();
        // "Is Meal Plan" is true only when the shop currency equals "M"; the constant-first equals
        // makes a null currency false. "Tip Amount" is the tip formatted with "$", or "0" from
        // BigDecimal.ZERO when no tip is set. "Recos On Menu" is true when the shop has any recos
        // for the service type.
        amplitudeTracker.track("Order Completed", TrackingParams.newInstance()
                .put("Order Id", orderProgress.internalOrderId())
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Price", orderSummary.total().value())
                .put("Items", itemsList(cartItems))
                .put("Number Of Items", cartItems.size())
                .put("Shop Id", orderSession.shop().id())
                .put("Shop Name", orderSession.shop().name())
                .put("Is Meal Plan", "M".equals(orderSession.shop().currency()))
                .put("With Tip", orderSummary.tipSettings().isAvailable())
                .put("Tip Amount", tip != null ? priceFormatter.format(tip, "$")
                        : BigDecimal.ZERO.toString())
                .put("Recos On Menu", !recos.isEmpty())
                .put("Loyalty", hasLoyalties(orderSession))
                .put("Discount", hasDiscounts(orderSession))
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .putTapData(orderSession.tap())
                .build());
        // returningUser is unboxed to pick the event key, so it must not be null: true gives
        // "return_user_order" and false gives "new_user_order". The order total is repeated under
        // three keys and the internal order id under two.
        appsFlyerTracker.track(context,
                (returningUser) ? "return_user_order" : "new_user_order",
                (HashMap<String, Object>) MapParams.newInstance()
                        .put("order_total", orderSummary.total().value())
                        .put("order revenue", orderSummary.total().value())
                        .put("restaurant id", orderSession.shop().id())
                        .put("order id", orderProgress.internalOrderId())
                        .put("transaction id", orderProgress.internalOrderId())
                        .put("af_currency", "USD")
                        .put("af_revenue", orderSummary.total().value())
                        .put("af_content_id", orderSession.shop().id())
                        .put("service_type", orderSession.serviceType())
                        .put("is_gh_restaurant", orderSession.shop().isGHShop())
                        .build());
    }

    /**
     * Holds the common completed-order properties. A missing shop, total or cart becomes an empty
     * string rather than null, unlike addProperties. The method returns the builder instead of a
     * JSONObject so callers can add keys.
     */
    private TrackingParams addPropertiesToEvent(OrderSession orderSession, OrderProgress orderProgress, OrderSummary orderSummary) {
        Shop shop = orderSession != null ? orderSession.shop() : null;
        List<CartItem> cartItems = orderSession.cart();
        SubTotal orderAmount = orderSummary.total();
        return TrackingParams.newInstance()
                .put("Shop Name", shop != null ? shop.name() : "")
                .put("Shop ID", shop != null ? shop.id() : "")
                .put("Order Amount", orderAmount != null ? orderAmount.value() : "")
                .put("Count of Items Ordered", cartItems != null ? cartItems.size() : "")
                .put("Discounted", hasDiscounts(orderSession))
                .put("Long Order ID", orderProgress.internalOrderId())
                .put("Short Order ID", orderProgress.id())
                .put("Grubhub Shop", shop != null ? shop.isGHShop() : "");
    }

    /**
     * Both parameters are optional. A null id becomes the text "Unknown" and a null reason becomes
     * the fixed fallback message, so both keys always carry a value.
     */
    public void orderFailed(@Nullable final Long orderId, @Nullable final String reason, final OrderSession orderSession) {
        Shop shop = orderSession != null ? orderSession.shop() : null;
        amplitudeTracker.track("Order Failed", TrackingParams.newInstance()
                .put("Order Id", orderId == null ? "Unknown" : orderId)
                .put("Reason", reason == null ? "Client fallback - No order data is available" : reason)
                .put("Grubhub Shop", shop != null ? shop.isGHShop() : null)
                .build());
    }

    public void commentAdded() {
        amplitudeTracker.track("Comment Added");
    }

    public void screenClub() {
        amplitudeTracker.track("Club Screen");
    }

    public void unsubscribedFromClub() {
        // Sent only after the campus lookup succeeds, on an IO thread, with the campus name and
        // id.
        fetchCampusAndSendEvent(campus -> appboyTracker.track("Unsubscribed from Club Landano", TrackingParams.newInstance()
                .put("Campus Name", campus.name())
                .put("Campus ID", campus.id())
                .build()));
    }

    public void cancelSubscriptionClicked(String planName) {
        amplitudeTracker.track("Cancel Subscription Clicked", TrackingParams.newInstance()
                .put("Current Plan", planName)
                .build());
    }

    public void rejoinClicked(final long planId) {
        amplitudeTracker.track("Rejoin clicked", TrackingParams.newInstance()
                .put("plan_id", planId)
                .build());
    }

    public void subscribeClicked(final long planId) {
        amplitudeTracker.track("Subscribe clicked", TrackingParams.newInstance()
                .put("plan_id", planId)
                .build());
    }

    /**
     * Reports to amplitudeTracker at once and to appboyTracker after the campus lookup.
     * rejoinClicked and subscribeClicked above send only the plan id.
     */
    public void planSubscribed(final long planId) {
        amplitudeTracker.track("Plan Subscribed", TrackingParams.newInstance()
                .put("plan_id", planId)
                .build());
        fetchCampusAndSendEvent(campus -> appboyTracker.track("Subscribed to Club Landano", TrackingParams.newInstance()
                .put("Campus Name", campus.name())
                .put("Campus ID", campus.id())
                .build()));
    }

    /**
     * "Has Suggestion" is true when the shop has any recos for the session's service type. "Tip"
     * is the number 0 when the session has no tip, and otherwise a "$"-formatted string.
     */
    public void tapToPayPressed(final OrderSession orderSession,
                                final OrderSummary orderSummary, final UserInfo userInfo) {
        final TrackingParams summaryTrackingParams = TrackingParams.newInstance();

        final ServiceType serviceType = orderSession.serviceType();
        final boolean hasSuggestion = !orderSession.shop().recos(serviceType).isEmpty();

        // Adds one property per subtotal, keyed by its title; a subtotal titled "Tax" with value
        // 1.25 adds "Tax" with 1.25. These entries are put before the fixed keys below.
        for (final SubTotal subTotal : orderSummary.subTotalsList()) {
            summaryTrackingParams.put(subTotal.title(), subTotal.value());
        }

        amplitudeTracker.track("Tap To Pay Pressed", summaryTrackingParams
                .put("Comment", orderSession.comment())
                .put("Has Suggestion", hasSuggestion)
                .put("Price", orderSummary.total().value())
                .put("Shop Id", orderSession.shop().id())
                .put("Shop Name", orderSession.shop().name())
                .put("Tip Type", orderSummary.tipSettings().type())
                .put("Tip Default", priceFormatter.format(orderSummary.tipSettings().defaultTip(), "$"))
                .put("Tip Increment", priceFormatter.format(orderSummary.tipSettings().increment(), "$"))
                .put("Tip", (orderSession.tip() == null) ? 0 : priceFormatter.format(orderSession.tip(), "$"))
                .putTapData(orderSession.tap())
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
    }

    public void duplicateOrderMessage() {
        amplitudeTracker.track("Duplicate Order Message");
    }

    /**
     * The Grubhub flag comes from the isGHShop argument, not from the shop itself. tapShopSelected
     * sends the same event name without the flag and adds tap data instead.
     */
    public void shopSelected(final Shop shop, final ServiceType serviceType, final int listIndex, final boolean isGHShop) {
        amplitudeTracker.track("Shop Selected", TrackingParams.newInstance()
                .put("Shop Id", shop.id())
                .put("Shop Name", shop.name())
                .put("Service Type", serviceTypeName(serviceType))
                .put("List Index", listIndex)
                .put("Grubhub Shop", isGHShop)
                .build());
    }

    public void forgotPassword() {
        amplitudeTracker.track("Forgot Password");
    }

    /**
     * "Index" is the reco's position in the shop's recos for the current service type. indexOf
     * gives -1 when the clicked reco is not in that list, as judged by Reco.equals.
     */
    public void quickItemClicked(final Reco reco, final OrderSession orderSession) {
        final List<Reco> recos = orderSession.shop().recos(orderSession.serviceType());
        amplitudeTracker.track("Quick Item Clicked", TrackingParams.newInstance()
                .put("Shop Name", orderSession.shop().name())
                .put("Index", recos.indexOf(reco))
                .put("Items Count", recos.size())
                .build());
    }

    public void helpClicked() {
        amplitudeTracker.track("Help Button Clicked");
    }

    public void removeCartItem(final CartItem item) {
        amplitudeTracker.track("Remove Item",
                TrackingParams.newInstance().put("Item Name", item.item()).build());
    }

    public void forgotPinCode() {
        amplitudeTracker.track("Forgot Pin Code");
    }

    public void savedAddressesClicked() {
        amplitudeTracker.track("Saved Address Clicked");
    }

    /**
     * amplitudeTracker gets only the event name, while appboyTracker gets the shop, the rating
     * value and the order id from shopRating.
     */
    public void sendRatingClicked(final ShopRating shopRating, final float rating) {
        amplitudeTracker.track("Send Rating Clicked");
        appboyTracker.track("Rated Order", TrackingParams.newInstance()
                .put("Shop Name", shopRating.shopName())
                .put("Shop ID", shopRating.shopId())
                .put("Rating", rating)
                .put("Long Order ID", shopRating.orderId())
                .build());
    }

    public void sendUsFeedbackClicked() {
        amplitudeTracker.track("Send Us Feedback Clicked");
    }

    /**
     * Maps the raw code 0 to Pickup, 1 to Delivery and 2 to "Taps". Any other code leaves name
     * null, and that null is handed to put.
     */
    public void serviceTypeClicked(final int serviceType) {
        String name = null;
        switch (serviceType) {
            case 0:
                name = PICKUP;
                break;
            case 1:
                name = DELIVERY;
                break;
            case 2:
                name = "Taps";
                break;
        }

        amplitudeTracker.track("Service Type Clicked", TrackingParams.newInstance()
                .put("Type", name)
                .build());
    }

    public void screenTermsOfService() {
        amplitudeTracker.track("Show Terms");
    }

    /**
     * Reads the clock once so that isOnGoing and isUpcoming judge the same instant. appboyTracker
     * always gets "Tap Clicked". amplitudeTracker gets "Tap Clicked" for an ongoing tap, "Future
     * Tap Clicked" for an upcoming one, and nothing otherwise.
     */
    public void tapClick(final Tap tap) {
        final ZonedDateTime zonedDateTime = ZonedDateTime.now();

        // Created before the checks but built only on the branch that sends it.
        final TrackingParams trackingParams = TrackingParams.newInstance().putTapData(tap);

        appboyTracker.track("Tap Clicked");

        if (tap.isOnGoing(zonedDateTime)) {
            amplitudeTracker.track("Tap Clicked", trackingParams.build());
        } else if (tap.isUpcoming(zonedDateTime)) {
            amplitudeTracker.track("Future Tap Clicked", trackingParams.build());
        }
    }

    public void tapShopSelected(final Shop shop, final ServiceType serviceType, final Tap tap) {
        amplitudeTracker.track("Shop Selected", TrackingParams.newInstance()
                .put("Shop Id", shop.id())
                .put("Shop Name", shop.name())
                .put("Service Type", serviceTypeName(serviceType))
                .putTapData(tap)
                .build());
    }

    /**
     * Carries the same shop properties as the appboy category click, plus the category name, the
     * item name and the item price.
     */
    public void addItemToCart(final OrderSession orderSession, final Item item, final String categoryName) {
        appboyTracker.track("Added Item to Cart", TrackingParams.newInstance()
                .put("Service Type", serviceTypeName(orderSession.serviceType()))
                .put("Delivery Type", deliveryTypeName(orderSession.shop()))
                .put("Shop Name", orderSession.shop().name())
                .put("Shop ID", orderSession.shop().id())
                .put("Category Name", categoryName)
                .put("Item Name", item.name())
                .put("Item Value", item.price())
                .put("Grubhub Shop", orderSession.shop().isGHShop())
                .build());
    }

    public void requestStatus() {
        amplitudeTracker.track("Request Status for Order");
    }

    public void getCreditForOrderDelay() {
        amplitudeTracker.track("Get Credit for Order Delay");
    }

    /**
     * The eta is read from the shop's DELIVERY service info, so the shop must have a DELIVERY
     * entry in serviceInfo() for this call to complete.
     */
    public void contactMrdVenue(final String action, final Shop shop) {
        amplitudeTracker.track("Contact Merchant", TrackingParams.newInstance()
                .put("Reason", action)
                .put("Shop Name", shop.name())
                .put("Shop Id", shop.id())
                .put("eta", shop.serviceInfo().get(ServiceType.DELIVERY).eta())
                .put("Grubhub Shop", shop.isGHShop())
                .build());
    }

    /**
     * A null shop is allowed: the name becomes an empty string and the Grubhub flag false.
     */
    public void menuFeedbackSubmitted(final String feedback, final Shop shop) {
        amplitudeTracker.track("Menu Feedback", TrackingParams.newInstance()
                .put("Subject", feedback)
                .put("Shop Name", (shop != null) ? shop.name() : "")
                .put("Grubhub Shop", (shop != null && shop.isGHShop()))
                .build());
    }

    public void etaMessage() {
        amplitudeTracker.track("High ETA Warning Message");
    }

    public void etaContinueWithOrder() {
        amplitudeTracker.track("High ETA Warning - Continue Order Clicked");
    }

    public void etaOtherRestaurant() {
        amplitudeTracker.track("High ETA Warning - Other Resturant Clicked");
    }

    /**
     * The boolean argument is sent as the "Notify Shop" property.
     */
    public void shopQueueClick(final boolean eta) {
        amplitudeTracker.track("Shop Queue Clicked", TrackingParams.newInstance().put("Notify Shop", eta).build());
    }

    public void badRefreshToken(final String refreshToken) {
        // The token itself is a secret and is not sent to analytics
        amplitudeTracker.track("Bad Refresh Token");
    }

    public void loginFailed(final String errorMessage) {
        amplitudeTracker.track("Login Failed", TrackingParams.newInstance().put("Error Message", errorMessage).build());
    }

    public void nullRefreshToken() {
        amplitudeTracker.track("Null Refresh Token");
    }

    public void refreshTokenCall() {
        amplitudeTracker.track("Refresh Token Call");
    }

    public void shopQueueScreen() {
        amplitudeTracker.track("Shop Queue Screen");
    }

    public void scanQrClicked() {
        amplitudeTracker.track("Scan QR Clicked");
    }

    public void qrCodeScanned() {
        amplitudeTracker.track("Scan QR Scanned");
    }

    public void qrCodeRequestSession() {
        amplitudeTracker.track("User Requested Kiosk QR Code Session");
    }

    public void qrCodeSessionSuccessful() {
        amplitudeTracker.track("Kiosk QR Code Session Successful");
    }

    public void qrCodeSessionFailure() {
        amplitudeTracker.track("Kiosk QR Code Session Failure");
    }

    public void mrdSupportClicked() {
        amplitudeTracker.track("Support for MRD Clicked");
    }

    public void mrdChatWithSupportClicked() {
        amplitudeTracker.track("MRD - Chat with Support Clicked");
    }

    public void mrdCallVenueClicked() {
        amplitudeTracker.track("MRD - Call Venue Clicked");
    }

    /**
     * Null-safe equality: null matches only null, and otherwise topLevel.equals decides. For
     * example, (null, null) is true, (null, "a") is false, and ("a", null) is false for a String.
     */
    public static boolean safeEquals(Object topLevel, Object equalTo) {
        if (topLevel == null) {
            return equalTo == null;
        } else {
            return topLevel.equals(equalTo);
        }
    }

    /**
     * Collects each cart item's item() value into a JSON array in cart order. An empty cart gives
     * an empty array.
     */
    private JSONArray itemsList(List<CartItem> cartItems) {
        final JSONArray itemsArray = new JSONArray();
        for (int i = 0; i < cartItems.size(); i++) {
            final CartItem cartItem = cartItems.get(i);
            itemsArray.put(cartItem.item());
        }
        return itemsArray;
    }

    /**
     * A null type gives null, so callers holding an optional session can pass it straight through.
     * DELIVERY and PICKUP map to their labels, and any other value is reported with its remoteName
     * after the fixed prefix.
     */
    private String serviceTypeName(ServiceType serviceType) {
        if (serviceType == null) {
            return null;
        }
        switch (serviceType) {
            case DELIVERY:
                return DELIVERY;
            case PICKUP:
                return PICKUP;
            default:
                return String.format(UNKNOWN_SERVICE_TYPE, serviceType.remoteName());
        }
    }

    /**
     * A null shop gives null. Otherwise isLandanoRx picks ODD and everything else is MRD.
     * calculateOrderReceived sends the same flag under its "ODD" key.
     */
    private String deliveryTypeName(final Shop shop) {
        // Null check kept here so addProperties and appboyScreenCheckout can pass an optional
        // shop.
        if (shop == null) {
            return null;
        }
        return shop.isLandanoRx() ? ODD : MRD;
    }

    /**
     * A switch on a String throws NullPointerException for null, so tenderType must be non-null;
     * within this class it is always a Tender constant.
     */
    private String tenderName(String tenderType) {
        switch (tenderType) {
            case Tender.TYPE_CREDIT_CARD:
                return TrackingHelper.CREDIT_CARD;
            case Tender.TYPE_STUDENT_CARD:
                return TrackingHelper.STUDENT_CARD;
            case Tender.TYPE_PAYPAL:
                return TrackingHelper.PAYPAL;
            default:
                return String.format(UNKNOWN_TENDER_TYPE, tenderType);
        }
    }

    /**
     * A null map and an empty map both count as no discount.
     */
    private boolean hasDiscounts(final OrderSession orderSession) {
        return orderSession.discounts() != null && !orderSession.discounts().isEmpty();
    }

    /**
     * Returns false at once when there are no discounts, then returns true at the first discount
     * whose isLoyalty() is set. Every map value must be non-null.
     */
    private boolean hasLoyalties(final OrderSession orderSession) {
        if (!hasDiscounts(orderSession)) {
            return false;
        }

        Map<Long, Discount> discounts = orderSession.discounts();
        Set<Long> discountIds = discounts.keySet();
        for (Long id : discountIds) {
            Discount discount = discounts.get(id);
            if (discount.isLoyalty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Re-reads user info from dbHelper instead of userInfoSubject, maps it to the campus id and
     * loads that campus, subscribing and observing on Schedulers.io(). The action therefore runs
     * on an IO thread once per campus emitted. Any failure is logged through timber rather than
     * reaching the caller.
     */
    private void fetchCampusAndSendEvent(final Action1<Campus> action) {
        dbHelper.fetchUserInfo()
                .map(UserInfo::campusId)
                .flatMap(dbHelper::fetchCampus)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(action::call, e -> timber.e(e, "fetch campus for tracking failed"));
    }

    /**
     * Forwards the name unchanged to newRelicTracker.
     */
    public void setInteractionName(String method){
        newRelicTracker.setInteractionName(method);
    }


    /**
     * Maps the shop's int type for the "On/Off Campus" property: 2 gives On, 1 gives Off, and
     * anything else, including 0, gives All.
     */
    private String getNameForShopType(int shopType) {
        switch (shopType) {
            case 2:
                return TrackingHelper.ON;
            case 1:
                return TrackingHelper.OFF;
            default:
                return TrackingHelper.ALL;
        }
    }
}
