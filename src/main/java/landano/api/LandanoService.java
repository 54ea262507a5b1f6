/*
 * Retrofit endpoints for the mobile API, each a POST with a raw body and the v=2 query parameter.
 * The Observable methods differ only in how many path segments follow /core/mobile/. Token refresh
 * returns a Call parsed into RefreshResult rather than a raw body.
 */
package landano.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Indicate a simple POST request to "/core/mobile/".
 */
public interface LandanoService {
    @POST("/core/mobile/?v=2")
    Observable<ResponseBody> root(@Body RequestBody payload);

    @POST("/core/mobile/{segment}/?v=2")
    Observable<ResponseBody> segment(@Path("segment") String segment, @Body RequestBody payload);

    @POST("/core/mobile/{first_segment}/{second_segment}/?v=2")
    Observable<ResponseBody> doubleSegment(
            @Path("first_segment") String segment,
            @Path("second_segment") String secondSegment,
            @Body RequestBody payload);

    @POST("/core/mobile/refresh/?v=2")
    Call<RefreshResult> refreshToken(@Body RequestBody payload);
}
