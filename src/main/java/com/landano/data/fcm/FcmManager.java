/*
 * Wraps the Firebase token read in an Observable that runs it again on each subscription. A null
 * token is passed through to subscribers as is.
 */
package com.landano.data.fcm;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class FcmManager {

    @Inject
    public FcmManager() {
    }

    public Observable<String> refreshToken() {
        // The token is read when a subscriber arrives, not when this method is called.
        return Observable.defer(new FetchTokenFactory());
    }

    static final class FetchTokenFactory implements Func0<Observable<String>> {

        @Override
        public Observable<String> call() {
            //noinspection ConstantConditions
            String token = FirebaseInstanceId.getInstance().getToken();
            return Observable.just(token);
        }
    }
}
