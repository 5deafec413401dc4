/*
 * Observes InstallHelper's package notifications: start and stop add and remove it, and each
 * update branches on the entry's enabled flag. An added package goes straight to the install
 * dialog. A removed one gets its name from the injected provider, then a background list refresh,
 * then the removal dialog. Each dialog is gated by a pair of remote-config switches through
 * AdModules.isOn and preceded by AdStateHolder.preload.
 */
package app.tools.launcher;

import android.content.Context;

import com.briveto.lib_launcher_ad.InstallController$$ARouter$$Autowired;
import com.briveto.lib_launcher_ad.dialog.DialogInstallActivity;
import com.briveto.lib_launcher_ad.dialog.DialogUninstallActivity;
import com.security.comm.helper.InstallHelper;
import com.security.comm.provider.GreenDaoProvider;

import app.appinfo.AppListManager;
import app.launcher.AdModules;
import app.launcher.AdStateHolder;
import app.monitor.SettingsEntry;
import app.prefs.AdConfigStore;
import app.sdk.remote.response.ConfigModel;

import io.reactivex.schedulers.Schedulers;

import java.util.Observable;
import java.util.Observer;

/**
 * Opens the install dialog for a package that InstallHelper reports added; for one reported removed,
 * drops its row from INSTALL_DATA and opens the removal dialog with the icon stored there, where the
 * remote config's switches allow.
 */
public class InstallController implements Observer {
    /** The /app/greendao provider: the stored icon path of a package. */
    public GreenDaoProvider provider;
    public final Context context;

    public InstallController(Context context) {
        this.context = context.getApplicationContext();
        // Fills provider through the ARouter Autowired injector; the router must already be
        // initialised, and update relies on provider being set.
        new InstallController$$ARouter$$Autowired().inject(this);
    }

    public void start() {
        InstallHelper.getInstance(context).addObserver(this);
    }

    public void stop() {
        InstallHelper.getInstance(context).deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The argument must be a SettingsEntry, otherwise the cast throws.
        SettingsEntry entry = (SettingsEntry) arg;
        ConfigModel config = AdConfigStore.getCommConfig();
        if (entry.enabled) {
            if (AdModules.isOn(config.natInstallationAd, config.noNatInstallationAd)) {
                AdStateHolder.preload(context);
                DialogInstallActivity.start(context, entry);
            }
            return;
        }
        // The removed app's stored icon is read before the refreshed list drops its row.
        entry.setName(provider.getDaoName(entry.getValue()));
        // Runs on the io scheduler, so update returns without waiting and the dialog may open
        // before the refresh ends.
        Schedulers.io().scheduleDirect(() -> AppListManager.getInstance(context).refreshAppList());
        if (AdModules.isOn(config.natUninstallAd, config.noNatUninstallAd)) {
            AdStateHolder.preload(context);
            DialogUninstallActivity.start(context, entry);
        }
    }
}
