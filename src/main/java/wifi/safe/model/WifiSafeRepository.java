/*
 * Implements the model with the platform Context, a SpeedSampler, the shared WifiInfoProvider and
 * Gson. The create methods build unevaluated items that carry only a localized title. The check
 * methods wrap an item in a one-element Flowable and run one of the mapper classes, which read the
 * provider back through getWifiInfo and mutate that same instance. Speed samples build up in a
 * list that averageSpeed reduces, and the emitter classes back the string Flowables.
 */
package wifi.safe.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.module.wifi.R;
import com.module.wifi.utils.network.CheckNetWorkService;

import wifi.safe.util.SpeedSampler;
import wifi.safe.util.WifiInfoProvider;
import wifi.safe.util.net.ServiceFactory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiSafeRepository implements WifiSafeModel {

    public Context context;
    /**
     * Holds every value passed to addSpeed, in call order; averageSpeed reads the whole list.
     */
    public List<Double> speedSamples = new ArrayList<>();
    public SpeedSampler speedMonitor;
    public WifiInfoProvider wifiInfo;
    public Gson gson;

    public WifiSafeRepository(Context context) {
        // Fails fast on a null context, since every field below and every string lookup depends on
        // it.
        Preconditions.checkNotNull(context);
        this.context = context;
        this.speedMonitor = new SpeedSampler(this.context);
        this.wifiInfo = WifiInfoProvider.getInstance(context);
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
        gson = builder.create();
    }

    /**
     * A static accessor the mapper classes use to reach the provider.
     */
    public static WifiInfoProvider getWifiInfo(WifiSafeRepository repository) {
        return repository.wifiInfo;
    }

    @Override
    public Flowable<WifiSafeItem> markAlwaysConnected(WifiSafeItem item) {
        // There is no delay here, so the item is marked during subscription on the subscribing
        // thread, unlike the three checks below.
        return Flowable.just(item).map(new AlwaysConnectedMapper(this));
    }

    @Override
    public Flowable<WifiSafeItem> checkWifiConnected(WifiSafeItem item) {
        // This placeholder title is set before subscription and is visible to anyone holding the
        // item during the one-second delay, after which ConnectedStateMapper overwrites it with
        // the connection info.
        item.setTitle(context.getString(R.string.wifi_safe_wifi_connected));
        // delay without a scheduler runs on RxJava's computation scheduler, so the mapper and
        // downstream observers run there unless an observeOn follows.
        return Flowable.just(item)
                .delay(1L, TimeUnit.SECONDS)
                .map(new ConnectedStateMapper(this));
    }

    @Override
    public Flowable<WifiSafeItem> checkWifiLevel(WifiSafeItem item) {
        return Flowable.just(item).delay(1L, TimeUnit.SECONDS).map(new WifiLevelMapper(this));
    }

    @Override
    public Flowable<WifiSafeItem> mapNetworkState(WifiSafeItem item) {
        return Flowable.just(item).delay(1L, TimeUnit.SECONDS).map(new NetworkStateMapper(this));
    }

    @Override
    public Flowable<Long> tickerSeconds(long millis) {
        // Emits 0, 1, 2 and so on, the first at once and then every millis milliseconds; ticks the
        // subscriber has not requested are dropped rather than buffered, so a millis of 500 gives
        // 0 at start and 1 half a second later.
        return Flowable.interval(0L, millis, TimeUnit.MILLISECONDS).onBackpressureDrop();
    }

    @Override
    public Flowable<String> emitWifiName() {
        return Flowable.create(new WifiNameEmitter(this), BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<String> emitInternetCheck() {
        // Both services are created again on every call of this method, and no request is sent
        // until the returned Flowable is subscribed.
        ServiceFactory factory = ServiceFactory.getInstance();
        CheckNetWorkService baiduService = factory.getRetrofit("http://www.baidu.com/").create(CheckNetWorkService.class);
        CheckNetWorkService googleService = factory.getRetrofit("http://www.google.com/").create(CheckNetWorkService.class);
        return Flowable.create(new InternetCheckEmitter(this, baiduService, googleService), BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<String> emitWifiTitle() {
        return Flowable.create(new WifiTitleEmitter(this), BackpressureStrategy.BUFFER);
    }

    @Override
    public void startMonitor() {

    }

    @Override
    public void pauseMonitor() {

    }

    @Override
    public void resumeMonitor() {

    }

    @Override
    public void stopMonitor() {

    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public String getString(int resId, String format) {
        return context.getString(resId, format);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public WifiSafeItem createNetworkConnectedItem() {
        WifiSafeItem item = new WifiSafeItem();
        item.setTitle(context.getString(R.string.wifi_safe_network_connected));
        return item;
    }

    @Override
    public WifiSafeItem createNetworkCheckItem() {
        WifiSafeItem item = new WifiSafeItem();
        item.setTitle(context.getString(R.string.wifi_safe_network_check));
        return item;
    }

    @Override
    public WifiSafeItem createSecurityItem() {
        WifiSafeItem item = new WifiSafeItem();
        item.setTitle(context.getString(R.string.wifi_safe_wifi_security));
        return item;
    }

    @Override
    public WifiSafeItem createSpeedItem() {
        WifiSafeItem item = new WifiSafeItem();
        item.setTitle(context.getString(R.string.wifi_safe_network_speed));
        return item;
    }

    @Override
    public WifiSafeItem createLevelItem() {
        WifiSafeItem item = new WifiSafeItem();
        item.setTitle(context.getString(R.string.wifi_safe_wifi_level));
        return item;
    }

    @Override
    public WifiSafeItem createConnectedItem() {
        WifiSafeItem item = new WifiSafeItem();
        item.setTitle(context.getString(R.string.wifi_safe_wifi_connected));
        return item;
    }

    @Override
    public WifiCache getWifiCache() {
        String cache = "";
        if (TextUtils.isEmpty(cache)) {
            return new WifiCache();
        } else {
            return gson.fromJson(cache, WifiCache.class);
        }
    }


    @Override
    public double getCurrentSpeed() {
        return speedMonitor.getSpeed();
    }

    @Override
    public String getWifiName() {
        // Falls back to the literal name "Wifi" when no provider was obtained.
        return wifiInfo == null ? "Wifi" : wifiInfo.getWifiName();
    }

    @Override
    public double averageSpeed() {
        // An empty list yields 0 rather than dividing by zero.
        if (speedSamples.size() == 0) {
            return 0;
        }
        double average = 0;
        // Negative samples add nothing to the sum but still count in the divisor: samples 4, -1
        // and 2 give 6 / 3 = 2.
        for (int i = 0; i < speedSamples.size(); i++) {
            if (speedSamples.get(i) >= 0) {
                average = average + speedSamples.get(i);
            }
        }
        average = average / speedSamples.size();
        return average;
    }

    @Override
    public void addSpeed(double value) {
        Log.e("TAG", "addSpeed:" + value);

        speedSamples.add(value);
    }

    @Override
    public void cacheWifiName() {
        getWifiCache().addCache(getWifiName());
    }


    @Override
    public void reset() {

    }

}
