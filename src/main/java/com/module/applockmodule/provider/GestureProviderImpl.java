/*
 * Exposes GestureUnlockActivity's extra keys through ARouter under the path on the class;
 * returning the activity's own constants keeps both sides in step.
 */
package com.module.applockmodule.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.applockmodule.ui.GestureUnlockActivity;
import com.security.comm.provider.GestureProvider;

/**
 * Gives the Tool tab the names of the two boolean extras GestureUnlockActivity reads.
 */
@Route(path = "/lib_applock/gestureprovider")
public class GestureProviderImpl implements GestureProvider {

    @Override
    public String getGesturePassword() {
        // Returns the key of the verify flag, not a password.
        return GestureUnlockActivity.isVerifyExtra;
    }

    @Override
    public String getGestureSecret() {
        return GestureUnlockActivity.isUnlockSelfExtra;
    }

    @Override
    public void init(Context context) {
    }
}
