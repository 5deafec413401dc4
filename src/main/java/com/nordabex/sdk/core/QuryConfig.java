/*
 * Holds the settings the SDK is started with: API key and channel, image loader, click listener,
 * Android ID, Google ad ID and the application context. Values are collected on the nested
 * Builder, whose constructor fixes the context and reads the Android ID, and build() copies every
 * builder field into a new QuryConfig. Fields on both classes are public and mutable, and any
 * value never set stays null.
 */
package com.nordabex.sdk.core;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/**
 * QurySearch API的配置单独用此类分装
 */

public class QuryConfig {
    public Context              mApplicationContext;  // 获取应用程序的Context
    public String               mApiKey;              // 访问API的鉴权码
    public String               mApiChannel;          // 访问API的渠道码
    public GeneralImageLoader   mImageLoader;         // 加载图片的mImageLoader
    public String               mAndroidId;           // Android系统的一个唯一ID
    public String               mGoogleAdId;          // Google广告的一个唯一ID
    public QuryClickListener    mClickListener;

    /**
     * Copies references field by field, so setter calls on the builder after build() do not reach
     * a config already built.
     */
    public QuryConfig(Builder builder) {
        mApplicationContext = builder.mApplicationContext;
        mApiKey = builder.mApiKey;
        mApiChannel = builder.mApiChannel;
        mAndroidId = builder.mAndroidId;
        mGoogleAdId = builder.mGoogleAdId;
        mImageLoader = builder.mImageLoader;
        mClickListener = builder.mClickListener;
    }

    public String getAndroidId() {
        return mAndroidId;
    }

    public String getApiChannel() {
        return mApiChannel;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public QuryClickListener getClickListener() {
        return mClickListener;
    }

    public String getGoogleAdId() {
        return mGoogleAdId;
    }

    public GeneralImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * 利用builder模式构建QuryConfig+多次可选参数入口
     */
    public static class Builder {
        public Context            mApplicationContext;
        public String             mApiKey;
        public String             mApiChannel;
        public String             mAndroidId;
        public String             mGoogleAdId;
        public GeneralImageLoader mImageLoader;
        public QuryClickListener  mClickListener;

        public Builder(Context context) {
            // Keeps an Application as is and otherwise takes its application context, so the
            // builder does not hold on to the passed Activity or view context; a null context
            // throws NullPointerException here.
            mApplicationContext = context instanceof Application ? context : context.getApplicationContext();
            // Read once from the system secure settings when the builder is made; there is no
            // setter, so only direct field assignment can change it.
            mAndroidId = Settings.Secure.getString(
                    mApplicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public QuryConfig build() {
            return new QuryConfig(this);
        }

        public Builder setApiChannel(String apiChannel) {
            mApiChannel = apiChannel;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        public Builder setClickListener(QuryClickListener clickListener) {
            mClickListener = clickListener;
            return this;
        }

        public Builder setGoogleAdId(String googleAdId) {
            mGoogleAdId = googleAdId;
            return this;
        }

        public Builder setImageLoader(GeneralImageLoader imageLoader) {
            mImageLoader = imageLoader;
            return this;
        }
    }

}
