/*
 * Gives Retrofit the RxJava2 call adapter, which lets service methods return RxJava2 types such as
 * Observable instead of Call.
 */
package app.net.sign;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The call adapter RetrofitClient uses (HttpConfig.callFactory): the config Api returns Observables.
 */
public class NetworkConfig {

    public static CallAdapter.Factory getDefaultConfig() {
        return RxJava2CallAdapterFactory.create();
    }
}
