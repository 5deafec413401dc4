/*
 * Static helpers NetworkClient uses to build OkHttp requests, check connectivity and format
 * request details for the log, with GET and POST as plain int codes.
 */
package net.garrobex;

import android.util.Log;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.action.SearchUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import util.log.Logger;

public class RequestUtils {

    static final int GET = 1;
    static final int POST = 2;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json");

    /**
     * Returns null instead of throwing when OkHttp rejects the input, for example a url without an
     * http or https scheme, so callers must check for null.
     */
    public static Request buildRequest(String url, Headers headers, int method, String body){
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);

            if(headers != null)
                builder.headers(headers);

            if(method == GET) {
                builder.get();
            } else if(method == POST) {
                // POST bodies are always labelled application/json, whatever the text holds.
                RequestBody postBody = RequestBody.create(JSON_MEDIA_TYPE, body);
                builder.post(postBody);
            }

            return builder.build();
        } catch (Exception e){
            Logger.post(Log.DEBUG, "NetworkUtils", "build request exeception:"+e.getMessage());
        }

        return null;
    }

    /**
     * Returns true only when a context exists and the system reports no active, available network,
     * and then also shows a short toast on the UI thread. With no context, or if the lookup
     * throws, the network counts as available.
     */
    public static boolean isNetworkUnavailable(){
        Context context = SearchUtils.getApplicationContext();
        if(context != null){
            boolean avaliable = true;

            try {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                avaliable = ni != null && ni.isAvailable();
            } catch (Exception ignored) {
            }

            if(!avaliable) {
                SearchUtils.postOnUiThread(() -> {
                    Toast.makeText(context, "No network connection, please connect to the network and try again." , Toast.LENGTH_SHORT).show();
                });
                return true;
            }
        }

        return false;
    }

    public static String methodName(int method){
        // Any code other than GET is named POST in the log.
        return method == GET ? "GET" : "POST";
    }

    public static String headersToString(Headers headers){
        if(headers == null)
            return "header is null";
        // Puts all headers on one log line, so "a: 1\nb: 2\n" becomes "a: 1&b: 2&".
        return headers.toString().replaceAll("\n", "&");
    }

    public static Headers defaultHeaders(){
        Headers.Builder builder = new Headers.Builder();
        builder.add("secretKey", SearchUtils.getApiKey());
        return builder.build();
    }
}
