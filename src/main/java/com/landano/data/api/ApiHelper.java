/*
 * Wraps the app's backend calls as RxJava Observables so callers never build requests themselves.
 * Most methods start a builder from CallFactory, add one or more Handler entries (each with an
 * optional payload writer or generator), build a stream, and either return the whole
 * LandanoResponse or cast out one handler's item. Many calls put a write together with reads such
 * as USER_INFO, PAYMENT_METHODS or CLUB_DATA, so the fresh data comes back in the same response. A
 * few calls work differently: path-based endpoints, raw strings parsed by NoSessionProcessor or
 * the checkout processor, catalog text from CatalogService wrapped into a LandanoResponse, and a
 * Places lookup that runs before an off-campus address is added. The only shared state written
 * here is the pair of login tokens, stored through PrefsHelper.
 */
package com.landano.data.api;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landano.components.order.OrderSession;
import com.landano.data.PrefsHelper;
import com.landano.data.api.catalog.CatalogService;
import com.landano.data.utils.DeviceUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import rx.Observable;

import landano.api.ApiCall;
import landano.api.CallFactory;
import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.generators.AddOffCampusAddressGenerator;
import landano.api.generators.AddOnCampusAddressGenerator;
import landano.api.generators.CampusLocationsListGenerator;
import landano.api.generators.CancelOrderGenerator;
import landano.api.generators.ChangeAddressGenerator;
import landano.api.generators.CheckoutGenerator;
import landano.api.generators.ClubLandanoSubscribeGenerator;
import landano.api.generators.DeleteAddressGenerator;
import landano.api.generators.GrantCreditGenerator;
import landano.api.generators.LoginGenerator;
import landano.api.generators.OrderGenerator;
import landano.api.generators.OrderHistoryGenerator;
import landano.api.generators.OrderReceivedGenerator;
import landano.api.generators.PaymentMethodsGenerator;
import landano.api.generators.PromoCodeGenerator;
import landano.api.generators.PromptsGenerator;
import landano.api.generators.RateShopGenerator;
import landano.api.generators.RequestOrderStatusGenerator;
import landano.api.generators.SearchAddressGenerator;
import landano.api.generators.SetSchoolAffiliationGenerator;
import landano.api.generators.SetLandanoTenderGenerator;
import landano.api.generators.ShopListGenerator;
import landano.api.generators.SignupGenerator;
import landano.api.generators.SpecificShopsGenerator;
import landano.api.generators.UpdateDeviceTokenGenerator;
import landano.api.generators.UpdateNotificationPreferencesGenerator;
import landano.api.generators.UserCampusUpdateGenerator;
import landano.api.generators.UserInShopGenerator;
import landano.api.generators.UserInfoUpdateGenerator;
import landano.api.generators.UserNotificationSettingsUpdateGenerator;
import landano.api.generators.VerifyCodeForPhoneGenerator;
import landano.api.model.Address;
import landano.api.model.AddressSearchResult;
import landano.api.model.Campus;
import landano.api.model.CampusLocation;
import landano.api.model.CardFormField;
import landano.api.model.CheckoutResult;
import landano.api.model.ClubLandanoData;
import landano.api.model.Location;
import landano.api.model.NoSessionResponse;
import landano.api.model.NotificationPreference;
import landano.api.model.Order;
import landano.api.model.OrderStatus;
import landano.api.model.PaymentMethods;
import landano.api.model.PromoCodeResponse;
import landano.api.model.SchoolAffiliation;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.Tender;
import landano.api.model.UserClubSubscription;
import landano.api.model.UserInShopResponse;
import landano.api.model.UserInfo;
import landano.api.model.catalog.Catalog;
import landano.api.processors.NoSessionProcessor;

import timber.log.Timber;

public class ApiHelper {

	/**
	 * Used only to serialize payloads for the off-campus address and checkout generators.
	 */
	private final Gson gson;
	private final CallFactory callFactory;
	private final CatalogService catalogService;
	private final OkHttpClient okHttpClient;
	private final DeviceUtils deviceUtils;
	private final PrefsHelper prefsHelper;
	/**
	 * Used only by the Places lookup in addOffCampusAddress.
	 */
	private final String placesApiKey;
	/**
	 * Parses the raw checkout string, so checkout results skip LandanoResponse item lookup.
	 */
	private final AppCheckoutProcessor checkoutProcessor;
	/**
	 * Sent only in the login payload.
	 */
	private final String appVersionName;

