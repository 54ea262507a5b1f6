/*
 * Retrofit endpoints that return taps as an Observable list: all taps, or the taps for one order
 * passed as order_id.
 */
package com.landano.data.api.taps;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TapsService {
  @GET("taps/")
  Observable<List<Tap>> taps();

  @GET("taps-for-order/")
  Observable<List<Tap>> tapsForOrder(@Query("order_id") long orderId);
}
