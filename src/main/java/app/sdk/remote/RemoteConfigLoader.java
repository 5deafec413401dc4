/*
 * Fetches four kinds of remote settings (ad lists, common config, SDK config, update info) and
 * passes each result to local stores. Each load method builds a request object, turns it into JSON
 * with Gson, runs that through ConversionKeys.encode and posts it through an Api service from
 * ApiServiceManager. Subscribing and observing both happen on the io scheduler, so the success
 * handlers, including store writes and the broadcast, run off the main thread. Errors go to empty
 * handlers, so a failed call writes nothing and earlier stored values stay as they were.
 */
package app.sdk.remote;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.security.comm.R;
import com.security.comm.network.Api;
import com.briveto.baselibrary.BaseApplication;

import com.google.gson.Gson;
import lib.app.hotword.AppConfig;
import d.t.c.http.ApiServiceManager;
import app.util.SystemUtils;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RemoteConfigLoader {
    public final String logTag = "http--->";
    /**
     * Static, but filled only by the constructor, so it stays empty until the first loader is
     * created; loadSdk broadcasts an Intent with this action.
     */
    public static String sdkAction = "";
    /**
     * Receives every subscription made by the load methods; nothing here disposes it, so clearing
     * it from outside is the only way to cancel requests still in flight.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public String appKey;

    /**
     * Reads string resources through BaseApplication.getInstance(), so the application object must
     * already exist; each new loader also overwrites the static sdkAction.
     */
    public RemoteConfigLoader() {
        appKey = BaseApplication.getInstance().getString(R.string.app_key);
        sdkAction = BaseApplication.getInstance().getString(R.string.package_name) + ".action.sdk.get";

    }

    /**
     * Asks for common config under the key_config resource; unlike loadSdk, the response code is
     * not checked, only whether data is null.
     */
    public void loadConfig() {
        String configKey = BaseApplication.getInstance().getString(R.string.key_config);
        ConfigRequest request = new ConfigRequest()
                .setAppName(appKey)
                .setConfigKey(configKey)
                .setAppVersionCode(SystemUtils.getAppVersionCode(BaseApplication.getInstance()));
        String requestData = new Gson().toJson(request, ConfigRequest.class);
        // The body carries the output of ConversionKeys.encode rather than the raw Gson JSON, even
        // though the media type says JSON; every load method sends its request this way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));
        Disposable disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getServiceConfig(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(model -> {
                    ConfigModel models = model.getData();
                    if (models != null) {
                        LogUtils.debug(logTag, "getConfig()" + new Gson().toJson(models));
                        AdConfigStore.setCommConfig(models);
                        Log.d(logTag, "getConfig: 热词" + models.getHotWordUrlRule());
                        // A null or empty rule leaves AppConfig's hot-word URL unchanged, although
                        // the model holding that empty rule has already been saved above.
                        if (!TextUtils.isEmpty(models.getHotWordUrlRule())) {
                            AppConfig.getInstance().setHotWordUrl(models.getHotWordUrlRule());
                        }
                    }
                }, throwable -> {

                });
        disposables.add(disposable);
    }

    /**
     * Starts all four requests back to back without waiting, so their responses can be handled in
     * any order; loadSdk reads the organic flag before any of these responses arrive.
     */
    public void loadAll() {

        loadAd();
        loadConfig();
        loadSdk();
        loadUpdate();
    }

    /**
     * Sends organic as 1 or 0 from the stored flag; only a code of 200 with non-null datas is
     * stored and announced.
     */
    public void loadSdk() {
        SdkRequest requestModel = new SdkRequest()
                .setAppName(appKey)
                .setAppVersionCode(SystemUtils.getAppVersionCode(BaseApplication.getInstance()))
                .setOrganic(AdConfigStore.isCommOrganic() ? 1 : 0);
        String requestData = new Gson().toJson(requestModel, SdkRequest.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));

        Disposable disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getSdk(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(model -> {
                    if (model.getCode() == 200) {
                        SdkModel datas = model.getDatas();
                        if (datas != null) {
                            AdConfigStore.setCommSdkConfig(datas);
                            LogUtils.debug(logTag, "getSdk()" + new Gson().toJson(datas));
                            // Sent after setCommSdkConfig, so a receiver that reads the store on
                            // this broadcast sees the new values.
                            BaseApplication.getInstance().sendBroadcast(new Intent(sdkAction));
                        }
                    }
                }, throwable -> {
                });
        disposables.add(disposable);
    }

    /**
     * Same request shape as loadConfig, but with the key_update resource and the update endpoint.
     */
    public void loadUpdate() {
        String configKey = BaseApplication.getInstance().getString(R.string.key_update);
        ConfigRequest request = new ConfigRequest()
                .setAppName(appKey)
                .setConfigKey(configKey)
                .setAppVersionCode(SystemUtils.getAppVersionCode(BaseApplication.getInstance()));
        String requestData = new Gson().toJson(request, ConfigRequest.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));
        Disposable disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getUpdateConfig(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    UpdateModel model = response.getData();
                    if (model != null) {
                        LogUtils.debug(logTag, "getUpdate()" + new Gson().toJson(model));
                        AdConfigStore.setCommUpdateConfig(model);
                    }
                }, throwable -> {

                });
        disposables.add(disposable);
    }

    /**
     * api_version is sent as 0; a null or empty ad list triggers no call to AdParser at all.
     */
    public void loadAd() {
        AdRequest model = new AdRequest()
                .setApiVersion(0)
                .setAppName(appKey)
                .setAppVersionCode(SystemUtils.getAppVersionCode(BaseApplication.getInstance()));
        String requestData = new Gson().toJson(model, AdRequest.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ConversionKeys.encode(requestData));
        Disposable disposable = ApiServiceManager.getInstance()
                .createService(Api.class)
                .getAd(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(model1 -> {
                    List<AdModel> models = model1.getDatas();
                    if (models != null && !models.isEmpty()) {
                        LogUtils.debug(logTag, "getAd()" + new Gson().toJson(models));
                        AdParser.uploadAdIds(models);
                    }
                }, throwable -> {
                });
        disposables.add(disposable);
    }

}
