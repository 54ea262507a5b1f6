/*
 * Stand-in for the app's backend server: the user's ways to pay. Handlers payment_methods (a shop
 * id, -1 for the user's own list: PaymentMethodsProcessor's object, the user's payment tools as
 * tenders, each "allowed" where the shop takes it), get_balance (answered as "balance": TenderBalanceProcessor's array, the
 * card office balance of each student card), set_default_tender (a tender id),
 * set_landano_tender ({"tender_id", "service_type"}: the credit card the service fees go to),
 * set_pin_unencrypted (four digits) and forgot_pin (drops the PIN and notes the reset for the
 * account's email). Raw routes: DELETE core/mobile/api/main/paytools/<id>/ (PaytoolsService),
 * and the payment server (PaymentServerCallFactory: POST /mobile/?v=2 on its own host, no
 * session; the user named in "auth"), a plain billing stand-in: "add_paytool" stores the card it
 * is sent (credit card: number, expiry, cvv, zip checked; student card: its card_number, or the
 * manual_id its campus's web sign-in showed, looked up at the campus card office) and answers
 * {"add_paytool_result": {"result", "reason", "paytool_id"}}; anything else it is asked for would
 * be a purchase and is answered "unpaid".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class PaymentArea implements StandinServer.Area {

    static final String PAYTOOLS_PREFIX = "/core/mobile/api/main/paytools/";
    /** PaymentServerCallFactory's path on the payment server (runs of "/" count as one). */
    static final String PAYMENT_SERVER_PREFIX = "/mobile/";

    private Store store;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        server.handler("payment_methods", (account, payload) ->
                paymentMethods(account, CommerceStore.id(payload, "shop id")));
        server.replyHandler("get_balance", (account, payload, reply) -> reply.add("balance", balances(account)));
        server.handler("set_default_tender", this::setDefaultTender);
        server.handler("set_landano_tender", this::setLandanoTender);
        server.handler("set_pin_unencrypted", this::setPin);
        server.handler("forgot_pin", (account, payload) -> forgotPin(account));
        server.rawRoute(PAYTOOLS_PREFIX, this::deletePaytool);
        server.publicRawRoute(PAYMENT_SERVER_PREFIX, this::paymentServer);
    }

    /** The shop id of the list outside an order (PaymentMethodsActivity.shopId() without a shop). */
    static final long NO_SHOP = -1;

    /**
     * Whether the shop (a catalog shop, the club's shop when shop is null, or none at all: the
     * user's own list, where every tool is usable) takes the tool.
     */
    static boolean allowedAt(CommerceStore.Paytool paytool, long shopId, Catalogs.Shop shop) {
        if (shop == null && shopId == NO_SHOP) {
            return true;
        }
        if (shop == null) {
            return shopId == ClubArea.CLUB_SHOP_ID && CommerceStore.CREDIT_CARD.equals(paytool.type);
        }
        if (!shop.accepts.contains(paytool.type)) {
            return false;
        }
        return CommerceStore.CREDIT_CARD.equals(paytool.type)
                || (shop.campusId != null && shop.campusId.equals(paytool.campusId));
    }

    private JsonElement paymentMethods(Store.Account account, long shopId) {
        synchronized (store) {
            CommerceStore commerce = store.commerce;
            Catalogs.Shop shop = commerce.catalogs.shop(shopId);
            if (shop == null && shopId != ClubArea.CLUB_SHOP_ID && shopId != NO_SHOP) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "Unknown shop " + shopId);
            }
            CommerceStore.Wallet wallet = commerce.wallet(account);
            JsonArray paymentTypes = new JsonArray();
            paymentTypes.add(paymentType("Credit card", CommerceStore.CREDIT_CARD, CommerceStore.CREDIT_CARD_GATEWAY));
            Store.Campus campus = store.campus(account.campusId);
            if (shop != null && shop.accepts.contains(CommerceStore.STUDENT_CARD) && campus != null
                    && shop.campusId != null && shop.campusId == campus.id) {
                paymentTypes.add(paymentType(campus.cardName, CommerceStore.STUDENT_CARD, campus.gateway));
            }
            // The default comes first: the app marks the first row of its list as the default.
            List<CommerceStore.Paytool> paytools = new ArrayList<>(wallet.paytools);
            paytools.sort(Comparator.comparing(paytool -> !Long.valueOf(paytool.id).equals(wallet.defaultTender)));
            JsonArray tenders = new JsonArray();
            for (CommerceStore.Paytool paytool : paytools) {
                boolean creditCard = CommerceStore.CREDIT_CARD.equals(paytool.type);
                JsonObject tender = new JsonObject();
                tender.addProperty("tender_id", paytool.id);
                tender.addProperty("name", paytool.name);
                tender.addProperty("paytool_id", paytool.id);
                tender.addProperty("default", Long.valueOf(paytool.id).equals(wallet.defaultTender));
                tender.addProperty("available_for_landano_pickup", creditCard);
                tender.addProperty("available_for_landano_delivery", creditCard);
                tender.addProperty("is_landano_pickup_tender", Long.valueOf(paytool.id).equals(account.pickupTender));
                tender.addProperty("is_landano_delivery_tender", Long.valueOf(paytool.id).equals(account.deliveryTender));
                tender.addProperty("has_balance", !creditCard);
                tender.addProperty("allowed", allowedAt(paytool, shopId, shop));
                tender.addProperty("tender_type_id", paytool.tenderTypeId());
                tender.addProperty("type", paytool.type);
                tenders.add(tender);
            }
            JsonObject methods = new JsonObject();
            methods.addProperty("shop_id", shopId);
            methods.add("payment_types", paymentTypes);
            methods.add("tenders", tenders);
            return methods;
        }
    }

    private static JsonObject paymentType(String name, String type, long gateway) {
        JsonObject paymentType = new JsonObject();
        paymentType.addProperty("name", name);
        paymentType.addProperty("type", type);
        paymentType.addProperty("gw_id", gateway);
        return paymentType;
    }

    private JsonArray balances(Store.Account account) {
        synchronized (store) {
            JsonArray balances = new JsonArray();
            for (CommerceStore.Paytool paytool : store.commerce.wallet(account).paytools) {
                if (paytool.cardOfficeAccount != null) {
                    JsonObject balance = new JsonObject();
                    balance.addProperty("tender_id", paytool.id);
                    balance.addProperty("balance",
                            CommerceStore.price("$", store.commerce.cardOffice.get(paytool.cardOfficeAccount)));
                    balances.add(balance);
                }
            }
            return balances;
        }
    }

    private JsonElement setDefaultTender(Store.Account account, JsonElement payload) {
        synchronized (store) {
            CommerceStore.Wallet wallet = store.commerce.wallet(account);
            CommerceStore.Paytool paytool = ownPaytool(wallet, CommerceStore.id(payload, "tender id"));
            wallet.defaultTender = paytool.id;
            return CommerceStore.success(paytool.name + " is your default payment method");
        }
    }

    private JsonElement setLandanoTender(Store.Account account, JsonElement payload) {
        JsonObject request = CatalogArea.object(payload);
        String serviceType = StandinServer.required(request, "service_type");
        synchronized (store) {
            CommerceStore.Paytool paytool = ownPaytool(store.commerce.wallet(account),
                    CommerceStore.id(request.get("tender_id"), "tender_id"));
            if (!CommerceStore.CREDIT_CARD.equals(paytool.type)) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST,
                        "Service fees can only be paid with a credit card");
            }
            if ("t".equals(serviceType)) {
                account.pickupTender = paytool.id;
            } else if ("d".equals(serviceType)) {
                account.deliveryTender = paytool.id;
            } else {
                throw StandinServer.badRequest("Unknown service type " + serviceType);
            }
            return CommerceStore.success(paytool.name + " pays the service fees");
        }
    }

    private JsonElement setPin(Store.Account account, JsonElement payload) {
        String pin = payload.isJsonPrimitive() ? payload.getAsString() : "";
        if (!pin.matches("[0-9]{4}")) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, "A PIN is 4 digits");
        }
        synchronized (store) {
            store.commerce.wallet(account).pin = pin;
            account.hasPin = true;
            return CommerceStore.success("Your PIN was saved");
        }
    }

    private JsonElement forgotPin(Store.Account account) {
        synchronized (store) {
            if (!account.hasPin) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST, "You have no PIN to reset");
            }
            store.commerce.wallet(account).pin = null;
            account.hasPin = false;
            store.commerce.pinResets.add(account.email);
            return CommerceStore.success("We sent a note to " + account.email + "; choose a new PIN on your next order");
        }
    }

    private JsonElement deletePaytool(StandinServer.RawRequest request) {
        if (!"DELETE".equals(request.method)) {
            throw new StandinServer.Failure(405, StandinServer.ERROR_BAD_REQUEST, "Only DELETE is served");
        }
        long id;
        try {
            id = Long.parseLong(request.rest.replace("/", ""));
        } catch (NumberFormatException e) {
            throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "Unknown path: " + request.rest);
        }
        synchronized (store) {
            CommerceStore.Wallet wallet = store.commerce.wallet(request.account);
            CommerceStore.Paytool paytool = wallet.paytool(id);
            if (paytool == null) {
                throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "No payment method " + id);
            }
            wallet.paytools.remove(paytool);
            if (Long.valueOf(id).equals(wallet.defaultTender)) {
                wallet.defaultTender = wallet.paytools.isEmpty() ? null : wallet.paytools.get(0).id;
            }
            if (Long.valueOf(id).equals(request.account.pickupTender)) {
                request.account.pickupTender = null;
            }
            if (Long.valueOf(id).equals(request.account.deliveryTender)) {
                request.account.deliveryTender = null;
            }
            return CommerceStore.success(paytool.name + " was removed");
        }
    }

    private static CommerceStore.Paytool ownPaytool(CommerceStore.Wallet wallet, long id) {
        CommerceStore.Paytool paytool = wallet.paytool(id);
        if (paytool == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND, "No payment method " + id);
        }
        return paytool;
    }

    private JsonElement paymentServer(StandinServer.RawRequest request) {
        if (!"POST".equals(request.method) || !"2".equals(request.query.get("v"))) {
            throw StandinServer.badRequest("The payment server takes POST ?v=2");
        }
        JsonObject body = request.json();
        JsonObject data = body.getAsJsonObject("data");
        JsonObject auth = body.getAsJsonObject("auth");
        if (data == null || auth == null) {
            throw StandinServer.badRequest("Missing data or auth");
        }
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonObject result;
            if ("add_paytool".equals(entry.getKey())) {
                result = addPaytool(StandinServer.required(auth, "username"),
                        CatalogArea.object(entry.getValue()).getAsJsonObject("data"));
            } else {
                result = new JsonObject();
                result.addProperty("result", false);
                result.addProperty("reason", "unpaid");
            }
            reply.add(entry.getKey() + "_result", result);
        }
        return reply;
    }

    private JsonObject addPaytool(String username, JsonObject fields) {
        JsonObject result = new JsonObject();
        synchronized (store) {
            Store.Account account = store.account(username);
            String refusal;
            CommerceStore.Paytool paytool = null;
            if (account == null) {
                refusal = "Unknown user " + username;
            } else if (fields == null || !fields.has("gateway")) {
                refusal = "Missing the card's gateway";
            } else if (fields.get("gateway").getAsLong() == CommerceStore.CREDIT_CARD_GATEWAY) {
                refusal = creditCardRefusal(fields);
                paytool = refusal == null ? creditCard(store.commerce, fields) : null;
            } else {
                Store.Campus campus = store.campus(account.campusId);
                long gateway = fields.get("gateway").getAsLong();
                // A campus with a web sign-in sends the card's id the sign-in showed.
                String numberField = campus != null && campus.signInKey != null ? "manual_id" : "card_number";
                if (campus == null || campus.gateway != gateway) {
                    refusal = "This card can't be added for your campus";
                } else if (!fields.has(numberField)) {
                    refusal = "Enter the number of your " + campus.cardName;
                } else {
                    String number = fields.get(numberField).getAsString().trim();
                    String officeAccount = CommerceStore.cardOfficeKey(gateway, number);
                    if (!number.matches("[0-9]{6,16}") || !store.commerce.cardOffice.containsKey(officeAccount)) {
                        refusal = "We couldn't find this card at " + campus.cardName;
                    } else {
                        refusal = null;
                        paytool = new CommerceStore.Paytool(store.commerce.newPaytoolId(),
                                CommerceStore.STUDENT_CARD, gateway,
                                campus.cardName + " \u2022\u2022\u2022\u2022 " + number.substring(number.length() - 4),
                                campus.id, officeAccount);
                    }
                }
            }
            if (refusal == null) {
                CommerceStore.Wallet wallet = store.commerce.wallet(account);
                for (CommerceStore.Paytool saved : wallet.paytools) {
                    if (saved.name.equals(paytool.name) && saved.gateway == paytool.gateway) {
                        refusal = "This card is already saved";
                    }
                }
                if (refusal == null) {
                    wallet.paytools.add(paytool);
                    if (wallet.defaultTender == null) {
                        wallet.defaultTender = paytool.id;
                    }
                    result.addProperty("result", true);
                    result.addProperty("paytool_id", paytool.id);
                    return result;
                }
            }
            result.addProperty("result", false);
            result.addProperty("reason", refusal);
            return result;
        }
    }

    /** The credit card of fields creditCardRefusal accepted; only its brand and last digits are kept. */
    private static CommerceStore.Paytool creditCard(CommerceStore commerce, JsonObject fields) {
        return new CommerceStore.Paytool(commerce.newPaytoolId(),
                CommerceStore.CREDIT_CARD, CommerceStore.CREDIT_CARD_GATEWAY,
                brand(digits(fields, "cardNumber")) + " \u2022\u2022\u2022\u2022 " + last4(digits(fields, "cardNumber"))
                        + " (" + fields.get("expirationDate").getAsString().substring(0, 2) + "/"
                        + fields.get("expirationDate").getAsString().substring(2) + ")",
                null, null);
    }

    /** Why the fields are not a card that can be charged, or null when they are. */
    private static String creditCardRefusal(JsonObject fields) {
        String number = digits(fields, "cardNumber");
        if (number.length() < 13 || number.length() > 19 || !luhn(number)) {
            return "The card number is not valid";
        }
        String expiry = digits(fields, "expirationDate");
        if (expiry.length() != 4) {
            return "The expiry date is not valid";
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        if (month < 1 || month > 12) {
            return "The expiry date is not valid";
        }
        if (YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), month).isBefore(YearMonth.now())) {
            return "The card has expired";
        }
        String cvv = digits(fields, "cvv");
        if (cvv.length() != (number.startsWith("34") || number.startsWith("37") ? 4 : 3)) {
            return "The security code is not valid";
        }
        if (!digits(fields, "zip_code").matches("[0-9]{5}")) {
            return "The ZIP code is not valid";
        }
        return null;
    }

    private static String digits(JsonObject fields, String key) {
        JsonElement value = fields.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().replaceAll("[ -]", "");
    }

    private static boolean luhn(String number) {
        if (!number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        } else if (number.startsWith("34") || number.startsWith("37")) {
            return "American Express";
        } else if (number.matches("5[1-5].*|2[2-7].*")) {
            return "Mastercard";
        } else if (number.startsWith("6")) {
            return "Discover";
        }
        return "Card";
    }

    private static String last4(String number) {
        return number.substring(number.length() - 4);
    }

    /** What an order takes from a student card: the card office balance must cover it. */
    static String charge(CommerceStore commerce, CommerceStore.Paytool paytool, BigDecimal amount) {
        if (paytool.cardOfficeAccount == null) {
            return null;
        }
        BigDecimal balance = commerce.cardOffice.get(paytool.cardOfficeAccount);
        if (balance.compareTo(amount) < 0) {
            return "The balance on " + paytool.name + " (" + CommerceStore.price("$", balance)
                    + ") does not cover this order";
        }
        commerce.cardOffice.put(paytool.cardOfficeAccount, balance.subtract(amount));
        return null;
    }
}
