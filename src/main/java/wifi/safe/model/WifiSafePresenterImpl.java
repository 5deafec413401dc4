/*
 * Runs the WiFi check as a chain of six rows. start builds the rows and calls check(0). check runs
 * a row's Flowable on the io scheduler and hands the result to onChecked on the main thread.
 * onChecked updates the UI and calls check(index + 1), so rows run strictly in order. Row 5
 * becomes the speed test instead: a ticker feeds samples to the UI, and measureSpeed counts them
 * up to SPEED_SAMPLES. start, stop and onWifiDisconnected share the running flag and the
 * disposables container, so stop cancels any pending row callback. Row 2's outcome is kept in
 * internetOk and decides the speed row's result.
 */
package wifi.safe.model;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the WiFi check on the screen, one row after another: WiFi connected, signal level,
 * internet reachability, network check (the WiFi animation runs meanwhile), then WiFi security
 * (the security animation), then the speed test on the dashboard, whose figure ends the check.
 * Without a WiFi connection, or when it drops, the screen shows the disconnected state.
 */
public class WifiSafePresenterImpl implements WifiSafePresenter {
    /** Reachability waits this long; offline the GETs never answer and the row reports no internet. */
    public static final long INTERNET_TIMEOUT_SECONDS = 10;
    /**
     * Number of measureSpeed calls needed before the speed row and figure are shown.
     */
    public static final int SPEED_SAMPLES = 5;

    public final WifiSafeRepository model;
    public final WifiSafeUi ui;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Held apart from disposables so stopSpeedTest can end only the ticker. It is also added to
     * disposables, so stop ends it too.
     */
    public Disposable speedTicker;
    /**
     * Rows in check order; the switches in checkFor and onChecked use these same indexes. Null
     * until start passes its connection check.
     */
    public WifiSafeItem[] items;
    /**
     * Set only after the connection check passes, so a start made while disconnected can be
     * retried later; stop clears it.
     */
    public boolean running;
    /**
     * Outcome of row 2 (internet reachable). measureSpeed uses it for the speed row's checked
     * state and to choose between the average and -1.
     */
    public boolean internetOk;
    public int speedSamples;

    public WifiSafePresenterImpl(WifiSafeRepository model, WifiSafeUi ui) {
        this.model = model;
        this.ui = ui;
        // The UI gets this presenter at construction, before start is ever called.
        ui.bind(this);
    }

    @Override
    public void start() {
        // A second start while the chain is running is ignored, so rows are never checked twice at
        // once.
        if (running) {
            return;
        }
        // Disconnected: shows the disconnected state and leaves running false.
        if (!WifiSafeRepository.getWifiInfo(model).isConnected()) {
            onWifiDisconnected();
            return;
        }
        running = true;
        // Subscribed before cacheWifiName is called. The shown text is read from
        // model.getWifiName() on each emission; the emitted value is not used.
        disposables.add(model.emitWifiName().subscribe(name -> ui.showWifiName(model.getWifiName())));
        model.cacheWifiName();
        ui.setScanningVisible(true);
        ui.setSpeedContainerVisible(false);
        ui.startWifiAnimation();
        // The order here fixes the indexes: 0 connected, 1 level, 2 internet, 3 network check, 4
        // security, 5 speed.
        items = new WifiSafeItem[]{model.createConnectedItem(), model.createLevelItem(),
                model.createNetworkConnectedItem(), model.createNetworkCheckItem(),
                model.createSecurityItem(), model.createSpeedItem()};
        // Reached only while connected, so the connection row passes; its check sets the title.
        items[0].setChecked(true);
        ui.showFirstItem(items[0]);
        check(0);
    }

