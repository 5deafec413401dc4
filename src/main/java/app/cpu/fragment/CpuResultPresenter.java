/*
 * Holds the fragment's app list, flips an item's checked flag on click, then recounts all checked
 * items and reports the total to the view.
 */
package app.cpu.fragment;

import app.model2.AppInfo;
import app.base.mvp.BasePresenter;

import java.util.ArrayList;

public class CpuResultPresenter extends BasePresenter<CpuResultView> implements CpuResultPresenterView {
    
    public ArrayList<AppInfo> apps;

    public void setApps(ArrayList<AppInfo> apps) {
        this.apps = apps;
    }

    public void toggleItem(int position) {
        // Negative positions are ignored before the list is indexed.
        if (apps.size() < position || position < 0) {
            return;
        }

        AppInfo app = apps.get(position);
        boolean is = app.isChecked();
        app.setChecked(!is);

        // The whole list is recounted on each toggle instead of keeping a running total; checking
        // a third item while two are already checked reports 3.
        int count = 0;

        for (AppInfo app1 : apps) {
            if (app1.isChecked()) {
                count++;
            }
        }

        getView().updateCount(count);
    }
}
