/*
 * Implements Platform by passing events on through the class e_2. The constructor runs the builder
 * setup with the application context from the QuryConfig. report drops null or unnamed events and
 * forwards the name and property map of the rest.
 */
package report.platform.impl;

import android.text.TextUtils;

import com.nordabex.sdk.core.QuryConfig;

import d.h.a.e_2;

import event.params.EventParams;

import report.platform.Platform;

public class SdkPlatform implements Platform {

    public SdkPlatform(QuryConfig config) {

        String APP_KEY = "YOUR_API_KEY";

        // 配置并启动统计 SDK，再传入 Google 广告 ID
        e_2.a_2 builder = new e_2.a_2();
        builder.b(false);
        builder.a(5);
        builder.a(true);
        builder.a(config.getApplicationContext(), APP_KEY);

        e_2.a(config.getGoogleAdId());
    }

    public void report(EventParams event) {

        if (event == null) {
            return;
        }

        if (TextUtils.isEmpty(event.name)) {
            return;
        }

        e_2.a(event.name, event.params);
    }
}
