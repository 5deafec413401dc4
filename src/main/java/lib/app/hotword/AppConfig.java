/*
 * A lazy singleton. init stores the application context and at once starts the hot-word request,
 * whose answer lands in hotWordData on an io thread. The URL rule comes in from outside through
 * setHotWordUrl. The getters return null until init, the setter or a successful response has run.
 */
package lib.app.hotword;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.briveto.hotword.net.ApiService;

import java.util.Locale;

import app.hotword.api.ApiClient;
import app.hotword.api.RequestParams;
import app.hotword.model.HotWordData;
import app.util.SystemUtils;
import io.reactivex.schedulers.Schedulers;
import lib.app.hotword.util.LocaleUtil;

/**
 * The process's hot-word settings (one class for the callers' lib.app.hotword, lib.tools.config,
 * app.core.config and app.modules.hotword names): the app context given at start, the hot-word
 * search URL rule from the remote config, the hot words and the ad id that the URL rule takes.
 */
public class AppConfig {
    /**
     * Created on the first getInstance; the synchronized getter stops two threads from creating
     * two instances.
     */
    private static AppConfig instance;
    private Context context;
    private String hotWordUrl;
    /**
     * Volatile because the response writes it on an io thread while screens read it from other
     * threads.
     */
    private volatile HotWordData hotWordData;
    private String googleAdId = "";

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept instead of the caller's, so an activity passed in is not
        // held for the life of the process.
        this.context = context.getApplicationContext();
        requestHotWords();
    }

    /** Fetches the hot words from the hot-word server (GET contents/hotwords) and keeps them. */
    private void requestHotWords() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing Android id is sent as an empty value rather than null.
        androidId = androidId == null ? "" : androidId;
        RequestParams params = new RequestParams().setAppId(context.getPackageName()).setAid(androidId)
                .setDeviceId(androidId).setLocal(LocaleUtil.getLocale(context))
                .setOsVersion(Build.VERSION.RELEASE)
                .setAppVersionCode(String.valueOf(SystemUtils.getAppVersionCode(context)))
                .setLan(Locale.getDefault().getLanguage())
                .setTimestamp(String.valueOf(System.currentTimeMillis()));
        ApiClient.getInstance().createService(ApiService.class).getHotWordModel(params.getMap())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> hotWordData = response.getData(), error -> { });
    }

    public Context getContext() {
        return context;
    }

    public String getHotWordUrl() {
        return hotWordUrl;
    }

    public void setHotWordUrl(String hotWordUrl) {
        this.hotWordUrl = hotWordUrl;
    }

    public HotWordData getHotWordData() {
        return hotWordData;
    }

    public String getGoogleAdId() {
        return googleAdId;
    }
}
