/*
 * Parses campus locations and stores them locally only when they belong to the campus recorded in
 * the stored user info. The campus is read from the first location, and the user info is read
 * synchronously by blocking on the database observable.
 */
package com.landano.data.api;

import android.content.Context;

import com.landano.LandanoApp;
import com.landano.data.db.DbHelper;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import landano.api.model.CampusLocation;
import landano.api.model.UserInfo;
import landano.api.processors.CampusLocationListProccessor;

public class AppCampusLocationsProcessor extends CampusLocationListProccessor {

    @Inject
    DbHelper dbHelper;

    public AppCampusLocationsProcessor(Context context) {
        LandanoApp.from(context).appComponent().inject(this);
    }

    @Override
    public List<CampusLocation> process(String value) throws JSONException {
        List<CampusLocation> campusLocations = super.process(value);
        // A null or empty result is returned unchanged, which also keeps the get(0) below from
        // failing.
        if (campusLocations == null || campusLocations.size() == 0) {
            return campusLocations;
        }

        // Only the first location's campus id is compared, and on a match the whole list is
        // stored.
        insertLocationsIfNeeded(campusLocations.get(0).campusId(), campusLocations);

        return campusLocations;
    }

    /**
     * Stores the locations only when they belong to the campus of the stored user info.
     */
    private void insertLocationsIfNeeded(long campusId, List<CampusLocation> campusLocations) {
        // This blocks the calling thread until the first user info is emitted. If that value is
        // null, nothing is stored.
        UserInfo info = dbHelper.fetchUserInfo().toBlocking().first();
        if (info == null) return;

        Long userCampusId = info.campusId();
        // userCampusId is a boxed Long, so the null check must come first, because the comparison
        // with the primitive campusId unboxes it. For example, with a user campus of 7, locations
        // for campus 7 are stored and locations for campus 9 are not.
        if (userCampusId != null && userCampusId == campusId)
            dbHelper.insertLocations(campusLocations);
    }

}
