/*
 * Lazily created, process-wide Retrofit client for the hot word API. An OkHttp client with
 * 25-second timeouts and a logging interceptor is built as a field initializer. The constructor
 * wraps it in Retrofit with Gson conversion, RxJava2 call adapters and a base URL from the
 * base_url string resource. Callers obtain an API interface through getInstance and createService.
 */
package app.hotword.api;

import com.briveto.hotword.R;

import java.util.concurrent.TimeUnit;

import lib.app.hotword.AppConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    /**
     * Read when the client's httpClient is built, so it must be set before the first getInstance;
     * true logs full request and response bodies.
     */
    public static boolean debugLogging = true;
    public final Retrofit retrofit;
    public static ApiClient instance;

    /**
     * Used for the connect and write timeouts; reads use readTimeoutSeconds.
     */
    public final int timeoutSeconds = 25;
    public final int readTimeoutSeconds = 25;
    public final OkHttpClient httpClient = new OkHttpClient()
            .newBuilder()//默认生成一个OkHttpClient.builder
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)//读取超时设置
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)//写的超时设置
            .addInterceptor(debugLogging ? new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)//添加拦截器，Interceptor
                    : new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .build();

    public ApiClient() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(httpClient);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());//接口回调
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The base URL is read from resources through AppConfig's context, so that context must be
        // available before the first getInstance call.
        retrofitBuilder.baseUrl(AppConfig.getInstance().getContext().getString(R.string.base_url));
        retrofit = retrofitBuilder.build();

    }

    /**
     * Double-checked creation: the outer check avoids locking once the client exists, and the
     * inner check keeps two threads that both saw null from building two clients.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Fails fast on a null interface; otherwise Retrofit returns a proxy that implements the given
     * API interface.
     */
    public <T> T createService(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null");
        }
        return retrofit.create(service);
    }
}
