package d.t.c.http;

/**
 * API服务管理类
 */
public class ApiServiceManager {

    /**
     * Holds no state. createService goes through the single RetrofitClient, so HttpConfig must be
     * filled before the first call.
     */
    public static ApiServiceManager instance;

    // 获取单例实例
    public static ApiServiceManager getInstance() {
        if (instance == null) {
            synchronized (ApiServiceManager.class) {
                if (instance == null) {
                    instance = new ApiServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建 Retrofit Service 实例
     * @param serviceClass API接口类
     * @param <T> 服务类类型
     * @return Service 实例
     */
    public <T> T createService(Class<T> serviceClass) {
        // 通过 RetrofitClient 创建服务实例
        return RetrofitClient.getInstance().create(serviceClass);
    }
}
