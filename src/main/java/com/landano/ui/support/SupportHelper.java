/*
 * Shows support menus as bottom sheets and builds Zendesk support requests from app data. Menu
 * options open order history, the FAQ screen or chat. loadHelpCenter turns the help-center article
 * callback into an Observable. Ticket data comes from the shop, the order session, stored user
 * info, the order history API and the school affiliation preference. It is sent as custom fields,
 * metadata tags or a plain "Label: value" description, then submitted through the Zendesk request
 * provider. The constructor starts two async loads that cache userInfo and lastOrderId, and the
 * ticket builders use those as fallbacks when callers pass null, so the output depends on whether
 * those loads have finished.
 */
package com.landano.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.f2prateek.rx.preferences2.Preference;
import com.pacoworks.rxtuples.RxTuples;
import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.data.api.ApiHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.SchedulerProvider;
import com.landano.ui.order_history.OrderHistoryActivity;
import com.landano.ui.support.chat_activity.ChatPreloadActivity;
import com.landano.ui.support.faq_activity.FaqActivity;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.helpcenter.FlatArticle;
import com.zendesk.sdk.model.helpcenter.ListArticleQuery;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.Campus;
import landano.api.model.Order;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.UserInfo;

import timber.log.Timber;

/**
 * As a javax Singleton, one instance is shared per injector scope, so the cached userInfo,
 * lastOrderId and the subscription set are shared by every screen that injects it.
 */
@Singleton
public class SupportHelper {

    /**
     * Pairs a string resource for an option row with the action run when that row is tapped;
     * createOptionView turns each one into a TextView.
     */
    private static class DialogOption {
        private final SupportDialogListener listener;
        /**
         * A string resource id, passed to TextView.setText, not literal text.
         */
        private final int optionTitle;

        private DialogOption(int optionTitle, SupportDialogListener listener) {
            this.optionTitle = optionTitle;
            this.listener = listener;
        }
    }

    /**
     * Receives the dialog and the tapped row. The dialog is dismissed right after this returns, so
     * listeners need not dismiss it, and chat listeners read the reason from the row's text.
     */
    public interface SupportDialogListener {
        void optionClick(Dialog dialog, TextView optionView);
    }

    /**
     * These labels are keys in the request metadata map and line prefixes in the cancel-order
     * description text.
     */
    private final String AFFILIATION_LABEL = "Affiliation";
    private final String MERCHANT_ID_LABEL = "Merchant ID";
    private final String MERCHANT_NAME_LABEL = "Merchant Name";
    private final String MERCHANT_PHONE = "Merchant Phone Number";
    private final String ORDER_ETA_LABEL = "Order ETA";
    private final String ORDER_CREATION_TIME_LABEL = "Order Creation Time";
    private final String ISSUE_LABEL = "issue";
    private final String USER_ID_LABEL = "User Id";
    private final String USER_MAIL_LABEL = "User Email";
    private final String USER_NAME_LABEL = "User Name";
    private final String CAMPUS_LABEL = "Campus";
    private final String SOURCE_LABEL = "Source";
    private final String ANDROID = "Android";
    private final String APP_VERSION_LABEL = "App Version";
    public static final long GRUBHUB_FAQ_ID = 360002748874L;
    /**
     * ODD and MRD are the two values shopDeliveryType can return; isOdd compares against ODD.
     */
    public static final String ODD = "ODD";
    public static final String MRD = "MRD";
    private final String CUSTOMER = "Customer";
    private final String USER_TYPE = "User Type";
    private final String SERVICE_TYPE_LABEL = "Service Type";
    private final String DELIVERY = "Delivery";
    private final String PICK_UP = "PickUp";
    private final String ORDER_STATUS_LABEL = "Order Status";
    private final String ORDER_ID_LABEL = "Order ID";
    private final String SHOP_ID_LABEL = "Shop ID";
    private final String CAMPUS_ID_LABEL = "Campus ID";
    private final String FULL_NAME_LABEL = "Full Name";
    private final String PROFILE_ID_LABEL = "Profile ID";
    private final String GRUBHUB_ORDER_LABEL = "Grubhub Order";
    private final String CONTACT_TYPE_SDK = "SDK";
    private final String CONTACT_TYPE_CALL = "call";
    private final String ORDER = "Order";
    private final String ODD_ORDER = "ODD Order";
    private final String SCREEN_LABEL = "Screen";

