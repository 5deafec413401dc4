package d.m.c.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Each installed application is passed on singly, and onComplete runs only after the
 * last one is sent.
 */
public class InstalledAppEmitter implements FlowableOnSubscribe<ApplicationInfo> {
    public final JunkPresenter presenter;

    public InstalledAppEmitter(JunkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(FlowableEmitter<ApplicationInfo> emitter) throws Exception {
        for (ApplicationInfo applicationInfo : JunkPresenter.getContext(presenter).getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            emitter.onNext(applicationInfo);
        }
        emitter.onComplete();
    }
}
