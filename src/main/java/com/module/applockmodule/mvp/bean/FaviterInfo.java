/*
 * Holds only a package name with a getter and setter; LitePal maps the field to a column of the
 * same name.
 */
package com.module.applockmodule.mvp.bean;

import org.litepal.crud.DataSupport;

/**
 * A recommended app (LitePal table faviterinfo): a package with a row here starts locked when the
 * app list is first stored.
 */
public class FaviterInfo extends DataSupport {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
