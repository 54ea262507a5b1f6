/*
 * Exposes the module's shop parser to the graph. Each get() calls provideShopParser afresh and
 * throws a NullPointerException if it returns null.
 */
package com.landano.di;

import com.landano.data.api.ShopsParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideShopParserFactory implements Factory<ShopsParser> {
    private final ApiModule module;

    public ApiModule_ProvideShopParserFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ShopsParser get() {
        // This factory has no other dependencies, so the module method alone decides whether the
        // parser is new on each call or shared.
        return Preconditions.checkNotNull(this.module.provideShopParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvideShopParserFactory create(ApiModule module) {
        return new ApiModule_ProvideShopParserFactory(module);
    }

    public static ShopsParser proxyProvideShopParser(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideShopParser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
