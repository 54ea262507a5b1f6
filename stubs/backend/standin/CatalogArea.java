/*
 * Stand-in for the app's backend server: a shop's menu and the checkout. The raw route
 * GET core/mobile/api/main/<shop id>/catalog/?service_type=t|d (CatalogService) answers
 * {"catalog": <CatalogProcessor's form>, "discounts": <DiscountsProcessor's form>}; the handlers
 * prompts ({"shop_id", "service_type"}: PromptsProcessor's array) and checkout (CheckoutGenerator's
 * {"items", "meta": {"shop_id", "service_type", "address_id"}}), which answers at the root of the
 * reply, where CheckoutProcessor reads it: "order_summary" (one per tender the user may pay with
 * there), "eta", "address_in_zone", "high_eta_warning_flag", "has_alcohol".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

final class CatalogArea implements StandinServer.Area {

    /** Where the app's CatalogService asks for a menu, before the shop id. */
    static final String CATALOG_PREFIX = "/core/mobile/api/main/";

    private Store store;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        for (Catalogs.Shop shop : store.commerce.catalogs.shops()) {
            server.rawRoute(CATALOG_PREFIX + shop.id + "/", request -> catalog(shop, request));
        }
        server.handler("prompts", (account, payload) -> prompts(payload));
        server.replyHandler("checkout", this::checkout);
    }

    private JsonElement catalog(Catalogs.Shop shop, StandinServer.RawRequest request) {
        if (!"catalog/".equals(request.rest) && !"catalog".equals(request.rest)) {
            throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "Unknown path: " + request.rest);
        }
        if (!"GET".equals(request.method)) {
            throw new StandinServer.Failure(405, StandinServer.ERROR_BAD_REQUEST, "Only GET is served");
        }
        String serviceType = request.query.get("service_type");
        if (serviceType == null || !shop.offers(serviceType)) {
            throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND,
                    shop.name + " has no menu for service type " + serviceType);
        }
        JsonObject reply = new JsonObject();
        reply.add("catalog", shop.wireCatalog(serviceType));
        reply.add("discounts", shop.discountsFor(serviceType));
        return reply;
    }

    private JsonElement prompts(JsonElement payload) {
        JsonObject request = object(payload);
        Catalogs.Shop shop = shop(request);
        return shop.promptsFor(StandinServer.required(request, "service_type"));
    }

    private void checkout(Store.Account account, JsonElement payload, JsonObject reply) {
        JsonObject request = object(payload);
        JsonObject meta = request.getAsJsonObject("meta");
        Catalogs.Shop shop = shop(meta);
        String serviceType = StandinServer.required(meta, "service_type");
        long now = System.currentTimeMillis();
        synchronized (store) {
            CommerceStore commerce = store.commerce;
            CommerceStore.Wallet wallet = commerce.wallet(account);
            Pricing pricing = pricing(commerce, wallet, shop, serviceType, request.getAsJsonArray("items"));

            boolean inZone = true;
            if ("d".equals(serviceType)) {
                JsonElement addressId = meta.get("address_id");
                inZone = addressId != null && CommerceStore.inZone(shop, wallet.address(addressId.getAsLong()));
            }
            int minutes = etaMinutes(commerce, shop, serviceType);

            JsonArray summaries = new JsonArray();
            for (CommerceStore.Paytool paytool : wallet.paytools) {
                if (PaymentArea.allowedAt(paytool, shop.id, shop)) {
                    summaries.add(summary(shop, pricing, paytool.id, false));
                }
            }
            if (summaries.size() == 0) {
                // No way to pay there yet: the app asks for a credit card.
                summaries.add(summary(shop, pricing, -1, true));
            }
            reply.add("order_summary", summaries);
            reply.addProperty("eta", minutes + "-" + (minutes + 10) + " min");
            reply.addProperty("high_eta_warning_flag", minutes > 45);
            reply.addProperty("address_in_zone", inZone);
            reply.addProperty("has_alcohol", pricing.alcohol);
        }
    }

    /** The cart priced for the user: promo credit, club membership. */
    static Pricing pricing(CommerceStore commerce, CommerceStore.Wallet wallet, Catalogs.Shop shop,
                           String serviceType, JsonArray items) {
        return new Pricing(shop, serviceType, items, wallet.credit, wallet.isMember(LocalDate.now()),
                ClubArea.PLAN_NAME);
    }

    /** Minutes until an order placed now is ready (pickup) or delivered, with the shop's queue. */
    static int etaMinutes(CommerceStore commerce, Catalogs.Shop shop, String serviceType) {
        int queue = commerce.openOrdersAt(shop.id).size();
        return shop.prepMinutes + 2 * queue + ("d".equals(serviceType) ? shop.deliveryMinutes : 0);
    }

    private static JsonObject summary(Catalogs.Shop shop, Pricing pricing, long tenderId, boolean ccRequired) {
        JsonObject summary = new JsonObject();
        summary.addProperty("tender_id", tenderId);
        summary.addProperty("is_cc_required", ccRequired);
        summary.addProperty("sub_total", CommerceStore.money(pricing.subtotal));
        summary.add("sub_totals", pricing.subTotals("desc"));
        summary.addProperty("currency", shop.currency);
        summary.add("total", pricing.totalLine());
        JsonObject tip = new JsonObject();
        tip.addProperty("tip_type", shop.tip.get("type").getAsString());
        tip.addProperty("tip_default", new BigDecimal(shop.tip.get("default").getAsString()));
        tip.addProperty("tip_increment", new BigDecimal(shop.tip.get("increment").getAsString()));
        tip.addProperty("tip_available", true);
        tip.addProperty("tip_label", shop.tip.get("label").getAsString());
        tip.addProperty("tip_currency", shop.tip.get("currency").getAsString());
        summary.add("tip_settings", tip);
        return summary;
    }

    private Catalogs.Shop shop(JsonObject request) {
        long shopId = CommerceStore.id(request == null ? null : request.get("shop_id"), "shop_id");
        Catalogs.Shop shop = store.commerce.catalogs.shop(shopId);
        if (shop == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "Unknown shop " + shopId);
        }
        return shop;
    }

    static JsonObject object(JsonElement payload) {
        if (payload == null || !payload.isJsonObject()) {
            throw StandinServer.badRequest("The payload is not a JSON object");
        }
        return payload.getAsJsonObject();
    }
}
