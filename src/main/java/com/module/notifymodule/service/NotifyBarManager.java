/*
 * Opens the activity class held in targetActivity whenever a broadcast with ACTION_CONTENT (this
 * class's name plus ".CONTENT") arrives, and ignores other actions.
 */
package com.module.notifymodule.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotifyBarManager extends BroadcastReceiver {

    public final static String CLASS_NAME = NotifyBarManager.class.getName();

    public final static String ACTION_CONTENT = CLASS_NAME + ".CONTENT";

    public Class targetActivity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_CONTENT.equals(action)) {
            Intent targetIntent = new Intent(context, targetActivity);

            // A context that is not an Activity has no task to start into, so the new task flag is
            // needed or startActivity fails.
            if (!(context instanceof Activity)) {
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(targetIntent);
        }
    }
}
