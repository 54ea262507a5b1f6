/*
 * Holds what every call shares: an OkHttpClient, the Retrofit-generated LandanoService built from
 * a base URL, a default processor map and a Timber tree. The Builder's setters only store values.
 * build passes them to the constructor, and newCall then starts an ApiCall.Builder already seeded
 * with the factory's processors.
 */
package landano.api;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import timber.log.Timber;

/**
 * Create calls of a specific type.
 */
public class CallFactory {
    /**
     * Landano login paths
     */

    public static final String PATH_LOGIN = "login";

    final OkHttpClient client;
    final LandanoService service;
    final Map<Handler, Processor<?>> processors;

    final Timber.Tree timber;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each builder value is passed to Utils.checkNotNull before use. The processor map is copied,
     * so later changes to the caller's map do not affect this factory.
     */
    private CallFactory(Builder builder) {
        Utils.checkNotNull(builder.client, "client == null");
        Utils.checkNotNull(builder.baseUrl, "baseUrl == null");
        Utils.checkNotNull(builder.processors, "processors == null");
        Utils.checkNotNull(builder.timber, "timber == null");

        this.client = builder.client;
        // createService reads this.client, so the client has to be assigned before this line.
        this.service = createService(builder.baseUrl);
        this.processors = new HashMap<>(builder.processors);

        this.timber = builder.timber;
    }

    private LandanoService createService(HttpUrl baseUrl) {
        // Retrofit rejects a base URL whose path does not end with "/". The RxJava adapter lets
        // LandanoService methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(this.client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(LandanoService.class);
    }

    /**
     * New API call with every processor registered.
     */
    public ApiCall.Builder newCall() {
        // The processors are copied into the new builder's own map, so per-call registerProcessor
        // overrides leave this factory's map unchanged.
        return ApiCall.with(this)
                .registerProcessorsMap(this.processors);
    }

    /**
     * @return the Retrofit implementation.
     */
    public LandanoService service() {
        return service;
    }

    public static class Builder {
        private OkHttpClient client;
        private HttpUrl baseUrl;
        private Map<Handler, Processor<?>> processors;
        private Timber.Tree timber;

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setBaseUrl(HttpUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * The map is only stored here; the CallFactory constructor takes the copy.
         */
        public Builder setProcessors(Map<Handler, Processor<?>> processors) {
            this.processors = processors;
            return this;
        }

        public Builder setTimber(Timber.Tree timber) {
            this.timber = timber;
            return this;
        }

        public CallFactory build() {
            return new CallFactory(this);
        }
    }
}
