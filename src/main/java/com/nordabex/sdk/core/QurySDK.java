/*
 * Starts and stops the SDK for the whole process: initialize sets up file logging and then the
 * service manager from a QuryConfig, and shutdown stops services and then logging. Both methods
 * are synchronized on the class, and the volatile flag turns repeated initialize calls into no-ops
 * until shutdown clears it.
 */
package com.nordabex.sdk.core;

import android.util.Log;

import util.log.FileLogWriter;
import util.log.Logger;
import core.services.ServiceManager;

/**
 * QurySDK的开放接口类，提供初始化和释放接口
 */
public class QurySDK {

    public static volatile boolean isInitialized;

    /**
     * 初始化QurySDK的开放接口
     * @param config 如何配置QurySDK的设置，由QuryConfig配置决定
     */
    public synchronized static void initialize(QuryConfig config) {
        /* 检测是否已经初始化，防止重复初始化 */
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        /* 配日志模块，使用文件形式写入日志 */
        Logger.init(config.getApplicationContext());
        // Created after Logger.init, reading Logger.logPath at that point.
        Logger.writer = new FileLogWriter(Logger.logPath);
        Logger.minLevel = Log.VERBOSE;

        /* 初始化服务ServiceManager */
        ServiceManager.getInstance().initServices(config);
    }

    /**
     * QurySDK的关闭接口
     */
    public synchronized static void shutdown() {

        /* 关闭服务 */
        ServiceManager.shutdown();

        /* 关闭日志 */
        Logger.shutdown();

        isInitialized = false;
    }
}
