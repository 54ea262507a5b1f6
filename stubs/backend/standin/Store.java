/*
 * Stand-in for the app's backend server: its state. Accounts (password, profile, campus), the
 * campuses, the sessions (access and refresh tokens) and the orders, kept in memory for as long
 * as the server runs. Every method is synchronized, since the server answers on several threads.
 */
package standin;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    /** How long an access token is good for; the app then renews it through /refresh/. */
    static final long ACCESS_TOKEN_LIFETIME_MS = 15 * 60 * 1000;

    /** Push notification kinds every account can turn on or off: id to display name. */
    static final Map<Integer, String> PUSH_KINDS = new LinkedHashMap<>();

    static {
        PUSH_KINDS.put(1, "Order updates");
        PUSH_KINDS.put(2, "Deals and offers");
    }

    static final class Account {
        final long id;
        final String email;
        String password;
        String fullName;
        String phoneNumber = "";
        Long campusId;
        boolean isStudent;
        boolean isWaiter;
        boolean hasPin;
        boolean emailReceipts = true;
        boolean smsNotifications;
        boolean firstOrderPlaced;
        String schoolAffiliation = "";
        Long pickupTender;
        Long deliveryTender;
        final Map<Integer, Boolean> push = new LinkedHashMap<>();

        Account(long id, String email, String password, String fullName) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.fullName = fullName;
            for (Integer kind : PUSH_KINDS.keySet()) {
                push.put(kind, true);
            }
        }
    }

    static final class Campus {
        final long id;
        final String name;
        final String cardName;
        final long gateway;
        final boolean requiresPin;
        /** Sent to the app as the campus "disabled_landano" flag of the user info. */
        final boolean disabledLandano;
        final double latitude;
        final double longitude;
        /**
         * The key the page after the campus's web sign-in (CampusSignInArea) shows the card's id
         * under; null for a campus whose card form asks for the card number.
         */
        String signInKey;

        Campus(long id, String name, String cardName, long gateway, boolean requiresPin,
               boolean disabledLandano, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.cardName = cardName;
            this.gateway = gateway;
            this.requiresPin = requiresPin;
            this.disabledLandano = disabledLandano;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        long logoPhotoId() {
            return id * 100 + 1;
        }

        long backgroundPhotoId() {
            return id * 100 + 2;
        }
    }

    /**
     * An order placed through the order handler, as the live orders, the shop queues and the deals
     * read it. status moves on from RECEIVED as the shop works on it (CommerceStore.advance, which
     * order, ordersOf and ordersAt run before they answer).
     */
    static final class Order {
        static final String RECEIVED = "received";
        static final String PREPARING = "preparing";
        static final String READY = "ready";
        /** Picked up or delivered. */
        static final String DONE = "done";
        static final String CANCELLED = "cancelled";

        final long id;
        /** The number the shop calls the order by ("order_id" to the app). */
        final long number;
        final Account account;
        final long shopId;
        /** A ServiceType remote name: "t" pickup, "d" delivery. */
        final String serviceType;
        final BigDecimal total;
        final long placedAt;
        /** When the order is promised to be ready (pickup) or delivered. */
        volatile long dueAt;
        volatile String status = RECEIVED;

        Order(long id, long number, Account account, long shopId, String serviceType,
              BigDecimal total, long placedAt, long dueAt) {
            this.id = id;
            this.number = number;
            this.account = account;
            this.shopId = shopId;
            this.serviceType = serviceType;
            this.total = total;
            this.placedAt = placedAt;
            this.dueAt = dueAt;
        }

        boolean finished() {
            return DONE.equals(status) || CANCELLED.equals(status);
        }
    }

    private static final class Session {
        final Account account;
        final long expiresAt;

        Session(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Campus> campuses = new ArrayList<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final List<String> passwordReminders = new ArrayList<>();
    private long nextAccountId = 1001;
    private final List<Order> orders = new ArrayList<>();
    private long nextOrderId = 50001;
    /**
     * The shop side: menus, what is kept about each order besides Order, the users' wallets,
     * addresses and club memberships. Guarded by this Store's lock.
     */
    final CommerceStore commerce = new CommerceStore();

    synchronized void addCampus(Campus campus) {
        campuses.add(campus);
    }

    synchronized List<Campus> campuses() {
        return new ArrayList<>(campuses);
    }

    synchronized Campus campus(Long id) {
        for (Campus campus : campuses) {
            if (id != null && campus.id == id) {
                return campus;
            }
        }
        return null;
    }

    /** Null when the email is already taken (emails compare without case). */
    synchronized Account addAccount(String email, String password, String fullName) {
        String key = email.trim().toLowerCase(Locale.US);
        if (accounts.containsKey(key)) {
            return null;
        }
        Account account = new Account(nextAccountId++, email.trim(), password, fullName);
        accounts.put(key, account);
        return account;
    }

    synchronized Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase(Locale.US));
    }

    /** Opens a session: a new access token and a new refresh token. Returns {access, refresh}. */
    synchronized String[] openSession(Account account) {
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, new Session(account, System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MS));
        refreshTokens.put(refresh, account);
        return new String[] {access, refresh};
    }

    /** The account of a live access token, or null for an unknown or expired one. */
    synchronized Account accountForAccess(String accessToken) {
        Session session = accessToken == null ? null : accessTokens.get(accessToken);
        if (session == null) {
            return null;
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            accessTokens.remove(accessToken);
            return null;
        }
        return session.account;
    }

    /** Uses up a refresh token: the account it was issued to, or null when it is not known. */
    synchronized Account takeRefreshToken(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.remove(refreshToken);
    }

    synchronized void addPasswordReminder(String email) {
        passwordReminders.add(email);
    }

    synchronized List<String> passwordReminders() {
        return Collections.unmodifiableList(new ArrayList<>(passwordReminders));
    }

    /**
     * Places an order due in dueInMinutes. Its number counts the shop's orders from 101 on.
     */
    synchronized Order addOrder(Account account, long shopId, String serviceType, BigDecimal total,
                                int dueInMinutes) {
        long now = System.currentTimeMillis();
        Order order = new Order(nextOrderId++, 101 + ordersAt(shopId).size(), account, shopId,
                serviceType, total, now, now + dueInMinutes * 60_000L);
        orders.add(order);
        return order;
    }

    synchronized Order order(long id) {
        for (Order order : orders) {
            if (order.id == id) {
                commerce.advance(order, System.currentTimeMillis());
                return order;
            }
        }
        return null;
    }

    /** The account's orders, newest first, their status moved on to now (CommerceStore.advance). */
    synchronized List<Order> ordersOf(Account account) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.account == account) {
                commerce.advance(order, System.currentTimeMillis());
                list.add(0, order);
            }
        }
        return list;
    }

    /** The shop's orders, oldest first, their status moved on to now (CommerceStore.advance). */
    synchronized List<Order> ordersAt(long shopId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.shopId == shopId) {
                commerce.advance(order, System.currentTimeMillis());
                list.add(order);
            }
        }
        return list;
    }

    /**
     * The shop's queue, as its queue screen and the order status read it: its pickup orders not
     * picked up or cancelled, oldest first, their status moved on to now.
     */
    synchronized List<Order> queueAt(long shopId) {
        List<Order> queue = new ArrayList<>();
        for (Order order : ordersAt(shopId)) {
            if ("t".equals(order.serviceType) && !order.finished()) {
                queue.add(order);
            }
        }
        return queue;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