	@Inject
	public ApiHelper(Gson gson, CallFactory callFactory, OkHttpClient okHttpClient,
					 DeviceUtils deviceUtils, PrefsHelper prefsHelper,
					 @Named("google_web_api_key") String placesApiKey,
					 AppCheckoutProcessor checkoutProcessor,
					 @Named("app_version_name") String appVersionName,
					 CatalogService catalogService) {
		this.gson = gson;
		this.callFactory = callFactory;
		this.okHttpClient = okHttpClient;
		this.deviceUtils = deviceUtils;
		this.prefsHelper = prefsHelper;
		this.placesApiKey = placesApiKey;
		this.checkoutProcessor = checkoutProcessor;
		this.appVersionName = appVersionName;
		this.catalogService = catalogService;
	}

	/**
	 * Writes the order id as a bare value rather than an object, then casts the ORDER_STATUS item
	 * out of the response.
	 */
	public Observable<OrderStatus> orderStatus(long orderId) {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER_STATUS, writer -> writer.value(orderId))
				.buildStream()
				.map(landanoResponse -> (OrderStatus) landanoResponse.item(Handler.ORDER_STATUS));
	}

	/**
	 * Calls the campus_list path directly instead of adding a handler, but still reads the result
	 * under Handler.CAMPUS_LIST.
	 */
	public Observable<List<Campus>> campusListWithoutSession() {
		return callFactory.newCall()
				.path("campus_list")
				.buildStream()
				.map(response -> (List<Campus>) response.item(Handler.CAMPUS_LIST));
	}

	/**
	 * Three handlers travel in one call: the tender change, a USER_INFO read and a payment-method
	 * read. The payment methods are for paymentShopId, which may differ from shopId. The whole
	 * response is returned so callers can read each item.
	 */
	public Observable<LandanoResponse> setLandanoTender(long shopId, ServiceType serviceType, long paymentShopId) {
		return callFactory.newCall()
				.requestHandler(Handler.SET_LANDANO_TENDER, new SetLandanoTenderGenerator(shopId, serviceType))
				.requestHandler(Handler.USER_INFO)
				.requestHandler(Handler.PAYMENT_METHODS, new PaymentMethodsGenerator(paymentShopId))
				.buildStream();
	}

	public Observable<UserInShopResponse> userInShop(long shopId) {
		return callFactory.newCall()
				.requestHandler(Handler.USER_IN_SHOP, new UserInShopGenerator(shopId))
				.buildStream().map(response -> (UserInShopResponse) response.item(Handler.USER_IN_SHOP));
	}

	/**
	 * Sends the PIN as a bare value and returns the unparsed response, so callers must check
	 * success themselves.
	 */
	public Observable<LandanoResponse> setPin(String pin) {
		return callFactory.newCall()
				.requestHandler(Handler.SET_PIN, writer -> writer.value(pin))
				.buildStream();
	}

	public Observable<PromoCodeResponse> promoCode(String code) {
		return callFactory.newCall()
				.requestHandler(Handler.PROMO_CODE, new PromoCodeGenerator(code))
				.buildStream()
				.map(response -> (PromoCodeResponse) response.item(Handler.PROMO_CODE));
	}

	/**
	 * The order id and the received flag go to the generator. Only the response's success flag
	 * reaches subscribers, not its items.
	 */
	public Observable<Boolean> receivedOrder(long orderId, boolean received) {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER_RECEIVED, new OrderReceivedGenerator(orderId, received))
				.buildStream()
				.map(LandanoResponse::isSuccessful);
	}

	/**
	 * Returns the raw response; lastOrderDetails reads the ORDER_HISTORY item from it.
	 */
	public Observable<LandanoResponse> orderHistory() {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER_HISTORY, new OrderHistoryGenerator())
				.buildStream();
	}

	/**
	 * Uses a no-session endpoint. The raw string is parsed by NoSessionProcessor, not by
	 * LandanoResponse.
	 */
	public Observable<NoSessionResponse> forgotPassword(String email) {
		return callFactory.newCall().path("forgot_password", email).rawStringStream()
				.map(rawString -> new NoSessionProcessor().process(rawString));
	}

	/**
	 * Unlike most calls, the body is set with payload() on the register path rather than through a
	 * handler. The raw string is parsed by NoSessionProcessor, the same way as forgotPassword.
	 */
	public Observable<NoSessionResponse> signup(String name, String email, String password, String phone) {
		return callFactory.newCall()
				.path("register")
				.payload(new SignupGenerator(name, email, password, phone))
				.rawStringStream()
				.map(rawString -> new NoSessionProcessor().process(rawString));
	}
	
	/**
	 * The login payload carries device language, device id and app version along with the
	 * credentials. USER_INFO and CAMPUS_LIST are requested in the same call, so a successful login
	 * already holds the user and campus data.
	 */
	public Observable<LandanoResponse> login(String email, String password) {
		return callFactory.newCall()
				.path("login")
				.payload(new LoginGenerator(deviceUtils.language(), deviceUtils.deviceId(), email, password, appVersionName, null))
				.requestHandler(Handler.USER_INFO)
				.requestHandler(Handler.CAMPUS_LIST)
				.buildStream()
				.map(response -> {
					// Tokens are saved only on success, so a failed login leaves any stored tokens
					// as they were. The save runs inside map, so a parse failure there becomes an
					// error on the stream and is logged by doOnError below.
					if (response.isSuccessful()) {
						saveJWTTokens(response);
					}
					return response;
				})
				.doOnError(e -> Timber.e(e, "Error on login, email=%s", email));
	}

	/**
	 * Parses the whole response string again with Gson and expects a top-level "auth" object that
	 * holds "access" and "refresh" strings. If either is missing, get returns null, the next call
	 * throws, and the login stream ends in an error.
	 */
	private void saveJWTTokens(LandanoResponse response) {
		final JsonObject jsonObject = new JsonParser().parse(response.responseString()).getAsJsonObject();
		final JsonObject auth = jsonObject.get("auth").getAsJsonObject();
		final String accessToken = auth.get("access").getAsString();
		final String refreshToken = auth.get("refresh").getAsString();
		// commit() is called here, before map returns the response, so subscribers get the
		// response only after the token save call has run.
		prefsHelper.saveJWTTokens(accessToken, refreshToken).commit();
	}

	/**
	 * Two-step chain: PlacesOnSubscribe first resolves address1 with the Places key and HTTP
	 * client. Each addressParts value it emits then starts one backend call through flatMap. If
	 * the lookup fails, the backend call is never made.
	 */
	public Observable<LandanoResponse> addOffCampusAddress(String address1, String address2, String city, String zip) {
		return Observable.create(new PlacesOnSubscribe(placesApiKey, okHttpClient, address1))
				.flatMap(addressParts -> callFactory.newCall()
						.requestHandler(Handler.ADD_OFF_CAMPUS_ADDRESS, new AddOffCampusAddressGenerator(gson, addressParts, address2, city, zip))
						.buildStream());
	}

	/**
	 * Name, phone and notification settings are always sent. The campus update is added only when
	 * campusId is non-null.
	 */
	public Observable<LandanoResponse> updateSettings(String name, String phoneNumber, boolean pushNotificationsEnabled, boolean emailNotificationsEnabled, @Nullable Long campusId) {
		final ApiCall.Builder builder = callFactory.newCall()
				.requestHandler(Handler.UPDATE_USER_INFO, new UserInfoUpdateGenerator(name, phoneNumber))
				.requestHandler(Handler.UPDATE_USER_NOTIFICATION_SETTINGS, new UserNotificationSettingsUpdateGenerator(pushNotificationsEnabled, emailNotificationsEnabled));
		// Either way the builder returned by the chained requestHandler is the one that gets
		// built.
		final ApiCall.Builder apiCallBuilder = campusId != null ? builder.requestHandler(Handler.UPDATE_USER_CAMPUS, new UserCampusUpdateGenerator(campusId)) : builder;

		return apiCallBuilder.buildStream();
	}

	/**
	 * USER_INFO is requested with the campus change, so the response carries the updated user
	 * data.
	 */
	public Observable<LandanoResponse> updateCampus(Campus campus) {
		return callFactory.newCall()
				.requestHandler(Handler.UPDATE_USER_CAMPUS, new UserCampusUpdateGenerator(campus.id()))
				.requestHandler(Handler.USER_INFO)
				.buildStream();
	}

	/**
	 * Unlike verifyPhone, which sends only the phone, this sends a {"phone_number": ...} object to
	 * UPDATE_USER_INFO and refreshes USER_INFO in the same call.
	 */
	public Observable<LandanoResponse> updatePhone(String phoneNumber) {
		return callFactory.newCall()
				.requestHandler(Handler.UPDATE_USER_INFO, writer -> writer
						.beginObject()
						.name("phone_number")
						.value(phoneNumber)
						.endObject())
				.requestHandler(Handler.USER_INFO)
				.buildStream();
	}

	public Observable<LandanoResponse> fetchUserInfo() {
		return callFactory.newCall()
				.requestHandler(Handler.USER_INFO)
				.buildStream();
	}

	/**
	 * Returns user info together with the shop list for the location; callers read both items from
	 * the one response.
	 */
	public Observable<LandanoResponse> shopList(Location location) {
		return callFactory.newCall()
				.requestHandler(Handler.USER_INFO)
				.requestHandler(Handler.SHOP_LIST, new ShopListGenerator(location))
				.buildStream();
	}

	/**
	 * Ids are passed as varargs. shopSession and orderStatusBundle use the same generator with a
	 * single id.
	 */
	public Observable<List<Shop>> shopsByIds(long... shopIds) {
		return callFactory.newCall()
				.requestHandler(Handler.SHOPS, new SpecificShopsGenerator(shopIds))
				.buildStream()
				.map(response -> (List<Shop>) response.item(Handler.SHOPS));
	}

	/**
	 * Copies the boxed ids into a primitive array in list order, e.g. [3, 7] becomes {3, 7}. A
	 * null element throws during unboxing, and an empty list becomes an empty array.
	 */
	public Observable<List<Shop>> shopsByListIds(List<Long> shopIds) {
		long[] longIds = new long[shopIds.size()];
		for (int i = 0; i < longIds.length; i++) {
			longIds[i] = shopIds.get(i);
		}
		return shopsByIds(longIds);
	}

	/**
	 * The subscription is not read from the CLUB_SUBSCRIBE item. It comes from the USER_INFO
	 * item's clubSubscription(), so USER_INFO must stay in this call: without it the cast yields
	 * null and clubSubscription() throws.
	 */
	public Observable<Pair<UserClubSubscription, ClubLandanoData>> subscribeToClubLandano(long userId, long planId) {
		return callFactory.newCall()
				.requestHandler(Handler.CLUB_SUBSCRIBE, new ClubLandanoSubscribeGenerator(userId, planId))
				.requestHandler(Handler.USER_INFO)
				.requestHandler(Handler.CLUB_DATA)
				.buildStream()
				.map(response -> Pair.create(((UserInfo) response.item(Handler.USER_INFO)).clubSubscription(),
						((ClubLandanoData) response.item(Handler.CLUB_DATA))));
	}

	/**
	 * Same response shape as subscribeToClubLandano: the refreshed subscription plus club data.
	 */
	public Observable<Pair<UserClubSubscription, ClubLandanoData>> cancelClubSubscription() {
		return callFactory.newCall()
				.requestHandler(Handler.CLUB_CANCEL_SUBSCRIPTION)
				.requestHandler(Handler.USER_INFO)
				.requestHandler(Handler.CLUB_DATA)
				.buildStream()
				.map(response -> Pair.create(((UserInfo) response.item(Handler.USER_INFO)).clubSubscription(),
						((ClubLandanoData) response.item(Handler.CLUB_DATA))));
	}

	/**
	 * Reads only club data, with no user info.
	 */
	public Observable<ClubLandanoData> clubData() {
		return callFactory.newCall()
				.requestHandler(Handler.CLUB_DATA)
				.buildStream()
				.map(response -> (ClubLandanoData) response.item(Handler.CLUB_DATA));
	}

	/**
	 * Payment methods for one shop; setLandanoTender, checkout and setDefaultTender send the same
	 * handler with their other requests.
	 */
	public Observable<PaymentMethods> paymentMethods(long shopId) {
		return callFactory.newCall()
				.requestHandler(Handler.PAYMENT_METHODS, new PaymentMethodsGenerator(shopId))
				.buildStream()
				.map(response -> (PaymentMethods) response.item(Handler.PAYMENT_METHODS));
	}

	/**
	 * The request uses GET_BALANCE with the user id as a bare value, while the result is read
	 * under Handler.BALANCE as a map from Long keys to String values.
	 */
	public Observable<Map<Long, String>> getBalance(long userId) {
		return callFactory.newCall()
				.requestHandler(Handler.GET_BALANCE, writer -> writer.value(userId))
				.buildStream()
				.map(response -> (Map<Long, String>) response.item(Handler.BALANCE));
	}

	/**
	 * Session-based version of campusListWithoutSession: it uses the CAMPUS_LIST handler instead
	 * of a path. fetchCardFormFieldsForCampus builds on it.
	 */
	public Observable<List<Campus>> campusList() {
		return callFactory.newCall()
				.requestHandler(Handler.CAMPUS_LIST)
				.buildStream()
				.map(response -> (List<Campus>) response.item(Handler.CAMPUS_LIST));
	}

	public Observable<List<Address>> addressList() {
		return callFactory.newCall()
				.requestHandler(Handler.ADDRESSES)
				.buildStream()
				.map(response -> (List<Address>) response.item(Handler.ADDRESSES));
	}

	/**
	 * All ids and flags go to the generator unchanged, including isOffCampus as a String.
	 */
	public Observable<LandanoResponse> addOnCampusAddress(long locationId, long zoneId, String buildingId, String businessId, String isOffCampus) {
		return callFactory.newCall()
				.requestHandler(Handler.ADD_ON_CAMPUS_ADDRESS, new AddOnCampusAddressGenerator(locationId, zoneId, buildingId, businessId, isOffCampus))
				.buildStream();
	}

	/**
	 * The request handler is GET_CAMPUS_LOCATIONS, but the list is read under CAMPUS_LOCATIONS.
	 */
	public Observable<List<CampusLocation>> campusLocations(long locationId) {
		return callFactory.newCall()
				.requestHandler(Handler.GET_CAMPUS_LOCATIONS, new CampusLocationsListGenerator(locationId))
				.buildStream()
				.map(response -> (List<CampusLocation>) response.item(Handler.CAMPUS_LOCATIONS));
	}

	/**
	 * zip emits only when both the prompts-and-shop call and the catalog fetch have emitted, and
	 * pairs them in order. An error in either one fails the whole session stream.
	 */
	public Observable<LandanoResponse> shopSession(long shopId, ServiceType serviceType) {
		// The catalog string is wrapped in a LandanoResponse over an empty ApiCall so that
		// mergeItems can treat it like any other handler response.
		return Observable.zip(callFactory.newCall()
								.requestHandler(Handler.PROMPTS, new PromptsGenerator(serviceType, shopId))
								.requestHandler(Handler.SHOPS, new SpecificShopsGenerator(shopId))
								.buildStream(),
						catalogService.catalog(shopId, serviceType.remoteName())
								.map(string -> new LandanoResponse(createEmptyApiCall(), string)),
						LandanoResponse::mergeItems);
	}

	/**
	 * Same wrapping as in shopSession: a bare ApiCall lets LandanoResponse parse the catalog
	 * string and expose it under Handler.CATALOG.
	 */
	public Observable<Catalog> catalog(long shopId, ServiceType serviceType) {
		return catalogService.catalog(shopId, serviceType.remoteName())
				.map(rawCatalogString -> new LandanoResponse(callFactory.newCall().apiCall(), rawCatalogString))
				.map(response -> (Catalog) response.item(Handler.CATALOG));
	}

	/**
	 * The delivery address id is null when the session has no delivery address. Payment methods
	 * for the shop are requested with the checkout. The result is a raw string read by
	 * checkoutProcessor, so the generator also gets Gson and the current System.nanoTime() value.
	 */
	public Observable<CheckoutResult> checkout(OrderSession orderSession) {
		final long shopId = orderSession.shop().id();
		final Long addressId = orderSession.deliveryAddress() != null ? orderSession.deliveryAddress().id() : null;
		return callFactory.newCall()
				.requestHandler(Handler.CHECKOUT, new CheckoutGenerator(gson, shopId, orderSession.cart(), orderSession.serviceType(), System.nanoTime(), addressId))
				.requestHandler(Handler.PAYMENT_METHODS, new PaymentMethodsGenerator(shopId))
				.rawStringStream()
				.map(checkoutProcessor::process);
	}

	/**
	 * The caller builds the generator, so the order payload is decided outside this class.
	 */
	public Observable<LandanoResponse> order(OrderGenerator orderGenerator) {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER, orderGenerator)
				.buildStream();
	}

	/**
	 * Sends the order id as a bare value, the same form as orderStatus and orderDetails.
	 */
	public Observable<LandanoResponse> orderProgress(long orderId) {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER_PROGRESS, writer -> writer.value(orderId))
				.buildStream();
	}

	/**
	 * Order status and the shop's data in one request, so a status screen can be filled from one
	 * response.
	 */
	public Observable<LandanoResponse> orderStatusBundle(long orderId, long shopId) {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER_STATUS, writer -> writer.value(orderId))
				.requestHandler(Handler.SHOPS, new SpecificShopsGenerator(shopId))
				.buildStream();
	}

	/**
	 * The token is passed through UpdateDeviceTokenGenerator to SET_DEVICE_TOKEN; the response is
	 * not inspected here.
	 */
	public Observable<LandanoResponse> updateDeviceToken(String gcmToken) {
		return callFactory.newCall()
				.requestHandler(Handler.SET_DEVICE_TOKEN, new UpdateDeviceTokenGenerator(gcmToken))
				.buildStream();
	}

	/**
	 * Neither handler has a payload; both items are read by the caller.
	 */
	public Observable<LandanoResponse> userDataAndRating() {
		return callFactory.newCall()
				.requestHandler(Handler.SHOP_RATING)
				.requestHandler(Handler.USER_INFO)
				.buildStream();
	}

	/**
	 * feedbackText and lowRatedItems may be null and are passed to the generator as they are.
	 */
	public Observable<LandanoResponse> rateShop(long shopId, int rating, String orderUuid, @Nullable String feedbackText, @Nullable List<Long> lowRatedItems) {
		return callFactory.newCall()
				.requestHandler(Handler.SUBMIT_SHOP_RATING, new RateShopGenerator(shopId, rating, orderUuid, feedbackText, lowRatedItems))
				.buildStream();
	}

	public Observable<LandanoResponse> deleteAddress(long id) {
		return callFactory.newCall()
				.requestHandler(Handler.DELETE_ADDRESS, new DeleteAddressGenerator(id))
				.buildStream();
	}

	/**
	 * Results are read under the same handler, ADDRESS_SEARCH, that made the request.
	 */
	public Observable<List<AddressSearchResult>> searchAddress(String query) {
		return callFactory.newCall()
				.requestHandler(Handler.ADDRESS_SEARCH, new SearchAddressGenerator(query))
				.buildStream()
				.map(response -> (List<AddressSearchResult>) response.item(Handler.ADDRESS_SEARCH));
	}

	public Observable<LandanoResponse> orderDetails(long orderId) {
		return callFactory.newCall()
				.requestHandler(Handler.ORDER_DETAILS, writer -> writer.value(orderId))
				.buildStream();
	}

	/**
	 * Takes the first entry of the ORDER_HISTORY list as the last order and then fetches its
	 * details with a second call. If the list is null or empty, the filter drops it, no detail
	 * call is made and null is emitted. Errors from either call still reach the subscriber.
	 */
	public Observable<LandanoResponse> lastOrderDetails() {
		return orderHistory()
				.map(response -> (List<Order>) response.item(Handler.ORDER_HISTORY))
				.filter(list -> list != null && !list.isEmpty())
				.map(orderEntries -> orderEntries.get(0))
				.map(Order::id)
				.flatMap(this::orderDetails)
				.defaultIfEmpty(null); //if there is no last order, orderDetails will not be called
	}

	/**
	 * USER_INFO comes back with the PIN reset in the same response.
	 */
	public Observable<LandanoResponse> forgotPin() {
		return callFactory.newCall()
				.requestHandler(Handler.FORGOT_PIN)
				.requestHandler(Handler.USER_INFO)
				.buildStream();
	}

	/**
	 * Sends only the tender's id, then refreshes the shop's payment methods so the new default
	 * shows up.
	 */
	public Observable<LandanoResponse> setDefaultTender(long shopId, Tender tender) {
		return callFactory.newCall()
				.requestHandler(Handler.SET_DEFAULT_TENDER, writer -> writer.value(tender.id()))
				.requestHandler(Handler.PAYMENT_METHODS, new PaymentMethodsGenerator(shopId))
				.buildStream();
	}

	/**
	 * Loads every campus, then emits the card form fields of each campus whose id matches. With no
	 * match the stream completes empty; with duplicate ids it emits once per match.
	 */
	public Observable<List<CardFormField>> fetchCardFormFieldsForCampus(long campusId) {
		return campusList()
				.flatMap(Observable::from)
				.filter(campus -> campus.id() == campusId)
				.map(Campus::cardFormFields);
	}

	/**
	 * The order id is wrapped in an {"order_id": ...} object, and the answer is cast to a String
	 * from the same handler.
	 */
	public Observable<String> fetchContactPhone(long orderId) {
		return callFactory.newCall()
				.requestHandler(Handler.FETCH_CONTACT_PHONE, writer -> writer.beginObject().name("order_id").value(orderId).endObject())
				.buildStream()
				.map(response -> (String) response.item(Handler.FETCH_CONTACT_PHONE));
	}

	/**
	 * Path-based like campus_list; the list is read under SCHOOL_AFFILIATIONS.
	 */
	public Observable<List<SchoolAffiliation>> fetchSchoolAffiliationList() {
		return callFactory.newCall()
				.path("school_affiliations")
				.buildStream()
				.map(response -> (List<SchoolAffiliation>) response.item(Handler.SCHOOL_AFFILIATIONS));
	}

	public Observable<LandanoResponse> setSchoolAffiliation(int affiliationId) {
		return callFactory.newCall()
				.requestHandler(Handler.SET_SCHOOL_AFFILIATION, new SetSchoolAffiliationGenerator(affiliationId))
				.buildStream();
	}

	/**
	 * Sends only the phone number. The code the user receives is then checked with
	 * verifyCodeForPhone.
	 */
	public Observable<LandanoResponse> verifyPhone(String phoneNumber) {
		return callFactory.newCall()
				.requestHandler(Handler.VERIFY_PHONE, writer -> writer
						.beginObject()
						.name("phone_number")
						.value(phoneNumber)
						.endObject())
				.buildStream();
	}

	/**
	 * The phone number is sent again with the code, so the check does not depend on any earlier
	 * request.
	 */
	public Observable<LandanoResponse> verifyCodeForPhone(String phoneNumber, String code) {
		return callFactory.newCall()
				.requestHandler(Handler.VERIFY_CODE_FOR_PHONE, new VerifyCodeForPhoneGenerator(phoneNumber, code))
				.buildStream();
	}

	/**
	 * The cancel message is passed through the generator with the order id.
	 */
	public Observable<LandanoResponse> cancelOrder(long orderId, String cancelMessage) {
		return callFactory.newCall()
				.requestHandler(Handler.CANCEL_ORDER, new CancelOrderGenerator(orderId, cancelMessage))
				.buildStream();
	}

	public Observable<LandanoResponse> requestOrderStatus(long orderId) {
		return callFactory.newCall()
				.requestHandler(Handler.REQUEST_ORDER_STATUS, new RequestOrderStatusGenerator(orderId))
				.buildStream();
	}

	/**
	 * Only the order id is sent; what credit is granted is decided by the server's response.
	 */
	public Observable<LandanoResponse> grantCreditForDelay(long orderId) {
		return callFactory.newCall()
				.requestHandler(Handler.GRANT_CREDIT_FOR_DELAY, new GrantCreditGenerator(orderId))
				.buildStream();
	}

	/**
	 * Both ids go to ChangeAddressGenerator; the response is returned unparsed.
	 */
	public Observable<LandanoResponse> changeOrderAddress(long orderId, long addressId) {
		return callFactory.newCall()
				.requestHandler(Handler.CHANGE_ADDRESS, new ChangeAddressGenerator(orderId, addressId))
				.buildStream();
	}

	public Observable<LandanoResponse> updateNotificationPreferences(NotificationPreference notificationPreference) {
		return callFactory.newCall()
				.requestHandler(Handler.UPDATE_NOTIFICATION_PREFERENCES, new UpdateNotificationPreferencesGenerator(notificationPreference))
				.buildStream();
	}

	/**
	 * A handler with no payload; the caller reads the token from the returned response.
	 */
	public Observable<LandanoResponse> getGrubhubToken() {
		return callFactory.newCall()
				.requestHandler(Handler.GET_GRUBHUB_TOKEN)
				.buildStream();
	}

	/**
	 * Returns the ApiCall from a builder with no handlers and no stream. shopSession uses it so
	 * that the catalog string can be wrapped in a LandanoResponse.
	 */
	public ApiCall createEmptyApiCall() {
		return callFactory.newCall().apiCall();
	}
}
