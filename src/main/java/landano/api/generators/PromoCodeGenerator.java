/*
 * Sends the promo code as a bare JSON string, not wrapped in an object, so the whole request body
 * is that single value.
 */
package landano.api.generators;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class PromoCodeGenerator implements PayloadGenerator {

    private final String promoCode;

    public PromoCodeGenerator(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.value(promoCode);
    }

}
