/*
 * Parses a JSON object that holds a campus_id and a locations array into CampusLocation values in
 * array order. process reads the campus id once from the top level, and parseLocation stamps it
 * onto every location it builds. Each location needs id and name, and any missing key throws a
 * JSONException out of process.
 */
package landano.api.processors;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import landano.api.Processor;
import landano.api.model.CampusLocation;

public class CampusLocationListProccessor implements Processor<List<CampusLocation>> {
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";

    public static final String KEY_ARR_LOCATIONS = "locations";
    public static final String KEY_CAMPUS_ID = "campus_id";

    @Override
    public List<CampusLocation> process(String campusLocationListJson) throws JSONException {
        final JSONObject jsonObj = JSONObjectInstrumentation.init(campusLocationListJson);
        final long campusId = jsonObj.getLong(KEY_CAMPUS_ID);
        final JSONArray campusLocationsJson = jsonObj.getJSONArray(KEY_ARR_LOCATIONS);

        // An empty locations array yields an empty list. A missing array or campus_id has already
        // thrown above.
        final int count = campusLocationsJson.length();
        final List<CampusLocation> campusLocations = new ArrayList<>(count);

        for (int i = 0; i < count; i++)
            campusLocations.add(parseLocation(campusId, campusLocationsJson.getJSONObject(i)));

        return campusLocations;
    }

    private CampusLocation parseLocation(long campusId, JSONObject locJson) throws JSONException {
        long locationId = locJson.getLong(KEY_ID);
        String locationName = locJson.getString(KEY_NAME);

        return CampusLocation.builder()
                .campusId(campusId)
                .id(locationId)
                .name(locationName)
                .build();
    }
}
