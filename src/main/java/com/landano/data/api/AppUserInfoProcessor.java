/*
 * Parses the user info response and mirrors it locally. The user row and the club subscription are
 * replaced inside one database transaction, then preferences and feature flags are updated from
 * the same JSON. The transaction ends before any preference is written, so a failure in the
 * preference step leaves the new rows stored. A subscription that fails to parse is logged and
 * becomes null instead of failing the whole response.
 */
package com.landano.data.api;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.JsonObject;
import com.squareup.sqlbrite.BriteDatabase;
import com.landano.LandanoApp;
import com.landano.data.FeatureFlags;
import com.landano.data.db.UserClubSubscriptionDbItem;
import com.landano.data.db.UserInfoDbItem;

import javax.inject.Inject;
import javax.inject.Named;

import landano.api.GsonUtils;
import landano.api.model.UserClubSubscription;
import landano.api.model.UserInfo;
import landano.api.processors.UserInfoProcessor;

import timber.log.Timber;

public final class AppUserInfoProcessor extends UserInfoProcessor {

    @Inject BriteDatabase db;
    @Inject FeatureFlags featureFlags;
    @Inject Timber.Tree timber;
    @Inject @Named("school_affiliation") Preference<String> schoolAffiliationPreference;
    @Inject @Named("first_order_placed") Preference<Boolean> firstOrderPlacedPreference;
    @Inject @Named("disable_landano") Preference<Boolean> disableLandanoPreference;

    public AppUserInfoProcessor(Context context) {
        LandanoApp.from(context).appComponent().inject(this);
    }

    @Override
    public UserInfo process(String value) {
        UserInfo userInfo = super.process(value);
        // markSuccessful is reached only if both saves complete without throwing. end() in finally
        // then commits the transaction, or rolls it back if it was not marked, so a table is never
        // left with its delete applied but its insert missing.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            saveUserInfo(userInfo);
            saveClubSubscription(userInfo);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        setTwoStepsValidation(userInfo.twoStepsValidation());
        // The raw string is parsed again because the extra fields are read from the JSON, not from
        // the UserInfo model.
        parseAdditionalFields(GsonUtils.parseJsonObject(value));
        return userInfo;
    }

    /**
     * The two-step validation flag is kept in the preference named disable_landano.
     */
    private void setTwoStepsValidation(boolean twoStepsValidation) {
        disableLandanoPreference.set(twoStepsValidation);
    }

    private void parseAdditionalFields(JsonObject root) {
        // A missing feature_flags object is passed on as an empty object rather than skipped.
        JsonObject flags = GsonUtils.optObject(root, "feature_flags", new JsonObject());
        featureFlags.fromKeyValuesJson(flags);

        JsonObject superProperties = GsonUtils.optObject(root, "super_properties_mp", new JsonObject());
        // The preference keeps its old value when school_affiliation is absent or JSON null.
        if (superProperties.has("school_affiliation") && !superProperties.get("school_affiliation").isJsonNull()) {
            schoolAffiliationPreference.set(superProperties.get("school_affiliation").getAsString());
        }

        // This is written on every call, and GsonUtils decides the value used when the key is
        // absent.
        boolean firstOrderPlaced = GsonUtils.optBoolean(root, "first_order_placed");
        firstOrderPlacedPreference.set(firstOrderPlaced);
    }

    @Override
    protected UserClubSubscription parseSubscription(JsonObject object, long userId) {
        // Any exception, including runtime ones, is caught, so one malformed subscription becomes
        // null and the rest of the user info still parses.
        try {
            return super.parseSubscription(object, userId);
        } catch (Exception e) {
            timber.e(e, "Unable to parse club subscription, user_id=%d", userId);
            return null;
        }
    }

    private void saveUserInfo(UserInfo userInfo) {
        // A null where clause deletes every row, so only the row inserted next remains.
        db.delete("user_info", null);
        db.insert("user_info", UserInfoDbItem.valuesFrom(userInfo));
    }

    private void saveClubSubscription(UserInfo userInfo) {
        // Old subscription rows are cleared even when the new user info carries no subscription,
        // which leaves the table empty in that case.
        db.delete("club_landano_subscription", null);
        UserClubSubscription clubSubscription = userInfo.clubSubscription();
        if (clubSubscription != null) {
            db.insert("club_landano_subscription", UserClubSubscriptionDbItem.valuesFrom(clubSubscription));
        }
    }

}
