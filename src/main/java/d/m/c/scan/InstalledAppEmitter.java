package d.m.c.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import h.a.f_2;
import h.a.g_2;

/**
 * Each installed application is passed on singly, and the no-argument call runs only after the
 * last one is sent.
 */
public class InstalledAppEmitter implements g_2<ApplicationInfo> {
    public final JunkPresenter presenter;

    public InstalledAppEmitter(JunkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(f_2<ApplicationInfo> emitter) throws Exception {
        for (ApplicationInfo applicationInfo : JunkPresenter.getContext(presenter).getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            emitter.a(applicationInfo);
        }
        emitter.a();
    }
}
