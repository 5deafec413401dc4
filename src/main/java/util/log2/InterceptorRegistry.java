/*
 * Copies the given OkHttp interceptors into HttpConfig only when its list is still empty, so
 * repeated calls never duplicate them, but it always replaces the Retrofit call adapter factory.
 */
package util.log2;

import java.util.ArrayList;

import d.t.c.http.HttpConfig;
import okhttp3.Interceptor;
import retrofit2.CallAdapter;

public class InterceptorRegistry {
    public InterceptorRegistry() {
    }

    public static void initInterceptors(ArrayList<Interceptor> interceptors, CallAdapter.Factory listener) {
        if (HttpConfig.interceptors.isEmpty()) {
            HttpConfig.interceptors.addAll(interceptors);
        }

        HttpConfig.callFactory = listener;
    }
}
