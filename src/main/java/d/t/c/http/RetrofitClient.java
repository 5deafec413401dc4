/*
 * Builds the app's single Retrofit instance on first use and hands out service implementations
 * from it. The constructor sets 25-second timeouts, logging, any interceptors from HttpConfig, the
 * base URL from a string resource, a Gson converter and a call adapter. HttpConfig is read only at
 * that moment, so its interceptors and factory must be set before the first getInstance call.
 */
package d.t.c.http;

import android.content.pm.ApplicationInfo;

import com.briveto.baselibrary.BaseApplication;
import com.briveto.baselibrary.R;

import java.util.concurrent.TimeUnit;


import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求封装
 */
public class RetrofitClient {

    public Retrofit retrofit;
    public final long timeoutSeconds = 25;
    public static RetrofitClient instance;

    public RetrofitClient() {

        OkHttpClient.Builder okhttpClient = new OkHttpClient.Builder();

        okhttpClient.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS);

        // 日志拦截器
        boolean debuggable = (BaseApplication.getInstance().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(
                debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added first, so it is the outermost interceptor and, in debuggable builds, logs full
        // bodies before the HttpConfig interceptors act on the request.
        okhttpClient.addInterceptor(loggingInterceptor);

        // 其它拦截器
        if (!HttpConfig.interceptors.isEmpty()){
            // Interceptors run in list order after the logging one, so an earlier entry sees the
            // request first.
            for (Interceptor interceptor:HttpConfig.interceptors){
                okhttpClient.addInterceptor(interceptor);
            }
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okhttpClient.build());
        // A base URL with a path must end in "/", or Retrofit throws here.
        builder.baseUrl(BaseApplication.getInstance().getString(R.string.base_url)); // baseUrl
        builder.addConverterFactory(GsonConverterFactory.create());
        // A custom factory from HttpConfig replaces the default RxJava2 adapter, which is what
        // lets service methods return RxJava 2 types.
        if (HttpConfig.callFactory!=null){
            builder.addCallAdapterFactory(HttpConfig.callFactory);
        }else {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }

        // 创建 retrofit
        retrofit = builder.build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null)
                    instance = new RetrofitClient();
            }
        }
        return instance;
    }


    /**
     * Retrofit builds a proxy whose methods issue calls through the client configured above.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

}
