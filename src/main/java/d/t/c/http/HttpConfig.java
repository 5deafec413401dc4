/*
 * Global interceptor list and call adapter factory that RetrofitClient reads once, when it builds
 * its singleton.
 */
package d.t.c.http;

import java.util.ArrayList;

import okhttp3.Interceptor;
import retrofit2.CallAdapter;

/**
 * http 网络请求拦截器管理器
 */
public class HttpConfig {
  public static ArrayList<Interceptor> interceptors=new ArrayList<>();
  public static CallAdapter.Factory callFactory;
}
