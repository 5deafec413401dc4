/*
 * Declares one Retrofit GET call: the map entries become query parameters, and the HotWordResponse
 * arrives through an RxJava Observable.
 */
package com.briveto.hotword.net;

import app.hotword.model.HotWordResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {
    @GET("contents/hotwords")
    Observable<HotWordResponse> getHotWordModel(@QueryMap Map<String, Object> map);
}
