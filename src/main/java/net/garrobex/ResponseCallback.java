/*
 * Turns an OkHttp response into a single call on the wrapped TextCallback, using the stored
 * request only for the URL in log lines. onResponse reads the body into a string and treats a
 * missing body, a failed read or a non-2xx status as failure. For an error status, the body text
 * itself becomes the failure message.
 */
package net.garrobex;

import android.util.Log;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import util.log.Logger;

/**
 * Adapts OkHttp's Callback to TextCallback and logs URL and outcome at Log.DEBUG. Runs on
 * OkHttp's dispatcher thread.
 */
public class ResponseCallback implements Callback {
    public final Request request;
    public final TextCallback callback;

    public ResponseCallback(NetworkClient client, Request request, TextCallback callback){
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: URL=>"+request.url().toString());
        Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: MSG=>"+e.toString());
        // The callback gets the exception's message, which can be null for an IOException without
        // one.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response == null || response.body() == null) {
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: URL=>"+request.url().toString());
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: MSG=>response is null");
            callback.onFailure("response is null");
            return;
        }

        // Reads the whole body into memory. An IOException here is reported through onFailure.
        String data;
        try {
            // string() consumes the body, so it is read once here and the same text is reused for
            // logging and for the callback.
            data = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        if(data == null){
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: URL=>"+request.url().toString());
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: MSG=>response is null");
            callback.onFailure("response is null");
            return;
        }

        // isSuccessful covers codes 200 to 299; for any other code, such as 404, the body text
        // read above is passed to onFailure.
        if(!response.isSuccessful()){
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: URL=>"+request.url().toString());
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: Code=>"+response.code());
            Logger.post(Log.DEBUG, "NetworkRealClient", "Response failure: Data=>" + data);
            callback.onFailure(data);
            return;
        }

        Logger.post(Log.DEBUG, "NetworkRealClient", "Response success: URL=>"+request.url().toString());
        Logger.post(Log.DEBUG, "NetworkRealClient", "Response success: Data=>"+data);
        callback.onSuccess(data);
        response.close();
    }
}
