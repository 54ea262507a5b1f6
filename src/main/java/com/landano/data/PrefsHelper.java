/*
 * Reads and writes app settings through one SharedPreferences instance: the title and coordinates
 * of the preferred shop list, the saved login email and password, a version number and a pair of
 * JWT tokens. Getters return null when a value is absent, while several savers hand back an
 * uncommitted editor so the caller chooses commit or apply. removeUserData and deleteTokens each
 * clear a separate group of keys.
 */
package com.landano.data;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.ui.login.LoginData;

import javax.inject.Inject;

import landano.api.model.Location;

/**
 * A wrapper class for all {@link android.content.SharedPreferences} calls.
 *
 */
public class PrefsHelper {

    public static final String USER_EMAIL = "user_email";
    public static final String USER_PASSWORD = "user_password";

    public static final String PREFERRED_SHOP_LIST_TITLE = "PrefsHelper.lastSopListTitle";
    public static final String PREFERRED_SHOP_LIST_LAT = "PrefsHelper.preferredShopListLatitude";
    public static final String PREFERRED_SHOP_LIST_LNG = "PrefsHelper.preferredShopListLongitude";
    public static final String VERSION = "PrefsHelper.version";

    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";

    private final SharedPreferences sharedPreferences;

    @Inject
    public PrefsHelper(SharedPreferences prefs) {
        this.sharedPreferences = prefs;
    }

    @Nullable
    public String getPreferredShopListTitle() {
        return sharedPreferences.getString(PREFERRED_SHOP_LIST_TITLE, null);
    }

    @Nullable
    public Location getPreferredShopListLocation() {
        // Coordinates are kept as strings, and both must be present and parse as doubles. Stored
        // "1.5" and "2.25" give Location(1.5, 2.25), while a missing or malformed half yields
        // null.
        String lat = sharedPreferences.getString(PREFERRED_SHOP_LIST_LAT, null);
        String lng = sharedPreferences.getString(PREFERRED_SHOP_LIST_LNG, null);
        if (lat != null && lng != null) {
            try {
                return Location.create(Double.parseDouble(lat), Double.parseDouble(lng));
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    @SuppressLint("CommitPrefEdits")
    public void savePreferredShopListTitle(@Nullable String title) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Null and empty titles both remove the key, so the getter reports null rather than an
        // empty string.
        if (TextUtils.isEmpty(title)) {
            editor.remove(PREFERRED_SHOP_LIST_TITLE);
        } else {
            editor.putString(PREFERRED_SHOP_LIST_TITLE, title);
        }
        // commit writes synchronously, so the title is on disk when this returns.
        editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public void savePreferredShopListLocation(@Nullable Location location) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (location == null) {
            editor.remove(PREFERRED_SHOP_LIST_LAT);
            editor.remove(PREFERRED_SHOP_LIST_LNG);
        } else {
            String lat = String.valueOf(location.latitude());
            String lng = String.valueOf(location.longitude());
            editor.putString(PREFERRED_SHOP_LIST_LAT, lat);
            editor.putString(PREFERRED_SHOP_LIST_LNG, lng);
        }
        editor.commit();
    }

    /**
     * Clears the login and shop-list keys but leaves the version and the JWT tokens. apply writes
     * in the background.
     */
    public void removeUserData() {
        sharedPreferences.edit()
                .remove(USER_EMAIL)
                .remove(USER_PASSWORD)
                .remove(PREFERRED_SHOP_LIST_TITLE)
                .remove(PREFERRED_SHOP_LIST_LAT)
                .remove(PREFERRED_SHOP_LIST_LNG)
                .apply();
    }

    @Nullable
    public Long version() {
        // -1 marks an absent version, so a stored -1 also reads as null.
        long version = sharedPreferences.getLong(VERSION, -1);
        return version == -1 ? null : version;
    }

    @Nullable
    public LoginData credentials() {
        String email = sharedPreferences.getString(USER_EMAIL, null);
        String password = sharedPreferences.getString(USER_PASSWORD, null);
        // Both fields must be non-empty. One alone counts as no saved credentials.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) return null;
        LoginData data = new LoginData();
        data.setEmail(email);
        data.setPassword(password);
        return data;
    }

    /**
     * Use this to save any credentials. You will be able to retrieve them using
     * {@link PrefsHelper#credentials()}
     * <p>
     * This returns an editor, so you can make whatever changes you want and commit/apply.
     */
    public SharedPreferences.Editor saveCredentials(String email, String password) {
        // Nothing is stored until the caller commits or applies the returned editor.
        return sharedPreferences.edit()
                .putString(USER_EMAIL, email)
                .putString(USER_PASSWORD, password);
    }

    /**
     * Removes any stored credentials.
     */
    public SharedPreferences.Editor deleteCredentials() {
        // This is also uncommitted until the caller commits or applies it, whereas removeUserData
        // clears the same two keys directly.
        return sharedPreferences.edit()
                .remove(USER_EMAIL)
                .remove(USER_PASSWORD);
    }

    public void bumpVersion() {
        // Writes one fixed value, after which version() returns it instead of null.
        sharedPreferences.edit().putLong(VERSION, 3000358L).apply();
    }


    public SharedPreferences.Editor saveJWTTokens(String accessToken, String refreshToken) {
        // As with saveCredentials, the tokens persist only once the returned editor is committed
        // or applied.
        return sharedPreferences.edit()
                .putString(ACCESS_TOKEN, accessToken)
                .putString(REFRESH_TOKEN, refreshToken);
    }

    public String accessToken() {
        // Null when no token was saved or after deleteTokens.
        return sharedPreferences.getString(ACCESS_TOKEN, null);
    }

    public String refreshToken() {
        return sharedPreferences.getString(REFRESH_TOKEN, null);
    }

    public void deleteTokens() {
        sharedPreferences.edit()
                .remove(ACCESS_TOKEN)
                .remove(REFRESH_TOKEN)
                .apply();
    }
}
