/*
 * Stand-in for the app's backend server: the club, promo codes and the user's notification
 * settings. Handlers club (ClubLandanoProcessor's {"title", "description", "plans"}),
 * subscribe_to_plan ({"plan_id", "tender_id"}: the membership, held by nobody until asked for
 * here, paid with a credit card), cancel_subscription_recurrence (the membership then ends with
 * the month paid for), promo_code (a code string: PromoCodeProcessor's {"is_error", "text"}; each
 * code the server holds adds its credit once per user), set_notification_settings
 * ({"email", "sms"}) and update_push_preference ([{"id", "enabled"}]:
 * UpdateNotificationPreferenceProcessor's {"success", "message" | "error"}). The membership shows
 * in user_info as "subscription" (subscriptionJson).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ClubArea implements StandinServer.Area {

    static final long PLAN_ID = 1;
    static final String PLAN_NAME = "Club Plus";
    static final BigDecimal PLAN_PRICE = new BigDecimal("4.99");
    /** The shop the app asks payment methods for when choosing how to pay for the plan. */
    static final long CLUB_SHOP_ID = 900;

    /** The promo codes the server holds and the credit each adds. */
    private final Map<String, BigDecimal> promoCodes = new LinkedHashMap<>();
    private Store store;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        promoCodes.put("WELCOME5", new BigDecimal("5.00"));
        promoCodes.put("STUDYBREAK", new BigDecimal("3.00"));
        server.handler("club", (account, payload) -> club());
        server.handler("subscribe_to_plan", this::subscribe);
        server.handler("cancel_subscription_recurrence", (account, payload) -> cancelRecurrence(account));
        server.handler("promo_code", this::promoCode);
        server.handler("set_notification_settings", this::setNotificationSettings);
        server.handler("update_push_preference", this::updatePushPreference);
    }

    private JsonObject club() {
        JsonObject gui = new JsonObject();
        gui.addProperty("promo_title", PLAN_NAME);
        gui.addProperty("promo_subtitle", "Free delivery on every order");
        gui.addProperty("promo_desc", "Members pay no delivery fee at any shop, for "
                + CommerceStore.price("$", PLAN_PRICE) + " a month.");
        gui.addProperty("promo_color", "#1E88E5");
        gui.addProperty("opt_in_title", "Join " + PLAN_NAME);
        gui.addProperty("opt_in_subtitle", CommerceStore.price("$", PLAN_PRICE) + " a month");
        gui.addProperty("opt_in_desc", "Cancel any time");
        gui.addProperty("opt_in_color", "#1E88E5");
        gui.addProperty("opt_out_title", "Not now");
        gui.addProperty("opt_out_subtitle", "Keep paying delivery fees");
        gui.addProperty("opt_out_desc", "");
        gui.addProperty("opt_out_color", "#757575");
        gui.addProperty("checkout_delivery_text", "Join " + PLAN_NAME + " and this delivery is free");
        gui.addProperty("checkout_delivery_button_text", "Join");
        gui.addProperty("checkout_pickup_text", PLAN_NAME + " members get free delivery");
        gui.addProperty("checkout_pickup_button_text", "Learn more");

        JsonObject plan = new JsonObject();
        plan.addProperty("id", PLAN_ID);
        plan.addProperty("club_shop", CLUB_SHOP_ID);
        plan.addProperty("is_recurrence", true);
        plan.addProperty("recurrence_text", "Renews every month at " + CommerceStore.price("$", PLAN_PRICE));
        plan.addProperty("name", PLAN_NAME);
        plan.add("gui", gui);
        JsonArray plans = new JsonArray();
        plans.add(plan);

        JsonObject club = new JsonObject();
        club.addProperty("title", PLAN_NAME);
        club.addProperty("description", "Free delivery for a monthly fee");
        club.add("plans", plans);
        return club;
    }

    private JsonElement subscribe(Store.Account account, JsonElement payload) {
        JsonObject request = CatalogArea.object(payload);
        if (!request.has("plan_id") || request.get("plan_id").getAsLong() != PLAN_ID) {
            throw refusal("Unknown plan");
        }
        if (!request.has("tender_id")) {
            throw StandinServer.badRequest("Missing tender_id");
        }
        LocalDate today = LocalDate.now();
        synchronized (store) {
            CommerceStore.Wallet wallet = store.commerce.wallet(account);
            CommerceStore.Paytool paytool = wallet.paytool(request.get("tender_id").getAsLong());
            if (paytool == null || !PaymentArea.allowedAt(paytool, CLUB_SHOP_ID, null)) {
                throw refusal(PLAN_NAME + " is paid with one of your credit cards");
            }
            CommerceStore.Subscription subscription = wallet.subscription;
            if (subscription != null && subscription.activeOn(today)) {
                if (subscription.recurrent) {
                    throw refusal("You are already a " + PLAN_NAME + " member");
                }
                // Rejoining before the paid month ends: the membership renews again.
                subscription.recurrent = true;
                subscription.nextBilling = subscription.end.plusDays(1);
                subscription.end = null;
                subscription.tenderId = paytool.id;
            } else {
                wallet.subscription = new CommerceStore.Subscription(store.commerce.newSubscriptionId(),
                        PLAN_ID, paytool.id, today);
            }
            return CommerceStore.success("Welcome to " + PLAN_NAME);
        }
    }

    private JsonElement cancelRecurrence(Store.Account account) {
        synchronized (store) {
            CommerceStore.Subscription subscription = store.commerce.wallet(account).subscription;
            if (subscription == null || !subscription.recurrent || !subscription.activeOn(LocalDate.now())) {
                throw refusal("You have no " + PLAN_NAME + " membership to cancel");
            }
            subscription.recurrent = false;
            subscription.end = subscription.nextBilling.minusDays(1);
            subscription.nextBilling = null;
            return CommerceStore.success("Your membership ends on " + CommerceStore.DATE.format(subscription.end));
        }
    }

    /** The membership as UserInfoProcessor reads "subscription", or null when there is none. */
    static JsonObject subscriptionJson(CommerceStore commerce, Store.Account account) {
        CommerceStore.Subscription subscription = commerce.wallet(account).subscription;
        if (subscription == null || subscription.end != null && subscription.end.isBefore(LocalDate.now())) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", subscription.id);
        json.addProperty("tender_id", subscription.tenderId);
        json.addProperty("is_recurrence", subscription.recurrent);
        json.addProperty("start_date", CommerceStore.DATE.format(subscription.start));
        json.addProperty("end_date", subscription.end == null ? "" : CommerceStore.DATE.format(subscription.end));
        json.addProperty("next_billing_date",
                subscription.nextBilling == null ? "" : CommerceStore.DATE.format(subscription.nextBilling));
        return json;
    }

    private JsonElement promoCode(Store.Account account, JsonElement payload) {
        String code = payload.isJsonPrimitive() ? payload.getAsString().trim().toUpperCase(Locale.US) : "";
        JsonObject answer = new JsonObject();
        BigDecimal credit = promoCodes.get(code);
        synchronized (store) {
            CommerceStore.Wallet wallet = store.commerce.wallet(account);
            if (credit == null) {
                answer.addProperty("is_error", true);
                answer.addProperty("text", "This promo code is not valid");
            } else if (!wallet.usedPromoCodes.add(code)) {
                answer.addProperty("is_error", true);
                answer.addProperty("text", "You have already used this promo code");
            } else {
                wallet.credit = wallet.credit.add(credit);
                answer.addProperty("is_error", false);
                answer.addProperty("text", CommerceStore.price("$", credit)
                        + " credit was added to your account and comes off your next orders");
            }
        }
        return answer;
    }

    private JsonElement setNotificationSettings(Store.Account account, JsonElement payload) {
        JsonObject request = CatalogArea.object(payload);
        if (!request.has("email") || !request.has("sms")) {
            throw StandinServer.badRequest("Missing email or sms");
        }
        synchronized (store) {
            account.emailReceipts = request.get("email").getAsBoolean();
            account.smsNotifications = request.get("sms").getAsBoolean();
        }
        return CommerceStore.success("Your notification settings were saved");
    }

    private JsonElement updatePushPreference(Store.Account account, JsonElement payload) {
        if (!payload.isJsonArray()) {
            throw StandinServer.badRequest("The payload is not a JSON array");
        }
        JsonObject answer = new JsonObject();
        synchronized (store) {
            for (JsonElement element : payload.getAsJsonArray()) {
                JsonObject preference = CatalogArea.object(element);
                int id = preference.get("id").getAsInt();
                if (!account.push.containsKey(id)) {
                    answer.addProperty("success", false);
                    answer.addProperty("error", "Unknown notification kind " + id);
                    return answer;
                }
            }
            StringBuilder message = new StringBuilder();
            for (JsonElement element : payload.getAsJsonArray()) {
                JsonObject preference = element.getAsJsonObject();
                int id = preference.get("id").getAsInt();
                boolean enabled = preference.get("enabled").getAsBoolean();
                account.push.put(id, enabled);
                message.append(message.length() == 0 ? "" : ", ").append(Store.PUSH_KINDS.get(id))
                        .append(enabled ? " on" : " off");
            }
            answer.addProperty("success", true);
            answer.addProperty("message", message.toString());
            return answer;
        }
    }

    private static StandinServer.Failure refusal(String reason) {
        return new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, reason);
    }
}
