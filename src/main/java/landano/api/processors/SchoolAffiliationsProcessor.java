/*
 * Turns a JSON array of school objects into SchoolAffiliation values in response order. Each
 * element must be an object with an integer id and a name. For example [{"id":4,"name":"North"}]
 * yields one affiliation with id 4, and an empty array gives an empty list.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import landano.api.GsonUtils;
import landano.api.Processor;
import landano.api.model.SchoolAffiliation;

public class SchoolAffiliationsProcessor implements Processor<List<SchoolAffiliation>> {
    @Override
    public List<SchoolAffiliation> process(String source) {
        JsonArray jsonArray = GsonUtils.parseJsonArray(source);

        return listFromArray(jsonArray);
    }

    private static List<SchoolAffiliation> listFromArray(JsonArray jsonArray) {
        List<SchoolAffiliation> schoolAffiliationList = new ArrayList<>();

        for (int index = 0; index < jsonArray.size(); index++) {
            JsonObject schoolJsonObject = jsonArray.get(index).getAsJsonObject();
            SchoolAffiliation affiliation = SchoolAffiliation.builder()
                    .id(schoolJsonObject.get("id").getAsInt())
                    .name(schoolJsonObject.get("name").getAsString())
                    .build();

            schoolAffiliationList.add(affiliation);
        }

        return schoolAffiliationList;
    }
}
