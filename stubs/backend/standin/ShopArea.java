/*
 * Stand-in for the app's backend server: the shops. On the endpoint_main_app_api base the
 * MainDataService calls (POST main-data/, POST main-data-specific-shops/, GET live-orders/) and
 * KioskSessionService's qr-code-session/ (POST opens a session for a kiosk's QR code, GET reads
 * its status); on the endpoint_shop_queue_api base ShopQueueService's GET orders/?shop_id=; the
 * session handler shops (SpecificShopsGenerator's ids); and, without a session, reverse geocoding
 * in the form of the maps API ReverseGeocodingObservableFactory calls (GET
 * /maps/api/geocode/json?key=&latlng=lat,lng).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ShopArea implements StandinServer.Area {

    private static final String MAIN_API = "/core/mobile/api/main/";
    private static final String SHOP_QUEUE_API = "/core/api-proxy/tv/";
    static final String GEOCODING = "/maps/api/geocode/json";

    /** How far from the location main-data lists shops. */
    private static final double SHOPS_RADIUS_KM = 5;
    /** How far from a point geocoding still names a shop's street, or else a campus. */
    private static final double STREET_RADIUS_KM = 0.5;
    private static final double CAMPUS_RADIUS_KM = 10;
    /** How long a finished order stays among the live orders. */
    private static final long FINISHED_LIVE_MS = 60 * 60 * 1000;

    private StandinServer server;
    private Store store;
    private CampusStore campus;

    @Override
    public void install(StandinServer server) {
        this.server = server;
        this.store = server.store;
        this.campus = server.campus;
        server.rawRoute(MAIN_API + "main-data/", request -> mainData(request.expect("POST")));
        server.rawRoute(MAIN_API + "main-data-specific-shops/", request -> specificShops(request.expect("POST")));
        server.rawRoute(MAIN_API + "live-orders/", request -> liveOrders(request.expect("GET").account));
        server.rawRoute(MAIN_API + "qr-code-session/", this::kioskSession);
        server.rawRoute(SHOP_QUEUE_API + "orders/", request -> shopQueue(request.expect("GET")));
        server.publicRawRoute(GEOCODING, request -> geocode(request.expect("GET")));
        server.handler("shops", this::shops);
    }

    /**
     * The shops within SHOPS_RADIUS_KM of {"location": {"longitude", "latitude"}}, nearest first,
     * listed for pickup and delivery by what they offer; with the discounts and deals running
     * there, and the account's notifications not delivered yet. Refused while
     * StandinServer.refuseMainData is set.
     */
    private JsonElement mainData(StandinServer.RawRequest request) {
        if (server.mainDataRefused) {
            throw new StandinServer.Failure(503, 503, "The shops can't be listed right now");
        }
        JsonElement location = request.json().get("location");
        if (location == null || !location.isJsonObject()) {
            throw StandinServer.badRequest("Missing location");
        }
        double latitude = coordinate(location.getAsJsonObject(), "latitude", 90);
        double longitude = coordinate(location.getAsJsonObject(), "longitude", 180);
        long now = System.currentTimeMillis();

        List<CampusStore.Shop> shops = campus.shopsNear(latitude, longitude, SHOPS_RADIUS_KM);
        JsonArray pickup = new JsonArray();
        JsonArray delivery = new JsonArray();
        for (CampusStore.Shop shop : shops) {
            if (shop.offers("t")) {
                pickup.add(shop.id);
            }
            if (shop.offers("d")) {
                delivery.add(shop.id);
            }
        }
        JsonObject shopList = new JsonObject();
        shopList.add("pickup", pickup);
        shopList.add("delivery", delivery);

        JsonObject reply = shopsReply(shops, true, request.account, now);
        reply.add("shop_list", shopList);
        JsonArray notifications = campus.takeNotifications(request.account);
        if (notifications.size() > 0) {
            reply.add("notifications", notifications);
        }
        return reply;
    }

    /** ShopsPayload: {"include_taps", "shop_ids"}; unknown ids are left out. */
    private JsonElement specificShops(StandinServer.RawRequest request) {
        JsonObject body = request.json();
        JsonElement ids = body.get("shop_ids");
        if (ids == null || !ids.isJsonArray()) {
            throw StandinServer.badRequest("Missing shop_ids");
        }
        JsonElement includeTaps = body.get("include_taps");
        return shopsReply(knownShops(ids.getAsJsonArray()),
                includeTaps != null && includeTaps.getAsBoolean(), request.account, System.currentTimeMillis());
    }

    /** "shops" (keyed by id), "discounts" and "taps", the last empty unless asked for. */
    private JsonObject shopsReply(List<CampusStore.Shop> shops, boolean includeTaps, Store.Account account, long now) {
        List<Long> shopIds = new ArrayList<>();
        JsonObject shopsJson = new JsonObject();
        for (CampusStore.Shop shop : shops) {
            shopIds.add(shop.id);
            shopsJson.add(String.valueOf(shop.id), campus.shopJson(shop, account, now));
        }
        JsonArray taps = new JsonArray();
        if (includeTaps) {
            for (CampusStore.Deal deal : campus.dealsFor(shopIds, account, now)) {
                taps.add(campus.tapJson(deal, account, now));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("shops", shopsJson);
        reply.add("discounts", campus.discountsJson(shopIds, account, now));
        reply.add("taps", taps);
        return reply;
    }

    /** The session handler: a bare array of ids, answered as an object keyed by id. */
    private JsonElement shops(Store.Account account, JsonElement payload) {
        if (payload == null || !payload.isJsonArray()) {
            throw StandinServer.badRequest("The payload is not an array of shop ids");
        }
        long now = System.currentTimeMillis();
        JsonObject json = new JsonObject();
        for (CampusStore.Shop shop : knownShops(payload.getAsJsonArray())) {
            json.add(String.valueOf(shop.id), campus.shopJson(shop, account, now));
        }
        return json;
    }

    private List<CampusStore.Shop> knownShops(JsonArray ids) {
        List<CampusStore.Shop> shops = new ArrayList<>();
        for (JsonElement id : ids) {
            CampusStore.Shop shop = campus.shop(id.getAsLong());
            if (shop != null && !shops.contains(shop)) {
                shops.add(shop);
            }
        }
        return shops;
    }

    /** LiveOrder's form: the account's orders not finished, and those finished lately. */
    private JsonElement liveOrders(Store.Account account) {
        long now = System.currentTimeMillis();
        JsonArray array = new JsonArray();
        for (Store.Order order : store.ordersOf(account)) {
            String status = order.status;
            boolean finished = Store.Order.DONE.equals(status) || Store.Order.CANCELLED.equals(status);
            if (finished && now - order.placedAt > FINISHED_LIVE_MS) {
                continue;
            }
            CampusStore.Shop shop = campus.shop(order.shopId);
            JsonObject json = new JsonObject();
            json.addProperty("internal_order_id", order.id);
            json.addProperty("order_id", order.number);
            json.addProperty("shop_id", order.shopId);
            json.addProperty("shop_name", shop == null ? "" : shop.name);
            json.addProperty("shop_logo_url", shop == null ? "" : shop.imageUrl());
            json.addProperty("service_type", order.serviceType);
            json.addProperty("finished", finished);
            json.addProperty("title", "Order #" + order.number);
            json.addProperty("subtitle", statusText(status, order.serviceType));
            if (!finished) {
                boolean ready = Store.Order.READY.equals(status);
                long seconds = ready ? 0 : Math.max(0, (order.dueAt - now) / 1000);
                float progress = ready ? 1f : Math.min(0.95f,
                        (float) (now - order.placedAt) / Math.max(1, order.dueAt - order.placedAt));
                json.addProperty("remaining_sec", seconds);
                json.addProperty("remaining_min", (seconds + 59) / 60 + " min");
                json.addProperty("progress", progress);
            }
            array.add(json);
        }
        return array;
    }

    private static String statusText(String status, String serviceType) {
        boolean pickup = "t".equals(serviceType);
        switch (status) {
            case Store.Order.PREPARING:
                return "Being prepared";
            case Store.Order.READY:
                return pickup ? "Ready for pickup" : "On its way";
            case Store.Order.DONE:
                return pickup ? "Picked up" : "Delivered";
            case Store.Order.CANCELLED:
                return "Cancelled";
            default:
                return "Order received";
        }
    }

    /**
     * ShopQueueResponse's form: the shop's pickup orders not finished, oldest first, each by the
     * number the shop calls it; "ac_state" says whether the shop has taken it on.
     */
    private JsonElement shopQueue(StandinServer.RawRequest request) {
        long shopId = request.longParameter("shop_id");
        CampusStore.Shop shop = campus.shop(shopId);
        if (shop == null) {
            throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "Unknown shop " + shopId);
        }
        JsonArray orders = new JsonArray();
        int waiting = 0;
        for (Store.Order order : store.queueAt(shopId)) {
            String status = order.status;
            if (!Store.Order.READY.equals(status)) {
                waiting++;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", order.number);
            json.addProperty("status", status);
            json.addProperty("ac_state", Store.Order.RECEIVED.equals(status) ? "pending" : "accepted");
            orders.add(json);
        }
        JsonObject shopInfo = new JsonObject();
        shopInfo.addProperty("image", shop.imageUrl());
        shopInfo.addProperty("is_open", shop.flag("is_open"));
        shopInfo.addProperty("active", shop.flag("is_active"));
        shopInfo.addProperty("queue_length", waiting);
        JsonObject reply = new JsonObject();
        reply.add("shop_info", shopInfo);
        reply.add("orders", orders);
        return reply;
    }

    /**
     * POST (form field qr_code) opens a session at the kiosk of the code; GET answers the status
     * of the account's session, "pending" until the kiosk takes it (StandinServer.connectKiosk).
     */
    private JsonElement kioskSession(StandinServer.RawRequest request) {
        CampusStore.KioskSession session;
        if ("POST".equals(request.method)) {
            request.expect("POST");
            String code = request.form().get("qr_code");
            session = campus.openKioskSession(request.account, code);
            if (session == null) {
                throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "Unknown kiosk code " + code);
            }
        } else {
            request.expect("GET");
            session = campus.kioskSession(request.account);
            if (session == null) {
                throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "No kiosk session");
            }
        }
        JsonObject json = new JsonObject();
        synchronized (campus) {
            json.addProperty("status", session.status);
        }
        json.addProperty("shop_id", session.shopId);
        json.addProperty("shop_name", campus.shop(session.shopId).name);
        return json;
    }

    /**
     * The maps API's reply: the street of the nearest shop within STREET_RADIUS_KM, or else the
     * nearest campus within CAMPUS_RADIUS_KM, as "formatted_address"; none further away.
     */
    private JsonElement geocode(StandinServer.RawRequest request) {
        JsonObject reply = new JsonObject();
        JsonArray results = new JsonArray();
        reply.add("results", results);
        String key = request.query.get("key");
        // Any non-empty key is accepted here, whereas the Google Geocoding API also checks the key
        // itself and answers REQUEST_DENIED for one that is invalid or not enabled for it.
        if (key == null || key.isEmpty()) {
            reply.addProperty("status", "REQUEST_DENIED");
            reply.addProperty("error_message", "You must use an API key to authenticate each request.");
            return reply;
        }
        String[] latLng = request.query.getOrDefault("latlng", "").split(",");
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(latLng[0]);
            longitude = Double.parseDouble(latLng[latLng.length - 1]);
        } catch (NumberFormatException e) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        String address = null;
        List<CampusStore.Shop> near = campus.shopsNear(latitude, longitude, STREET_RADIUS_KM);
        if (!near.isEmpty()) {
            CampusStore.Shop shop = near.get(0);
            Store.Campus shopCampus = store.campus(shop.campusId);
            address = shop.street() + (shopCampus == null ? "" : ", " + shopCampus.name);
        } else {
            Store.Campus nearest = null;
            for (Store.Campus candidate : store.campuses()) {
                double distance = CampusStore.distanceKm(latitude, longitude, candidate.latitude, candidate.longitude);
                if (distance <= CAMPUS_RADIUS_KM && (nearest == null || distance < CampusStore.distanceKm(
                        latitude, longitude, nearest.latitude, nearest.longitude))) {
                    nearest = candidate;
                }
            }
            if (nearest != null) {
                address = nearest.name + String.format(Locale.US, ", %.4f, %.4f", latitude, longitude);
            }
        }
        // A point more than 0.5 km from every shop and more than 10 km from every campus gets
        // ZERO_RESULTS here, whereas the Google Geocoding API answers with addresses wherever its
        // map data covers the point.
        if (address == null) {
            reply.addProperty("status", "ZERO_RESULTS");
            return reply;
        }
        // The reply holds at most one result, and that result carries only formatted_address,
        // which for a campus is the campus name followed by the coordinates. Google's reverse
        // geocoding returns a list of results, each of which also has address_components,
        // geometry, place_id and types.
        JsonObject result = new JsonObject();
        result.addProperty("formatted_address", address);
        results.add(result);
        reply.addProperty("status", "OK");
        return reply;
    }

    private static double coordinate(JsonObject location, String key, double limit) {
        JsonElement value = location.get(key);
        double coordinate;
        try {
            coordinate = value.getAsDouble();
        } catch (RuntimeException e) {
            throw StandinServer.badRequest("Missing " + key);
        }
        if (Math.abs(coordinate) > limit) {
            throw StandinServer.badRequest("Bad " + key + ": " + coordinate);
        }
        return coordinate;
    }
}
