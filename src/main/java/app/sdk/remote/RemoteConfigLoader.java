package app.sdk.remote;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.security.comm.R;
import com.security.comm.network.Api;
import com.briveto.baselibrary.BaseApplication;

import d.k.c.q;
import app.core.config.AppConfig;
import d.t.c.http.ApiServiceManager;
import app.core.lib.util.AppUtils;
import app.ui.util.LogUtils;

import app.ads.mediation.AdParser;
import app.prefs.AdConfigStore;
import app.sdk.remote.request.AdRequest;
import app.sdk.remote.request.ConfigRequest;
import app.sdk.remote.request.SdkRequest;
import app.sdk.remote.response.AdModel;
import app.sdk.remote.response.ConfigModel;
import app.sdk.remote.response.SdkModel;
import app.sdk.remote.response.UpdateModel;
import app.util.ConversionKeys;

import h.a.c.a_2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Fetches four remote settings (config, update, sdk, ad) and passes each result to AdConfigStore,
 * AppConfig or AdParser. Every request carries appKey as app_name and the current version code.
 */
public class RemoteConfigLoader {
    public final String logTag = "http--->";
    /**
     * Static and empty until the first instance is constructed. After that it is package_name
     * followed by ".action.sdk.get".
     */
    public static String sdkAction = "";
    public a_2 disposables = new a_2();
    public String appKey;

    public RemoteConfigLoader() {
        appKey = BaseApplication.getInstance().getString(R.string.app_key);
        sdkAction = BaseApplication.getInstance().getString(R.string.package_name) + ".action.sdk.get";

    }

    /**
     * Stores the whole ConfigModel whenever data is present, without looking at the response code.
     */
    public void loadConfig() {
        String configKey = BaseApplication.getInstance().getString(R.string.key_config);
        ConfigRequest request = new ConfigRequest()
                .setAppName(appKey)
                .setConfigKey(configKey)
                .setAppVersionCode(AppUtils.getAppVersionCode(BaseApplication.getInstance()));
        String requestData = new q().a(request, ConfigRequest.class);
        // The JSON text goes through ConversionKeys.encode before it becomes the body, and the
        // body is still labelled as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));
        // The error handler is empty, so a failed request leaves every stored value as it was.
        h.a.c.b_2 disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getServiceConfig(body)
                .b(h.a.i.b_2.b())
                .c(h.a.i.b_2.b())
                .a(h.a.i.b_2.b())
                .a(model -> {
                    ConfigModel models = model.getData();
                    if (models != null) {
                        LogUtils.debug(logTag, "getConfig()" + new q().a(models));
                        AdConfigStore.setCommConfig(models);
                        Log.d(logTag, "getConfig: 热词" + models.getHotWordUrlRule());
                        // A missing or empty rule keeps the earlier hot word URL in AppConfig,
                        // even though the new ConfigModel is already stored.
                        if (!TextUtils.isEmpty(models.getHotWordUrlRule())) {
                            AppConfig.getInstance().setHotWordUrl(models.getHotWordUrlRule());
                        }
                    }
                }, throwable -> {

                });
        disposables.b(disposable);
    }

    /**
     * No loader here reads another's result. loadSdk reads the organic flag from AdConfigStore as
     * it stands when called.
     */
    public void loadAll() {

        loadAd();
        loadConfig();
        loadSdk();
        loadUpdate();
    }

    public void loadSdk() {
        // organic is sent as 1 when AdConfigStore reports organic, otherwise 0.
        SdkRequest requestModel = new SdkRequest()
                .setAppName(appKey)
                .setAppVersionCode(AppUtils.getAppVersionCode(BaseApplication.getInstance()))
                .setOrganic(AdConfigStore.isCommOrganic() ? 1 : 0);
        String requestData = new q().a(requestModel, SdkRequest.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));

        h.a.c.b_2 disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getSdk(body)
                .b(h.a.i.b_2.b())
                .c(h.a.i.b_2.b())
                .a(h.a.i.b_2.b())
                .a(model -> {
                    // Only this loader checks the code. Anything other than 200 is ignored, as is
                    // a missing datas.
                    if (model.getCode() == 200) {
                        SdkModel datas = model.getDatas();
                        if (datas != null) {
                            AdConfigStore.setCommSdkConfig(datas);
                            LogUtils.debug(logTag, "getSdk()" + new q().a(datas));
                            // Sent after setCommSdkConfig, so receivers of sdkAction find the new
                            // SdkModel already stored.
                            BaseApplication.getInstance().sendBroadcast(new Intent(sdkAction));
                        }
                    }
                }, throwable -> {
                });
        disposables.b(disposable);
    }

    /**
     * Same request shape as loadConfig. Only the key_update config key and the endpoint differ.
     */
    public void loadUpdate() {
        String configKey = BaseApplication.getInstance().getString(R.string.key_update);
        ConfigRequest request = new ConfigRequest()
                .setAppName(appKey)
                .setConfigKey(configKey)
                .setAppVersionCode(AppUtils.getAppVersionCode(BaseApplication.getInstance()));
        String requestData = new q().a(request, ConfigRequest.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));
        h.a.c.b_2 disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getUpdateConfig(body)
                .b(h.a.i.b_2.b())
                .c(h.a.i.b_2.b())
                .a(h.a.i.b_2.b())
                .a(response -> {
                    UpdateModel model = response.getData();
                    if (model != null) {
                        LogUtils.debug(logTag, "getUpdate()" + new q().a(model));
                        AdConfigStore.setCommUpdateConfig(model);
                    }
                }, throwable -> {

                });
        disposables.b(disposable);
    }

    public void loadAd() {
        // apiVersion is always 0 here.
        AdRequest model = new AdRequest()
                .setApiVersion(0)
                .setAppName(appKey)
                .setAppVersionCode(AppUtils.getAppVersionCode(BaseApplication.getInstance()));
        String requestData = new q().a(model, AdRequest.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));
        h.a.c.b_2 disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getAd(body)
                .b(h.a.i.b_2.b())
                .c(h.a.i.b_2.b())
                .a(h.a.i.b_2.b())
                .a(model1 -> {
                    List<AdModel> models = model1.getDatas();
                    // A null or empty list passes nothing to AdParser.
                    if (models != null && !models.isEmpty()) {
                        LogUtils.debug(logTag, "getAd()" + new q().a(models));
                        AdParser.uploadAdIds(models);
                    }
                }, throwable -> {
                });
        disposables.b(disposable);
    }

}
