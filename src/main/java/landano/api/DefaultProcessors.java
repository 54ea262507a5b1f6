/*
 * Supplies the standard mapping from each Handler to a Processor, in the shape that
 * CallFactory.Builder.setProcessors accepts. Each call to map() builds a new LinkedHashMap filled
 * with new processor instances. Callers can therefore modify the result without affecting one
 * another, and iteration follows the order of the put calls.
 */
package landano.api;

import java.util.LinkedHashMap;
import java.util.Map;

import landano.api.processors.AddressSearchProcessor;
import landano.api.processors.AddressesKeyValueProcessor;
import landano.api.processors.CampusListProccessor;
import landano.api.processors.CampusLocationListProccessor;
import landano.api.processors.CancelOrderProcessor;
import landano.api.processors.CatalogProcessor;
import landano.api.processors.ClubLandanoProcessor;
import landano.api.processors.ContactPhoneProcessor;
import landano.api.processors.DiscountsProcessor;
import landano.api.processors.NotificationListProcessor;
import landano.api.processors.OrderApprovalProcessor;
import landano.api.processors.OrderDetailsProcessor;
import landano.api.processors.OrderHistoryProcessor;
import landano.api.processors.OrderProgressProcessor;
import landano.api.processors.OrderStatusProcessor;
import landano.api.processors.PaymentMethodsProcessor;
import landano.api.processors.PromoCodeProcessor;
import landano.api.processors.PromptsProcessor;
import landano.api.processors.RequestOrderStatusProcessor;
import landano.api.processors.SchoolAffiliationsProcessor;
import landano.api.processors.ShopListProcessor;
import landano.api.processors.ShopRatingProcessor;
import landano.api.processors.ShopsProcessor;
import landano.api.processors.TenderBalanceProcessor;
import landano.api.processors.UpdateNotificationPreferenceProcessor;
import landano.api.processors.UserInShopProcessor;
import landano.api.processors.UserInfoProcessor;
import landano.api.processors.VerifyPhoneProcessor;

public final class DefaultProcessors {

    /**
     * The class is only a holder for the static map() method.
     */
    private DefaultProcessors() {}

    public static Map<Handler, Processor<?>> map() {
        // A LinkedHashMap keeps entries in the order they are put.
        Map<Handler, Processor<?>> defaultProcessors = new LinkedHashMap<>();

        // Every handler gets its own new processor instance, even where two handlers use the same
        // processor class.
        defaultProcessors.put(Handler.USER_INFO, new UserInfoProcessor());
        defaultProcessors.put(Handler.DISCOUNTS, new DiscountsProcessor());
        defaultProcessors.put(Handler.SHOPS, new ShopsProcessor());
        defaultProcessors.put(Handler.SHOP_LIST, new ShopListProcessor());
        defaultProcessors.put(Handler.CATALOG, new CatalogProcessor());
        defaultProcessors.put(Handler.ADDRESSES, new AddressesKeyValueProcessor());
        defaultProcessors.put(Handler.CAMPUS_LIST, new CampusListProccessor());
        defaultProcessors.put(Handler.CAMPUS_LOCATIONS, new CampusLocationListProccessor());
        defaultProcessors.put(Handler.PAYMENT_METHODS, new PaymentMethodsProcessor());
        defaultProcessors.put(Handler.CLUB_DATA, new ClubLandanoProcessor());
        defaultProcessors.put(Handler.PROMPTS, new PromptsProcessor());
        defaultProcessors.put(Handler.ORDER_APPROVAL, new OrderApprovalProcessor());
        defaultProcessors.put(Handler.ORDER_HISTORY, new OrderHistoryProcessor());
        defaultProcessors.put(Handler.ORDER_PROGRESS, new OrderProgressProcessor());
        defaultProcessors.put(Handler.ORDER_STATUS, new OrderStatusProcessor());
        defaultProcessors.put(Handler.ORDER_DETAILS, new OrderDetailsProcessor());
        defaultProcessors.put(Handler.PROMO_CODE, new PromoCodeProcessor());
        defaultProcessors.put(Handler.NOTIFICATIONS, new NotificationListProcessor());
        defaultProcessors.put(Handler.SHOP_RATING, new ShopRatingProcessor());
        defaultProcessors.put(Handler.ADDRESS_SEARCH, new AddressSearchProcessor());
        defaultProcessors.put(Handler.BALANCE, new TenderBalanceProcessor());
        defaultProcessors.put(Handler.USER_IN_SHOP, new UserInShopProcessor());
        defaultProcessors.put(Handler.FETCH_CONTACT_PHONE, new ContactPhoneProcessor());
        defaultProcessors.put(Handler.SCHOOL_AFFILIATIONS, new SchoolAffiliationsProcessor());
        defaultProcessors.put(Handler.REQUEST_ORDER_STATUS, new RequestOrderStatusProcessor());
        defaultProcessors.put(Handler.UPDATE_NOTIFICATION_PREFERENCES, new UpdateNotificationPreferenceProcessor());
        defaultProcessors.put(Handler.CANCEL_ORDER, new CancelOrderProcessor());
        defaultProcessors.put(Handler.VERIFY_PHONE, new VerifyPhoneProcessor());
        // VERIFY_CODE_FOR_PHONE is served by the same processor class as VERIFY_PHONE, through a
        // separate instance.
        defaultProcessors.put(Handler.VERIFY_CODE_FOR_PHONE, new VerifyPhoneProcessor());
        // A put for a key already present replaces its processor with this new instance. The key
        // keeps its earlier position in iteration order, so the map still holds a single entry for
        // VERIFY_PHONE.
        defaultProcessors.put(Handler.VERIFY_PHONE, new VerifyPhoneProcessor());

        // The result is a plain mutable map; CallFactory copies whatever map it is given when
        // built.
        return defaultProcessors;
    }


}
