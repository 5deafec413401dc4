package wifi.safe.model;

import com.module.wifi.utils.network.CheckNetWorkService;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Probes connectivity with two HTTP requests; one successful response is enough.
 */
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
            // the other, and a throw from the first skips the second.
            Response<ResponseBody> baiduResult = baiduService.networkConnected("http://www.baidu.com/").execute();
            Response<ResponseBody> googleResult = googleService.networkConnected("http://www.google.com/").execute();

            // A null response counts as failure, as does a non-2xx status.
            if ((baiduResult != null && baiduResult.isSuccessful()) || (googleResult != null && googleResult.isSuccessful())) {
                e.onNext("success");
                e.onComplete();
            } else {
                e.onError(new Exception("failed"));
            }
        } catch (Exception exception) {
            // Exceptions are printed and swallowed, so nothing is passed to e on this path.
            exception.printStackTrace();
        }
    }
}
