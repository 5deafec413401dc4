package com.security.comm.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Green dao name provider
 */
public interface GreenDaoProvider extends IProvider {
    /**
     * get green database name
     *
     * @param processName process name
     * @return database name for process
     */
    String getDaoName(String processName);
}
