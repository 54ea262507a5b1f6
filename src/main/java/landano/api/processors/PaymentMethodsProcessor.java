/*
 * Turns a payment-methods JSON response into a PaymentMethods value holding the shop id, the
 * payment types and the tenders. process reads the three top-level members and hands each array to
 * a loop that maps every element through a builder-based parser. Both lists keep the response
 * order. Nothing is kept between calls, so one instance can be reused. Every key read here is
 * required: Gson's get returns null for a missing member, so the chained getAs call throws and no
 * partial result is returned.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.PaymentMethods;
import landano.api.model.PaymentType;
import landano.api.model.Tender;

public class PaymentMethodsProcessor implements Processor<PaymentMethods> {

    /**
     * Keys read from each payment_types element. "name" and "type" are also used by the tender
     * keys below, which works because the two sets are read from different objects.
     */
    public static final String PAYMENT_TYPE = "type";
    public static final String PAYMENT_TYPE_NAME = "name";
    public static final String GATEWAY_ID = "gw_id";

    /**
     * Keys read from each tenders element. Each one is read with get and a typed getAs, so a
     * tender that lacks any of them fails the whole parse.
     */
    public static final String TENDER_ID = "tender_id";
    public static final String TENDER_NAME = "name";
    public static final String PAYTOOL_ID = "paytool_id";
    public static final String IS_DEFAULT = "default";
    public static final String AVAILABLE_FOR_LANDANO_PICKUP = "available_for_landano_pickup";
    public static final String AVAILABLE_FOR_LANDANO_DELIVERY = "available_for_landano_delivery";
    public static final String IS_LANDANO_DELIVERY_TENDER = "is_landano_delivery_tender";
    public static final String IS_LANDANO_PICKUP_TENDER = "is_landano_pickup_tender";
    public static final String HAS_BALANCE = "has_balance";
    public static final String IS_ALLOWED = "allowed";
    public static final String TENDER_TYPE_ID = "tender_type_id";
    public static final String TENDER_TYPE = "type";

    /**
     * Top-level members of the response object.
     */
    public static final String PAYMENT_TYPES_ARRAY = "payment_types";
    public static final String TENDERS_ARRAY = "tenders";
    public static final String SHOP_ID = "shop_id";

    @Override
    public PaymentMethods process(String source) {
        JsonObject responseJsonObject = GsonUtils.parseJsonObject(source);

        JsonArray paymentTypesJsonArray = responseJsonObject.get(PAYMENT_TYPES_ARRAY).getAsJsonArray();
        JsonArray tendersJsonArray = responseJsonObject.get(TENDERS_ARRAY).getAsJsonArray();

        // shop_id must be a JSON number or a numeric string, because getAsLong throws on anything
        // else.
        long shopId = responseJsonObject.get(SHOP_ID).getAsLong();

        // Payment types are parsed before tenders, so a bad payment type element stops the parse
        // before any tender is read.
        List<PaymentType> paymentTypes = parsePaymentTypesArray(paymentTypesJsonArray);
        List<Tender> tenders = parseTendersArray(tendersJsonArray);

        return PaymentMethods.builder()
                .paymentTypes(paymentTypes)
                .tenders(tenders)
                .shopId(shopId)
                .build();
    }

    private List<Tender> parseTendersArray(JsonArray jsonArray) {
        // The list is sized to the array so it never grows, and an empty tenders array yields an
        // empty list rather than null.
        List<Tender> tenders = new ArrayList<>(jsonArray.size());

        for (int index = 0; index < jsonArray.size(); index++) {
            // Each element must be a JSON object, because getAsJsonObject throws on a primitive or
            // an array element.
            tenders.add(parseTender(jsonArray.get(index).getAsJsonObject()));
        }

        return tenders;
    }

    /**
     * The JSON key names differ from the builder names. For example, available_for_landano_pickup
     * feeds isAvailableForPickupFee and is_landano_delivery_tender feeds isDeliveryFeeTender. Keep
     * this pairing when renaming either side.
     */
    private Tender parseTender(JsonObject jsonObject) {
        // getAsBoolean reads a string value with Boolean.parseBoolean, so a flag sent as "yes"
        // becomes false instead of throwing, while the numeric ids still throw on non-numbers.
        return Tender.builder()
                .id(jsonObject.get(TENDER_ID).getAsLong())
                .name(jsonObject.get(TENDER_NAME).getAsString())
                .paytoolId(jsonObject.get(PAYTOOL_ID).getAsLong())
                .isDefault(jsonObject.get(IS_DEFAULT).getAsBoolean())
                .isAvailableForPickupFee(jsonObject.get(AVAILABLE_FOR_LANDANO_PICKUP).getAsBoolean())
                .isAvailableForDeliveryFee(jsonObject.get(AVAILABLE_FOR_LANDANO_DELIVERY).getAsBoolean())
                .isDeliveryFeeTender(jsonObject.get(IS_LANDANO_DELIVERY_TENDER).getAsBoolean())
                .isPickupFeeTender(jsonObject.get(IS_LANDANO_PICKUP_TENDER).getAsBoolean())
                .hasBalance(jsonObject.get(HAS_BALANCE).getAsBoolean())
                .isAllowed(jsonObject.get(IS_ALLOWED).getAsBoolean())
                .tenderTypeId(jsonObject.get(TENDER_TYPE_ID).getAsLong())
                .tenderType(jsonObject.get(TENDER_TYPE).getAsString())
                .build();
    }

    private List<PaymentType> parsePaymentTypesArray(JsonArray jsonArray) {
        List<PaymentType> paymentTypes = new ArrayList<>(jsonArray.size());
        for (int index = 0; index < jsonArray.size(); index++) {
            PaymentType paymentType = parsePaymentType(jsonArray.get(index).getAsJsonObject());
            paymentTypes.add(paymentType);
        }

        return paymentTypes;
    }

    private PaymentType parsePaymentType(JsonObject jsonObject) {
        // gw_id must be numeric. For example {"name":"Card","type":"cc","gw_id":3} gives a
        // PaymentType with gatewayId 3.
        return PaymentType.builder()
                .name(jsonObject.get(PAYMENT_TYPE_NAME).getAsString())
                .type(jsonObject.get(PAYMENT_TYPE).getAsString())
                .gatewayId(jsonObject.get(GATEWAY_ID).getAsLong())
                .build();
    }
}
