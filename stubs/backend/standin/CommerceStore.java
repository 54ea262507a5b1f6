/*
 * Stand-in for the app's backend server: the shop side of its state. The menus (Catalogs), what
 * the server keeps about each order beyond Store.Order (cart, prices, payment, delivery address),
 * and per account its wallet: payment tools, promo credit, PIN, saved addresses, the club
 * membership, promo codes used. Kept in Store.commerce and, like Store, guarded by the Store's
 * lock: every caller holds synchronized (store).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CommerceStore {

    /**
     * How long a shop takes to accept an order it was sent (the app's order progress), unless its
     * listing says otherwise (CampusStore.Shop.acceptMs).
     */
    static final long ACCEPT_MS = 3_000;
    /** A ready pickup order nobody reported picked up counts as picked up after this. */
    static final long PICKUP_WINDOW_MS = 60 * 60_000;
    /** An order this late past its due time may be asked about, cancelled or credited. */
    static final long LATE_MS = 20 * 60_000;
    /** The credit granted for an order that is late. */
    static final BigDecimal DELAY_CREDIT = new BigDecimal("5.00");
    /** The same cart at the same shop within this time asks the user to approve a second order. */
    static final long DUPLICATE_WINDOW_MS = 10 * 60_000;

    static final String CREDIT_CARD = "CC";
    static final String STUDENT_CARD = "SC";
    /** The payment server gateway of credit cards (PaymentServerCallFactory.CREDIT_CARD_GATEWAY). */
    static final long CREDIT_CARD_GATEWAY = 420;

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    /** A stored payment tool; the app pays with it as the tender of the same id. */
    static final class Paytool {
        final long id;
        /** CREDIT_CARD or STUDENT_CARD. */
        final String type;
        final long gateway;
        final String name;
        /** The campus of a student card, null for a credit card. */
        final Long campusId;
        /** The card office account a student card draws on, null for a credit card. */
        final String cardOfficeAccount;

        Paytool(long id, String type, long gateway, String name, Long campusId, String cardOfficeAccount) {
            this.id = id;
            this.type = type;
            this.gateway = gateway;
            this.name = name;
            this.campusId = campusId;
            this.cardOfficeAccount = cardOfficeAccount;
        }

        long tenderTypeId() {
            return CREDIT_CARD.equals(type) ? 1 : 2;
        }
    }

    /** A delivery address saved by the user. */
    static final class SavedAddress {
        final long id;
        final String label;
        final String displayName;
        final String displayShort;
        final double latitude;
        final double longitude;
        final String phone;

        SavedAddress(long id, String label, String displayName, String displayShort, double latitude,
                     double longitude, String phone) {
            this.id = id;
            this.label = label;
            this.displayName = displayName;
            this.displayShort = displayShort;
            this.latitude = latitude;
            this.longitude = longitude;
            this.phone = phone;
        }
    }

    /** A club membership, held only once the user subscribed to a plan. */
    static final class Subscription {
        final long id;
        final long planId;
        long tenderId;
        boolean recurrent = true;
        final LocalDate start;
        LocalDate nextBilling;
        /** Set once the recurrence is cancelled: the last day of the membership. */
        LocalDate end;

        Subscription(long id, long planId, long tenderId, LocalDate start) {
            this.id = id;
            this.planId = planId;
            this.tenderId = tenderId;
            this.start = start;
            this.nextBilling = start.plusMonths(1);
        }

        boolean activeOn(LocalDate day) {
            return !day.isBefore(start) && (end == null || !day.isAfter(end));
        }
    }

    /** What one account holds besides its profile. */
    static final class Wallet {
        BigDecimal credit = BigDecimal.ZERO;
        String pin;
        Long defaultTender;
        final List<Paytool> paytools = new ArrayList<>();
        final List<SavedAddress> addresses = new ArrayList<>();
        final Set<String> usedPromoCodes = new HashSet<>();
        Subscription subscription;

        Paytool paytool(long id) {
            for (Paytool paytool : paytools) {
                if (paytool.id == id) {
                    return paytool;
                }
            }
            return null;
        }

        SavedAddress address(long id) {
            for (SavedAddress address : addresses) {
                if (address.id == id) {
                    return address;
                }
            }
            return null;
        }

        /** The default address is the first one saved that is still there. */
        boolean isDefault(SavedAddress address) {
            return !addresses.isEmpty() && addresses.get(0) == address;
        }

        boolean isMember(LocalDate day) {
            return subscription != null && subscription.activeOn(day);
        }
    }

    /** What the server keeps about an order besides Store.Order. */
    static final class OrderInfo {
        final Store.Order order;
        final Catalogs.Shop shop;
        final Pricing pricing;
        final BigDecimal tip;
        final Paytool paytool;
        /** The amount taken from a student card's balance, refunded on cancel. */
        final BigDecimal charged;
        final String comment;
        /** Delivery: when the courier actually leaves the shop. */
        final long outAt;
        Long addressId;
        String cancelReason;
        /** The stage of the order's status when it was cancelled. */
        int cancelStage;
        /** The user said a delivered order did not arrive. */
        boolean missingReported;
        boolean creditGranted;
        boolean userInShop;
        /** How long the shop takes to accept the order. */
        long acceptMs = ACCEPT_MS;
        /** The user's rating of the order: 1 to 5 stars, 0 until rated; the reasons chosen, the comment. */
        int stars;
        final List<String> ratingReasons = new ArrayList<>();
        String ratingComment;
        /** How much longer than the shop's usual delay this order takes (StandinServer.orderLate). */
        long heldMs;

        OrderInfo(Store.Order order, Catalogs.Shop shop, Pricing pricing, BigDecimal tip, Paytool paytool,
                  BigDecimal charged, String comment, Long addressId, long outAt) {
            this.order = order;
            this.shop = shop;
            this.pricing = pricing;
            this.tip = tip;
            this.paytool = paytool;
            this.charged = charged;
            this.comment = comment;
            this.addressId = addressId;
            this.outAt = outAt;
        }

        boolean isDelivery() {
            return "d".equals(order.serviceType);
        }

        long acceptAt() {
            return order.placedAt + acceptMs;
        }

        /** When the order is actually ready (pickup) or delivered: the promise plus the shop's delay. */
        long actualDueAt() {
            return order.dueAt + shop.runningLateMinutes * 60_000L + heldMs;
        }

        /** How long past its promised time an unfinished order is; 0 when it is not late. */
        long lateBy(long now) {
            return order.finished() ? 0 : Math.max(0, now - order.dueAt);
        }
    }

    final Catalogs catalogs = new Catalogs();
    /** Student card balances at the card offices, by cardOfficeKey(gateway, number). */
    final Map<String, BigDecimal> cardOffice = new HashMap<>();
    /** Emails the PIN reset notes were sent to, oldest first. */
    final List<String> pinResets = new ArrayList<>();
    private final Map<Long, Wallet> wallets = new HashMap<>();
    private final Map<Long, OrderInfo> orders = new LinkedHashMap<>();
    private long nextPaytoolId = 7001;
    private long nextAddressId = 8001;
    private long nextSubscriptionId = 9001;

    CommerceStore() {
        cardOffice.put(cardOfficeKey(1, "10000001"), new BigDecimal("100.00"));
        cardOffice.put(cardOfficeKey(1, "10000002"), new BigDecimal("4.00"));
        cardOffice.put(cardOfficeKey(2, "20000001"), new BigDecimal("75.00"));
    }

    static String cardOfficeKey(long gateway, String cardNumber) {
        return gateway + ":" + cardNumber;
    }

    Wallet wallet(Store.Account account) {
        return wallets.computeIfAbsent(account.id, id -> new Wallet());
    }

    long newPaytoolId() {
        return nextPaytoolId++;
    }

    long newAddressId() {
        return nextAddressId++;
    }

    long newSubscriptionId() {
        return nextSubscriptionId++;
    }

    void addOrder(OrderInfo info) {
        orders.put(info.order.id, info);
    }

    /** The order info by the order's id or, failing that, by the number the shop calls it. */
    OrderInfo order(Store.Account account, long idOrNumber) {
        OrderInfo byId = orders.get(idOrNumber);
        if (byId != null && byId.order.account == account) {
            return byId;
        }
        OrderInfo byNumber = null;
        for (OrderInfo info : orders.values()) {
            if (info.order.account == account && info.order.number == idOrNumber) {
                byNumber = info;
            }
        }
        return byNumber;
    }

    /** The account's orders, newest first. */
    List<OrderInfo> ordersOf(Store.Account account) {
        List<OrderInfo> list = new ArrayList<>();
        for (OrderInfo info : orders.values()) {
            if (info.order.account == account) {
                list.add(0, info);
            }
        }
        return list;
    }

    /** The shop's orders not yet finished, oldest first. */
    List<OrderInfo> openOrdersAt(long shopId) {
        List<OrderInfo> list = new ArrayList<>();
        for (OrderInfo info : orders.values()) {
            if (info.order.shopId == shopId && !info.order.finished()) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Moves the order's status on with the time its shop takes: received until the shop accepts
     * it, then preparing; a pickup order is ready when the shop has it ready (its due time plus
     * the shop's delay) and counts as picked up PICKUP_WINDOW_MS later; a delivery order is out
     * (ready) when the courier leaves and done when it arrives. A status never moves back, so one
     * set otherwise (done, cancelled) stays. Readers of Store.Order call it before status.
     */
    void advance(Store.Order order, long now) {
        OrderInfo info = orders.get(order.id);
        if (info == null || order.finished()) {
            return;
        }
        String status = Store.Order.RECEIVED;
        if (now >= info.acceptAt()) {
            status = Store.Order.PREPARING;
        }
        if (info.isDelivery()) {
            if (now >= info.outAt) {
                status = Store.Order.READY;
            }
            if (now >= info.actualDueAt()) {
                status = Store.Order.DONE;
            }
        } else {
            if (now >= info.actualDueAt()) {
                status = Store.Order.READY;
            }
            if (now >= info.actualDueAt() + PICKUP_WINDOW_MS) {
                status = Store.Order.DONE;
            }
        }
        if (rank(status) > rank(order.status)) {
            order.status = status;
        }
    }

    /** Advances every order of the account, then answers them newest first. */
    List<OrderInfo> advancedOrdersOf(Store.Account account, long now) {
        List<OrderInfo> list = ordersOf(account);
        for (OrderInfo info : list) {
            advance(info.order, now);
        }
        return list;
    }

    static int rank(String status) {
        switch (status) {
            case Store.Order.RECEIVED:
                return 0;
            case Store.Order.PREPARING:
                return 1;
            case Store.Order.READY:
                return 2;
            default:
                return 3;
        }
    }

    /** Distance in kilometres between two points on the earth. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean inZone(Catalogs.Shop shop, SavedAddress address) {
        return address != null && shop.deliveryRadiusKm > 0
                && distanceKm(shop.latitude, shop.longitude, address.latitude, address.longitude)
                <= shop.deliveryRadiusKm;
    }

    /** A number the app sends (a bare id, or a field); a bad request when it is not one. */
    static long id(JsonElement element, String name) {
        try {
            if (element != null && element.isJsonPrimitive()) {
                return element.getAsLong();
            }
        } catch (NumberFormatException e) {
            // Answered below.
        }
        throw StandinServer.badRequest("Missing or malformed " + name);
    }

    /** An amount as the app reads it: a plain decimal with two places ("12.50", "-1.00"). */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount with its currency, as the app shows prices ("$12.50"). */
    static String price(String currency, BigDecimal amount) {
        return currency + money(amount);
    }

    static JsonObject success(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("success", true);
        object.addProperty("message", message);
        return object;
    }
}
