/*
 * Parses a plan-listing response with Gson into ClubLandanoData. process reads the top-level title
 * and description, then walks the plans array, passing each object to parsePlan, which hands its
 * gui object to parsePlanGui. parsePlan and parsePlanGui are public and static, so other code can
 * reuse them on plan objects without an instance. Plan identity fields and the gui object are
 * required, while every text field goes through optString.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import landano.api.Processor;
import landano.api.model.ClubLandanoData;
import landano.api.model.ClubLandanoPlan;
import landano.api.model.ClubLandanoPlanGui;

import static landano.api.GsonUtils.optString;

/**
 * Parses the plan listing into a title, a description and one ClubLandanoPlan per entry of
 * "plans".
 */
public class ClubLandanoProcessor implements Processor<ClubLandanoData> {

    /**
     * Malformed text surfaces as Gson's unchecked parse exceptions, and a missing or non-array
     * "plans" key throws as well.
     */
    @Override
    public ClubLandanoData process(final String response) throws JSONException {
        final JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        final String title = optString(jsonObject, "title");
        final String desc = optString(jsonObject, "description");

        final JsonArray plansArray = jsonObject.get("plans").getAsJsonArray();
        // Sized to the array length up front; plans keep the array's order.
        final List<ClubLandanoPlan> plans = new ArrayList<>(plansArray.size());
        for (int i = 0, size = plansArray.size(); i < size; ++i) {
            plans.add(parsePlan(plansArray.get(i).getAsJsonObject()));
        }

        return ClubLandanoData.builder()
                .title(title)
                .description(desc)
                .plans(plans)
                .build();
    }

    /**
     * id, club_shop, is_recurrence and gui are required: a missing key makes get return null and
     * the chained conversion throw. recurrence_text and name go through optString, so their
     * absence does not stop parsing.
     */
    public static ClubLandanoPlan parsePlan(JsonObject object) {
        long id = object.get("id").getAsLong();
        long clubShop = object.get("club_shop").getAsLong();
        boolean isRecurrence = object.get("is_recurrence").getAsBoolean();
        String recurrenceText = optString(object, "recurrence_text");
        String name = optString(object, "name");
        ClubLandanoPlanGui gui = parsePlanGui(object.get("gui").getAsJsonObject());

        return ClubLandanoPlan.builder()
                .id(id)
                .clubShop(clubShop)
                .isRecurrence(isRecurrence)
                .recurrenceText(recurrenceText)
                .name(name)
                .gui(gui)
                .build();
    }

    /**
     * Reads three groups of five display strings (promo, opt-out and opt-in, each with title,
     * subtitle, description, colour hex code and image URL), then four checkout texts and a
     * background image URL. All twenty go through optString, so none is required.
     */
    public static ClubLandanoPlanGui parsePlanGui(JsonObject jsonGui) {
        final String promoTitle = optString(jsonGui, "promo_title");
        final String promoSubtitle = optString(jsonGui, "promo_subtitle");
        final String promoDescription = optString(jsonGui, "promo_desc");
        final String promoColorHexCode = optString(jsonGui, "promo_color");
        final String promoImageUrl = optString(jsonGui, "promo_image_url");

        // Keys prefixed opt_out_ feed the out* builder fields, which drop the opt_ prefix.
        final String outTitle = optString(jsonGui, "opt_out_title");
        final String outSubtitle = optString(jsonGui, "opt_out_subtitle");
        final String outDescription = optString(jsonGui, "opt_out_desc");
        final String outColorHexCode = optString(jsonGui, "opt_out_color");
        final String outImageUrl = optString(jsonGui, "opt_out_image_url");

        // Keys prefixed opt_in_ feed the in* builder fields in the same way.
        final String inTitle = optString(jsonGui, "opt_in_title");
        final String inSubtitle = optString(jsonGui, "opt_in_subtitle");
        final String inDescription = optString(jsonGui, "opt_in_desc");
        final String inColorHexCode = optString(jsonGui, "opt_in_color");
        final String inImageUrl = optString(jsonGui, "opt_in_image_url");

        final String checkoutDeliveryText = optString(jsonGui, "checkout_delivery_text");
        final String checkoutDeliveryButtonText = optString(jsonGui, "checkout_delivery_button_text");
        final String checkoutPickupText = optString(jsonGui, "checkout_pickup_text");
        final String checkoutPickupButtonText = optString(jsonGui, "checkout_pickup_button_text");

        final String backgroundImageUrl = optString(jsonGui, "background_image_url");

        return ClubLandanoPlanGui.builder()
                .promoTitle(promoTitle)
                .promoSubtitle(promoSubtitle)
                .promoDescription(promoDescription)
                .promoColorHexCode(promoColorHexCode)
                .promoImageUrl(promoImageUrl)
                .outTitle(outTitle)
                .outSubtitle(outSubtitle)
                .outDescription(outDescription)
                .outColorHexCode(outColorHexCode)
                .outImageUrl(outImageUrl)
                .inTitle(inTitle)
                .inSubtitle(inSubtitle)
                .inDescription(inDescription)
                .inColorHexCode(inColorHexCode)
                .inImageUrl(inImageUrl)
                .checkoutDeliveryText(checkoutDeliveryText)
                .checkoutDeliveryButtonText(checkoutDeliveryButtonText)
                .checkoutPickupText(checkoutPickupText)
                .checkoutPickupButtonText(checkoutPickupButtonText)
                .backgroundImageUrl(backgroundImageUrl)
                .build();
    }
}
