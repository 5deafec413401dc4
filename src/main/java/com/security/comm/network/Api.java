package com.security.comm.network;

import app.sdk.remote.response.AdResponse;
import app.sdk.remote.response.ConfigResponse2;
import app.sdk.remote.response.SdkResponse;
import app.sdk.remote.response.UpdateResponse;

import h.a.l_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service. Every call posts a RequestBody.
 */
public interface Api {
    @POST("/apii/data/list")
    l_2<ConfigResponse2> getServiceConfig(@Body RequestBody body);

    @POST("/ads/data/list")
    l_2<SdkResponse> getSdk(@Body RequestBody body);

    @POST("/adp/data/list")
    l_2<AdResponse> getAd(@Body RequestBody body);

    /**
     * Same path as getServiceConfig. Only the response type the body is parsed into differs.
     */
    @POST("/apii/data/list")
    l_2<UpdateResponse> getUpdateConfig(@Body RequestBody body);
}
