/*
 * Writes the order-placement request: an "items" array of the cart items' stored payloads, then a
 * "meta" object. Meta holds the shop, service type, approval flag and optional prompt answers and
 * address id. It also holds a location, a payment block from the tender and optional PIN result, a
 * bill with optional approved amount and tip, and an optional comment. Instances are built only
 * through Builder, which leaves every optional part null by default.
 */
package landano.api.generators;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import landano.api.PayloadGenerator;
import landano.api.Utils;
import landano.api.model.Location;
import landano.api.model.PinResult;
import landano.api.model.ServiceType;
import landano.api.model.Tender;
import landano.api.model.catalog.CartItem;
import landano.api.model.prompt.PromptAnswer;

public class OrderGenerator implements PayloadGenerator {

    private final Gson gson;
    private final List<CartItem> items;
    private final long shopId;
    private final ServiceType serviceType;
    private final Tender tender;
    @Nullable
    Map<Long, PromptAnswer> promptAnswers;
    @Nullable
    private final Location location;
    @Nullable
    private final Boolean isApproved;
    @Nullable
    private final Long addressId;
    @Nullable
    private final String comment;
    @Nullable
    private final BigDecimal amountApproved;
    @Nullable
    private final BigDecimal tip;
    @Nullable
    private final PinResult pinResult;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * gson, items, serviceType and tender go through Utils.checkNotNull, and generate dereferences
     * all four, so none may be null. shopId stays 0 if the builder never set it.
     */
    private OrderGenerator(Builder builder) {
        Utils.checkNotNull(builder.gson, "gson == null");
        Utils.checkNotNull(builder.items, "items == null");
        Utils.checkNotNull(builder.serviceType, "serviceType == null");
        Utils.checkNotNull(builder.tender, "tender == null");
        gson = builder.gson;
        items = builder.items;
        shopId = builder.shopId;
        serviceType = builder.serviceType;
        tender = builder.tender;
        promptAnswers = builder.promptAnswers;
        location = builder.location;
        isApproved = builder.isApproved;
        addressId = builder.addressId;
        comment = builder.comment;
        amountApproved = builder.amountApproved;
        tip = builder.tip;
        pinResult = builder.pinResult;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        appendItems(writer);
        appendMeta(writer);
        writer.endObject();
    }

