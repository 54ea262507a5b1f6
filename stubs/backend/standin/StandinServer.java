/*
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on loopback
 * (127.0.0.1) that speaks the protocol of the app's API library (landano.api): a POST of a JSON
 * object to /core/mobile/[segment[/segment]]/?v=2.
 *
 * - No path: a session call. The Authorization header carries "Bearer <access token>"; every key
 *   of the body names a handler ("user_info", "campuses", ...) and holds that handler's payload
 *   ("" when it has none). The reply holds one key per handler with its value. A missing, unknown
 *   or expired access token is answered with HTTP 401, which makes the app renew it through
 *   /refresh/.
 * - A path ("login", "refresh", "register", "campus_list", "forgot_password/<email>"): a route
 *   that reads the root fields of the body; a route that opens a session (login) then answers the
 *   handlers requested inside "data" like a session call.
 * - An error is a reply {"error": <code>, "error_text": <message>} (the codes below), with HTTP 200
 *   unless said otherwise. The session-less routes register and forgot_password always answer in
 *   that form, with "error": 1 meaning done.
 *
 * Besides that protocol, a raw route (rawRoute, publicRawRoute) answers every request whose path
 * starts with its prefix, whatever the method: the app's Retrofit services and the other hosts it
 * calls. Its reply is the JSON the route returns; a Failure gives the error form above. A page
 * route (pageRoute) answers HTML in the same way: the web pages the app shows, a campus's sign-in.
 *
 * The areas (AuthArea, UserArea) put their routes and handlers in the maps here; a new area is
 * one more class in AREAS.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandinServer implements AutoCloseable {

    /** The account the server is seeded with. */
    public static final String DEMO_EMAIL = "demo@standin.test";
    public static final String DEMO_PASSWORD = "demo-password-1";
    public static final String DEMO_FULL_NAME = "Dana Demo";
    /** The campus account of Lakeside College's web sign-in (CampusSignInArea); its card is 20000001. */
    public static final String CAMPUS_USERNAME = "lee.lakeside";
    public static final String CAMPUS_PASSWORD = "lakeside-pass-1";

    /** "error" of a session-less reply that was done. */
    public static final int DONE = 1;
    /** Malformed request: not a POST, no v=2, a body that is not a JSON object, a missing field. */
    public static final int ERROR_BAD_REQUEST = 400;
    /** Wrong email or password, or an unknown, used or expired token. */
    public static final int ERROR_NOT_AUTHENTICATED = 401;
    /** Unknown path, handler or email. */
    public static final int ERROR_NOT_FOUND = 404;
    /** The email already belongs to an account. */
    public static final int ERROR_TAKEN = 409;

    private static final String PREFIX = "/core/mobile/";

    /** A path route: answers the root fields of the reply. */
    interface Route {
        JsonObject answer(Request request);
    }

    /** A handler named in a request: answers its value for the session's account. */
    interface SessionHandler {
        JsonElement answer(Store.Account account, JsonElement payload);
    }

    /**
     * A handler that writes its answer into the reply itself: some answers are read by the app
     * under another handler's name ("get_balance" as "balance") or at the root ("checkout").
     */
    interface ReplyHandler {
        void answer(Store.Account account, JsonElement payload, JsonObject reply);
    }

    /** A raw route: answers the body of the reply (an object or an array). */
    interface RawRoute {
        JsonElement answer(RawRequest request);
    }

    /** A page route: answers an HTML page, as a campus's own web sign-in does. */
    interface PageRoute {
        String page(RawRequest request);
    }

    /** One area of the backend: installs its routes and handlers. */
    interface Area {
        void install(StandinServer server);
    }

    static final class Request {
        /** The second path segment (decoded), or null. */
        final String argument;
        final JsonObject body;

        Request(String argument, JsonObject body) {
            this.argument = argument;
            this.body = body;
        }
    }

    /** A request to a raw route. */
    static final class RawRequest {
        final String method;
        /** The path after the route's prefix (raw, with runs of "/" made one). */
        final String rest;
        /** The query parameters, decoded; the first value of each name. */
        final Map<String, String> query;
        final String body;
        /** The signed-in account for a rawRoute, null for a publicRawRoute. */
        final Store.Account account;

        RawRequest(String method, String rest, Map<String, String> query, String body,
                   Store.Account account) {
            this.method = method;
            this.rest = rest;
            this.query = query;
            this.body = body;
            this.account = account;
        }

        /** The body as a JSON object; a bad request otherwise. */
        JsonObject json() {
            try {
                return new JsonParser().parse(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw badRequest("The body is not a JSON object");
            }
        }

        /** Refuses a request by another method, or to a path below the route's. */
        RawRequest expect(String method) {
            if (!rest.isEmpty()) {
                throw new Failure(404, ERROR_NOT_FOUND, "Unknown path: " + rest);
            }
            if (!method.equals(this.method)) {
                throw new Failure(405, ERROR_BAD_REQUEST, "Only " + method + " is served");
            }
            return this;
        }

        /** A query parameter that must be a number. */
        long longParameter(String name) {
            try {
                return Long.parseLong(query.get(name));
            } catch (NumberFormatException e) {
                throw badRequest("Missing or malformed " + name);
            }
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        Map<String, String> form() {
            return parameters(body);
        }
    }

    /** A refusal: the reply {"error": code, "error_text": text} with the HTTP status given. */
    static final class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String text) {
            super(text);
            this.status = status;
            this.code = code;
        }
    }

    final Store store = new Store();
    final CampusStore campus = new CampusStore(store);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, SessionHandler> handlers = new HashMap<>();
    private final Map<String, ReplyHandler> replyHandlers = new HashMap<>();
    /** Raw routes by prefix; the value says whether the route needs a signed-in account. */
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();
    private final Map<String, Boolean> rawRouteSignedIn = new HashMap<>();
    private final Map<String, PageRoute> pageRoutes = new HashMap<>();
    private final int port;
    /** Set by refuseMainData; read by ShopArea. */
    volatile boolean mainDataRefused;
    private HttpServer server;
    private ExecutorService executor;

    /** A server for any free port. */
    public StandinServer() {
        this(0);
    }

    public StandinServer(int port) {
        this.port = port;
        Area[] areas = {new AuthArea(), new UserArea(), new SignupArea(), new DealArea(), new ShopArea(),
                new CatalogArea(), new OrderArea(), new AddressArea(), new PaymentArea(), new ClubArea(),
                new CampusSignInArea()};
        for (Area area : areas) {
            area.install(this);
        }
        Seed.into(store);
    }

    public synchronized StandinServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::exchange);
        for (Map.Entry<String, PageRoute> page : pageRoutes.entrySet()) {
            server.createContext(page.getKey(), exchange -> page(exchange, page.getKey(), page.getValue()));
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    /** "http://127.0.0.1:<port>/", once started. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public synchronized void close() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Adds an account without a campus; returns its profile id. Throws if the email is taken. */
    public long addAccount(String email, String password, String fullName) {
        Store.Account account = store.addAccount(email, password, fullName);
        if (account == null) {
            throw new IllegalArgumentException("Email already taken: " + email);
        }
        return account.id;
    }

    /** The account of the email belongs to the campus of that id, as once its user chose it. */
    public void setCampus(String email, long campusId) {
        synchronized (store) {
            existing(email).campusId = campusId;
        }
    }

    /** Emails the password reminders were sent to, oldest first. */
    public List<String> passwordReminders() {
        return store.passwordReminders();
    }

    /** The code last texted to a phone number by start_phone_verification, or null. */
    public String verificationCode(String phoneNumber) {
        String digits = SignupArea.phoneDigits(phoneNumber);
        return digits == null ? null : campus.phoneCode(digits);
    }

    /** The device token set_device_token stored for the account of the email, or null. */
    public String deviceToken(String email) {
        return campus.deviceToken(existing(email));
    }

    /**
     * A notification for the account of the email, delivered with its next main-data reply or
     * notifications call. screen null makes one the app shows at once.
     */
    public void addNotification(String email, String title, String description, String screen) {
        campus.addNotification(existing(email), title, description, screen);
    }

    /** The kiosk of a QR code takes the sessions waiting for it; returns how many. */
    public int connectKiosk(String qrCode) {
        return campus.connectKiosk(qrCode);
    }

    /**
     * An order for the account of the email at a shop, for serviceType "t" (pickup) or "d"
     * (delivery), due in 20 minutes; returns the number the shop calls it by.
     */
    public long placeOrder(String email, long shopId, String serviceType) {
        return store.addOrder(existing(email), shopId, serviceType, new BigDecimal("8.50"), 20).number;
    }

    /** The shop has the order of that id ready now, as when its due time has come. */
    public void orderReady(long orderId) {
        Store.Order order = store.order(orderId);
        if (order == null) {
            throw new IllegalArgumentException("No order " + orderId);
        }
        order.status = Store.Order.READY;
    }

    /**
     * The order of that id is minutes past the time it was promised for and not there yet: it
     * comes ten minutes from now.
     */
    public void orderLate(long orderId, int minutes) {
        synchronized (store) {
            CommerceStore.OrderInfo info = store.commerce.order(store.order(orderId).account, orderId);
            info.order.dueAt = System.currentTimeMillis() - minutes * 60_000L;
            info.heldMs = (minutes + 10 - info.shop.runningLateMinutes) * 60_000L;
        }
    }

    /**
     * What the user's rating of the order of that id kept: "<stars> stars", then the reasons chosen
     * and the comment, each after ", "; null while it is not rated.
     */
    public String orderRating(long orderId) {
        synchronized (store) {
            CommerceStore.OrderInfo info = store.commerce.order(store.order(orderId).account, orderId);
            if (info.stars == 0) {
                return null;
            }
            List<String> parts = new ArrayList<>(info.ratingReasons);
            parts.add(0, info.stars + " stars");
            if (info.ratingComment != null) {
                parts.add(info.ratingComment);
            }
            return String.join(", ", parts);
        }
    }

    /** While set, main-data calls are refused (HTTP 503), as when the backend cannot answer them. */
    public void refuseMainData(boolean refuse) {
        mainDataRefused = refuse;
    }

    private Store.Account existing(String email) {
        Store.Account account = store.account(email);
        if (account == null) {
            throw new IllegalArgumentException("No account uses " + email);
        }
        return account;
    }

    void route(String segment, Route route) {
        routes.put(segment, route);
    }

    void handler(String remoteName, SessionHandler handler) {
        handlers.put(remoteName, handler);
    }

    void replyHandler(String remoteName, ReplyHandler handler) {
        replyHandlers.put(remoteName, handler);
    }

    /**
     * Answers every request whose path starts with prefix ("/core/api-proxy/tv/"), for the
     * account of its "Authorization: Bearer <access token>" header, as AuthInterceptor sends on
     * every host but the payment server's. No or a dead token gets HTTP 401, which makes the
     * app's JwtAuthenticator renew it. The longest matching prefix wins.
     */
    void rawRoute(String prefix, RawRoute route) {
        rawRoutes.put(prefix, route);
        rawRouteSignedIn.put(prefix, true);
    }

    /** Like rawRoute, without a session: for hosts the app sends no token (the payment server). */
    void publicRawRoute(String prefix, RawRoute route) {
        rawRoutes.put(prefix, route);
        rawRouteSignedIn.put(prefix, false);
    }

    /** Answers every request whose path starts with prefix with the HTML page of route, without a session. */
    void pageRoute(String prefix, PageRoute route) {
        pageRoutes.put(prefix, route);
    }

    /** Answers into reply every handler named in requested (a session call's body or "data"). */
    void answerHandlers(JsonObject requested, Store.Account account, JsonObject reply) {
        for (Map.Entry<String, JsonElement> entry : requested.entrySet()) {
            ReplyHandler replyHandler = replyHandlers.get(entry.getKey());
            if (replyHandler != null) {
                replyHandler.answer(account, entry.getValue(), reply);
                continue;
            }
            SessionHandler handler = handlers.get(entry.getKey());
            if (handler == null) {
                throw new Failure(200, ERROR_NOT_FOUND, "Unknown handler: " + entry.getKey());
            }
            reply.add(entry.getKey(), handler.answer(account, entry.getValue()));
        }
    }

    static Failure badRequest(String text) {
        return new Failure(400, ERROR_BAD_REQUEST, text);
    }

    /** A string field that must be there and not be empty. */
    static String required(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        if (element == null || !element.isJsonPrimitive() || element.getAsString().isEmpty()) {
            throw badRequest("Missing " + key);
        }
        return element.getAsString();
    }

    static JsonObject message(int code, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", code);
        reply.addProperty("error_text", text);
        return reply;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            reply = answer(exchange);
        } catch (Failure failure) {
            status = failure.status;
            reply = message(failure.code, failure.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = message(500, "Stand-in backend failure: " + e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void page(HttpExchange exchange, String prefix, PageRoute route) throws IOException {
        int status = 200;
        String html;
        try {
            html = route.page(new RawRequest(exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawPath().substring(prefix.length()),
                    parameters(exchange.getRequestURI().getRawQuery()), text(exchange), null));
        } catch (Failure failure) {
            status = failure.status;
            html = "<html><body><p>" + failure.getMessage().replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(HttpExchange exchange) throws IOException {
        // A request target starting with "//" (the payment server's "<endpoint>/" + "/mobile/")
        // parses as an authority and a path: put the two back together.
        java.net.URI uri = exchange.getRequestURI();
        String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        String path = rawPath.replaceAll("/{2,}", "/");
        String prefix = rawPrefix(path);
        if (prefix != null) {
            Store.Account account = null;
            if (rawRouteSignedIn.get(prefix)) {
                account = store.accountForAccess(bearer(exchange));
                if (account == null) {
                    throw new Failure(401, ERROR_NOT_AUTHENTICATED, "Not signed in, or the session expired");
                }
            }
            return rawRoutes.get(prefix).answer(new RawRequest(exchange.getRequestMethod(),
                    path.substring(prefix.length()), parameters(exchange.getRequestURI().getRawQuery()),
                    text(exchange), account));
        }
        if (!path.startsWith(PREFIX)) {
            throw new Failure(404, ERROR_NOT_FOUND, "Unknown path: " + path);
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            throw new Failure(405, ERROR_BAD_REQUEST, "Only POST is served");
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null || !("&" + query + "&").contains("&v=2&")) {
            throw badRequest("Missing v=2");
        }
        JsonObject body = body(exchange);
        List<String> segments = segments(path.substring(PREFIX.length()));
        if (segments.isEmpty()) {
            Store.Account account = store.accountForAccess(bearer(exchange));
            if (account == null) {
                throw new Failure(401, ERROR_NOT_AUTHENTICATED, "Not signed in, or the session expired");
            }
            JsonObject reply = new JsonObject();
            answerHandlers(body, account, reply);
            return reply;
        }
        Route route = routes.get(segments.get(0));
        if (route == null || segments.size() > 2) {
            throw new Failure(404, ERROR_NOT_FOUND, "Unknown path: " + path);
        }
        return route.answer(new Request(segments.size() > 1 ? segments.get(1) : null, body));
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = text(exchange);
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw badRequest("The body is not a JSON object");
        }
    }

    private static String text(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The longest raw route prefix path starts with, or null. */
    private String rawPrefix(String path) {
        String longest = null;
        for (String prefix : rawRoutes.keySet()) {
            if (path.startsWith(prefix) && (longest == null || prefix.length() > longest.length())) {
                longest = prefix;
            }
        }
        return longest;
    }

    /** "a=1&b=x%20y" as a map; the first value of each name. */
    private static Map<String, String> parameters(String encoded) {
        Map<String, String> parameters = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return parameters;
        }
        try {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
                parameters.putIfAbsent(name, value);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw badRequest("Malformed parameters");
        }
        return parameters;
    }

    private static List<String> segments(String rawPath) throws UnsupportedEncodingException {
        List<String> segments = new ArrayList<>();
        for (String segment : rawPath.split("/")) {
            if (!segment.isEmpty()) {
                // URLDecoder reads "+" as a space, which a path segment does not.
                segments.add(URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8"));
            }
        }
        return segments;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    /** The tokens of a new session as the app reads them: {"access": ..., "refresh": ...}. */
    static JsonObject auth(String[] tokens) {
        JsonObject auth = new JsonObject();
        auth.addProperty("access", tokens[0]);
        auth.addProperty("refresh", tokens[1]);
        return auth;
    }

    /** The seeded state: a few campuses and the demo account. */
    private static final class Seed {
        static void into(Store store) {
            store.addCampus(new Store.Campus(1, "Northfield University", "Northfield OneCard", 1,
                    false, false, 42.3601, -71.0942));
            Store.Campus lakeside = new Store.Campus(2, "Lakeside College", "Lakeside Card", 2,
                    true, false, 41.7886, -87.5987);
            lakeside.signInKey = "LAKESIDE_CARD_ID";
            store.addCampus(lakeside);
            store.addCampus(new Store.Campus(3, "Riverbend Institute", "Riverbend ID", 1,
                    false, true, 37.4275, -122.1697));

            Store.Account demo = store.addAccount(DEMO_EMAIL, DEMO_PASSWORD, DEMO_FULL_NAME);
            demo.phoneNumber = "+15555550100";
            demo.campusId = 1L;
            demo.isStudent = true;
        }
    }
}
