/*
 * Callbacks the app-lock screen implements: it receives filtered lists and supplies the Context
 * used for lookups.
 */
package app.lock.presenter;

import android.content.Context;

import com.module.applockmodule.mvp.bean.CommLockInfo;

import java.util.List;

import app.base.mvp.BaseView;

public interface LockAppsView extends BaseView {
    void showLockedApps(List<CommLockInfo> lockedApps);
    Context getContext();
    void showSearchResults(List<CommLockInfo> results);
}
