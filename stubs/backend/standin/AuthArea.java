/*
 * Stand-in for the app's backend server: accounts and sessions. The routes login (LoginGenerator:
 * "auth" {username, password} or a refresh "token"), refresh (answers RefreshResult's "auth"),
 * register (SignupGenerator's "data") and forgot_password/<email>.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AuthArea implements StandinServer.Area {

    private Store store;
    private StandinServer server;

    @Override
    public void install(StandinServer server) {
        this.server = server;
        this.store = server.store;
        server.route("login", this::login);
        server.route("refresh", this::refresh);
        server.route("register", this::register);
        server.route("forgot_password", this::forgotPassword);
    }

    /**
     * Opens a session for the account of the credentials or of the refresh token, then answers the
     * handlers asked for in "data" (user_info, campuses) for it.
     */
    private JsonObject login(StandinServer.Request request) {
        Store.Account account;
        JsonElement auth = request.body.get("auth");
        if (auth != null && auth.isJsonObject()) {
            String username = StandinServer.required(auth.getAsJsonObject(), "username");
            String password = StandinServer.required(auth.getAsJsonObject(), "password");
            account = store.account(username);
            if (account == null || !account.password.equals(password)) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_AUTHENTICATED,
                        "Wrong email or password");
            }
        } else {
            account = store.takeRefreshToken(StandinServer.required(request.body, "token"));
            if (account == null) {
                throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_AUTHENTICATED,
                        "Your session has expired, please sign in again");
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("auth", StandinServer.auth(store.openSession(account)));
        JsonElement data = request.body.get("data");
        if (data != null && data.isJsonObject()) {
            server.answerHandlers(data.getAsJsonObject(), account, reply);
        }
        return reply;
    }

    /** A refresh token is good once: it is swapped for a new pair. An unknown one gets HTTP 401. */
    private JsonObject refresh(StandinServer.Request request) {
        Store.Account account = store.takeRefreshToken(StandinServer.required(request.body, "token"));
        if (account == null) {
            throw new StandinServer.Failure(401, StandinServer.ERROR_NOT_AUTHENTICATED,
                    "Unknown or used refresh token");
        }
        JsonObject reply = new JsonObject();
        reply.add("auth", StandinServer.auth(store.openSession(account)));
        return reply;
    }

    private JsonObject register(StandinServer.Request request) {
        JsonElement data = request.body.get("data");
        JsonObject fields = data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        String email = StandinServer.required(fields, "user");
        String password = StandinServer.required(fields, "password");
        String firstName = StandinServer.required(fields, "fname");
        JsonElement lastName = fields.get("lname");
        if (!email.contains("@")) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_BAD_REQUEST,
                    "Please enter a valid email address");
        }
        String fullName = lastName == null || lastName.isJsonNull() || lastName.getAsString().isEmpty()
                ? firstName : firstName + " " + lastName.getAsString();
        if (store.addAccount(email, password, fullName) == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_TAKEN,
                    "An account with " + email + " already exists");
        }
        return StandinServer.message(StandinServer.DONE, "Your account was created");
    }

    private JsonObject forgotPassword(StandinServer.Request request) {
        if (request.argument == null) {
            throw StandinServer.badRequest("Missing email");
        }
        Store.Account account = store.account(request.argument);
        if (account == null) {
            throw new StandinServer.Failure(200, StandinServer.ERROR_NOT_FOUND,
                    "No account uses " + request.argument);
        }
        store.addPasswordReminder(account.email);
        return StandinServer.message(StandinServer.DONE,
                "A password reminder was sent to " + account.email);
    }
}
