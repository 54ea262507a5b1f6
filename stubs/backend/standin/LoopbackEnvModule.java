/*
 * Stand-in for the app's backend server: points the app at it. Every endpoint of EnvModule is
 * answered with the stand-in's base URL and the original's path, e.g.
 * DaggerAppComponent.builder()...envModule(new LoopbackEnvModule(server.baseUrl())).
 * The payment server endpoint names the same server as "localhost" rather than "127.0.0.1":
 * AuthInterceptor leaves every request to the payment server's host without a token, so that
 * host must differ from the API's.
 */
package standin;

import com.landano.di.EnvModule;

import okhttp3.HttpUrl;

public class LoopbackEnvModule extends EnvModule {

    private final HttpUrl baseUrl;

    /** baseUrl: StandinServer.baseUrl(), "http://127.0.0.1:<port>/". */
    public LoopbackEnvModule(String baseUrl) {
        this.baseUrl = HttpUrl.parse(baseUrl);
    }

    @Override
    public HttpUrl provideLandanoEndpoint() {
        return baseUrl;
    }

    @Override
    public HttpUrl provideTapsApiEndpoint() {
        return baseUrl.resolve("core/api-proxy/users/taps/public/v2/");
    }

    @Override
    public HttpUrl provideMainAppEndpoint() {
        return baseUrl.resolve("core/mobile/api/main/");
    }

    @Override
    public HttpUrl provideShopQueueApiEndpoint() {
        return baseUrl.resolve("core/api-proxy/tv/");
    }

    @Override
    public HttpUrl providePsEndpoint() {
        return baseUrl.newBuilder().host("localhost").build();
    }
}
