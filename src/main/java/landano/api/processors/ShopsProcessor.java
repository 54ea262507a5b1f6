/*
 * Turns a shops response, which is an object keyed by shop id, into a list of Shop values. process
 * walks the entries, and parseShop reads the scalar fields with required or optional readers. The
 * attach methods then fill the builder with recommendations, discounts, per-service info and
 * daughter shops before it is built. Recommendations take the deepest path: parseReco splits each
 * one into categories, and parseRecosArray with createCartItem turns every item into a CartItem
 * whose jsonPayload is a trimmed copy of its category. calculateItemsPrice then sums those items.
 * The static PARSER is shared across calls to make the copies.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.DaughterShop;
import landano.api.model.Location;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Modifier;
import landano.api.model.catalog.Reco;
import landano.api.utils.CatalogUtils;

public class ShopsProcessor implements Processor<List<Shop>> {
    /**
     * Used only to re-parse serialized JSON into fresh objects, which gives deep copies that can
     * be changed without touching the response tree.
     */
    private static final JsonParser PARSER = new JsonParser();

    @Override
    public List<Shop> process(String source) {
        List<Shop> shopList = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();

        // The response is an object keyed by shop id
        for (Map.Entry<String, JsonElement> entry : jsonParser.parse(source).getAsJsonObject().entrySet()) {
            // Keys must be decimal ids. Long.parseLong throws NumberFormatException on any other
            // key, which aborts the whole list.
            long serverId = Long.parseLong(entry.getKey());
            Shop shop = parseShop(serverId, entry.getValue().getAsJsonObject());

            shopList.add(shop);
        }

        return shopList;
    }

    private Shop parseShop(long shopId, JsonObject jsonObject) {
        // name is required. The other scalars go through GsonUtils readers, and some of them get
        // an explicit false or 0 default.
        Shop.Builder builder = Shop.builder()
                .id(shopId)
                .name(jsonObject.get("name").getAsString())
                .phones(parseShopPhones(jsonObject))
                .description(GsonUtils.optString(jsonObject, "description"))
                .address(GsonUtils.optString(jsonObject, "address_str"))
                .workingHours(GsonUtils.optString(jsonObject, "working_hours"))
                .location(parseLocation(jsonObject))
                .isOpen(GsonUtils.optBoolean(jsonObject, "is_open"))
                .isOpenForDelivery(GsonUtils.optBoolean(jsonObject, "is_open_for_delivery"))
                .isUnderMaintenance(GsonUtils.optBoolean(jsonObject, "under_maintenance"))
                .isUnderDeliveryMaintenance(GsonUtils.optBoolean(jsonObject, "under_delivery_maintenance"))
                .isComingSoon(GsonUtils.optBoolean(jsonObject, "coming_soon"))
                .imageUrl(GsonUtils.optString(jsonObject, "image_url"))
                .currency(GsonUtils.optString(jsonObject, "currency"))
                .isLandanoRx(GsonUtils.optBoolean(jsonObject, "is_tapingorx"))
                .isLandanoPartner(GsonUtils.optBoolean(jsonObject, "is_partner"))
                .isActive(GsonUtils.optBoolean(jsonObject, "is_active"))
                .peopleInLine(GsonUtils.optInt(jsonObject, "people_in_line", 0))
                .type(GsonUtils.optIntAsObject(jsonObject, "type", null))
                .calorieStatement(parseCalorieStatement(jsonObject))
                .deliveryHack(GsonUtils.optBoolean(jsonObject, "delivery_hack", false))
                .isGHShop(GsonUtils.optBoolean(jsonObject, "is_grubhub_shop", false))
                .isMrd(GsonUtils.optBoolean(jsonObject, "is_mrd", false));

        // These four arrays are required: getAsJsonArray returns null for a missing member, and
        // each attach method uses its array directly, so a shop without one throws
        // NullPointerException.
        attachRecos(builder, jsonObject.getAsJsonArray("recos"));
        attachDiscounts(builder, jsonObject.getAsJsonArray("discounts"));
        attachServiceInfo(builder, jsonObject.getAsJsonArray("service_info"));
        attachDaughterShops(builder, jsonObject.getAsJsonArray("daughter_shops"));

        return builder.build();
    }

    private void attachDaughterShops(Shop.Builder builder, JsonArray daughterShopsJsonArray) {
        // An empty array short-circuits to the shared empty list.
        if (daughterShopsJsonArray.size() == 0) {
            builder.daughterShops(Collections.emptyList());

            return;
        }

        // JsonArray is Iterable, so Observable.from streams its elements, and
        // toList().toBlocking().first() collects them synchronously into one list.
        builder.daughterShops(Observable.from(daughterShopsJsonArray)
                .map(JsonElement::getAsJsonObject)
                .map(daughterShopJsonObject -> DaughterShop.builder()
                        .id(daughterShopJsonObject.get("id").getAsLong())
                        .name(daughterShopJsonObject.get("name").getAsString())
                        .build())
                .toList()
                .toBlocking()
                .first());
    }

    private List<String> parseShopPhones(JsonObject shopJsonObject) {
        JsonArray phonesJsonArray = shopJsonObject.getAsJsonArray("phones");

        // Unlike the arrays read in parseShop, phones may be missing, and both a missing and an
        // empty array give an empty list.
        if (phonesJsonArray == null || phonesJsonArray.size() == 0) {
            return Collections.emptyList();
        }

        return Observable.from(phonesJsonArray)
                .map(JsonElement::getAsJsonObject)
                .map(phoneJsonObject -> phoneJsonObject.get("number").getAsString().trim())
                .toList()
                .toBlocking()
                .first();
    }

    private void attachServiceInfo(Shop.Builder builder, JsonArray jsonArray) {
        // The map is keyed by service type, so if two entries share a service_type, the later one
        // replaces the earlier one.
        Map<ServiceType, Shop.ServiceInfo> serviceInfoMap = new HashMap<>();

        for (JsonElement jsonElement : jsonArray) {
            JsonObject serviceJsonObject = jsonElement.getAsJsonObject();
            // eta is required in every entry, while the two title rows and is_long_eta are
            // optional.
            String eta = serviceJsonObject.get("eta").getAsString();
            String titleRowOne = GsonUtils.optString(serviceJsonObject, "title_row_one");
            String titleRowTwo = GsonUtils.optString(serviceJsonObject, "title_row_two");
            boolean isLongEta = GsonUtils.optBoolean(serviceJsonObject, "is_long_eta");

            serviceInfoMap.put(
                    ServiceType.fromString(serviceJsonObject.get("service_type").getAsString()),
                    Shop.ServiceInfo.builder()
                            .eta(eta)
                            .minimumAmount(GsonUtils.optBigDecimal(serviceJsonObject, "minimum_amount", BigDecimal.ZERO))
                            .descriptionLineOne(titleRowOne)
                            .descriptionLineTwo(titleRowTwo)
                            .isLongEta(isLongEta)
                            .build());
        }

        builder.serviceInfo(serviceInfoMap);
    }

    private Location parseLocation(JsonObject shopJsonObject) {
        JsonObject addressObject = GsonUtils.optObject(shopJsonObject, "address");

        // A shop without an address gets a null location. When the address is present, both lat
        // and lng are required.
        if (addressObject == null || addressObject.isJsonNull()) {
            return null;
        }

        return Location.create(addressObject.get("lat").getAsDouble(), addressObject.get("lng").getAsDouble());
    }

    /**
     * Each element is a bare numeric id, so [12, 40] becomes [12L, 40L].
     */
    private void attachDiscounts(Shop.Builder shopBuilder, JsonArray jsonArray) {
        List<Long> discountIds = new ArrayList<>();

        for (int index = 0; index < jsonArray.size(); index++) {
            discountIds.add(jsonArray.get(index).getAsLong());
        }

        shopBuilder.discountIds(discountIds);
    }

    private void attachRecos(Shop.Builder shopBuilder, JsonArray recosJsonArray) {
        List<Reco> pickupRecos = new ArrayList<>();
        List<Reco> deliveryRecos = new ArrayList<>();

        for (int i = 0; i < recosJsonArray.size(); i++) {
            JsonObject recoJsonObject = recosJsonArray.get(i).getAsJsonObject();
            Reco reco = parseReco(recoJsonObject);

            // Only PICKUP goes to pickupRecos, and every other service type, whatever fromString
            // returns, goes to deliveryRecos.
            if (reco.serviceType() == ServiceType.PICKUP) {
                pickupRecos.add(reco);
            } else {
                deliveryRecos.add(reco);
            }
        }

        shopBuilder.pickupRecos(pickupRecos);
        shopBuilder.deliveryRecos(deliveryRecos);
    }

    private Reco parseReco(JsonObject recoJsonObject) {
        String currency = recoJsonObject.get("currency").getAsString();
        List<CartItem> items = parseRecosArray(recoJsonObject.getAsJsonArray("items"), currency);

        // price is the sum of the CartItem prices already computed, and outOfStock always starts
        // as false.
        return Reco.builder()
                .orderId(recoJsonObject.get("order_id").getAsLong())
                .items(items)
                .price(calculateItemsPrice(items))
                .comment(GsonUtils.optString(recoJsonObject, "comment"))
                .currency(currency)
                .serviceType(ServiceType.fromString(recoJsonObject.get("service_type").getAsString()))
                .outOfStock(false)
                .build();
    }

    /**
     * Adds each item's price to zero, so an empty list gives BigDecimal.ZERO.
     */
    private BigDecimal calculateItemsPrice(List<CartItem> items) {
        BigDecimal pricePerReco = BigDecimal.ZERO;

        for (int index = 0; index < items.size(); index++) {
            pricePerReco = pricePerReco.add(items.get(index).price());
        }

        return pricePerReco;
    }

    /**
     * Each element of the reco's items array is a category, where "n" is its name and "c" is its
     * items.
     */
    private List<CartItem> parseRecosArray(JsonArray recosArray, String currency) {
        List<CartItem> items = new ArrayList<>();

        for (int index = 0; index < recosArray.size(); index++) {
            JsonObject reco = recosArray.get(index).getAsJsonObject();
            // The category is copied by re-parsing its text, and then only the copy's "c" is
            // emptied. The loop below still reads the items from reco, so emptying "c" on reco
            // itself would leave nothing to iterate.
            JsonObject jsonPayload = PARSER.parse(reco.toString()).getAsJsonObject();

            jsonPayload.remove("c");
            jsonPayload.add("c", new JsonArray());

            // The template is serialized once per category and re-parsed once per item in
            // createCartItem.
            String jsonPayloadString = jsonPayload.toString();
            String category = reco.get("n").getAsString();
            JsonArray categoryItems = reco.getAsJsonArray("c");

            for (int i = 0; i < categoryItems.size(); i++) {
                JsonObject item = categoryItems.get(i).getAsJsonObject();

                items.add(createCartItem(category, item, currency, jsonPayloadString));
            }
        }

        return items;
    }

    private CartItem createCartItem(String categoryName , JsonObject item, String currency, String jsonPayloadString) {
        // A fresh copy of the emptied category is made for each item, so each payload holds the
        // category with only this one item. For example, a category {"n":"Drinks","c":[A,B]}
        // yields the payloads {"n":"Drinks","c":[A]} and {"n":"Drinks","c":[B]}.
        JsonObject itemObject = PARSER.parse(jsonPayloadString).getAsJsonObject();

        itemObject.getAsJsonArray("c").add(item);

        BigDecimal price = GsonUtils.optBigDecimal(item, "p", BigDecimal.ZERO);
        List<Modifier> modifiers = new ArrayList<>();
        // The item's "c" holds modifier groups, each with its own "c" list of chosen modifiers.
        // The item's "c" is required, and every modifier needs n, q and p.
        JsonArray modifierGroups = item.getAsJsonArray("c");

        for (int index = 0; index < modifierGroups.size(); index++) {
            JsonObject modifierGroup = modifierGroups.get(index).getAsJsonObject();
            JsonArray groupItems = modifierGroup.get("c").getAsJsonArray();

            for (int subIndex = 0; subIndex < groupItems.size(); subIndex++) {
                JsonObject modifierItem = groupItems.get(subIndex).getAsJsonObject();

                price = price.add(GsonUtils.optBigDecimal(modifierItem, "p", BigDecimal.ZERO));
                modifiers.add(Modifier.builder()
                        .title(modifierItem.get("n").getAsString())
                        .quantity(modifierItem.get("q").getAsInt())
                        .price(modifierItem.get("p").getAsBigDecimal())
                        .build());
            }
        }

        // q and p are required on the item itself.
        int quantity = item.get("q").getAsInt();
        // The CartItem id comes from the clock, not from the response.
        long id = System.nanoTime();
        BigDecimal basePrice = item.get("p").getAsBigDecimal();

        return CartItem.builder()
                .id(id)
                .category(categoryName)
                .item(item.get("n").getAsString())
                .quantity(quantity)
                .modifiers(modifiers)
                .currency(currency)
                .price(CatalogUtils.calculatePrice(basePrice, quantity, modifiers))
                .jsonPayload(itemObject.toString())
                .build();
    }

    /**
     * Package-private and static, so it can be called without an instance.
     */
    static String parseCalorieStatement(JsonObject shopJsonObject) {
        JsonObject calorieStatementJsonObject = GsonUtils.optObject(shopJsonObject, "calorie_statement");

        // A shop with no calorie_statement object has no statement.
        if (calorieStatementJsonObject == null || calorieStatementJsonObject.isJsonNull()) {
            return null;
        }

        List<String> calorieStatements = new ArrayList<>();
        String statementOfAvailability = GsonUtils.optString(calorieStatementJsonObject, "statement_of_availability");

        if (statementOfAvailability != null) {
            calorieStatements.add(statementOfAvailability);
        }

        String succinctStatement = GsonUtils.optString(calorieStatementJsonObject, "succinct_statement");

        if (succinctStatement != null) {
            calorieStatements.add(succinctStatement);
        }

        if (calorieStatements.isEmpty()) {
            return null;
        }

        // The statements that are present are joined with a newline, availability first. For
        // example "A" and "B" give "A\nB", only "B" gives "B", and neither gives null through the
        // check above.
        StringBuilder calorieStatementBuilder = new StringBuilder();

        for (int i = 0; i < calorieStatements.size(); i++) {
            if (i > 0) {
                calorieStatementBuilder.append('\n');
            }

            calorieStatementBuilder.append(calorieStatements.get(i));
        }

        return calorieStatementBuilder.toString();
    }
}
