/*
 * Wraps an API call and its raw OkHttp response body in a LandanoResponse by passing both straight
 * to that constructor.
 */
package com.landano.data.api;

import okhttp3.ResponseBody;

import landano.api.ApiCall;
import landano.api.ResponseConverter;
import landano.api.LandanoResponse;

public class LandanoResponseConverter implements ResponseConverter<ApiCall, ResponseBody, LandanoResponse> {
    @Override
    public LandanoResponse convert(ApiCall response, ResponseBody body) {
        return new LandanoResponse(response, body);
    }
}
