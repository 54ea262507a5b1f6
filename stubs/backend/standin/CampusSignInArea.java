/*
 * Stand-in for a campus's own web sign-in, the pages ShibbolethActivity shows for a campus whose
 * card is added through it (Store.Campus.signInKey). GET campus-sign-in/<campus id>/ is a form
 * asking for the campus username and password; its POST (form fields username, password) is
 * checked against the campus accounts held here: wrong ones get the form again, right ones a page
 * holding the campus's key followed by ": <card id>", the card office number of the account's
 * card, which the app reads and sends to the payment server as "manual_id".
 */
package standin;

import java.util.HashMap;
import java.util.Map;

final class CampusSignInArea implements StandinServer.Area {

    static final String PREFIX = "/campus-sign-in/";

    private Store store;
    /** Campus accounts by campus id and username ("2/lee.lakeside"): {password, card number}. */
    private final Map<String, String[]> accounts = new HashMap<>();

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        accounts.put("2/" + StandinServer.CAMPUS_USERNAME, new String[] {StandinServer.CAMPUS_PASSWORD, "20000001"});
        server.pageRoute(PREFIX, this::page);
    }

    /** The address of the campus's sign-in page (its card form's "shibboleth_url"). */
    static String url(StandinServer server, Store.Campus campus) {
        return server.baseUrl() + PREFIX.substring(1) + campus.id + "/";
    }

    private String page(StandinServer.RawRequest request) {
        Store.Campus campus = request.rest.matches("[0-9]+/?") ? store.campus(Long.valueOf(request.rest.replace("/", ""))) : null;
        if (campus == null || campus.signInKey == null) {
            throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "No campus sign-in at " + request.rest);
        }
        if ("GET".equals(request.method)) {
            return form(campus, "");
        }
        if (!"POST".equals(request.method)) {
            throw new StandinServer.Failure(405, StandinServer.ERROR_BAD_REQUEST, "Only GET and POST are served");
        }
        Map<String, String> fields = request.form();
        String[] account = accounts.get(campus.id + "/" + fields.get("username"));
        if (account == null || !account[0].equals(fields.get("password"))) {
            return form(campus, "<p class=\"error\">The username or password is wrong</p>");
        }
        return "<html><head><title>" + campus.name + "</title></head><body><p>Signed in to " + campus.name
                + "</p><p><b>" + campus.signInKey + "</b>: " + account[1] + "</p></body></html>";
    }

    private static String form(Store.Campus campus, String error) {
        return "<html><head><title>" + campus.name + " sign-in</title></head><body><h1>" + campus.name
                + "</h1><p>Sign in to add your " + campus.cardName + "</p>" + error
                + "<form method=\"post\"><input name=\"username\"/><input name=\"password\" type=\"password\"/>"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }
}
