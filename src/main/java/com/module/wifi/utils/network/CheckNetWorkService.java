/*
 * Declares a Retrofit GET whose @Url parameter gives the full target on each call, returning the
 * raw body.
 */
package com.module.wifi.utils.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A plain GET of a whole URL; only the status of the answer is read.
 */
public interface CheckNetWorkService {
    @GET
    Call<ResponseBody> networkConnected(@Url String url);
}
