/*
 * Writes a flat JSON object naming a shop and a service type, so shop 12 gives
 * {"shop_id":12,"service_type":...} with the service type's remoteName as the value.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;
import landano.api.model.ServiceType;

public class PromptsGenerator implements PayloadGenerator {

    private final ServiceType serviceType;
    private final long shopId;

    public PromptsGenerator(ServiceType serviceType, long shopId) {
        this.serviceType = serviceType;
        this.shopId = shopId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject().name("shop_id").value(shopId).name("service_type").value(serviceType.remoteName()).endObject();
    }
}
