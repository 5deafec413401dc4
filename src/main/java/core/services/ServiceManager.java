/*
 * Keeps a process-wide registry of named services. initServices builds each service, and
 * registerService calls its onCreate before storing it under its name. The services' getInstance
 * methods fetch them back by name through getService, which returns null for unknown names or
 * after shutdown. shutdown runs onDestroy on every stored service and empties the map, but keeps
 * the manager instance so services can be registered again later.
 */
package core.services;

import android.util.Log;
import android.text.TextUtils;

import app.json.DelegateService;
import app.report.SearchDataService;
import app.report2.ReportService;
import core.services.cache.CacheService;
import core.services.concurrent.ConcurrentService;
import core.services.config.ConfigService;
import util.log.Logger;

import com.nordabex.sdk.core.QuryConfig;

import java.util.Collection;
import java.util.HashMap;

public class ServiceManager {
    public static ServiceManager instance;

    public HashMap<String, Service> serviceMap = new HashMap<>();

    /**
     * Created lazily with double-checked locking on the class object, so concurrent first calls
     * get the same instance.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized (ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers six services under fixed names. Each service's getInstance looks up its own name,
     * so renaming one here breaks that lookup.
     */
    public void initServices(QuryConfig config) {
        registerService("concurrent", new ConcurrentService());
        registerService("delegate", new DelegateService(config));
        registerService("cache", new CacheService(config));
        registerService("report", new ReportService(config));
        registerService("config", new ConfigService());
        registerService("data", new SearchDataService());
    }

    public Service getService(String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            Logger.post(Log.DEBUG,"ServiceManager","serviceName is null in in registerService.");
            return null;
        }

        if (serviceMap == null) {
            Logger.post(Log.DEBUG, "ServiceManager", "mServiceMap is null in getService.");
            return null;
        }

        return serviceMap.get(serviceName);
    }

    public final void registerService(String serviceName, Service service) {
        if (TextUtils.isEmpty(serviceName)) {
            Logger.post(Log.DEBUG,"ServiceManager","serviceName is null in in registerService.");
            return;
        }

        if (service == null) {
            Logger.post(Log.DEBUG,"ServiceManager","service is null in in registerService.");
            return;
        }

        if (serviceMap == null) {
            Logger.post(Log.DEBUG,"ServiceManager","mServiceMap is null in in registerService.");
            return;
        }


        service.onCreate();

        // A repeated name overwrites the earlier entry in the map.
        serviceMap.put(serviceName, service);
    }

    public synchronized static void shutdown() {

        if (instance == null) return;

        if (instance.serviceMap == null) {
            Logger.post(Log.DEBUG, "ServiceManager", "mServiceMap is null in shutdown.");
            return;
        }

        Collection<Service> services = instance.serviceMap.values();

        for (Service service : services) {
            // Each onDestroy is wrapped on its own, so one throwing service does not stop the rest
            // from being destroyed.
            try {
                service.onDestroy();
            } catch (Exception e) {

            }
        }


        instance.serviceMap.clear();
    }

}
