/*
 * Retrofit endpoint that fetches a shop's raw catalog body, with the shop id in the path and the
 * service type as a query parameter.
 */
package com.landano.data.api.catalog;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CatalogService {

    @GET("{shopId}/catalog/")
    Observable<ResponseBody> catalog(@Path("shopId") long shopId, @Query("service_type") String kioskMenuId);
}
