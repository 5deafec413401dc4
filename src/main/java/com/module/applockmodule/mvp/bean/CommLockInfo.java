/*
 * A LitePal row that is also Parcelable: writeToParcel and the Parcel constructor keep the same
 * field order, the lock flags change through setters, and the favourite flag is fixed at
 * construction.
 */
package com.module.applockmodule.mvp.bean;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

import app.lock.parcel.CommLockInfoCreator;

/**
 * One installed app in the lock list (LitePal table commlockinfo). The columns are the field
 * names that AppLockManager queries: packageName, appName, isLocked, isSetUnLock, isFaviterApp.
 * appInfo is only attached in memory.
 */
public class CommLockInfo extends DataSupport implements Parcelable {

    public static final Parcelable.Creator<CommLockInfo> CREATOR = new CommLockInfoCreator();

    private String packageName;
    private String appName;
    private boolean isLocked;
    private boolean isSetUnLock;
    private boolean isFaviterApp;
    /**
     * transient only affects Java serialization; this field is still written to and read from the
     * Parcel.
     */
    private transient ApplicationInfo appInfo;

    /**
     * Leaves both names null and all flags false.
     */
    public CommLockInfo() {
    }

    /**
     * appName starts null and isSetUnLock false until their setters run.
     */
    public CommLockInfo(String packageName, boolean isLocked, boolean isFaviterApp) {
        this.packageName = packageName;
        this.isLocked = isLocked;
        this.isFaviterApp = isFaviterApp;
    }

    /**
     * Must read in the order writeToParcel writes: two strings, three flag bytes, then the
     * ApplicationInfo, which may be null.
     */
    public CommLockInfo(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
        // Each flag travels as one byte, 1 or 0; any non-zero byte reads as true.
        isLocked = in.readByte() != 0;
        isSetUnLock = in.readByte() != 0;
        isFaviterApp = in.readByte() != 0;
        appInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isSetUnLock ? 1 : 0));
        dest.writeByte((byte) (isFaviterApp ? 1 : 0));
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isSetUnLock() {
        return isSetUnLock;
    }

    public void setSetUnLock(boolean setUnLock) {
        isSetUnLock = setUnLock;
    }

    /**
     * Has no setter: it comes only from the three-argument constructor or a Parcel.
     */
    public boolean isFaviterApp() {
        return isFaviterApp;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }
}
