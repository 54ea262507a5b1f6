/*
 * Parses an order-details response into OrderDetails from three nested objects: the root for order
 * fields, "shop" for shop id, name and phone, and "receipt" with its "order_summary" for the cart,
 * sub-totals and total. Cart conversion is delegated to CartConverter with the receipt's currency,
 * and each total goes through SubTotalParser.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import rx.Observable;

import landano.api.Processor;
import landano.api.SubTotalParser;
import landano.api.converters.CartConverter;
import landano.api.model.OrderDetails;
import landano.api.model.ServiceType;
import landano.api.model.SubTotal;
import landano.api.model.catalog.CartItem;

import static landano.api.GsonUtils.optBoolean;
import static landano.api.GsonUtils.optString;

public class OrderDetailsProcessor implements Processor<OrderDetails> {
    @Override
    public OrderDetails process(String response) {
        // receipt, order_summary and shop are each looked up once; if one is absent,
        // getAsJsonObject returns null and its first use below throws.
        JsonObject root = new JsonParser().parse(response).getAsJsonObject();
        JsonObject receipt = root.getAsJsonObject("receipt");
        JsonObject orderSummary = receipt.getAsJsonObject("order_summary");
        JsonObject shop = root.getAsJsonObject("shop");
        // The optBoolean keys are optional flags; id, order_id, internal_order_id, status,
        // service_type, received, pickup_time and the shop name are read with get and are
        // required.
        return OrderDetails.builder()
                .shopId(shop.get("id").getAsLong())
                .orderId(root.get("order_id").getAsLong())
                .internalOrderId(root.get("internal_order_id").getAsLong())
                .cart(parseCart(receipt))
                .isScheduled(optBoolean(root, "is_scheduled"))
                .isLandanoRx(optBoolean(root, "is_tapingorx"))
                .statusString(root.get("status").getAsString())
                .isCFA(optBoolean(root, "is_accf"))
                .subTotals(parseSubTotals(orderSummary))
                .orderTotal(parseTotal(orderSummary))
                .serviceType(ServiceType.fromString(root.get("service_type").getAsString()))
                .received(root.get("received").getAsString())
                .pickupTime(root.get("pickup_time").getAsString())
                .shopName(shop.get("name").getAsString())
                .shopPhone(optString(shop, "phone"))
                .isGHOrder(optBoolean(root, "is_grubhub_order"))
                .supportPhone(optString(root, "support_phone_number"))
                .build();
    }

    private List<CartItem> parseCart(JsonObject receipt) {
        JsonArray orderGroups = receipt.getAsJsonArray("cart");
        String currency = receipt.get("currency").getAsString();
        return CartConverter.convert(orderGroups, currency);
    }

    /**
     * Reads the "total" child of the order summary passed in, not of the root.
     */
    private SubTotal parseTotal(JsonObject jsonTotal) {
        return SubTotalParser.parse(jsonTotal.getAsJsonObject("total"));
    }

    private List<SubTotal> parseSubTotals(JsonObject jsonOrderSummary) {
        // Maps each sub_totals element to an object and then to a SubTotal, keeping array order;
        // toBlocking().first() returns the list collected on the calling thread.
        return Observable.from(jsonOrderSummary.getAsJsonArray("sub_totals"))
                .map(JsonElement::getAsJsonObject)
                .map(SubTotalParser::parse)
                .toList()
                .toBlocking()
                .first();
    }
}
