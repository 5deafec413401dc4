/*
 * Lifecycle contract: ServiceManager calls onCreate on registration and onDestroy on shutdown.
 */
package core.services;

public interface Service {
    void onCreate();

    void onDestroy();
}
