/*
 * Wraps the module's no-argument response converter method in a Factory; get() calls the module
 * each time and rejects a null with a NullPointerException.
 */
package com.landano.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landano.api.ResponseConverter;

public final class ApiModule_ProvideResponseConverterFactory implements Factory<ResponseConverter> {
    private final ApiModule module;

    public ApiModule_ProvideResponseConverterFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ResponseConverter get() {
        // Any caching depends on the module method, because this factory keeps no instance between
        // calls.
        return Preconditions.checkNotNull(this.module.provideResponseConverter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideResponseConverterFactory create(ApiModule module) {
        return new ApiModule_ProvideResponseConverterFactory(module);
    }

    public static ResponseConverter proxyProvideResponseConverter(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideResponseConverter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
