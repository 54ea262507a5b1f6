/*
 * Stand-in for the app's backend server: orders. The handler order (OrderGenerator's {"items",
 * "meta": {"shop_id", "service_type", "approved", "prompts", "address_id", "payment", "bill",
 * "comment"}}) prices the cart as checkout does, checks payment (the tender, the PIN, a student
 * card's balance), the delivery address, the shop's minimum, the prompts and the approved amount,
 * stores the order (Store.addOrder, with the rest in CommerceStore) and answers at the root of the
 * reply "order_progress" (OrderProgressProcessor's object; a refusal there carries "error"), or
 * "order_approval" when the same cart was just ordered at the same shop. The shop then works on
 * the order in time (CommerceStore.advance). Handlers on the user's orders, each taking an order
 * id (or the number the shop calls it): order_progress, order_status (OrderStatusProcessor; a
 * pickup order in its shop's queue carries its place there), order_details
 * (OrderDetailsProcessor), order_history (OrderHistoryProcessor's array, newest
 * first), cancel_order, request_order_status, grant_credit_for_order_delay,
 * change_delivery_address, received_my_order, user_in_shop, fetch_contact_phone, and the rating
 * of the last finished order: shop_rating (ShopRatingProcessor's object, "" when there is none to
 * rate) and rate_shop, which keeps the stars, reasons and comment with the order.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class OrderArea implements StandinServer.Area {

    /** The phone number of the stand-in's customer support. */
    static final String SUPPORT_PHONE = "+15555550199";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    private static final DateTimeFormatter RECEIVED = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);
    private static final DateTimeFormatter HISTORY = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final String[] PICKUP_STAGES = {"Order received", "In line", "Preparing", "Ready for pickup"};
    private static final String[] DELIVERY_STAGES = {"Order received", "Preparing", "On the way", "Delivered"};
    private static final String[] RATING_REASONS = {"Food was cold", "Order was late", "Order was wrong",
            "Portion too small"};

    private Store store;
    private StandinServer server;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        this.server = server;
        server.replyHandler("order", this::order);
        server.handler("order_progress", (account, payload) -> withOrder(account, CommerceStore.id(payload, "order id"), this::progress));
        server.handler("order_status", (account, payload) -> withOrder(account, CommerceStore.id(payload, "order id"), this::status));
        server.handler("order_details", (account, payload) -> withOrder(account, CommerceStore.id(payload, "order id"), this::details));
        server.handler("order_history", (account, payload) -> history(account));
        server.handler("cancel_order", (account, payload) -> withOrder(account, payload, this::cancel));
        server.handler("request_order_status", (account, payload) -> withOrder(account, payload, this::requestStatus));
        server.handler("grant_credit_for_order_delay", (account, payload) -> withOrder(account, payload, this::grantCredit));
        server.handler("change_delivery_address", (account, payload) -> withOrder(account, payload, this::changeAddress));
        server.handler("received_my_order", (account, payload) -> withOrder(account, payload, this::received));
        server.handler("user_in_shop", (account, payload) -> withOrder(account, payload, this::userInShop));
        server.handler("fetch_contact_phone", (account, payload) -> withOrder(account, payload, this::contactPhone));
        server.handler("shop_rating", (account, payload) -> shopRating(account));
        server.handler("rate_shop", this::rateShop);
    }

    private interface OrderAnswer {
        JsonElement answer(CommerceStore.OrderInfo info, JsonObject request, long now);
    }

    /** Answers for the account's order named by {"order_id"} in payload. */
    private JsonElement withOrder(Store.Account account, JsonElement payload, OrderAnswer answer) {
        JsonObject request = CatalogArea.object(payload);
        return withOrder(account, CommerceStore.id(request.get("order_id"), "order_id"), request, answer);
    }

    private JsonElement withOrder(Store.Account account, long orderId, OrderAnswer answer) {
        return withOrder(account, orderId, new JsonObject(), answer);
    }

    private JsonElement withOrder(Store.Account account, long orderId, JsonObject request, OrderAnswer answer) {
        long now = System.currentTimeMillis();
        synchronized (store) {
            CommerceStore.OrderInfo info = store.commerce.order(account, orderId);
            if (info == null) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "No order " + orderId);
            }
            for (CommerceStore.OrderInfo open : store.commerce.openOrdersAt(info.order.shopId)) {
                store.commerce.advance(open.order, now);
            }
            store.commerce.advance(info.order, now);
            return answer.answer(info, request, now);
        }
    }

    private void order(Store.Account account, JsonElement payload, JsonObject reply) {
        JsonObject request = CatalogArea.object(payload);
        JsonObject meta = request.getAsJsonObject("meta");
        if (meta == null || !meta.has("shop_id") || meta.getAsJsonObject("payment") == null) {
            throw StandinServer.badRequest("Missing meta, shop_id or payment");
        }
        String serviceType = StandinServer.required(meta, "service_type");
        // Read before taking the store's lock, which CampusStore takes inside its own.
        CampusStore.Shop listed = server.campus.shop(meta.get("shop_id").getAsLong());
        long now = System.currentTimeMillis();
        synchronized (store) {
            CommerceStore commerce = store.commerce;
            Catalogs.Shop shop = commerce.catalogs.shop(meta.get("shop_id").getAsLong());
            if (shop == null) {
                reply.add("order_progress", refusedProgress("Unknown shop " + meta.get("shop_id").getAsString()));
                return;
            }
            CommerceStore.Wallet wallet = commerce.wallet(account);
            Pricing pricing;
            try {
                pricing = CatalogArea.pricing(commerce, wallet, shop, serviceType, request.getAsJsonArray("items"));
            } catch (StandinServer.Failure refusal) {
                reply.add("order_progress", refusedProgress(refusal.getMessage()));
                return;
            }
            JsonObject payment = meta.getAsJsonObject("payment");
            CommerceStore.Paytool paytool = payment.has("id") ? wallet.paytool(payment.get("id").getAsLong()) : null;
            CommerceStore.SavedAddress address = meta.has("address_id")
                    ? wallet.address(meta.get("address_id").getAsLong()) : null;
            JsonObject bill = meta.has("bill") ? meta.getAsJsonObject("bill") : new JsonObject();
            BigDecimal tip = bill.has("merchant_tip") ? new BigDecimal(bill.get("merchant_tip").getAsString())
                    : BigDecimal.ZERO;
            String refusal = null;
            if (paytool == null || !PaymentArea.allowedAt(paytool, shop.id, shop)) {
                refusal = shop.name + " does not take this payment method; please choose another";
            } else if (account.hasPin && !(payment.has("touch") && payment.get("touch").getAsBoolean())
                    && !(payment.has("pin") && payment.get("pin").getAsString().equals(wallet.pin))) {
                refusal = "The PIN is not correct";
            } else if ("d".equals(serviceType) && address == null) {
                refusal = "Please choose a delivery address";
            } else if ("d".equals(serviceType) && !CommerceStore.inZone(shop, address)) {
                refusal = shop.name + " does not deliver to " + address.displayShort;
            } else if (pricing.subtotal.compareTo(shop.minimumAmount.get(serviceType)) < 0) {
                refusal = "The minimum order at " + shop.name + " is "
                        + CommerceStore.price(shop.currency, shop.minimumAmount.get(serviceType));
            } else if (tip.signum() < 0) {
                refusal = "The tip can't be negative";
            } else if (bill.has("amount_approved")
                    && new BigDecimal(bill.get("amount_approved").getAsString()).compareTo(pricing.total.add(tip)) != 0) {
                refusal = "The prices changed; please review your order";
            } else {
                refusal = promptsRefusal(shop, serviceType, meta.get("prompts"));
            }
            if (refusal != null) {
                reply.add("order_progress", refusedProgress(refusal));
                return;
            }
            boolean approved = meta.has("approved") && meta.get("approved").getAsLong() == 1;
            if (!approved) {
                CommerceStore.OrderInfo duplicate = duplicate(commerce, account, shop, pricing, now);
                if (duplicate != null) {
                    reply.add("order_approval", approval(duplicate));
                    return;
                }
            }
            BigDecimal paid = pricing.total.add(tip);
            String declined = PaymentArea.charge(commerce, paytool, paid);
            if (declined != null) {
                reply.add("order_progress", refusedProgress(declined));
                return;
            }
            wallet.credit = wallet.credit.subtract(pricing.credit);
            int minutes = CatalogArea.etaMinutes(commerce, shop, serviceType);
            Store.Order order = store.addOrder(account, shop.id, serviceType, paid, minutes);
            long outAt = order.dueAt + (shop.runningLateMinutes - shop.deliveryMinutes) * 60_000L;
            String comment = meta.has("comment") ? meta.get("comment").getAsString() : null;
            CommerceStore.OrderInfo info = new CommerceStore.OrderInfo(order, shop, pricing, tip, paytool,
                    paytool.cardOfficeAccount != null ? paid : BigDecimal.ZERO, comment,
                    address == null ? null : address.id, outAt);
            if (listed != null) {
                info.acceptMs = listed.acceptMs;
            }
            commerce.addOrder(info);
            account.firstOrderPlaced = true;
            reply.add("order_progress", progress(info, null, now));
        }
    }

    /** Why the prompt answers do not fit the shop's prompts, or null when they do. */
    private static String promptsRefusal(Catalogs.Shop shop, String serviceType, JsonElement answers) {
        Set<Long> answered = new HashSet<>();
        JsonArray prompts = shop.promptsFor(serviceType);
        for (JsonElement answerElement : answers == null || answers.isJsonNull() ? new JsonArray() : answers.getAsJsonArray()) {
            JsonObject answer = answerElement.getAsJsonObject();
            JsonObject prompt = null;
            for (JsonElement candidate : prompts) {
                if (candidate.getAsJsonObject().get("id").getAsLong() == answer.get("id").getAsLong()) {
                    prompt = candidate.getAsJsonObject();
                }
            }
            if (prompt == null) {
                return "An answer does not belong to any question of " + shop.name;
            }
            JsonArray choices = answer.getAsJsonArray("choices");
            if (prompt.get("radio").getAsBoolean() && choices.size() > 1) {
                return "Choose one answer for " + prompt.get("title").getAsString();
            }
            for (JsonElement choice : choices) {
                long choiceId = choice.isJsonArray() ? choice.getAsJsonArray().get(0).getAsLong() : choice.getAsLong();
                boolean known = false;
                for (JsonElement option : prompt.getAsJsonArray("choices")) {
                    known |= option.getAsJsonArray().get(0).getAsLong() == choiceId;
                }
                if (!known) {
                    return "An answer to " + prompt.get("title").getAsString() + " is not one of its choices";
                }
            }
            if (choices.size() > 0) {
                answered.add(prompt.get("id").getAsLong());
            }
        }
        for (JsonElement candidate : prompts) {
            JsonObject prompt = candidate.getAsJsonObject();
            if (prompt.get("is_mandatory").getAsBoolean() && !answered.contains(prompt.get("id").getAsLong())) {
                return "Please answer: " + prompt.get("title").getAsString();
            }
        }
        return null;
    }

    private static CommerceStore.OrderInfo duplicate(CommerceStore commerce, Store.Account account,
                                                     Catalogs.Shop shop, Pricing pricing, long now) {
        String cartKey = pricing.cartKey();
        for (CommerceStore.OrderInfo info : commerce.ordersOf(account)) {
            if (info.shop == shop && !Store.Order.CANCELLED.equals(info.order.status)
                    && now - info.order.placedAt < CommerceStore.DUPLICATE_WINDOW_MS
                    && info.pricing.cartKey().equals(cartKey)) {
                return info;
            }
        }
        return null;
    }

    private static JsonObject approval(CommerceStore.OrderInfo duplicate) {
        JsonObject approval = new JsonObject();
        approval.addProperty("title", "Order again?");
        approval.addProperty("description", "You ordered the same from " + duplicate.shop.name + " at "
                + time(duplicate.order.placedAt) + ". Place a second order?");
        approval.addProperty("message", "Order #" + duplicate.order.number + ": " + stageTitle(duplicate));
        approval.addProperty("order_btn", "Order again");
        approval.addProperty("cancel_btn", "See my order");
        approval.addProperty("order_id", duplicate.order.id);
        return approval;
    }

    private static JsonObject refusedProgress(String reason) {
        JsonObject progress = new JsonObject();
        progress.addProperty("id", 0);
        progress.addProperty("finished", true);
        progress.addProperty("progress", 0);
        progress.addProperty("progress_info", "The order was not placed");
        progress.addProperty("error", reason);
        return progress;
    }

    /** How far sending the order to the shop got: done once the shop accepted it. */
    private JsonElement progress(CommerceStore.OrderInfo info, JsonObject request, long now) {
        JsonObject progress = new JsonObject();
        boolean cancelled = Store.Order.CANCELLED.equals(info.order.status);
        boolean accepted = now >= info.acceptAt() || CommerceStore.rank(info.order.status) > 0 && !cancelled;
        progress.addProperty("id", info.order.id);
        progress.addProperty("internal_order_id", info.order.id);
        progress.addProperty("finished", accepted || cancelled);
        progress.addProperty("progress", accepted ? 100
                : (int) Math.min(99, (now - info.order.placedAt) * 100 / info.acceptMs));
        progress.addProperty("progress_info", accepted ? info.shop.name + " accepted order #" + info.order.number
                : "Sending your order to " + info.shop.name);
        if (cancelled && !accepted) {
            progress.addProperty("error", "The order was cancelled");
        }
        return progress;
    }

    /** The orders of the shop placed before this one and not yet ready. */
    private int ordersAhead(CommerceStore.OrderInfo info) {
        int ahead = 0;
        for (CommerceStore.OrderInfo open : store.commerce.openOrdersAt(info.order.shopId)) {
            if (open.order.placedAt < info.order.placedAt
                    || open.order.placedAt == info.order.placedAt && open.order.id < info.order.id) {
                if (CommerceStore.rank(open.order.status) < CommerceStore.rank(Store.Order.READY)) {
                    ahead++;
                }
            }
        }
        return ahead;
    }

    private int stage(CommerceStore.OrderInfo info) {
        if (Store.Order.CANCELLED.equals(info.order.status)) {
            return info.cancelStage;
        }
        int rank = CommerceStore.rank(info.order.status);
        if (info.isDelivery()) {
            return rank;
        }
        if (rank == 0) {
            return 0;
        }
        if (rank == 1) {
            return ordersAhead(info) > 0 ? 1 : 2;
        }
        return 3;
    }

    private static String stageTitle(CommerceStore.OrderInfo info) {
        if (Store.Order.CANCELLED.equals(info.order.status)) {
            return "Cancelled";
        }
        if (!info.isDelivery() && Store.Order.DONE.equals(info.order.status)) {
            return "Picked up";
        }
        String[] titles = info.isDelivery() ? DELIVERY_STAGES : PICKUP_STAGES;
        int rank = CommerceStore.rank(info.order.status);
        return info.isDelivery() ? titles[rank] : titles[rank == 0 ? 0 : rank == 1 ? 2 : 3];
    }

    private static boolean finished(CommerceStore.OrderInfo info) {
        return info.order.finished() || !info.isDelivery() && Store.Order.READY.equals(info.order.status);
    }

    private JsonElement status(CommerceStore.OrderInfo info, JsonObject request, long now) {
        Store.Order order = info.order;
        boolean cancelled = Store.Order.CANCELLED.equals(order.status);
        boolean finished = finished(info);
        int ahead = ordersAhead(info);
        JsonArray stages = new JsonArray();
        String[] titles = info.isDelivery() ? DELIVERY_STAGES : PICKUP_STAGES;
        for (int i = 0; i < titles.length; i++) {
            JsonObject stage = new JsonObject();
            stage.addProperty("title", titles[i]);
            stage.addProperty("description", stageDescription(info, i, ahead));
            stages.add(stage);
        }
        long remaining = finished ? 0 : Math.max(0, order.dueAt - now);
        JsonObject status = new JsonObject();
        status.addProperty("order_id", order.number);
        status.addProperty("internal_order_id", order.id);
        status.addProperty("finished", finished);
        status.addProperty("current_stage", stage(info));
        status.addProperty("remaining_sec", remaining / 1000);
        status.addProperty("remaining_min", String.valueOf((remaining + 59_999) / 60_000));
        status.addProperty("progress", finished ? 1f
                : Math.min(1f, Math.max(0f, (now - order.placedAt) / (float) (order.dueAt - order.placedAt))));
        JsonObject error = new JsonObject();
        error.addProperty("is_error", cancelled || info.missingReported);
        if (cancelled) {
            error.addProperty("title", "Order cancelled");
            error.addProperty("description", info.cancelReason);
            error.addProperty("stage", info.cancelStage);
        } else if (info.missingReported) {
            error.addProperty("title", "Reported not received");
            error.addProperty("description", "Support will contact you about order #" + order.number);
            error.addProperty("stage", stage(info));
        }
        status.add("error", error);
        status.add("stages", stages);
        boolean courierOut = info.isDelivery() && Store.Order.READY.equals(order.status);
        status.addProperty("is_phone_allowed", courierOut);
        if (courierOut) {
            status.addProperty("courier_phone", info.shop.phone);
        }
        status.addProperty("enable_chat", false);
        status.addProperty("cfa_button", !info.isDelivery() && !info.userInShop
                && (Store.Order.PREPARING.equals(order.status) || Store.Order.READY.equals(order.status)));
        if (!info.isDelivery() && !finished) {
            status.addProperty("position_in_line", ahead);
        }
        Integer queued = prepQueuePosition(order);
        if (queued != null) {
            status.addProperty("position_in_prep_queue", queued);
        }
        status.addProperty("pickup_time", time(order.dueAt));
        return status;
    }

    /**
     * Where the order stands in its shop's queue (Store.queueAt, which the queue screen shows):
     * the orders not ready before it, 0 once it is ready; null when it is not in the queue.
     */
    private Integer prepQueuePosition(Store.Order order) {
        List<Store.Order> queue = store.queueAt(order.shopId);
        int at = queue.indexOf(order);
        if (at < 0) {
            return null;
        }
        int position = 0;
        for (int i = 0; i < at && !Store.Order.READY.equals(order.status); i++) {
            if (!Store.Order.READY.equals(queue.get(i).status)) {
                position++;
            }
        }
        return position;
    }

    private String stageDescription(CommerceStore.OrderInfo info, int stage, int ahead) {
        String shop = info.shop.name;
        if (info.isDelivery()) {
            switch (stage) {
                case 0:
                    return shop + " got your order";
                case 1:
                    return shop + " is preparing your order";
                case 2:
                    return "Your order left " + shop;
                default:
                    CommerceStore.SavedAddress address = info.addressId == null ? null
                            : store.commerce.wallet(info.order.account).address(info.addressId);
                    return "Due at " + (address == null ? "" : address.displayShort + " by ") + time(info.order.dueAt);
            }
        }
        switch (stage) {
            case 0:
                return shop + " got your order";
            case 1:
                return ahead == 0 ? "No orders ahead of yours"
                        : ahead == 1 ? "1 order ahead of yours" : ahead + " orders ahead of yours";
            case 2:
                return shop + " is preparing your order";
            default:
                return "Pick up order #" + info.order.number + " at the counter";
        }
    }

    private JsonElement details(CommerceStore.OrderInfo info, JsonObject request, long now) {
        JsonObject summary = new JsonObject();
        summary.add("sub_totals", info.pricing.subTotals("description"));
        if (info.tip.signum() > 0) {
            JsonObject tip = new JsonObject();
            tip.addProperty("title", "Tip");
            tip.addProperty("value", CommerceStore.money(info.tip));
            summary.getAsJsonArray("sub_totals").add(tip);
        }
        JsonObject total = new JsonObject();
        total.addProperty("title", "Total");
        total.addProperty("value", CommerceStore.money(info.order.total));
        summary.add("total", total);
        JsonObject receipt = new JsonObject();
        receipt.add("cart", info.pricing.namedCart());
        receipt.addProperty("currency", info.shop.currency);
        receipt.add("order_summary", summary);
        JsonObject shop = new JsonObject();
        shop.addProperty("id", info.shop.id);
        shop.addProperty("name", info.shop.name);
        shop.addProperty("phone", info.shop.phone);

        JsonObject details = new JsonObject();
        details.addProperty("order_id", info.order.number);
        details.addProperty("internal_order_id", info.order.id);
        details.addProperty("status", stageTitle(info));
        details.addProperty("service_type", info.order.serviceType);
        details.addProperty("received", RECEIVED.format(local(info.order.placedAt)));
        details.addProperty("pickup_time", time(info.order.dueAt));
        details.addProperty("is_scheduled", false);
        details.addProperty("support_phone_number", SUPPORT_PHONE);
        details.add("receipt", receipt);
        details.add("shop", shop);
        return details;
    }

    private JsonArray history(Store.Account account) {
        long now = System.currentTimeMillis();
        synchronized (store) {
            JsonArray history = new JsonArray();
            for (CommerceStore.OrderInfo info : store.commerce.advancedOrdersOf(account, now)) {
                JsonObject order = new JsonObject();
                order.addProperty("id", info.order.id);
                order.addProperty("is_scheduled", false);
                order.addProperty("item", info.pricing.headline());
                order.addProperty("price", CommerceStore.price(info.shop.currency, info.order.total));
                order.addProperty("state_id", Store.Order.CANCELLED.equals(info.order.status) ? 4
                        : CommerceStore.rank(info.order.status));
                order.addProperty("state_str", stageTitle(info));
                order.addProperty("service_type", info.order.serviceType);
                order.addProperty("shop_id", info.shop.id);
                order.addProperty("shop_name", info.shop.name);
                order.addProperty("order_time", HISTORY.format(local(info.order.placedAt)));
                history.add(order);
            }
            return history;
        }
    }

    /**
     * An order can be cancelled until the shop starts on it (a pickup order still in line), or
     * once it is LATE_MS past its promised time. A student card is refunded, promo credit given
     * back.
     */
    private JsonElement cancel(CommerceStore.OrderInfo info, JsonObject request, long now) {
        Store.Order order = info.order;
        JsonObject answer = new JsonObject();
        int stage = stage(info);
        boolean open = Store.Order.RECEIVED.equals(order.status) || !info.isDelivery() && stage == 1;
        if (order.finished() || !open && info.lateBy(now) < CommerceStore.LATE_MS) {
            answer.addProperty("success", false);
            answer.addProperty("message", order.finished() ? "Order #" + order.number + " is already "
                    + stageTitle(info).toLowerCase(Locale.US)
                    : info.shop.name + " has started on order #" + order.number + "; it can't be cancelled now");
            return answer;
        }
        CommerceStore.Wallet wallet = store.commerce.wallet(order.account);
        if (info.charged.signum() > 0) {
            BigDecimal balance = store.commerce.cardOffice.get(info.paytool.cardOfficeAccount);
            store.commerce.cardOffice.put(info.paytool.cardOfficeAccount, balance.add(info.charged));
        }
        wallet.credit = wallet.credit.add(info.pricing.credit);
        info.cancelStage = stage;
        info.cancelReason = request.has("reason") && !request.get("reason").isJsonNull()
                ? request.get("reason").getAsString() : "Cancelled at your request";
        order.status = Store.Order.CANCELLED;
        answer.addProperty("success", true);
        answer.addProperty("message", "Order #" + order.number + " was cancelled and will not be charged");
        return answer;
    }

    private JsonElement requestStatus(CommerceStore.OrderInfo info, JsonObject request, long now) {
        JsonObject answer = new JsonObject();
        if (finished(info)) {
            answer.addProperty("success", false);
            answer.addProperty("error_text", "Order #" + info.order.number + " is "
                    + stageTitle(info).toLowerCase(Locale.US));
            return answer;
        }
        long late = info.lateBy(now);
        answer.addProperty("success", true);
        if (late < CommerceStore.LATE_MS) {
            answer.addProperty("message", late == 0
                    ? "Order #" + info.order.number + " is on time and due at " + time(info.order.dueAt)
                    : "Order #" + info.order.number + " is running " + (late / 60_000 + 1)
                    + " min late; " + info.shop.name + " is on it");
            return answer;
        }
        answer.addProperty("message", "Order #" + info.order.number + " is " + late / 60_000
                + " min late. We're sorry!");
        JsonArray actions = new JsonArray();
        actions.add(action("Cancel order", "CANCEL_ORDER"));
        actions.add(action("Get " + CommerceStore.price(info.shop.currency, CommerceStore.DELAY_CREDIT)
                + " credit", "GET_CREDIT"));
        answer.add("actions", actions);
        return answer;
    }

    private static JsonObject action(String text, String type) {
        JsonObject action = new JsonObject();
        action.addProperty("text", text);
        action.addProperty("type", type);
        return action;
    }

    private JsonElement grantCredit(CommerceStore.OrderInfo info, JsonObject request, long now) {
        if (info.creditGranted || info.lateBy(now) < CommerceStore.LATE_MS) {
            throw refusal(info.creditGranted ? "Order #" + info.order.number + " already got a delay credit"
                    : "Order #" + info.order.number + " is not late enough for a delay credit");
        }
        info.creditGranted = true;
        CommerceStore.Wallet wallet = store.commerce.wallet(info.order.account);
        wallet.credit = wallet.credit.add(CommerceStore.DELAY_CREDIT);
        return CommerceStore.success(CommerceStore.price(info.shop.currency, CommerceStore.DELAY_CREDIT)
                + " credit was added to your account");
    }

    private JsonElement changeAddress(CommerceStore.OrderInfo info, JsonObject request, long now) {
        if (!info.isDelivery()) {
            throw refusal("Order #" + info.order.number + " is a pickup order");
        }
        if (CommerceStore.rank(info.order.status) >= CommerceStore.rank(Store.Order.READY)) {
            throw refusal("Order #" + info.order.number + " already left " + info.shop.name);
        }
        if (!request.has("new_address_id")) {
            throw StandinServer.badRequest("Missing new_address_id");
        }
        CommerceStore.SavedAddress address = store.commerce.wallet(info.order.account)
                .address(request.get("new_address_id").getAsLong());
        if (address == null) {
            throw refusal("Choose one of your saved addresses");
        }
        if (!CommerceStore.inZone(info.shop, address)) {
            throw refusal(info.shop.name + " does not deliver to " + address.displayShort);
        }
        info.addressId = address.id;
        return CommerceStore.success("Order #" + info.order.number + " goes to " + address.displayShort);
    }

    private JsonElement received(CommerceStore.OrderInfo info, JsonObject request, long now) {
        Store.Order order = info.order;
        if (Store.Order.CANCELLED.equals(order.status)) {
            throw refusal("Order #" + order.number + " was cancelled");
        }
        if (CommerceStore.rank(order.status) < CommerceStore.rank(Store.Order.READY)) {
            throw refusal("Order #" + order.number + " is not on its way yet");
        }
        if (request.has("received") && request.get("received").getAsBoolean()) {
            order.status = Store.Order.DONE;
            info.missingReported = false;
            return CommerceStore.success("Enjoy your order!");
        }
        info.missingReported = true;
        return CommerceStore.success("We told " + info.shop.name + " and support that order #" + order.number
                + " did not reach you");
    }

    private JsonElement userInShop(CommerceStore.OrderInfo info, JsonObject request, long now) {
        Store.Order order = info.order;
        JsonObject answer = new JsonObject();
        if (info.isDelivery() || order.finished()) {
            answer.addProperty("success", false);
            answer.addProperty("message", info.isDelivery() ? "Order #" + order.number + " is a delivery order"
                    : "Order #" + order.number + " is " + stageTitle(info).toLowerCase(Locale.US));
            return answer;
        }
        answer.addProperty("success", true);
        if (Store.Order.READY.equals(order.status)) {
            order.status = Store.Order.DONE;
            answer.addProperty("message", "Order #" + order.number + " is waiting for you at the counter");
        } else {
            info.userInShop = true;
            answer.addProperty("message", info.shop.name + " knows you're here; order #" + order.number
                    + " is due at " + time(order.dueAt));
        }
        return answer;
    }

    private JsonElement contactPhone(CommerceStore.OrderInfo info, JsonObject request, long now) {
        JsonObject answer = new JsonObject();
        answer.addProperty("phone", info.shop.phone);
        return answer;
    }

    /** The user's newest finished order if it is not rated yet. */
    private CommerceStore.OrderInfo toRate(Store.Account account, Long shopId) {
        for (CommerceStore.OrderInfo info : store.commerce.advancedOrdersOf(account, System.currentTimeMillis())) {
            if (Store.Order.DONE.equals(info.order.status) && (shopId == null || info.shop.id == shopId)) {
                return info.stars > 0 ? null : info;
            }
        }
        return null;
    }

    private JsonElement shopRating(Store.Account account) {
        synchronized (store) {
            CommerceStore.OrderInfo info = toRate(account, null);
            if (info == null) {
                return new JsonPrimitive("");
            }
            JsonArray reasons = new JsonArray();
            for (int i = 0; i < RATING_REASONS.length; i++) {
                JsonObject reason = new JsonObject();
                reason.addProperty("id", i + 1);
                reason.addProperty("reason", RATING_REASONS[i]);
                reasons.add(reason);
            }
            JsonObject rating = new JsonObject();
            rating.addProperty("shop_id", info.shop.id);
            rating.addProperty("shop_name", info.shop.name);
            rating.addProperty("text", "How was your order from " + info.shop.name + "?");
            rating.addProperty("order_id", info.order.id);
            // Addressed on this server, which serves no images, so the app shows no thumbnail.
            rating.addProperty("image_url", server.baseUrl() + "media/shops/" + info.shop.id + ".png");
            rating.addProperty("style", "stars");
            rating.add("reasons", reasons);
            return rating;
        }
    }

    private JsonElement rateShop(Store.Account account, JsonElement payload) {
        JsonObject request = CatalogArea.object(payload);
        if (!request.has("shop_id") || !request.has("rating")) {
            throw StandinServer.badRequest("Missing shop_id or rating");
        }
        int rating = request.get("rating").getAsInt();
        if (rating < 1 || rating > 5) {
            throw refusal("A rating is 1 to 5 stars");
        }
        List<String> reasons = new ArrayList<>();
        if (request.has("selected_reasons")) {
            for (JsonElement reason : request.getAsJsonArray("selected_reasons")) {
                if (reason.getAsLong() < 1 || reason.getAsLong() > RATING_REASONS.length) {
                    throw refusal("Unknown rating reason " + reason.getAsString());
                }
                reasons.add(RATING_REASONS[reason.getAsInt() - 1]);
            }
        }
        synchronized (store) {
            CommerceStore.OrderInfo info = toRate(account, request.get("shop_id").getAsLong());
            if (info == null) {
                throw refusal("There is no order from this shop to rate");
            }
            info.stars = rating;
            info.ratingReasons.addAll(reasons);
            info.ratingComment = request.has("comment") ? request.get("comment").getAsString() : null;
            return CommerceStore.success("Thanks for rating " + info.shop.name);
        }
    }

    private static LocalDateTime local(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    private static String time(long millis) {
        return TIME.format(local(millis));
    }

    private static StandinServer.Failure refusal(String reason) {
        return new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, reason);
    }
}