    /** Runs the check of row index; the speed row runs the speed test instead. */
    public final void check(final int index) {
        // The speed row never goes through checkFor or onChecked, so the chain ends here.
        if (index == 5) {
            startSpeedTest();
            return;
        }
        // The security row switches from the WiFi animation to the security animation before its
        // check starts.
        if (index == 4) {
            ui.stopWifiAnimation();
            ui.startSecurityAnimation();
        }
        // A failing row is marked unchecked but shown, then passed to onChecked like a result, so
        // one error never stalls the chain. For row 2 this makes internetOk false.
        disposables.add(checkFor(index, items[index])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onChecked(index, item), error -> {
                    items[index].setChecked(false);
                    items[index].setShown(true);
                    onChecked(index, items[index]);
                }));
    }

    /**
     * Maps a row index to its check. The default branch covers row 4 and any other index: the row
     * is marked connected after a one-second delay. Row 2 passes on the first answer of
     * emitInternetCheck. If no answer comes within INTERNET_TIMEOUT_SECONDS, timeout emits an
     * error and check's error path fails the row.
     */
    public final Flowable<WifiSafeItem> checkFor(int index, final WifiSafeItem item) {
        switch (index) {
            case 0:
                return model.checkWifiConnected(item);
            case 1:
                return model.checkWifiLevel(item);
            case 2:
                return model.emitInternetCheck().take(1).timeout(INTERNET_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .map(answer -> {
                            item.setChecked(true);
                            item.setShown(true);
                            return item;
                        });
            case 3:
                return model.mapNetworkState(item);
            default:
                return model.markAlwaysConnected(item).delay(1L, TimeUnit.SECONDS);
        }
    }

    public final void onChecked(int index, WifiSafeItem item) {
        // Recorded before the UI step so the speed test later sees the row's final state.
        if (index == 2) {
            internetOk = item.isChecked();
        }
        // Each case shows the finished row and slides the next row into view; the default case
        // also marks the security stage finished.
        switch (index) {
            case 0:
                ui.showItemOne(item);
                ui.slideListAndShowTwo(items[1]);
                break;
            case 1:
                ui.showItemTwo(item);
                ui.slideListAndShowThree(items[2]);
                break;
            case 2:
                ui.showItemThree(item);
                ui.slideListAndHideFour(items[3]);
                break;
            case 3:
                ui.showItemFour(item);
                ui.slideListAndShowFive(items[4]);
                break;
            default:
                ui.showItemFive(item);
                ui.showSecurityFinished();
                ui.slideListAndShowSix(items[5]);
                break;
        }
        // After row 4 this calls check(5), which starts the speed test.
        check(index + 1);
    }

    /**
     * Swaps the scanning area for the speed dashboard, starts the model's monitor and resets the
     * sample count. Each tick passes the model's current speed to the UI on the main thread.
     */
    public final void startSpeedTest() {
        ui.setScanningVisible(false);
        ui.setSpeedContainerVisible(true);
        ui.showSpeedDashboard();
        model.startMonitor();
        speedSamples = 0;
        speedTicker = model.tickerSeconds(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> ui.onSpeedSample(model.getCurrentSpeed()));
        disposables.add(speedTicker);
    }

    /** One speed sample; after SPEED_SAMPLES of them the speed row and figure are shown. */
    @Override
    public void measureSpeed() {
        // The count is raised before the comparison. Calls one to four leave it at 1 to 4 and
        // return. The fifth call makes it 5, which is not below SPEED_SAMPLES, so the test
        // finishes.
        model.addSpeed(model.getCurrentSpeed());
        if (++speedSamples < SPEED_SAMPLES) {
            return;
        }
        stopSpeedTest();
        items[5].setChecked(internetOk);
        items[5].setShown(true);
        ui.showItemSix(items[5]);
        // Without internet the figure is -1 rather than the average.
        ui.showSpeed(internetOk ? model.averageSpeed() : -1);
    }

    @Override
    public void stopSpeedTest() {
        // The null check lets this run safely when the test never started, as onWifiDisconnected
        // does. model.stopMonitor runs in every case.
        if (speedTicker != null) {
            speedTicker.dispose();
            speedTicker = null;
        }
        model.stopMonitor();
    }

    @Override
    public void stop() {
        running = false;
        // clear rather than dispose, so the same container can hold the subscriptions of the next
        // start.
        disposables.clear();
    }

    @Override
    public void onWifiDisconnected() {
        // stop first, so no pending row callback can redraw the rows after the disconnected state
        // is shown.
        stop();
        stopSpeedTest();
        ui.showWifiName(null);
        ui.stopWifiAnimation();
        ui.setScanningVisible(false);
        ui.setSpeedContainerVisible(false);
    }
}
