/*
 * Turns a checkout response into a CheckoutResult. Top-level flags and the ETA are read directly,
 * and each "order_summary" entry becomes an OrderSummary with its total, sub-totals and tip
 * settings. The nested payment-methods object is handed to the injected PaymentMethodsProcessor,
 * and only tenders whose isAllowed is true are kept. Parsing is synchronous, and a missing
 * required key ends in an exception rather than a partial result.
 */
package landano.api.processors;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import landano.api.Handler;
import landano.api.model.CheckoutResult;
import landano.api.model.OrderSummary;
import landano.api.model.SubTotal;
import landano.api.model.Tender;
import landano.api.model.TipSettings;

import static landano.api.GsonUtils.optBigDecimal;
import static landano.api.GsonUtils.optBoolean;
import static landano.api.GsonUtils.optString;
import static landano.api.GsonUtils.parseJsonObject;

/**
 * Holds no per-call state of its own; each call to process works only on the tree it parsed.
 */
public class CheckoutProcessor {

    /**
     * Used for the nested payment-methods block, so tenders found here go through the same code as
     * a standalone payment-methods response.
     */
    private final PaymentMethodsProcessor paymentMethodsProcessor;

    public CheckoutProcessor(PaymentMethodsProcessor paymentMethodsProcessor) {
        this.paymentMethodsProcessor = paymentMethodsProcessor;
    }

    public CheckoutResult process(String response) {
        final JsonObject jsonObject = parseJsonObject(response);
        // "order_summary" must be present and be an array, because get returns null for an absent
        // key and the chained getAsJsonArray would then throw. For eta, "N/A" is passed as the
        // fallback.
        return CheckoutResult.builder()
                .isAddressInZone(optBoolean(jsonObject, "address_in_zone"))
                .eta(optString(jsonObject, "eta", "N/A"))
                .warnUserHighEta(optBoolean(jsonObject, "high_eta_warning_flag"))
                .orderSummaryList(buildSummaryList(jsonObject.get("order_summary").getAsJsonArray()))
                .allowedTenders(extractAllowedTenders(jsonObject))
                .containsAlcohol(optBoolean(jsonObject, "has_alcohol", false))
                .build();
    }

    private List<Tender> extractAllowedTenders(JsonObject jsonObject) {
        JsonElement element = jsonObject.get(Handler.PAYMENT_METHODS.remoteName());
        // The nested object is serialized back to text because PaymentMethodsProcessor.process
        // takes a string, so this block is parsed twice.
        String json = element.getAsJsonObject().toString();
        // Runs synchronously: toList collects the tenders whose isAllowed is true, keeping their
        // order, and toBlocking hands that list back on the calling thread.
        return Observable.from(paymentMethodsProcessor.process(json).tenders())
                .filter(Tender::isAllowed)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.emptyList());
    }

    /**
     * Keeps the array's order, with one OrderSummary per element; each element must be a JSON
     * object.
     */
    private List<OrderSummary> buildSummaryList(JsonArray orderSummary) {
        List<OrderSummary> list = new ArrayList<>();
        for (int i = 0; i < orderSummary.size(); i++) {
            final OrderSummary summary = parseOrderSummaryItem(orderSummary.get(i).getAsJsonObject());
            list.add(summary);
        }
        return list;
    }

    private OrderSummary parseOrderSummaryItem(JsonObject orderSummary) {
        // A tender_id of -1 is stored as null so callers test for absence; for example, -1 becomes
        // null while 7 stays 7. The key itself is required.
        Long tenderId = orderSummary.get("tender_id").getAsLong();
        if (tenderId == -1) {
            tenderId = null;
        }
        return OrderSummary.builder()
                .isCcRequired(orderSummary.get("is_cc_required").getAsBoolean())
                .subTotal(orderSummary.get("sub_total").getAsBigDecimal())
                .subTotalsList(buildSubTotalsList(orderSummary.getAsJsonArray("sub_totals")))
                .currency(orderSummary.get("currency").getAsString())
                .total(parseTotal(orderSummary.getAsJsonObject("total")))
                .dollarsUsedInAdditionToMeal(getSubtotalNotInMeal(orderSummary))
                .tipSettings(parseTipSettings(orderSummary.getAsJsonObject("tip_settings")))
                .tenderId(tenderId)
                .build();
    }

    private BigDecimal getSubtotalNotInMeal(JsonObject orderSummary) {
        // Zero is passed as the fallback, so a summary without this key reports 0 rather than
        // null.
        return optBigDecimal(orderSummary, "subtotal_not_in_meal", new BigDecimal(0));
    }

    private TipSettings parseTipSettings(JsonObject tipSettings) {
        // Only tip_increment has a fallback (zero); the other five keys are read with get and must
        // be present.
        return TipSettings.builder()
                .increment(optBigDecimal(tipSettings, "tip_increment", new BigDecimal(0)))
                .type(tipSettings.get("tip_type").getAsString())
                .defaultTip(tipSettings.get("tip_default").getAsBigDecimal())
                .isAvailable(tipSettings.get("tip_available").getAsBoolean())
                .label(tipSettings.get("tip_label").getAsString())
                .currency(tipSettings.get("tip_currency").getAsString())
                .build();
    }

    /**
     * Each entry goes through parseTotal, the same parser used for the summary's single total, so
     * sub-totals and the total share one shape.
     */
    private List<SubTotal> buildSubTotalsList(JsonArray subTotals) {
        List<SubTotal> list = new ArrayList<>();
        for (int i = 0; i < subTotals.size(); i++) {
            final SubTotal subTotal = parseTotal(subTotals.get(i).getAsJsonObject());
            list.add(subTotal);
        }
        return list;
    }

    private SubTotal parseTotal(JsonObject object) {
        final String descriptionStr = optString(object, "desc");
        // TextUtils.isEmpty treats both null and "" as empty, so a blank desc is stored as null
        // and never as an empty string.
        final String description = TextUtils.isEmpty(descriptionStr) ? null : descriptionStr;
        final SubTotal.Builder builder = SubTotal.builder()
                .value(object.get("value").getAsString())
                .title(object.get("title").getAsString())
                .description(description);

        // type is set only when the key exists; otherwise the builder keeps its own default.
        if (object.has("type")) {
            builder.type(object.get("type").getAsInt());
        }
        return builder.build();
    }
}
