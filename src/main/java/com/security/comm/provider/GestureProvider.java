package com.security.comm.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Gesture data provider
 */
public interface GestureProvider extends IProvider {
    /**
     * Gesture password
     *
     * @return gesture password
     */
    String getGesturePassword();

    /**
     * gesture secret
     *
     * @return gesture secret
     */
    String getGestureSecret();
}
