package com.landano.data.api;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.landano.data.PrefsHelper;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a "Bearer <token>" Authorization header to every request except those to the ps host and
 * the login and refresh URLs. The token is kept in memory and reread from prefs only when none is
 * cached yet or after a login or refresh request has gone out.
 */
@Singleton
public class AuthInterceptor implements Interceptor {

    public static final String BEARER = "Bearer";
    public static final String AUTH = "Authorization";

    public static final String PATH_LOGIN = "core/mobile/login/?v=2";
    public static final String PATH_REFRESH = "core/mobile/refresh/?v=2";

    private final PrefsHelper prefsHelper;
    private final String psEndpointHost;
    private final HttpUrl mainEndpointHost;
    private String accessToken;
    private boolean useNewToken;

    @Inject
    public AuthInterceptor(final PrefsHelper prefsHelper, @Named("endpoint_landano_ps") final HttpUrl psEndpoint,
                           @Named("endpoint_landano_api") final HttpUrl mainEndpoint) {
        this.prefsHelper = prefsHelper;
        psEndpointHost = psEndpoint.host();
        mainEndpointHost = mainEndpoint;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request result = chain.request();

        if (authorizationHeaderNeeded(chain)) {
            //get new token from prefs only if empty( first run ) or header changed or we parsed new token in the last request
            if (accessToken == null || useNewToken) {
                updateAccessTokenIfNeeded();
            }
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request stays alongside this one.
            result = addAuthHeader(chain);
        } else if (isLogin(chain) || isRefresh(chain)) {
            //we have new token after login or refresh request
            useNewToken = true;
        }
        return chain.proceed(result);
    }

    /**
     * useNewToken is cleared only once prefs hold a token different from the cached one. Until
     * then every request rereads prefs.
     */
    private void updateAccessTokenIfNeeded(){
        String newToken = prefsHelper.accessToken();
        if (accessToken != null && !accessToken.equals(newToken)) {
            //token changed so we will use it
            accessToken = newToken;
            useNewToken = false;
        } else if (accessToken == null) {
            //accessToken is empty(first run)
            accessToken = newToken;
        }
    }

    private boolean authorizationHeaderNeeded(final Chain chain) {
        return !isPs(chain) && !isLogin(chain) && !isRefresh(chain);
    }

    /**
     * Compares the host only, so every path on the ps host goes without a header.
     */
    private boolean isPs(final Chain chain) {
        return chain.request().url().host().toString().equals(psEndpointHost);
    }

    private boolean isLogin(final Chain chain) {
        return chain.request().url().toString().equals(mainEndpointHost + PATH_LOGIN);
    }
    private boolean isRefresh(final Chain chain) {
        return chain.request().url().toString().equals(mainEndpointHost + PATH_REFRESH);
    }

    private Request addAuthHeader(final Chain chain) {
        // A null token formats as "Bearer null".
        final Request.Builder builder = chain.request().newBuilder().addHeader(AUTH, String.format("%s %s", BEARER, accessToken));
        return OkHttp3Instrumentation.build(builder);
    }
}
