/*
 * Retrofit calls for a QR-code session: a form-encoded POST of the code, and a GET on the same
 * path that returns the session status as a KioskSession.
 */
package com.landano.data.api.kioskSession;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface KioskSessionService {
    @FormUrlEncoded
    @POST("qr-code-session/")
    Observable<ResponseBody> requestSession(@Field("qr_code") String qrCode);

    @GET("qr-code-session/")
    Observable<KioskSession> requestStatus();
}
