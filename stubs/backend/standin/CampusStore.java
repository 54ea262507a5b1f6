/*
 * Stand-in for the app's backend server: the state of the shops, deals, kiosks and phones. The
 * shops and deals are seeded from standin/shops.json and standin/deals.json on the class path;
 * what a user's deals come to (capping, loyalty progress) is worked out from the orders in Store.
 * The rest (phone codes, device tokens, notifications waiting for their account, kiosk sessions)
 * is kept in memory. Every method is synchronized, since the server answers on several threads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CampusStore {

    /** A seeded shop: its wire form (ShopsProcessor's) and where it is. */
    static final class Shop {
        final long id;
        final long campusId;
        final String name;
        final double latitude;
        final double longitude;
        /** How long the shop takes to accept an order it was sent. */
        final long acceptMs;
        private final JsonObject json;

        Shop(long id, JsonObject json) {
            this.id = id;
            this.json = json;
            this.campusId = json.remove("campus_id").getAsLong();
            this.acceptMs = json.has("accept_seconds") ? json.remove("accept_seconds").getAsLong() * 1000
                    : CommerceStore.ACCEPT_MS;
            this.name = json.get("name").getAsString();
            JsonObject address = json.getAsJsonObject("address");
            this.latitude = address.get("lat").getAsDouble();
            this.longitude = address.get("lng").getAsDouble();
        }

        /** serviceType: "t" or "d". */
        boolean offers(String serviceType) {
            for (JsonElement info : json.getAsJsonArray("service_info")) {
                if (serviceType.equals(info.getAsJsonObject().get("service_type").getAsString())) {
                    return true;
                }
            }
            return false;
        }

        /** A boolean of the seeded form ("is_open", "is_active", ...). */
        boolean flag(String key) {
            return json.get(key).getAsBoolean();
        }

        String street() {
            return json.get("address_str").getAsString();
        }

        String imageUrl() {
            JsonElement url = json.get("image_url");
            return url == null || url.isJsonNull() ? "" : url.getAsString();
        }

        /** Kilometres from a point. */
        double distanceKm(double latitude, double longitude) {
            return CampusStore.distanceKm(this.latitude, this.longitude, latitude, longitude);
        }
    }

    /** A seeded deal: its file form and window. */
    static final class Deal {
        final String id;
        final String type;
        final long startsAt;
        final long endsAt;
        final List<Long> shopIds = new ArrayList<>();
        /** ServiceType remote names: "t", "d". */
        final List<String> serviceTypes = new ArrayList<>();
        final Long discountId;
        private final JsonObject json;

        Deal(JsonObject json, long seededAt) {
            this.json = json;
            this.id = json.get("id").getAsString();
            this.type = json.get("type").getAsString();
            this.startsAt = seededAt + json.get("starts_in_hours").getAsLong() * 3_600_000L;
            this.endsAt = seededAt + json.get("ends_in_hours").getAsLong() * 3_600_000L;
            for (JsonElement shopId : json.getAsJsonArray("shop_ids")) {
                shopIds.add(shopId.getAsLong());
            }
            for (JsonElement serviceType : json.getAsJsonArray("service_types")) {
                serviceTypes.add("pickup".equals(serviceType.getAsString()) ? "t" : "d");
            }
            this.discountId = json.has("discount_id") ? json.get("discount_id").getAsLong() : null;
        }

        JsonObject capping() {
            return json.getAsJsonObject("capping");
        }

        JsonObject loyalty() {
            return json.getAsJsonObject("loyalty");
        }

        JsonObject ux() {
            return json.getAsJsonObject("ux");
        }

        int capping(String key) {
            return capping() == null ? 0 : capping().get(key).getAsInt();
        }

        BigDecimal minimumAmount() {
            return capping() == null ? BigDecimal.ZERO : capping().get("minimum_amount").getAsBigDecimal();
        }

        boolean sharesShop(Collection<Long> ids) {
            for (Long shopId : shopIds) {
                if (ids.contains(shopId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** What a deal comes to for one user at one time. */
    static final class Standing {
        final int redemptions;
        final int userRedemptions;
        final BigDecimal userAmount;
        /** The total of the user's last order that counted, zero without one. */
        final BigDecimal lastAmount;

        Standing(int redemptions, int userRedemptions, BigDecimal userAmount, BigDecimal lastAmount) {
            this.redemptions = redemptions;
            this.userRedemptions = userRedemptions;
            this.userAmount = userAmount;
            this.lastAmount = lastAmount;
        }
    }

    /** A kiosk session: "pending" until the kiosk takes it, then "connected". */
    static final class KioskSession {
        final String code;
        final long shopId;
        String status = "pending";

        KioskSession(String code, long shopId) {
            this.code = code;
            this.shopId = shopId;
        }
    }

    static final String PENDING = "pending";
    static final String CONNECTED = "connected";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    /** How long after its end a deal is still sent, for the deals tab's Expired section. */
    static final long ENDED_SHOWN_MS = 7 * 24 * 3_600_000L;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Shop> shops = new LinkedHashMap<>();
    private final List<Deal> deals = new ArrayList<>();
    private final Map<Integer, String> affiliations = new LinkedHashMap<>();
    /** Kiosk QR codes and the shop each kiosk stands in. */
    private final Map<String, Long> kiosks = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Map<Long, String> deviceTokens = new HashMap<>();
    private final Map<Long, List<JsonObject>> notifications = new HashMap<>();
    private final Map<Long, KioskSession> kioskSessions = new HashMap<>();
    private long nextNotificationId = 1;

    CampusStore(Store store) {
        this.store = store;
        long seededAt = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> entry : read("standin/shops.json").getAsJsonObject().entrySet()) {
            long id = Long.parseLong(entry.getKey());
            shops.put(id, new Shop(id, entry.getValue().getAsJsonObject()));
        }
        for (JsonElement deal : read("standin/deals.json").getAsJsonArray()) {
            deals.add(new Deal(deal.getAsJsonObject(), seededAt));
        }
        affiliations.put(1, "Undergraduate student");
        affiliations.put(2, "Graduate student");
        affiliations.put(3, "Faculty");
        affiliations.put(4, "Staff");
        affiliations.put(5, "Visitor");
        kiosks.put("NF-GRILL-1", 101L);
        kiosks.put("NF-CAFE-1", 102L);
        kiosks.put("LS-NOODLES-1", 103L);
    }

    private static JsonElement read(String resource) {
        InputStream in = CampusStore.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Missing class path resource " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The parser is lenient, so the files may open with // comments.
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable " + resource, e);
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Shops

    synchronized Shop shop(long id) {
        return shops.get(id);
    }

    /** Shops within radiusKm of a point, nearest first. */
    synchronized List<Shop> shopsNear(double latitude, double longitude, double radiusKm) {
        List<Shop> near = new ArrayList<>();
        for (Shop shop : shops.values()) {
            if (shop.distanceKm(latitude, longitude) <= radiusKm) {
                near.add(shop);
            }
        }
        near.sort((a, b) -> Double.compare(a.distanceKm(latitude, longitude), b.distanceKm(latitude, longitude)));
        return near;
    }

    synchronized List<Shop> shopsOfCampus(Long campusId) {
        List<Shop> list = new ArrayList<>();
        for (Shop shop : shops.values()) {
            if (campusId != null && shop.campusId == campusId) {
                list.add(shop);
            }
        }
        return list;
    }

    /**
     * A shop as ShopsProcessor reads it: the seeded form with the people in line (its orders not
     * ready yet), the ids of the account's discounts running there and, as its recos, the
     * account's past orders there.
     */
    synchronized JsonObject shopJson(Shop shop, Store.Account account, long now) {
        JsonObject json = shop.json.deepCopy();
        int inLine = 0;
        for (Store.Order order : store.ordersAt(shop.id)) {
            if (Store.Order.RECEIVED.equals(order.status) || Store.Order.PREPARING.equals(order.status)) {
                inLine++;
            }
        }
        json.addProperty("people_in_line", inLine);
        JsonArray discounts = new JsonArray();
        for (Deal deal : deals) {
            if (deal.discountId != null && deal.shopIds.contains(shop.id) && running(deal, account, now)) {
                discounts.add(deal.discountId);
            }
        }
        json.add("discounts", discounts);
        json.add("recos", recos(shop, account));
        return json;
    }

    /**
     * The account's orders at the shop that were not cancelled, newest first and each cart once
     * per service type, as ShopsProcessor reads recos: the items at their menu prices.
     */
    private JsonArray recos(Shop shop, Store.Account account) {
        JsonArray recos = new JsonArray();
        Set<String> carts = new HashSet<>();
        synchronized (store) {
            for (CommerceStore.OrderInfo info : store.commerce.ordersOf(account)) {
                if (info.shop.id != shop.id || Store.Order.CANCELLED.equals(info.order.status)
                        || !carts.add(info.order.serviceType + info.pricing.cartKey())) {
                    continue;
                }
                JsonObject reco = new JsonObject();
                reco.addProperty("order_id", info.order.id);
                reco.addProperty("currency", info.shop.currency);
                reco.addProperty("service_type", info.order.serviceType);
                reco.addProperty("comment", info.comment);
                reco.add("items", info.pricing.namedCart());
                recos.add(reco);
            }
        }
        return recos;
    }

    // Deals

    /**
     * The deals to show for shops: those at any of them that have not ended or ended within
     * ENDED_SHOWN_MS, and ended loyalty deals whose reward the user can still claim.
     */
    synchronized List<Deal> dealsFor(Collection<Long> shopIds, Store.Account account, long now) {
        List<Deal> list = new ArrayList<>();
        for (Deal deal : deals) {
            if (deal.sharesShop(shopIds) && (now <= deal.endsAt + ENDED_SHOWN_MS
                    || Tap.LOYALTY.equals(deal.type) && eligibleToReward(deal, standing(deal, account)))) {
                list.add(deal);
            }
        }
        return list;
    }

    /** The deals an order counted for. */
    synchronized List<Deal> dealsOf(Store.Order order) {
        List<Deal> list = new ArrayList<>();
        for (Deal deal : deals) {
            if (counts(deal, order)) {
                list.add(deal);
            }
        }
        return list;
    }

    /** Started, not ended and not used up. */
    private boolean running(Deal deal, Store.Account account, long now) {
        if (now < deal.startsAt || now > deal.endsAt) {
            return false;
        }
        int max = deal.capping("max_redemptions");
        return max == 0 || standing(deal, account).redemptions < max;
    }

    /**
     * An order counts for a deal when it is not cancelled, was placed at one of its shops for one
     * of its service types within its window, and comes to its minimum amount.
     */
    private static boolean counts(Deal deal, Store.Order order) {
        return !Store.Order.CANCELLED.equals(order.status)
                && deal.shopIds.contains(order.shopId)
                && deal.serviceTypes.contains(order.serviceType)
                && order.placedAt >= deal.startsAt && order.placedAt <= deal.endsAt
                && order.total.compareTo(deal.minimumAmount()) >= 0;
    }

    private Standing standing(Deal deal, Store.Account account) {
        int redemptions = deal.capping("prior_redemptions");
        int userRedemptions = 0;
        BigDecimal userAmount = BigDecimal.ZERO;
        Store.Order last = null;
        for (Long shopId : deal.shopIds) {
            for (Store.Order order : store.ordersAt(shopId)) {
                if (counts(deal, order)) {
                    redemptions++;
                    if (order.account == account) {
                        userRedemptions++;
                        userAmount = userAmount.add(order.total);
                        if (last == null || order.placedAt >= last.placedAt) {
                            last = order;
                        }
                    }
                }
            }
        }
        return new Standing(redemptions, userRedemptions, userAmount,
                last == null ? BigDecimal.ZERO : last.total);
    }

    /**
     * A reward is earned each time the user's progress completes the goal, and is claimable until
     * the next order that counts: the last one completed a round.
     */
    private static boolean eligibleToReward(Deal deal, Standing standing) {
        JsonObject loyalty = deal.loyalty();
        if (loyalty == null || standing.userRedemptions == 0) {
            return false;
        }
        if (TapLoyalty.REDEMPTIONS.equals(loyalty.get("type").getAsString())) {
            return standing.userRedemptions % loyalty.get("loyalty_goal").getAsInt() == 0;
        }
        BigDecimal goal = loyalty.get("loyalty_goal_amount").getAsBigDecimal();
        BigDecimal before = standing.userAmount.subtract(standing.lastAmount);
        return rounds(standing.userAmount, goal) > rounds(before, goal);
    }

    private static long rounds(BigDecimal amount, BigDecimal goal) {
        return amount.divideToIntegralValue(goal).longValue();
    }

    /** A deal as the app's Tap reads it, for the user at the time given. */
    synchronized JsonObject tapJson(Deal deal, Store.Account account, long now) {
        Standing standing = standing(deal, account);
        JsonObject json = new JsonObject();
        json.addProperty("id", deal.id);
        json.addProperty("internal_name", deal.json.get("internal_name").getAsString());
        json.addProperty("type", deal.type);
        json.addProperty("state", now < deal.startsAt ? "upcoming" : now > deal.endsAt ? "ended" : "active");
        json.addProperty("start_time", time(deal.startsAt));
        json.addProperty("end_time", time(deal.endsAt));
        json.add("shop_ids", deal.json.get("shop_ids").deepCopy());
        json.add("service_types", deal.json.get("service_types").deepCopy());
        json.add("ux", deal.ux().deepCopy());
        if (deal.json.has("link")) {
            json.add("link", deal.json.get("link").deepCopy());
        }
        if (deal.json.has("primary_shop_id")) {
            Shop shop = shops.get(deal.json.get("primary_shop_id").getAsLong());
            JsonObject primary = new JsonObject();
            primary.addProperty("id", shop.id);
            primary.addProperty("name", shop.name);
            primary.addProperty("image_url", shop.imageUrl());
            json.add("primary_shop", primary);
        }
        if (deal.capping() != null) {
            int max = deal.capping("max_redemptions");
            int perUser = deal.capping("max_per_user");
            int available = max == 0 ? 0 : Math.max(0, max - standing.redemptions);
            JsonObject capping = new JsonObject();
            capping.addProperty("redemptions_count", standing.redemptions);
            capping.addProperty("max_redemptions", max);
            capping.addProperty("available_taps", available);
            capping.addProperty("is_limited", max > 0);
            capping.addProperty("min_redemptions", deal.capping("min_redemptions"));
            capping.addProperty("user_redemptions_count", standing.userRedemptions);
            capping.addProperty("user_available_redemptions",
                    perUser == 0 ? available : Math.max(0, perUser - standing.userRedemptions));
            capping.addProperty("user_redemptions_amount", standing.userAmount.floatValue());
            json.add("capping", capping);
        }
        if (deal.loyalty() != null) {
            JsonObject loyalty = new JsonObject();
            String type = deal.loyalty().get("type").getAsString();
            loyalty.addProperty("type", type);
            loyalty.addProperty("loyalty_goal", TapLoyalty.REDEMPTIONS.equals(type)
                    ? deal.loyalty().get("loyalty_goal").getAsInt() : 0);
            loyalty.addProperty("loyalty_goal_amount", TapLoyalty.REDEMPTIONS.equals(type)
                    ? 0f : deal.loyalty().get("loyalty_goal_amount").getAsFloat());
            loyalty.addProperty("minimum_amount", deal.minimumAmount().floatValue());
            loyalty.addProperty("eligible_to_reward", eligibleToReward(deal, standing));
            json.add("loyalty", loyalty);
        }
        return json;
    }

    /**
     * The discounts (DiscountsProcessor's form, keyed by id) of the deals running at the shops
     * given, with the user's progress: loyalty rounds, or what is left of a limited discount.
     */
    synchronized JsonObject discountsJson(Collection<Long> shopIds, Store.Account account, long now) {
        JsonObject discounts = new JsonObject();
        for (Deal deal : deals) {
            if (deal.discountId == null || !deal.sharesShop(shopIds) || !running(deal, account, now)) {
                continue;
            }
            Standing standing = standing(deal, account);
            JsonObject discount = new JsonObject();
            discount.addProperty("is_loyalty", Tap.LOYALTY.equals(deal.type));
            JsonArray serviceTypes = new JsonArray();
            deal.serviceTypes.forEach(serviceTypes::add);
            discount.add("service_types", serviceTypes);
            discount.addProperty("description", deal.ux().get("title").getAsString());
            discount.addProperty("short_description", deal.ux().get("short_description").getAsString());
            discount.addProperty("progress", progress(deal, standing));
            discounts.add(String.valueOf(deal.discountId), discount);
        }
        return discounts;
    }

    private static String progress(Deal deal, Standing standing) {
        JsonObject loyalty = deal.loyalty();
        if (loyalty != null && TapLoyalty.REDEMPTIONS.equals(loyalty.get("type").getAsString())) {
            int goal = loyalty.get("loyalty_goal").getAsInt();
            return standing.userRedemptions % goal + "/" + goal;
        }
        if (loyalty != null) {
            BigDecimal goal = loyalty.get("loyalty_goal_amount").getAsBigDecimal();
            return String.format(Locale.US, "$%.2f of $%.2f",
                    standing.userAmount.remainder(goal), goal);
        }
        int max = deal.capping("max_redemptions");
        return max == 0 ? "" : Math.max(0, max - standing.redemptions) + " left";
    }

    private static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).truncatedTo(ChronoUnit.SECONDS).atOffset(ZoneOffset.UTC));
    }

    // School affiliations

    synchronized Map<Integer, String> affiliations() {
        return new LinkedHashMap<>(affiliations);
    }

    // Phone verification

    /** Makes a new four digit code for the number (digits only), replacing any earlier one. */
    synchronized String newPhoneCode(String phoneDigits) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10_000));
        phoneCodes.put(phoneDigits, code);
        return code;
    }

    synchronized String phoneCode(String phoneDigits) {
        return phoneCodes.get(phoneDigits);
    }

    /** Uses up the number's code if it is the one given. */
    synchronized boolean takePhoneCode(String phoneDigits, String code) {
        if (code != null && code.equals(phoneCodes.get(phoneDigits))) {
            phoneCodes.remove(phoneDigits);
            return true;
        }
        return false;
    }

    // Device tokens and notifications

    synchronized void setDeviceToken(Store.Account account, String token) {
        deviceTokens.put(account.id, token);
    }

    synchronized String deviceToken(Store.Account account) {
        return deviceTokens.get(account.id);
    }

    /**
     * Keeps a notification (NotificationListProcessor's form) for the account's next reply that
     * carries notifications. screen null makes it one the app shows at once.
     */
    synchronized void addNotification(Store.Account account, String title, String description, String screen) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextNotificationId++);
        notification.addProperty("title", title);
        notification.addProperty("description", description);
        notification.addProperty("type", "alert");
        // 1 shows as a pop-up, 0 as a card on its screen (Notification.NOTIFICATION_TYPE_*).
        notification.addProperty("notification_type", screen == null ? 1 : 0);
        if (screen != null) {
            notification.addProperty("screen", screen);
        }
        notifications.computeIfAbsent(account.id, id -> new ArrayList<>()).add(notification);
    }

    /** The account's notifications not delivered yet, oldest first; they count as delivered. */
    synchronized JsonArray takeNotifications(Store.Account account) {
        JsonArray array = new JsonArray();
        List<JsonObject> pending = notifications.remove(account.id);
        if (pending != null) {
            pending.forEach(array::add);
        }
        return array;
    }

    // Kiosks

    /** Whether a kiosk stands in a shop of the campus. */
    synchronized boolean hasKiosk(Long campusId) {
        for (Long shopId : kiosks.values()) {
            if (campusId != null && shops.get(shopId).campusId == campusId) {
                return true;
            }
        }
        return false;
    }

    /** Opens a pending session at the kiosk of the code; null for an unknown code. */
    synchronized KioskSession openKioskSession(Store.Account account, String code) {
        Long shopId = code == null ? null : kiosks.get(code);
        if (shopId == null) {
            return null;
        }
        KioskSession session = new KioskSession(code, shopId);
        kioskSessions.put(account.id, session);
        return session;
    }

    synchronized KioskSession kioskSession(Store.Account account) {
        return kioskSessions.get(account.id);
    }

    /** The kiosk of the code takes its pending sessions; returns how many it took. */
    synchronized int connectKiosk(String code) {
        int connected = 0;
        for (KioskSession session : kioskSessions.values()) {
            if (session.code.equals(code) && PENDING.equals(session.status)) {
                session.status = CONNECTED;
                connected++;
            }
        }
        return connected;
    }

    /** Names for the values of Tap's "type" and TapLoyalty's "type" used here. */
    private static final class Tap {
        static final String LOYALTY = "loyalty";
    }

    private static final class TapLoyalty {
        static final String REDEMPTIONS = "redemptions";
    }
}
