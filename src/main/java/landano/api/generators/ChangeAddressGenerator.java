/*
 * Writes an address-change request as an object holding the new address id and the order id. The
 * new address goes under "new_address_id", and the fields are written in this fixed order.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class ChangeAddressGenerator implements PayloadGenerator {

    private final long addressId;
    private final long orderId;

    public ChangeAddressGenerator(long addressId, long orderId) {
        this.addressId = addressId;
        this.orderId = orderId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("new_address_id")
                .value(addressId);
        writer.name("order_id")
                .value(orderId);
        writer.endObject();
    }

}
