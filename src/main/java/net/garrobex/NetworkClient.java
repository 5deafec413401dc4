/*
 * Sends text HTTP requests through one shared OkHttp client and hands each outcome to a
 * TextCallback. load and post check their arguments and report a bad url or missing body straight
 * to the callback. Both then go through request, which logs the call, stops early when there is no
 * network or the request cannot be built, and otherwise queues the call asynchronously with a
 * ResponseCallback that delivers the result. The OkHttpClient, with its disk cache, timeouts and
 * cookie store, is built once per NetworkClient and reused for every call.
 */
package net.garrobex;

import android.util.Log;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.action.SearchUtils;
import util.log.Logger;

public class NetworkClient implements HttpClient{

    public static NetworkClient instance;

    public OkHttpClient client;

    /**
     * Creates the shared instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each building a client.
     */
    public static NetworkClient getInstance(){
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    public NetworkClient(){
        // 10 MiB response cache (10 * 1024 * 1024 = 10485760 bytes) in the folder "qury" of the
        // app's cache folder (a bare relative path is not writable on a phone); "cache" without a
        // context.
        Context context = SearchUtils.getApplicationContext();
        Cache cache = new Cache(context == null ? new File("cache") : new File(context.getCacheDir(), "qury"), 10 * 1024 * 1024);
        // Connect, read and write each time out after 10 seconds; cookies are kept in memory and
        // accepted only from the server that set them.
        client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER)))
                .build();
    }

    @Override
    public void load(String url, TextCallback callback) {
        // Without a callback there is nowhere to report a result, so the call is only logged and
        // dropped.
        if(callback == null) {
            Logger.post(Log.DEBUG, "NetworkRealClient", "callback is null.");
            return;
        }

        if(TextUtils.isEmpty(url)){
            callback.onFailure("url is empty or null.");

            Logger.post(Log.DEBUG, "NetworkRealClient", "url is empty or null.");
            return;
        }

        // load passes no headers and no body, so it always sends a plain GET.
        request(url, null, RequestUtils.GET, null, callback);
    }

    @Override
    public void post(String url, Headers headers, String body, TextCallback callback) {
        if(callback == null) {
            Logger.post(Log.DEBUG, "NetworkRealClient", "callback is null.");
            return;
        }

        if(TextUtils.isEmpty(url)){
            callback.onFailure("url is empty or null.");

            Logger.post(Log.DEBUG, "NetworkRealClient", "url is empty or null.");
            return;
        }

        // Only a null body is refused; an empty string passes this check and is still posted.
        if(body == null){
            callback.onFailure("body is null.");

            Logger.post(Log.DEBUG, "NetworkRealClient", "body is null.");
            return;
        }

        request(url, headers, RequestUtils.POST, body, callback);
    }

    public final void request(String url, Headers headers, int method, String body, TextCallback callback){
        Logger.post(Log.DEBUG, "NetworkRealClient", "Request url: "+url);
        Logger.post(Log.DEBUG, "NetworkRealClient", "Request method: "+ RequestUtils.methodName(method));
        Logger.post(Log.DEBUG, "NetworkRealClient", "Request header: "+RequestUtils.headersToString(headers));
        Logger.post(Log.DEBUG, "NetworkRealClient", "Request body:" + body);
        // The early failures below reach the callback on the caller's thread, while results of the
        // queued call arrive later on OkHttp's thread.
        if(RequestUtils.isNetworkUnavailable()){
            callback.onFailure("network is unavaliable.");

            Logger.post(Log.DEBUG, "NetworkRealClient", "network is unavaliable.");
            return;
        }

        Request request = RequestUtils.buildRequest(url, headers, method, body);
        if(request == null){
            callback.onFailure("build request failure, see detail message in log.");

            Logger.post(Log.DEBUG, "NetworkRealClient", "build request failure, see detail message in log.");
            return;
        }

        client.newCall(request).enqueue(new ResponseCallback(this, request, callback));
    }
}
