/*
 * Keeps boolean feature switches in a dedicated preference store. fromKeyValuesJson writes them,
 * and the getters expose each flag as an RxJava 1 Observable that emits the stored value and every
 * later change.
 */
package com.landano.data;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class FeatureFlags {

    private final RxSharedPreferences rxPrefs;

    public static final String ON_TAP = "on_tap";
    public static final String KIOSK_QR_SESSION = "kiosk_qr_session";
    public static final String PERSIST_CREDENTIALS = "persist_credentials";

    @Inject
    public FeatureFlags(@Named("feature_flags_shared_prefs") RxSharedPreferences rxPrefs) {
        this.rxPrefs = rxPrefs;
    }

    public void fromKeyValuesJson(JsonObject json) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Every key is stored, including ones without a getter here. A value Gson cannot read
            // as a boolean throws, leaving the keys written before it in place.
            rxPrefs.getBoolean(entry.getKey()).set(entry.getValue().getAsBoolean());
        }
    }

    public Observable<Boolean> onTap() {
        return convertToV1(rxPrefs.getBoolean(ON_TAP, false));
    }

    public Observable<Boolean> kioskQrSession() {
        return convertToV1(rxPrefs.getBoolean(KIOSK_QR_SESSION, false));
    }

    public Observable<Boolean> persistCredentials() {
        // Unlike the other two flags, this one reads as true until a false value is stored.
        return convertToV1(rxPrefs.getBoolean(PERSIST_CREDENTIALS, true));
    }

    /**
     * Utility method to convert a V2 preference Observable to a V1 Observable
     */
    private Observable<Boolean> convertToV1(Preference<Boolean> valueV2) {
        // LATEST keeps only the newest value when a subscriber falls behind.
        return RxJavaInterop.toV1Observable(valueV2.asObservable(), BackpressureStrategy.LATEST);
    }
}
