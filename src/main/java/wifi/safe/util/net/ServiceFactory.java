/*
 * An eager singleton that builds Retrofit instances for the reachability checks. All of them share
 * one OkHttpClient with 5-second connect and read timeouts.
 */
package wifi.safe.util.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Retrofit for the reachability checks: one client with short timeouts, a Retrofit per base URL.
 */
public class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new Retrofit on each call, sharing the one client. Retrofit rejects a base URL that
     * does not end in a slash.
     */
    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).build();
    }
}
