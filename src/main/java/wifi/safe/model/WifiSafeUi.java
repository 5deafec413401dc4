/*
 * The view contract for the wifi safety screen, bound to a WifiSafePresenter. It shows up to six
 * check rows, some while sliding the row list, along with the network name, the scan and security
 * animations, the speed dashboard and speed samples.
 */
package wifi.safe.model;

import java.util.List;

public interface WifiSafeUi extends PresenterBinder<WifiSafePresenter> {

    void showFirstItem(WifiSafeItem item);

    void showItemOne(WifiSafeItem item);

    void showItemTwo(WifiSafeItem item);

    void showItemThree(WifiSafeItem item);

    void showItemFour(WifiSafeItem item);

    void showItemFive(WifiSafeItem item);

    void showItemSix(WifiSafeItem item);

    void showWifiName(String name);

    void stopWifiAnimation();

    void startSecurityAnimation();

    void showSecurityFinished();

    void clearResults();

    void showSpeedDashboard();

    void resetSpeed();

    void showSpeed(double bitRate);

    void setScanningVisible(boolean visible);

    void setSpeedContainerVisible(boolean visible);

    void startWifiAnimation();

    /**
     * In the fragment each slide method moves the row list one row height further up from a fixed
     * start, so they are meant to be called in numbered order.
     */
    void slideListAndShowTwo(WifiSafeItem item);

    void slideListAndShowThree(WifiSafeItem item);

    void slideListAndHideFour(WifiSafeItem item);

    void slideListAndShowFive(WifiSafeItem item);

    void slideListAndShowSix(WifiSafeItem item);

    void onWifiListLoaded(String name, String level, List<String> tags);

    void onSpeedSample(double bitRateBits);
}
