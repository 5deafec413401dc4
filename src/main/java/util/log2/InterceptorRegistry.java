package util.log2;

import java.util.ArrayList;

import app.core.common.http.HttpConfig;

import o.j_2;

import okhttp3.Interceptor;

public class InterceptorRegistry {
    public InterceptorRegistry() {
    }

    public static void initInterceptors(ArrayList<Interceptor> interceptors, j_2.a_2 listener) {
        // Interceptors are added only while the list is empty. The call factory is replaced on
        // every call.
        if (HttpConfig.interceptors.isEmpty()) {
            HttpConfig.interceptors.addAll(interceptors);
        }

        HttpConfig.callFactory = listener;
    }
}