    /**
     * The getters return the values given to the builder unchanged. The nullable ones return null
     * when never set.
     */
    public Gson getGson() {
        return gson;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public long getShopId() {
        return shopId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Tender getTender() {
        return tender;
    }

    @Nullable
    public Map<Long, PromptAnswer> getPromptAnswers() {
        return promptAnswers;
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    @Nullable
    public Boolean getApproved() {
        return isApproved;
    }

    @Nullable
    public Long getAddressId() {
        return addressId;
    }

    @Nullable
    public String getComment() {
        return comment;
    }

    @Nullable
    public BigDecimal getAmountApproved() {
        return amountApproved;
    }

    @Nullable
    public BigDecimal getTip() {
        return tip;
    }

    @Nullable
    public PinResult getPinResult() {
        return pinResult;
    }

    /**
     * Key order is fixed: shop_id, service_type and approved, then optional prompts and
     * address_id. Location, payment and bill always follow, and an optional comment comes last.
     */
    private void appendMeta(JsonWriter writer) throws IOException {
        writer.name("meta")
                .beginObject();
        writer.name("shop_id")
                .value(shopId);
        writer.name("service_type")
                .value(serviceType.remoteName());
        // Approval is sent as a number. Only Boolean.TRUE gives 1, while false and null both give
        // 0.
        writer.name("approved")
                .value(Boolean.TRUE.equals(isApproved) ? 1L : 0L);
        appendPromptAnswers(writer);
        appendAddressId(writer);
        appendLocation(writer);
        appendPayment(writer);
        appendBill(writer);
        appendComment(writer);
        writer.endObject();
    }

    private void appendComment(JsonWriter writer) throws IOException {
        if (comment == null) return;
        writer.name("comment").value(comment);
    }

    /**
     * The "prompts" name is written here, so PromptAnswersGenerator must write exactly one value
     * after it, or the meta object would be malformed.
     */
    private void appendPromptAnswers(JsonWriter writer) throws IOException {
        if (promptAnswers == null) return;
        writer.name("prompts");
        new PromptAnswersGenerator(promptAnswers).generate(writer);
    }

    private void appendAddressId(JsonWriter writer) throws IOException {
        if (addressId == null) return;
        writer.name("address_id").value(addressId);
    }

    /**
     * Amounts are sent as strings through toPlainString, which avoids exponent notation: a
     * BigDecimal of 1E+1 goes out as "10". The price is always written as 0.
     */
    private void appendBill(JsonWriter writer) throws IOException {
        writer.name("bill").beginObject();
        if (amountApproved != null) {
            writer.name("amount_approved").value(amountApproved.toPlainString());
        }
        if (tip != null) {
            writer.name("merchant_tip").value(tip.toPlainString());
        }
        writer.name("price").value(0L);
        writer.endObject();
    }

    /**
     * A fingerprint result sends touch:true and no pin; otherwise the entered pin is sent. Without
     * a PIN result, neither key appears.
     */
    private void appendPayment(JsonWriter writer) throws IOException {
        writer.name("payment")
                .beginObject();
        writer.name("id")
                .value(tender.id());
        writer.name("type")
                .value(tender.tenderTypeId());
        if (pinResult != null) {
            if (pinResult.usedFingerprint()) {
                writer.name("touch").value(true);
            } else {
                writer.name("pin")
                        .value(pinResult.pin());
            }
        }
        writer.endObject();
    }

    /**
     * The location block is always present. A missing location sends latitude 0.0 and longitude
     * 0.0.
     */
    private void appendLocation(JsonWriter writer) throws IOException {
        writer.name("location")
                .beginObject();
        writer.name("latitude")
                .value(location == null ? 0.0 : location.latitude());
        writer.name("longitude")
                .value(location != null ? location.longitude() : 0.0);
        writer.endObject();
    }

    /**
     * Same as the checkout body: each stored payload is parsed back so it is embedded as JSON
     * structure.
     */
    private void appendItems(JsonWriter writer) throws IOException {
        final JsonParser parser = new JsonParser();
        writer.name("items")
                .beginArray();
        for (CartItem item : items) {
            gson.toJson(parser.parse(item.jsonPayload()), writer);
        }
        writer.endArray();
    }

    /**
     * Setters overwrite earlier values and return this for chaining. build can be called more than
     * once; each generator gets the same list and map references the builder holds, because the
     * constructor assigns them directly.
     */
    public static class Builder {

        private Gson gson;
        private List<CartItem> items;
        private long shopId;
        private ServiceType serviceType;
        private Tender tender;
        private Map<Long, PromptAnswer> promptAnswers;
        private Location location;
        private Boolean isApproved;
        private Long addressId;
        private String comment;
        private BigDecimal amountApproved;
        private BigDecimal tip;
        private PinResult pinResult;

        private Builder() {
        }

        public Builder gson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder items(List<CartItem> items) {
            this.items = items;
            return this;
        }

        public Builder shopId(long shopId) {
            this.shopId = shopId;
            return this;
        }

        public Builder serviceType(ServiceType serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder tender(Tender tender) {
            this.tender = tender;
            return this;
        }

        public Builder promptAnswers(Map<Long, PromptAnswer> promptAnswers) {
            this.promptAnswers = promptAnswers;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder isApproved(Boolean isApproved) {
            this.isApproved = isApproved;
            return this;
        }

        public Builder addressId(Long addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder amountApproved(BigDecimal amountApproved) {
            this.amountApproved = amountApproved;
            return this;
        }

        public Builder tip(BigDecimal tip) {
            this.tip = tip;
            return this;
        }

        public Builder pinResult(PinResult pinResult) {
            this.pinResult = pinResult;
            return this;
        }

        /**
         * Throws nothing itself; the checks on the four required values run in the constructor.
         */
        public OrderGenerator build() {
            return new OrderGenerator(this);
        }

    }

}
