/*
 * Handles OkHttp 401 responses by refreshing the JWT access token and retrying the request with a
 * new Bearer header. A fair one-permit semaphore lets only one thread read and refresh the tokens
 * at a time. That thread calls the refresh endpoint synchronously and saves both new tokens.
 * Threads that were waiting then see that the stored access token no longer matches their request,
 * and they retry with the stored token. Login and refresh requests are never retried. Failures are
 * reported through tracking and bus events, and null is returned so OkHttp hands the 401 to the
 * caller.
 */
package com.landano.data.api;

import com.google.gson.stream.JsonWriter;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.landano.data.PrefsHelper;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.events.RefreshToken401Event;
import com.landano.data.events.RefreshTokenErrorEvent;
import com.landano.data.utils.DeviceUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import landano.api.RefreshResult;
import landano.api.LandanoService;
import landano.api.generators.LoginGenerator;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

@Singleton
public class JwtAuthenticator implements Authenticator {

    public static final String BEARER = "Bearer";
    public static final String AUTHORIZATION = "Authorization";
    /**
     * Both paths are appended to the main endpoint's string form and compared with the full
     * request URL, including the query string.
     */
    public static final String PATH_LOGIN = "core/mobile/login/?v=2";
    public static final String PATH_REFRESH = "core/mobile/refresh/?v=2";

    private final LandanoService landanoService;
    private final PrefsHelper prefsHelper;
    private final DeviceUtils deviceUtils;
    private final String appVersionName;
    private final RxBus bus;
    /**
     * One permit with fair ordering: the token check and refresh below run for one thread at a
     * time, and waiting threads get the permit in arrival order.
     */
    private final Semaphore authLock = new Semaphore(1, true);
    private final HttpUrl mainEndpointHost;
    private final TrackingHelper trackingHelper;

    @Inject
    public JwtAuthenticator(final PrefsHelper prefsHelper, final DeviceUtils deviceUtils, @Named("app_version_name") final String appVersionName,
                            final RxBus bus, @Named("endpoint_landano_api") final HttpUrl mainEndpoint, final LandanoService landanoService,
                            final TrackingHelper trackingHelper) {
        this.prefsHelper = prefsHelper;
        this.deviceUtils = deviceUtils;
        this.appVersionName = appVersionName;
        this.landanoService = landanoService;
        this.bus = bus;
        mainEndpointHost = mainEndpoint;
        this.trackingHelper = trackingHelper;
    }

    @Override
    public Request authenticate(final Route route, final Response response) throws IOException {
        // Any other status is left as it is, and null makes OkHttp return the response unchanged.
        if (response.code() != HTTP_UNAUTHORIZED) {
            return null;
        }

        // A 401 from login or refresh means the credentials themselves were rejected. Retrying
        // would loop, and refreshing while inside the refresh call would recurse.
        if (isLogin(response) || isRefresh(response)) {
            return null;
        }

        // The permit is taken before the tokens are read, so the compare-then-refresh steps cannot
        // interleave with another thread. The finally block releases it on every path, including
        // return and throw.
        acquireSemaphore();
        try {
            String refreshToken = prefsHelper.refreshToken();
            String actualToken = prefsHelper.accessToken();

            // another request already refreshed the token, retry with it
            if (!accessTokenUsedInRequest(response, actualToken)) {
                return addAuthHeader(response, actualToken);
            }

            // With no refresh token stored, the session cannot be renewed, so subscribers get the
            // same event as a rejected refresh.
            if (refreshToken == null) {
                trackingHelper.nullRefreshToken();
                bus.post(new RefreshToken401Event());
                return null;
            }

            // This blocking network call runs while the permit is held, so other 401s queue behind
            // it.
            retrofit2.Response<RefreshResult> dataResponse = refreshToken(refreshToken);
            trackingHelper.refreshTokenCall();

            if (dataResponse.isSuccessful()) {
                String accessToken = saveNewTokens(dataResponse);
                // This caps retries. If the chain holds this response and two earlier ones, the
                // count is 3: the new tokens are still saved, but the request is not sent again.
                if (responseCount(response) >= 3) {
                    return null;
                }
                return addAuthHeader(response, accessToken);
            } else {
                trackingHelper.badRefreshToken(refreshToken);
                // A 401 from refresh and any other failure code produce different events, so
                // subscribers can tell a rejected token from a server error.
                if (dataResponse.code() == HTTP_UNAUTHORIZED) {
                    bus.post(new RefreshToken401Event());
                } else {
                    bus.post(new RefreshTokenErrorEvent());
                }
            }
        } finally {
            authLock.release();
        }
        return null;
    }

    /**
     * Returns true when the failed request carried exactly the stored token, for example a header
     * of "Bearer abc" with "abc" stored. Any other header, or no header at all, gives false.
     */
    private boolean accessTokenUsedInRequest(final Response response, final String actualToken) {
        return String.format("%s %s", BEARER, actualToken).equals(response.request().header(AUTHORIZATION));
    }

    private retrofit2.Response<RefreshResult> refreshToken(final String refreshToken) throws IOException {
        return landanoService.refreshToken(generateBody(refreshToken)).execute();
    }

    /**
     * Interruption is rethrown unchecked. The throw happens before the try block in authenticate,
     * so no permit is released that was never acquired.
     */
    private void acquireSemaphore() {
        try {
            authLock.acquire();
        } catch (final InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private Request addAuthHeader(final Response response, final String accessToken) {
        final Request.Builder builder = response.request().newBuilder()
                .header(AUTHORIZATION, String.format("%s %s", BEARER, accessToken));
        return OkHttp3Instrumentation.build(builder);
    }

    /**
     * Walks the priorResponse chain. A first attempt counts 1, and each earlier response adds one.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    /**
     * Both tokens are written together and committed before the method returns, so a thread
     * waiting on the semaphore reads the new access token.
     */
    private String saveNewTokens(final retrofit2.Response<RefreshResult> dataResponse) {
        final String accessToken = dataResponse.body().access();
        String refreshToken = dataResponse.body().refresh();

        prefsHelper.saveJWTTokens(accessToken, refreshToken).commit();

        return accessToken;
    }

    /**
     * Builds a single JSON object from the device language, device id, app version and refresh
     * token. The two null arguments are passed as they stand.
     */
    private RequestBody generateBody(final String refreshToken) throws IOException {
        final StringWriter sw = new StringWriter();
        try (JsonWriter out = new JsonWriter(sw)) {
            final LoginGenerator loginGenerator = new LoginGenerator(deviceUtils.language(), deviceUtils.deviceId(), null, null, appVersionName, refreshToken);
            out.beginObject();
            loginGenerator.generate(out);
            out.endObject();
        }
        return RequestBody.create(MediaType.parse("application/json"), sw.toString());
    }

    /**
     * The match is exact, so a different query string or a missing slash between host and path
     * makes this false.
     */
    private boolean isLogin(final Response response) {
        return response.request().url().toString().equals(mainEndpointHost + PATH_LOGIN);
    }

    private boolean isRefresh(final Response response) {
        return response.request().url().toString().equals(mainEndpointHost + PATH_REFRESH);
    }
}