    /**
     * Zendesk custom field ids, used as the first CustomField argument; each value string is filed
     * under its id.
     */
    private final long AFFILIATION = 45409469;
    private final long MERCHANT_ID = 45409529;
    private final long MERCHANT_NAME = 45409549;
    private final long MERCHANT_PHONE_NUMBER = 45409569;
    private final long DELIVERY_TYPE = 45409589;
    private final long SCREEN = 45409609;
    private final long ORDER_ETA = 45409509;
    private final long ORDER_CREATION_TIME = 45409489;
    private final long ORDER_CREATION_DATE = 45425009;
    private final long CAMPUS = 45439745;
    private final long SOURCE = 45439805;
    private final long APP_VERSION = 45439825;
    private final long CONTACT_TYPE = 28132885;
    private final long MRD_CONTACT_TYPE = 360002139014L;
    private final long GRUBHUB_ORDER = 360012433473L;
    private final long CONTACT_PROFILE_ID = 45454665;
    private final long CONTACT_EMAIL = 45439765;
    private final long CONTACT_NAME = 45439785;
    private final long SERVICE_TYPE = 45439845;
    private final long ORDER_STATUS = 45439865;
    private final long ORDER_ID = 45439885;
    private final long CATEGORY = 45439965;

    private ApiHelper apiHelper;
    private SchedulerProvider scheduler;
    private DbHelper dbHelper;
    private Timber.Tree timber;
    private OrderSession orderSession;
    /**
     * Filled by getUserInfo from the database stream and null until its first emission;
     * userDataTags reads it when building metadata.
     */
    private UserInfo userInfo;
    /**
     * The id of the first order in the order history, set by getLastOrderId; used when a caller
     * passes a null order id.
     */
    private String lastOrderId;
    private Preference<String> schoolAffiliationPreference;

    /**
     * Holds the constructor loads and the cancel-ticket chains; clear() unsubscribes them but
     * leaves the set usable for later adds.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Stores the dependencies and then starts the user-info and last-order loads; both run through
     * scheduler.apply(), so the cached fields are set later, not on return.
     */
    @Inject
    public SupportHelper(DbHelper dbHelper,
                         ApiHelper apiHelper,
                         SchedulerProvider scheduler,
                         OrderSession orderSession,
                         Timber.Tree timberTree,
                         @Named("school_affiliation") Preference<String> schoolAffiliationPreference
                         ) {
        this.dbHelper = dbHelper;
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.orderSession = orderSession;
        this.timber = timberTree;
        this.schoolAffiliationPreference = schoolAffiliationPreference;

        // Starting both loads here gives them time to finish before a ticket is built; until then
        // userInfo and lastOrderId stay null and the fallbacks that use them add nothing.
        getUserInfo();
        getLastOrderId();
    }

    /**
     * Two options: the recent-order choice opens order history, and the other opens the FAQ screen
     * with no order, shop or service type.
     */
    public void showHelpAndFeedbackMenu(Context context) {
        showDialog(context, R.string.support_feedback_menu_title,
                new DialogOption(R.string.support_recent_order, (dialog, tv) -> launchOrderHistory(context)),
                new DialogOption(R.string.support_another_issue, (dialog, tv) -> launchZendeskHelpCenter(context, null, null, null, false))
        );
    }

    private static void launchOrderHistory(Context context) {
        OrderHistoryActivity.start(context);
    }

    public void launchZendeskHelpCenter(Context context, @Nullable String orderId, Shop shop,
                                        final String serviceType, boolean isGrubhubFaq) {
        FaqActivity.start(context, orderId, shop, serviceType, isGrubhubFaq);
    }

