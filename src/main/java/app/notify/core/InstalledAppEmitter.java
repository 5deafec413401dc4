/*
 * Emits one NotifyAppItem for each installed package except this app, each checked when the
 * package is in the NotifyStoreLegacy's saved app list, and then completes. It works like
 * AppListEmitter but takes its context and list from NotifyStoreLegacy.
 */
package app.notify.core;

import app.module.notify.data.model.NotifyAppItem;
import app.module.notify.util.PackageUtil;

import java.util.List;

public class InstalledAppEmitter implements io.reactivex.FlowableOnSubscribe<NotifyAppItem> {

    public final NotifyStoreLegacy store;

    public InstalledAppEmitter(NotifyStoreLegacy store) {
        this.store = store;
    }

    @Override
    public void subscribe(final io.reactivex.FlowableEmitter<NotifyAppItem> emitter) throws Exception {

        final List<String> installedPackages = PackageUtil.getInstalledPackages(NotifyStoreLegacy.getContext(store));
        // The saved list is read once when a subscriber attaches, and packages are matched against
        // it with contains.
        final List<String> alloweds = store.loadAppList().getPackages();

        for (int i = 0; i < installedPackages.size(); i++) {
            String packageName = installedPackages.get(i);

            // Skips the app's own package so it never appears among the emitted items.
            if (packageName.equals(NotifyStoreLegacy.getContext(store).getPackageName())) {
                continue;
            }

            boolean isChecked = alloweds.contains(packageName);

            NotifyAppItem.NotifyAppItemBuilder builder = new NotifyAppItem.NotifyAppItemBuilder();
            builder.setPackageName(packageName);
            builder.setAppName(PackageUtil.getAppName(NotifyStoreLegacy.getContext(store), packageName));
            builder.setChecked(isChecked);
            emitter.onNext(builder.build());

        }
        emitter.onComplete();
    }
}
