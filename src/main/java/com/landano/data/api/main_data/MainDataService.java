/*
 * Retrofit endpoint interface returning RxJava Observables. The main-data and specific-shops POSTs
 * send a JSON body and return the raw response; live orders decode into a list.
 */
package com.landano.data.api.main_data;

import com.landano.data.api.live_orders.LiveOrder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface MainDataService {

  @POST("main-data/") Observable<ResponseBody> mainData(@Body MainDataBody payload);

  @GET("live-orders/") Observable<List<LiveOrder>> liveOrders();



  @POST("main-data-specific-shops/") Observable<ResponseBody> getShopsById(@Body ShopsPayload payload);

}
