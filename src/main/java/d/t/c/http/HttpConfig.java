package d.t.c.http;

import java.util.ArrayList;

import okhttp3.Interceptor;

/**
 * http 网络请求拦截器管理器
 */
public class HttpConfig {
  /**
   * Read only once, when RetrofitClient is first built. Later changes have no effect on that
   * client.
   */
  public static ArrayList<Interceptor> interceptors=new ArrayList<>();
  public static o.j_2.a_2 callFactory;
}
