/*
 * An OkHttp interceptor that rewrites every outgoing request before handing it down the chain. The
 * URL path becomes one encoded segment, and four headers naming the app, its signature, its
 * version code and an iv value are added. Only the application context is kept, and it is read on
 * each call.
 */
package app.net.sign;

import android.content.Context;
import android.util.Log;

import app.util.ConversionKeys;
import app.util.SystemUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    public Context appContext;
    public SignInterceptor(Context context) {
        // Keeping the application context instead of the one passed in means an activity handed in
        // here is not held for as long as the interceptor lives.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The request path is replaced by the encoded package name plus the original path
        String newUrl = SignUtils.encode(appContext.getPackageName() + request.url().encodedPath());

        // The encoded value is set as the path unchanged, and the leading slash makes it absolute.
        // Scheme, host and query string come from the original URL through newBuilder.
        HttpUrl url = request.url().newBuilder().encodedPath("/" + newUrl).build();

        Request.Builder builder =
                request.newBuilder()
                .url(url)
                .addHeader("package-name",appContext.getPackageName())
                .addHeader("sign", SignUtils.encode(SignUtils.getSign(appContext)))
                .addHeader("app_version_code", String.valueOf(SystemUtils.getAppVersionCode(appContext)))
                .addHeader("iv", ConversionKeys.iv);
        request = builder.build();
        Log.d("Kavi", "MD5: "+SignUtils.encode(SignUtils.getSign(appContext)));
        return chain.proceed(request);
    }
}
