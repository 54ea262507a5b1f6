/*
 * Retrofit GET of orders/ that sends the shop id as the shop_id query parameter and emits the
 * parsed ShopQueueResponse through an RxJava Observable.
 */
package com.landano.data.api.shop_queue_orders;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopQueueService {

    @GET("orders/")
    Observable<ShopQueueResponse> shopQueueOrders(@Query("shop_id") long shopId);
}
