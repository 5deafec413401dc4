/*
 * The start and stop hooks a presenter exposes to its host's lifecycle.
 */
package wifi.safe.model;

public interface PresenterLifecycle {

    void start();
    void stop();
}
