/*
 * Retrofit service with four POST calls that each send a raw request body and return an RxJava
 * Observable of the parsed response.
 */
package com.security.comm.network;

import app.sdk.remote.response.AdResponse;
import app.sdk.remote.response.ConfigResponse2;
import app.sdk.remote.response.SdkResponse;
import app.sdk.remote.response.UpdateResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {
    @POST("/apii/data/list")
    Observable<ConfigResponse2> getServiceConfig(@Body RequestBody body);

    @POST("/ads/data/list")
    Observable<SdkResponse> getSdk(@Body RequestBody body);

    @POST("/adp/data/list")
    Observable<AdResponse> getAd(@Body RequestBody body);

    /**
     * Uses the same path as getServiceConfig; only the response type it is parsed into differs.
     */
    @POST("/apii/data/list")
    Observable<UpdateResponse> getUpdateConfig(@Body RequestBody body);
}
