/*
 * Hands the module's taps parser to the graph. Each get() calls provideTapsParser and throws a
 * NullPointerException rather than returning null.
 */
package com.landano.di;

import com.landano.data.api.TapsParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTapsParserFactory implements Factory<TapsParser> {
    private final ApiModule module;

    public ApiModule_ProvideTapsParserFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public TapsParser get() {
        // Nothing is cached here, so the parser's lifetime is whatever the module method returns
        // on each call.
        return Preconditions.checkNotNull(this.module.provideTapsParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideTapsParserFactory create(ApiModule module) {
        return new ApiModule_ProvideTapsParserFactory(module);
    }

    public static TapsParser proxyProvideTapsParser(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideTapsParser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
