/*
 * Registered under the ARouter path "/app/greendao", it answers getDaoName by looking up the
 * package in AppListManager and returning that entry's icon path, or an empty string when the
 * package is not found; init does nothing.
 */
package com.security.boost.clean.antivirus.free.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.security.comm.provider.GreenDaoProvider;
import com.briveto.baselibrary.BaseApplication;

import app.model.AppInfo;
import app.appinfo.AppListManager;

@Route(path = "/app/greendao")
public class GreenDaoEntiyProvider implements GreenDaoProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getDaoName(String packageName) {
        AppInfo appInfo = AppListManager.getInstance(BaseApplication.getInstance()).findByPackageName(packageName);
        if (appInfo != null) {
            return appInfo.getIconPath();
        }
        return "";
    }
}
