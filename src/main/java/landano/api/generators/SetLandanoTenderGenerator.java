/*
 * Writes a JSON object that pairs a tender id with a service type, sending the service type's
 * remoteName string as the value, e.g. {"tender_id":7,"service_type":...}.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;
import landano.api.model.ServiceType;

public class SetLandanoTenderGenerator implements PayloadGenerator {

    private final long tenderId;
    private final ServiceType serviceType;

    public SetLandanoTenderGenerator(long tenderId, ServiceType serviceType) {
        this.tenderId = tenderId;
        this.serviceType = serviceType;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("tender_id").value(tenderId);
        writer.name("service_type").value(serviceType.remoteName());
        writer.endObject();
    }
}
