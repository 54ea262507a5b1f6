/*
 * Retrofit interface with one call that sends DELETE paytools/{id}/ and emits the raw response
 * body.
 */
package com.landano.data.api.paytools;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Path;

import rx.Observable;

public interface PaytoolsService {
  @DELETE("paytools/{paytoolId}/")
  Observable<ResponseBody> deletePaytool(@Path("paytoolId") long paytoolId);
}
