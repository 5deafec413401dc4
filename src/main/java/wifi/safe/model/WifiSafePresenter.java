/*
 * A presenter contract that adds speed-test control and a disconnection hook to the start and stop
 * lifecycle.
 */
package wifi.safe.model;

public interface WifiSafePresenter extends PresenterLifecycle {

    void measureSpeed();

    void stopSpeedTest();

    void onWifiDisconnected();
}
