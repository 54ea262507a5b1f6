/*
 * Builds the payment server call factory by handing the module an OkHttpClient and a base HttpUrl,
 * each taken from a provider on every get(). A null return from the module makes get() fail at
 * once with a NullPointerException rather than passing null into the graph. create builds the
 * factory from its dependencies. The static proxy method runs the same module call and check on
 * values passed in directly.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import landano.payment_server.PaymentServerCallFactory;

public final class ApiModule_ProvidePaymentServerCallFactoryFactory implements Factory<PaymentServerCallFactory> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * The URL from this provider reaches the module as its paymentServerApi argument.
     */
    private final Provider<HttpUrl> endpointProvider;

    public ApiModule_ProvidePaymentServerCallFactoryFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> endpointProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.endpointProvider = endpointProvider;
    }

    @Override
    public PaymentServerCallFactory get() {
        // The client comes before the URL here, the reverse of the order the sibling service
        // factory in this package uses.
        return Preconditions.checkNotNull(this.module.providePaymentServerCallFactory(this.clientProvider.get(), this.endpointProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidePaymentServerCallFactoryFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> endpointProvider) {
        return new ApiModule_ProvidePaymentServerCallFactoryFactory(module, clientProvider, endpointProvider);
    }

    /**
     * Suits a caller that already holds a client and URL and wants the module's null check without
     * building providers.
     */
    public static PaymentServerCallFactory proxyProvidePaymentServerCallFactory(ApiModule instance, OkHttpClient client, HttpUrl paymentServerApi) {
        return Preconditions.checkNotNull(instance.providePaymentServerCallFactory(client, paymentServerApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
