/*
 * Image loading hook the app plugs into QuryConfig: load into an ImageView from a URL string, a
 * Uri or a drawable resource, each with placeholder and error drawable IDs.
 */
package com.nordabex.sdk.core;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * 将加载图片的接口抽象成 GeneralImageLoader ，交给Builder构造的QuryConfig直接使用。
 */

public interface GeneralImageLoader {

    void load(ImageView iv, String url, @DrawableRes int placeholderId, @DrawableRes int errorId);
    void load(ImageView iv, Uri uri, @DrawableRes int placeholderId, @DrawableRes int errorId);
    void load(ImageView iv, @DrawableRes int resId, @DrawableRes int placeholderId, @DrawableRes int errorId);

}
