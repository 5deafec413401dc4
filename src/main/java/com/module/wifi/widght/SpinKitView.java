/*
 * A plain ProgressBar under its own name, with only the inflation constructor, so it can be
 * declared in layouts.
 */
package com.module.wifi.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown while the WiFi check runs.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
