/*
 * Dagger module that supplies shared infrastructure: an event bus, preference stores, Android
 * system services, Firebase instance ID, resource strings, a geocoding base URL, a scheduler and
 * fixed tuning numbers. Each Context it needs comes from elsewhere in the graph. Named qualifiers
 * keep several String, long and HttpUrl values apart, so injection sites must repeat the exact
 * same name.
 */
package com.landano.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationManagerCompat;
import android.view.inputmethod.InputMethodManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.whorlwind.SharedPreferencesStorage;
import com.squareup.whorlwind.Whorlwind;
import com.landano.R;
import com.landano.data.RxBus;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@dagger.Module
public class DataModule {

    @Singleton
    @Provides
    public RxBus provideBus() {
        return new RxBus();
    }

    /**
     * Unscoped, so each injection builds a new Whorlwind. All of them use the same
     * "com.landano.whorlwind" preferences file and key alias.
     */
    @Provides
    Whorlwind provideWhorlwind(Context context) {
        return Whorlwind.create(context,
                new SharedPreferencesStorage(context, "com.landano.whorlwind"),
                "whorlwindKeyAlias");
    }

    /**
     * Qualified so it does not collide with the unqualified SharedPreferences binding below. The
     * two use separate files, "feature_flags" and "landano".
     */
    @Provides
    @Singleton
    @Named("feature_flags_shared_prefs")
    public RxSharedPreferences provideFeatureFlagsSharedPrefs(Context context) {
        return RxSharedPreferences.create(
                context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
        );
    }

    @Provides
    @Singleton
    public AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    @Provides
    @Singleton
    public RxPermissions provideRxPermission(Context context) {
        return RxPermissions.getInstance(context);
    }

    @Provides
    @Singleton
    public NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    @Provides
    @Singleton
    public InputMethodManager provideInputMethodManager(Context context) {
        // getSystemService returns Object, hence the cast, and the @Singleton scope keeps the
        // first result.
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Provides
    public FirebaseInstanceId provideGcmInstanceId() {
        // Unscoped, so FirebaseInstanceId.getInstance runs on every injection.
        return FirebaseInstanceId.getInstance();
    }

    @Provides
    @Singleton
    @Named("gcm_sender_id")
    String provideGcmSenderId(Context context) {
        return context.getString(R.string.gcm_defaultSenderId);
    }

    @Provides
    @Singleton
    @Named("google_web_api_key")
    String providePlacesApiKey(Context context){
        return context.getString(R.string.places_web_apikey);
    }

    @Provides
    @Singleton
    @Named("reverse_geocoding_url")
    HttpUrl provideReverseGeocodingBaseUrl() {
        // HttpUrl.parse returns null for an unparsable string, and a null here would fail the
        // non-null provider check when first injected.
        return HttpUrl.parse("https://maps.googleapis.com/maps/api/geocode/json");
    }

    @Provides
    @Singleton
    @Named("debounce_scheduler")
    Scheduler provideDebounceScheduler() {
        return Schedulers.computation();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("landano", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named("app_version_name")
    String provideAppVersioName() {
        return "6.2.0";
    }

    /**
     * Returned as a primitive long, and injection sites ask for it under this exact name.
     */
    @Provides
    @Singleton
    @Named("autocomplete_debounce_millis")
    long provideAutocompleteDebounceMillis() {
        return 250L;
    }

    @Provides
    @Singleton
    @Named("min_chars_for_autocomplete")
    int provideMinCharsForAutocomplete() {
        return 2;
    }

    @Provides
    @Singleton
    @Named("location_update_timeout")
    long provideLocationUpdateTimeout() {
        // Written as a product, and the value is 10000.
        return 10L * 1000L;
    }

}
