/*
 * Feeds the result of a two-site reachability probe into a Flowable. Each subscription issues one
 * blocking request through each of the two supplied Retrofit services. It then signals one success
 * string and completion if at least one response had a 2xx status, or an error otherwise. The
 * repository field is stored but not read.
 */
package wifi.safe.model;

import com.module.wifi.utils.network.CheckNetWorkService;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class InternetCheckEmitter implements io.reactivex.FlowableOnSubscribe<String> {
    public final WifiSafeRepository repository;
    public final CheckNetWorkService baiduService;
    public final CheckNetWorkService googleService;

    public InternetCheckEmitter(WifiSafeRepository repository, CheckNetWorkService baiduService, CheckNetWorkService googleService) {
        this.repository = repository;
        this.baiduService = baiduService;
        this.googleService = googleService;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<String> e) throws Exception {
        try {
            // execute() blocks, so this must run off the main thread. The requests run one after
            // the other, and a throw from either yields a null result for that probe only.
            Response<ResponseBody> baiduResult = probe(baiduService, "http://www.baidu.com/");
            Response<ResponseBody> googleResult = probe(googleService, "http://www.google.com/");

            // A response with a non-2xx code counts as failed just like a request that threw;
            // onError is reached only when both fail.
            if ((baiduResult != null && baiduResult.isSuccessful()) || (googleResult != null && googleResult.isSuccessful())) {
                e.onNext("success");
                e.onComplete();
            } else {
                e.onError(new Exception("failed"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns null instead of propagating, so one unreachable host cannot stop the other from
     * being tried.
     */
    private static Response<ResponseBody> probe(CheckNetWorkService service, String url) {
        try {
            return service.networkConnected(url).execute();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
