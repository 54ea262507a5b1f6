/*
 * Writes the checkout request body: an "items" array, then a "meta" object. The items are the
 * stored JSON payloads of the cart items, as built by CartConverter, written back as nested JSON.
 * Meta carries rand, the service type's remote name, shop_id and, when set, address_id.
 */
package landano.api.generators;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import landano.api.PayloadGenerator;
import landano.api.model.ServiceType;
import landano.api.model.catalog.CartItem;

public class CheckoutGenerator implements PayloadGenerator {

    private final Gson gson;
    private final long shopId;
    private final List<CartItem> cartItems;
    private final ServiceType serviceType;
    private final long rand;
    private final Long addressId;

    public CheckoutGenerator(Gson gson, long shopId, List<CartItem> cartItems, ServiceType serviceType, long rand, Long addressId) {
        this.gson = gson;
        this.shopId = shopId;
        this.cartItems = cartItems;
        this.serviceType = serviceType;
        this.rand = rand;
        this.addressId = addressId;
    }

    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.beginObject();
        emitItemsArray(writer);
        emitMeta(writer);
        writer.endObject();
    }

    /**
     * serviceType is dereferenced here without a check, so it must be non-null. A null addressId
     * leaves the key out.
     */
    private void emitMeta(JsonWriter writer) throws IOException {
        writer.name("meta")
                .beginObject()
                .name("rand")
                .value(rand)
                .name("service_type")
                .value(serviceType.remoteName())
                .name("shop_id")
                .value(shopId);

        if (addressId != null) {
            writer.name("address_id")
                    .value(addressId);
        }

        writer.endObject();
    }

    /**
     * Each stored payload is parsed back into a tree, so the request embeds it as structure rather
     * than as an escaped string.
     */
    private void emitItemsArray(JsonWriter writer) throws IOException {
        final JsonParser parser = new JsonParser();
        writer.name("items")
                .beginArray();
        for (CartItem item : cartItems) {
            gson.toJson(parser.parse(item.jsonPayload()), writer);
        }
        writer.endArray();
    }

}
