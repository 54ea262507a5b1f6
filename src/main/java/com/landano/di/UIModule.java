/*
 * Dagger module holding two UI singletons. One is a read-only map from ServiceType to a localized
 * label, bound under the "service_type_ui_names_mapping" name. The other is a shared
 * PriceFormatter.
 */
package com.landano.di;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.landano.R;
import com.landano.data.PriceFormatter;

import dagger.Provides;

import java.util.Collections;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import landano.api.model.ServiceType;

@dagger.Module
public class UIModule {
    @Provides
    @Singleton
    @Named("service_type_ui_names_mapping")
    Map<ServiceType, String> provideServiceTypeMapping(Context context) {
        final Map<ServiceType, String> map = new ArrayMap<>();
        map.put(ServiceType.PICKUP, context.getString(R.string.service_type_pickup));
        map.put(ServiceType.DELIVERY, context.getString(R.string.service_type_delivery));
        // Wrapping keeps consumers of the shared singleton from changing its labels. Any key other
        // than PICKUP or DELIVERY looks up as null.
        return Collections.unmodifiableMap(map);
    }

    @Provides
    @Singleton
    PriceFormatter providePriceFormatter() {
        return new PriceFormatter();
    }
}
