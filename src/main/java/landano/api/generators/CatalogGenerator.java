/*
 * Writes the catalog request body: shop_id, a timestamp in seconds and an optional service_type.
 */
package landano.api.generators;

import android.support.annotation.Nullable;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;
import landano.api.model.ServiceType;

public class CatalogGenerator implements PayloadGenerator {

    private final long shopId;
    private final ServiceType serviceType;
    private final long timestamp;

    public CatalogGenerator(long shopId, @Nullable ServiceType serviceType, long timestamp) {
        this.shopId = shopId;
        this.serviceType = serviceType;
        this.timestamp = timestamp;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("shop_id")
                .value(shopId);
        // The timestamp is taken to be in milliseconds. Integer division drops the remainder, so
        // 1500 becomes 1.
        long seconds = timestamp / 1000L;
        writer.name("timestamp")
                .value(seconds);
        // With no service type, the key is left out entirely rather than sent as null.
        if (serviceType != null) {
            writer.name("service_type")
                    .value(serviceType.remoteName());
        }
        writer.endObject();
    }

}
