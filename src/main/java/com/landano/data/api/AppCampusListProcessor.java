/*
 * Parses a campus list with the library processor and, as a side effect, writes every parsed
 * campus to the local database before returning the list.
 */
package com.landano.data.api;

import android.content.Context;

import com.landano.LandanoApp;
import com.landano.data.db.DbHelper;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import landano.api.model.Campus;
import landano.api.processors.CampusListProccessor;

public class AppCampusListProcessor extends CampusListProccessor {

    @Inject
    DbHelper dbHelper;

    /**
     * Fields are injected from the application component while the object is being built, so
     * dbHelper is set before process() can run.
     */
    public AppCampusListProcessor(Context context) {
        LandanoApp.from(context).appComponent().inject(this);
    }


    @Override
    public List<Campus> process(String value) throws JSONException {
        List<Campus> campuses = super.process(value);
        dbHelper.insertCampuses(campuses);
        return campuses;
    }
}
