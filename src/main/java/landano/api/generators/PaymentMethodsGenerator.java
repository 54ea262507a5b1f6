/*
 * Sends the shop id as a bare JSON number, not as an object, so the whole request body is that
 * single value.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class PaymentMethodsGenerator implements PayloadGenerator {

    private final long shopId;

    public PaymentMethodsGenerator(long shopId) {
        this.shopId = shopId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.value(shopId);
    }

}