    /**
     * Inflates the support_dialog layout, sets the title and appends one row per option in
     * argument order, so the on-screen order matches the order of the array built by
     * getDialogOptions or getChatReasons.
     */
    private void showDialog(Context context, @StringRes int titleRes, DialogOption... options) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // Inflated with a null parent because setContentView attaches it to the bottom sheet
        // afterwards.
        ViewGroup dialogLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.support_dialog, null);
        ViewGroup optionsView = ButterKnife.findById(dialogLayout, R.id.options);
        TextView titleView = ButterKnife.findById(dialogLayout, R.id.title);
        titleView.setText(titleRes);
        for (DialogOption option : options) {
            optionsView.addView(createOptionView(context, bottomSheetDialog, option));
        }
        bottomSheetDialog.setContentView(dialogLayout);
        bottomSheetDialog.show();
    }

    private static TextView createOptionView(Context context, BottomSheetDialog bottomSheetDialog, DialogOption option) {
        final TextView optionView = (TextView) LayoutInflater.from(context).inflate(R.layout.support_dialog_option, null);
        optionView.setText(option.optionTitle);
        // The listener runs first and the dialog is dismissed afterwards, so the listener still
        // gets a showing dialog and the row's current text.
        optionView.setOnClickListener(v -> {
            option.listener.optionClick(bottomSheetDialog, optionView);
            bottomSheetDialog.dismiss();
        });
        return optionView;
    }

    /**
     * Wraps the callback API in a PublishSubject: success emits the article list and failure emits
     * an error whose message is the response body. Only subscribers attached when the callback
     * fires receive the result, so subscribe to the returned Observable right away.
     */
    public Observable<List<FlatArticle>> loadHelpCenter() {
        final PublishSubject<List<FlatArticle>> flatArticles = PublishSubject.create();
        HelpCenterProvider helpCenterProvider =
                ZendeskConfig.INSTANCE.provider().helpCenterProvider();

        // An empty ListArticleQuery sets no filters.
        helpCenterProvider.listArticlesFlat(new ListArticleQuery(), new ZendeskCallback<List<FlatArticle>>() {
            @Override
            public void onSuccess(List<FlatArticle> flatArticlesResult) {
                flatArticles.onNext(flatArticlesResult);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                flatArticles.onError(new Throwable(errorResponse.getResponseBody()));
            }
        });
        return flatArticles.asObservable();
    }

    /**
     * fromCallable defers all work until subscription; the helpers block on database and API
     * calls, so subscribe on a background scheduler. Fields are appended in a fixed sequence:
     * general shop and app fields, user fields, order fields, affiliation, then the order id.
     */
    public Observable<List<CustomField>> setCustomFields(final String orderId,
                                                         final Shop shop,
                                                         final String serviceType,
                                                         final String category,
                                                         final String screen) {
        return Observable.fromCallable(() -> {
            final List<CustomField> customFields = new ArrayList<>();
            addCustomFields(customFields, shop, serviceType, category, screen);
            addCustomFieldsThatRequireUserInfo(customFields);
            addCustomFieldsThatRequireOrder(customFields, orderId);
            addCustomFieldsThatRequireSchoolAffiliation(customFields);
            addOrderIdCustomField(customFields, orderId);
            return customFields;
        });
    }

    /**
     * A null shop falls back to the session's shop; if that is also null, the merchant id, name,
     * phone, delivery type and contact type are all null, but their fields are still added, except
     * the contact type.
     */
    private void addCustomFields(List<CustomField> customFields, Shop shop, String serviceTypeStr, String category, String screen) {
        if (shop == null) {
            shop = orderSession.shop();
        }
        // Resolved once here and shared by the ETA lookup and the service type label.
        ServiceType serviceType = getServiceType(serviceTypeStr);

        String merchantId = shop != null ? String.valueOf(shop.id()) : null;
        String merchantName = shop != null  ? shop.name() : null;
        String merchantPhoneNumber = shopPhoneNumber(shop);
        String deliveryType = shopDeliveryType(shop);
        String contactType = mrdContactType(shop);
        String eta = shopEta(serviceTypeStr, shop, serviceType);
        String finalServiceType = finalServiceType(serviceTypeStr, serviceType);

        customFields.add(new CustomField(CONTACT_TYPE, CUSTOMER));
        customFields.add(new CustomField(SOURCE, ANDROID));
        customFields.add(new CustomField(APP_VERSION, "6.2.0"));
        customFields.add(new CustomField(MERCHANT_ID, merchantId));
        customFields.add(new CustomField(MERCHANT_NAME, merchantName));
        customFields.add(new CustomField(MERCHANT_PHONE_NUMBER, merchantPhoneNumber));
        customFields.add(new CustomField(DELIVERY_TYPE, deliveryType));
        // Screen and category are copied from the caller unchanged; createMrdTicket passes "Order"
        // and the reason.
        customFields.add(new CustomField(SCREEN, screen));
        customFields.add(new CustomField(CATEGORY, category));
        customFields.add(new CustomField(ORDER_ETA, eta));
        customFields.add(new CustomField(SERVICE_TYPE, finalServiceType));

        // Only shops with isLandanoRx produce a contact type ("SDK"), so other shops get no
        // MRD_CONTACT_TYPE field here.
        if (contactType != null) {
            customFields.add(new CustomField(MRD_CONTACT_TYPE, contactType));
        }
    }

    /**
     * A null string uses the order session's current service type; otherwise the text is parsed
     * with ServiceType.fromString.
     */
    private ServiceType getServiceType(String serviceTypeStr) {
        return serviceTypeStr==null ? orderSession.serviceType() : ServiceType.fromString(serviceTypeStr);
    }

    /**
     * Blocks for the first order history response, then looks up the order by the given id or, if
     * that is null, by lastOrderId. Status, time and date are added only if a matching order is
     * found. The time uses the h:mma pattern and the date uses MM/dd/yyyy.
     */
    private void addCustomFieldsThatRequireOrder(List<CustomField> customFields, String orderId) {
        LandanoResponse response = apiHelper.orderHistory().toBlocking().first();
        List<Order> orders = (List<Order>) response.item(Handler.ORDER_HISTORY);
        Order order = getOrderById(orderId, orders);
        if (order != null) {
            customFields.add(new CustomField(ORDER_STATUS, order.state()));
            customFields.add(new CustomField(ORDER_CREATION_TIME, TIME_FORMAT.format(order.orderTime())));
            customFields.add(new CustomField(ORDER_CREATION_DATE, DATE_FORMAT.format(order.orderTime())));
        }
    }

    /**
     * Reads the preference synchronously at build time, so the current stored value is used, and
     * the field is added whatever that value is.
     */
    private void addCustomFieldsThatRequireSchoolAffiliation(List<CustomField> customFields) {
        String schoolAffiliation = schoolAffiliationPreference.get();
        customFields.add(new CustomField(AFFILIATION, schoolAffiliation));

    }

    /**
     * The explicit id wins over lastOrderId; the chosen string is parsed to a long and compared
     * with each order's id. For example, "42" matches the order whose id() is 42. The result is
     * null when both ids are null or no order matches.
     */
    private Order getOrderById(String orderId, List<Order> orders) {
        if (orderId == null && lastOrderId == null) return null;
        long orderIdNumber = orderId == null ? Long.valueOf(lastOrderId)  : Long.valueOf(orderId) ;
        for (Order order : orders) {
            if (order.id() == orderIdNumber) {
                return order;
            }
        }
        return null;
    }

    /**
     * Adds profile id, email and name only when the database yields a user, and looks up the
     * campus only when that user has a campus id.
     */
    private void addCustomFieldsThatRequireUserInfo(List<CustomField> customFields) {
        // Blocks until the first user info emission, so the fields are in the list on return.
        UserInfo userInfo = dbHelper.fetchUserInfo().toBlocking().firstOrDefault(null);
        if (userInfo != null) {
            customFields.add(new CustomField(CONTACT_PROFILE_ID, String.valueOf(userInfo.profileId())));
            customFields.add(new CustomField(CONTACT_EMAIL, userInfo.email()));
            customFields.add(new CustomField(CONTACT_NAME, userInfo.fullName()));
            // campusId is a nullable Long; the null check comes before it is unboxed into the long
            // parameter below.
            if (userInfo.campusId() != null) {
                fetchCampusOnMainThread(userInfo.campusId(), customFields);
            }
        }
    }

    /**
     * A campus id of 0 is skipped. A RuntimeException from the blocking lookup is only logged, so
     * the ticket is built without a CAMPUS field instead of failing.
     */
    private void fetchCampusOnMainThread(long campusId, List<CustomField> customFields) {
        if (campusId == 0) return;
        try {
            Campus campus = dbHelper.fetchCampus(campusId).toBlocking().firstOrDefault(null);
            if (campus != null) {
                customFields.add(new CustomField(CAMPUS, campus.name()));
            }
        } catch (RuntimeException e) {
            timber.d(e, "could not retrieve campus from dataBase - SupportHelper");
        }
    }

    /**
     * Adds ORDER_ID at most once. The explicit id is preferred, then the cached lastOrderId.
     */
    private void addOrderIdCustomField(List<CustomField> customFields, String orderId) {
        if (orderId != null) {
            customFields.add(new CustomField(ORDER_ID, orderId));
        } else if (lastOrderId != null){
            customFields.add(new CustomField(ORDER_ID, lastOrderId));
        }else {
            // The order id comes from the call argument first, then lastOrderId. Only when both
            // are null is the history fetched, and the first entry's id is appended before the
            // list is returned. An empty or null history appends nothing.
            String id = apiHelper.orderHistory()
                    .map(res -> (List<Order>) res.item(Handler.ORDER_HISTORY))
                    .filter(orders -> orders != null && !orders.isEmpty())
                    .map(orders -> orders.get(0))
                    .map(Order::id)
                    .map(String::valueOf)
                    .doOnError(e -> timber.d(e, "failed to retrieve last order id - supportHelper"))
                    .onErrorResumeNext(Observable.empty())
                    .toBlocking().firstOrDefault(null);
            if (id != null) {
                customFields.add(new CustomField(ORDER_ID, id));
            }
        }
    }

    /**
     * Every emission overwrites the cached userInfo. A non-null user is also set as the Zendesk
     * anonymous identity by email and name, so later requests carry that identity.
     */
    private void getUserInfo() {
        addSubscription(dbHelper.fetchUserInfo()
                .compose(scheduler.apply())
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    // The assignment comes before this check, so a null emission clears any user
                    // cached earlier, and the identity is left as it was.
                    if (userInfo == null) return;
                    Identity identity = new AnonymousIdentity.Builder()
                            .withEmailIdentifier(userInfo.email())
                            .withNameIdentifier(userInfo.fullName())
                            .build();
                    ZendeskConfig.INSTANCE.setIdentity(identity);
                }, e -> timber.d(e, "could not retrieve userInfo from dataBase - SupportHelper")));

    }

    /**
     * Takes the first entry of the history as the last order. A null or empty list is filtered
     * out, so lastOrderId keeps its previous value, and an error is only logged.
     */
    private void getLastOrderId() {
        addSubscription(apiHelper.orderHistory()
                .compose(scheduler.apply())
                .map(res -> (List<Order>) res.item(Handler.ORDER_HISTORY))
                .filter(orders -> orders != null && !orders.isEmpty())
                .map(orders -> orders.get(0))
                .map(Order::id)
                .map(String::valueOf)
                .subscribe(id -> lastOrderId = String.valueOf(id),
                        e -> timber.d(e, "failed to retrieve last order id - supportHelper")));
    }

    /**
     * The service type is parsed straight from the argument here, with no session fallback, and
     * every type other than DELIVERY is labeled "PickUp". With includeSupportInfo, metadata tags,
     * custom fields and a text block of the same tags are added. Without it, only the subject and
     * description are sent.
     */
    private CreateRequest createRequestWithData(String issue,
                                                String subject,
                                                String description,
                                                String orderId,
                                                Shop shop,
                                                String serviceType,
                                                List<CustomField> customFields,
                                                boolean includeSupportInfo) {

        CreateRequest ticket = new CreateRequest();
        ServiceType type = ServiceType.fromString(serviceType);
        String finalServiceType = type == ServiceType.DELIVERY ? DELIVERY : PICK_UP;

        // The tag map is built even when includeSupportInfo is false; createZendeskSupportInfo
        // builds it again for the text, so both hold the same entries.
        Map<String, String> tags = additionalInfo(issue, orderId, shop, finalServiceType);

        if (includeSupportInfo) {
            ticket.setMetadata(tags);
            // A non-null description is followed by a blank line before the tag text. For example,
            // "Late" becomes "Late" followed by two newlines and the "key: value" lines. A null
            // description yields the tag text alone.
            description = (description == null ? "" : description + "\n\n") + createZendeskSupportInfo(issue, orderId, shop, finalServiceType);
            ticket.setCustomFields(customFields);
        }
        ticket.setSubject(subject);
        ticket.setDescription(description);
        return ticket;
    }


    /**
     * Same as the feedback menu's FAQ entry, except the last flag is true.
     */
    public void openGhHelpCenter(Context context) {
        launchZendeskHelpCenter(context, null, null, null, true);
    }

    public void launchReportAnIssue(Context context, String issue, Shop shop, String serviceType) {
        ReportAnIssueActivity.start(context, issue, shop, serviceType);
    }

    /**
     * Applies the same fallbacks as the custom fields: the session shop for a null shop and
     * lastOrderId for a null order id.
     */
    private Map<String, String> createZendeskMapAdditionalInfo(String orderId,
                                                               Shop shop,
                                                               String serviceType) {
        Shop finalShop = shop == null ? orderSession.shop() : shop;
        String finalOrderId = orderId == null ? lastOrderId : orderId;
        return createTags(finalOrderId, finalShop, serviceType);
    }

    /**
     * Merges order tags, then user tags. The two key sets never overlap, so neither putAll
     * overwrites the other. ArrayMap orders entries by key hash, not by insertion, which also sets
     * the line order of the support text.
     */
    private Map<String, String> createTags(String orderId, Shop shop, String serviceType) {
        Map<String, String> additionalInfo = new ArrayMap<>();
        Map<String, String> orderTags = orderDataTags(orderId, shop, serviceType);
        Map<String, String> userTags = userDataTags();
        additionalInfo.putAll(orderTags);
        additionalInfo.putAll(userTags);
        return additionalInfo;
    }

    /**
     * The order id key is always present, even with a null value, so the text can read "Order ID:
     * null". Shop tags need a shop, and the service type tag needs a resolvable type. The initial
     * ArrayMap size is only a hint, and it grows for the fifth entry.
     */
    private Map<String, String> orderDataTags(String orderId, Shop shop, String serviceType) {
        ServiceType type = getServiceType(serviceType);
        Map<String, String> tags = new ArrayMap<>(4);
        tags.put(ORDER_ID_LABEL, orderId);
        if (shop != null) {
            tags.put(SHOP_ID_LABEL, String.valueOf(shop.id()));
            tags.put(MERCHANT_NAME_LABEL, shop.name());
            tags.put(GRUBHUB_ORDER_LABEL, String.valueOf(shop.isGHShop()));
        }
        if (type != null) {
            String serviceTypeStr = type == ServiceType.DELIVERY ? DELIVERY : PICK_UP;
            tags.put(SERVICE_TYPE_LABEL, serviceTypeStr);
        }
        return tags;
    }

    /**
     * Source is always present. The profile, name and campus tags need the cached userInfo, and a
     * user with no campus gives the text "null".
     */
    private Map<String, String> userDataTags() {
        Map<String, String> tags = new ArrayMap<>(3);
        tags.put(SOURCE_LABEL, ANDROID);
        if (userInfo != null) {
            tags.put(PROFILE_ID_LABEL, String.valueOf(userInfo.profileId()));
            tags.put(FULL_NAME_LABEL, userInfo.fullName());
            tags.put(CAMPUS_ID_LABEL, String.valueOf(userInfo.campusId()));
        }
        return tags;
    }

    /**
     * The issue, when given, is added under the lowercase "issue" key alongside the order and user
     * tags.
     */
    private Map<String, String> additionalInfo(String issue,
                                               String orderId,
                                               Shop shop,
                                               String serviceType) {
        Map<String, String> additionalInfo = createZendeskMapAdditionalInfo(orderId, shop,
                serviceType);
        if (issue != null) {
            additionalInfo.put(ISSUE_LABEL, issue);
        }
        return additionalInfo;
    }

    /**
     * Turns each entry into "key: value" and joins them with newlines. For example, Source=Android
     * and issue=Late give "Source: Android" and "issue: Late" on two lines, in map order. The map
     * always holds the Source tag, so reduce always emits and first() has a value.
     */
    private String createZendeskSupportInfo(String issue,
                                            String orderId,
                                            Shop shop,
                                            String serviceType) {

        Map<String, String> additionalInfo = additionalInfo(issue, orderId, shop, serviceType);
        return Observable.from(additionalInfo.entrySet())
                .map(entry -> entry.getKey() + ": " + entry.getValue())
                .reduce((s1, s2) -> s1 + "\n" + s2)
                .toBlocking()
                .first();
    }

    /**
     * An orderId of -1 means no specific order, so the chat opens for the last order; otherwise it
     * opens for that id. In both cases the tapped reason's text is passed as the chat reason.
     */
    public void showReasonsAndChat(Context context, long orderId) {
        String title = context.getString(R.string.support_current_order);
        showDialog(context, R.string.support_current_order, getChatReasons(orderId == -1 ?
                (dialog, tv) -> ChatPreloadActivity.chatWithLastOrder(context, title, tv.getText().toString())
                : (dialog, tv) -> ChatPreloadActivity.chatWithOrderId(context, title, tv.getText().toString(), orderId)));
    }

    /**
     * Same -1 rule as showReasonsAndChat, but with a reason supplied by the caller instead of
     * chosen from a dialog.
     */
    public void chatSupport(Context context, long orderId, String reason) {
        String title = context.getString(R.string.support_current_order);
        if (orderId == -1) {
            ChatPreloadActivity.chatWithLastOrder(context, title, reason);
        } else {
            ChatPreloadActivity.chatWithOrderId(context, title, reason, orderId);
        }
    }

    /**
     * One caller listener is shared by all five options, so it tells them apart by the tapped row.
     */
    public void showReasonsForContactingSupport(Context context, SupportDialogListener listener) {
        showDialog(context, R.string.support_current_order, getDialogOptions(listener));
    }

    private static DialogOption[] getDialogOptions(SupportDialogListener listener) {
        return new DialogOption[]{
                new DialogOption(R.string.support_current_order_change, listener),
                new DialogOption(R.string.support_current_order_cancellation, listener),
                new DialogOption(R.string.support_current_order_delay, listener),
                new DialogOption(R.string.support_current_menu_feedback, listener),
                new DialogOption(R.string.support_other_feedback, listener)
        };
    }

    private static DialogOption[] getChatReasons(SupportDialogListener listener) {
        return new DialogOption[]{
                new DialogOption(R.string.support_order_timing, listener),
                new DialogOption(R.string.support_food_quality, listener),
                new DialogOption(R.string.support_missing_or_incorrect_items, listener),
                new DialogOption(R.string.support_change_order, listener),
                new DialogOption(R.string.support_cancel_order, listener),
                new DialogOption(R.string.support_general_feedback, listener)
        };
    }

    /**
     * Tracks the subscription so clearSubscriptions can cancel it.
     */
    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clearSubscriptions() {
        subscriptions.clear();
    }

    /**
     * The order id is always turned into a non-null string, so the lastOrderId fallbacks in
     * setCustomFields don't apply here. shop must be non-null, since isGHShop is called on it. The
     * reason is both the category field and the subject, the screen is "Order", and the request is
     * sent with support info and these custom fields.
     */
    public void createMrdTicket(final String reason, final long orderId, final Shop shop,
                                final String serviceType) {
        setCustomFields(String.valueOf(orderId), shop, serviceType, reason, ORDER)
                .compose(scheduler.apply())
                .subscribe(customFields -> {
                    customFields.add(new CustomField(SOURCE, ANDROID));
                    customFields.add(new CustomField(MRD_CONTACT_TYPE, CONTACT_TYPE_CALL));
                    customFields.add(new CustomField(GRUBHUB_ORDER, String.valueOf(shop.isGHShop())));
                    submitTicket(null, reason, null, String.valueOf(orderId), shop,
                            serviceType, customFields, true);

                }, e -> timber.d(e, "failed to create mrd ticket - SupportHelper"));
    }

    public void createCancelOrderTicket(String reason, long orderId, Shop shop, String serviceType) {
        // zipWith waits for one emission from each source and pairs them by position, so the
        // triplet is user info, the order history response and the school affiliation. A null
        // userInfo is treated as having no campus.
        addSubscription(dbHelper.fetchUserInfo()
                .zipWith(apiHelper.orderHistory(), RxTuples.toPair())
                .zipWith(addDataThatRequireSchoolAffiliation(), RxTuples.toTripletFromPair())
                .compose(scheduler.apply())
                .subscribe(triplet -> {

                    // The three values come from the zip in source order: the user, the order
                    // history response and the affiliation string.
                    UserInfo userInfo = triplet.getValue0();
                    LandanoResponse response = triplet.getValue1();
                    List<Order> orders = (List<Order>) response.item(Handler.ORDER_HISTORY);
                    Order order = getOrderById(String.valueOf(orderId), orders);
                    String schoolAffiliation = triplet.getValue2();

                    // The campus id collapses to 0 when there is no user or no campus, which tells
                    // fetchCampusAndSubmit to skip the lookup.
                    fetchCampusAndSubmit(String.valueOf(orderId), shop, serviceType, reason, userInfo != null && userInfo.campusId() != null ? userInfo.campusId() : 0L, userInfo, order, schoolAffiliation);
                }, e -> timber.d(e, "failed to create cancel order ticket - SupportHelper")));
    }

    /**
     * One StringBuilder is created here and filled by createMessageAndSubmit. campusId is a boxed
     * Long and is unboxed for the comparison with 0.
     */
    private void fetchCampusAndSubmit(String orderId, Shop shop, String serviceType, String reason, Long campusId, UserInfo userInfo, Order order, String schoolAffiliation) {
        StringBuilder message = new StringBuilder();
        // A campus id of 0 means no campus, and the ticket is submitted without one. If the campus lookup
        // fails, the error is only logged and nothing is submitted.
        if (campusId != 0) {
            // Added to the shared set, so clearSubscriptions before the campus arrives also
            // cancels the submission.
            addSubscription(dbHelper.fetchCampus(campusId)
                    .subscribe(campus ->
                            createMessageAndSubmit(message, orderId, shop, serviceType, reason, userInfo, order, schoolAffiliation, campus), e -> {
                                timber.d(e, "could not retrieve campus from dataBase - SupportHelper");
                            }));

        } else {
            createMessageAndSubmit(message, orderId, shop, serviceType, reason, userInfo, order, schoolAffiliation, null);
        }
    }

    /**
     * Writes "Label: value" lines in a fixed order, with null values printed as "null". Order
     * status and creation time appear only when the order was found. The request is sent without
     * support info, so the description is this text alone, with no custom fields or metadata.
     */
    private void createMessageAndSubmit(StringBuilder message, String orderId, Shop shop, String serviceType, String reason, UserInfo userInfo, Order order, String schoolAffiliation, Campus campus) {
        Shop finalShop = shop == null ? orderSession.shop() : shop;
        ServiceType type = getServiceType(serviceType);
        String merchantId = finalShop != null ? String.valueOf(finalShop.id()) : null;
        String merchantName = finalShop != null ? finalShop.name() : null;
        String merchantPhone = shopPhoneNumber(finalShop);
        // "Yes" only for an isLandanoRx shop; every other shop, and a null shop, gives "No".
        String isOdd = isOdd(finalShop);
        String eta = shopEta(serviceType, finalShop, type);
        String finalServiceType = finalServiceType(serviceType, type);

        setLabelAndValue(message, USER_TYPE, CUSTOMER);
        if (userInfo != null) {
            setLabelAndValue(message, USER_ID_LABEL, String.valueOf(userInfo.profileId()));
            setLabelAndValue(message, USER_MAIL_LABEL, userInfo.email());
            setLabelAndValue(message, USER_NAME_LABEL, userInfo.fullName());
        }

        if (campus != null) {
            setLabelAndValue(message, CAMPUS_LABEL, campus.name());
        }

        setLabelAndValue(message, AFFILIATION_LABEL, schoolAffiliation);
        setLabelAndValue(message, SOURCE_LABEL, ANDROID);
        setLabelAndValue(message, APP_VERSION_LABEL, "6.2.0");
        setLabelAndValue(message, SERVICE_TYPE_LABEL, finalServiceType);
        if (order != null) setLabelAndValue(message, ORDER_STATUS_LABEL, order.state());
        setLabelAndValue(message, ORDER_ID_LABEL, orderId);

        if (order != null)
            setLabelAndValue(message, ORDER_CREATION_TIME_LABEL, DATE_TIME_FORMAT.format(order.orderTime()));

        setLabelAndValue(message, ORDER_ETA_LABEL, eta);
        setLabelAndValue(message, MERCHANT_ID_LABEL, merchantId);
        setLabelAndValue(message, MERCHANT_NAME_LABEL, merchantName);
        setLabelAndValue(message, MERCHANT_PHONE, merchantPhone);
        setLabelAndValue(message, ODD_ORDER, isOdd);
        setLabelAndValue(message, SCREEN_LABEL, ORDER);

        // The subject is "Cancel order - " plus the reason, for example "Cancel order - Too late".
        // The shop argument is passed as given, not the session fallback.
        submitTicket(null, ("Cancel order - " + reason), message.toString(), String.valueOf(orderId), shop, serviceType, null, false);
    }

    /**
     * fromCallable reads the preference on subscription, so the zip gets the value current at the
     * time of the ticket.
     */
    private Observable<String> addDataThatRequireSchoolAffiliation() {
        return Observable.fromCallable(() -> schoolAffiliationPreference.get());
    }

    /**
     * Appends one line; the label "Order ID" and the value "42" give "Order ID: 42" followed by a
     * newline.
     */
    private void setLabelAndValue(StringBuilder message, String label, String value) {
        message.append(label);
        message.append(":");
        message.append(" ");
        message.append(value);
        message.append("\n");
    }

    private String isOdd(Shop finalShop) {
        return ODD.equals(shopDeliveryType(finalShop)) ? "Yes" : "No";
    }

    /**
     * A null service type string yields null even when the session has a type. Any parsed type
     * other than DELIVERY gives "PickUp".
     */
    @Nullable
    private String finalServiceType(String serviceType, ServiceType type) {
        return serviceType != null ? (type == ServiceType.DELIVERY ? DELIVERY : PICK_UP) : null;
    }

    /**
     * Needs a service type string, a shop, a resolved type and an entry for that type in the
     * shop's serviceInfo map; if any is missing, the ETA is null.
     */
    @Nullable
    private String shopEta(String serviceType, Shop finalShop, ServiceType type) {
        return serviceType != null && finalShop != null && type != null && finalShop.serviceInfo() != null && finalShop.serviceInfo().get(type) != null ?
                finalShop.serviceInfo().get(type).eta() : null;
    }

    @Nullable
    private String shopDeliveryType(Shop finalShop) {
        // Shops with isLandanoRx report ODD and all others MRD. A null shop gives null.
        return finalShop != null ? (finalShop.isLandanoRx() ? ODD : MRD) : null;
    }

    /**
     * "SDK" only for isLandanoRx shops; other shops and a null shop return null, so
     * addCustomFields omits the contact type field.
     */
    @Nullable
    private String mrdContactType(Shop shop) {
        return shop != null ? (shop.isLandanoRx() ? CONTACT_TYPE_SDK : null) : null;
    }

    /**
     * Uses the first listed phone; a null or empty phone list gives null.
     */
    @Nullable
    private String shopPhoneNumber(Shop shop) {
        return shop != null && shop.phones() != null && shop.phones().size() > 0 ? shop.phones().get(0) : null;
    }

    /**
     * Emits a single null on success, or an error whose message is the response body. The subject
     * is a PublishSubject, so subscribe right after calling, before the request can complete.
     */
    public Observable<Void> submitTicketForResponse(String issue,
                                                    String subject,
                                                    String description,
                                                    String orderId,
                                                    Shop shop,
                                                    String serviceType,
                                                    List<CustomField> customFields,
                                                    boolean includeSupportInfo) {

        final PublishSubject<Void> result = PublishSubject.create();
        CreateRequest ticket = createRequestWithData(issue, subject, description, orderId,
                shop, serviceType, customFields, includeSupportInfo);

        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(ticket, new ZendeskCallback<CreateRequest>() {
            @Override
            public void onSuccess(CreateRequest createRequest) {
                result.onNext(null);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                result.onError(new Exception(errorResponse.getResponseBody()));
            }
        });
        return result.asObservable();
    }

    /**
     * Builds the same request as submitTicketForResponse but gives the caller no result.
     */
    public void submitTicket(String issue,
                             String subject,
                             String description,
                             String orderId,
                             Shop shop,
                             String serviceType,
                             List<CustomField> customFields,
                             boolean includeSupportInfo) {
        CreateRequest ticket = createRequestWithData(issue, subject, description, orderId,
                shop, serviceType, customFields, includeSupportInfo);

        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(ticket, new ZendeskCallback<CreateRequest>() {
            @Override
            public void onSuccess(CreateRequest createRequest) {
                //This callback is not in use
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                //This callback is not in use
            }
        });
    }

    /**
     * Month-first date pattern with US locale, which also fixes the AM/PM text. Field initializers
     * run before the constructor body even though they are declared last, so the formats exist
     * before any method uses them.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * h is the 1–12 hour, so 12:05 PM prints as "12:05PM" and 9:30 AM as "9:30AM".
     */
    private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mma", Locale.US);
    /**
     * Used only in the cancel-order description, where the creation date and time share one line.
     */
    private final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("MM/dd/yyyy h:mma", Locale.US);
}
