/*
 * Builds and fires intents for common app actions: swapping a fragment into a container, opening
 * an email draft, showing an app's store page and viewing a URI. Every activity launch adds
 * FLAG_ACTIVITY_NEW_TASK, so a non-activity context can be passed. Launches that find no handler
 * end silently, or with a toast for email. The static strings are public and mutable, so changing
 * them alters every later call.
 */
package app.ui.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

public class IntentUtils {
    public static String marketPackage = "com.android.vending";
    public static String marketUrlPrefix = "market://details?id=";
    public static String assetBrowserActivity = "com.android.vending.AssetBrowserActivity";
    public static String webStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String mailtoScheme = "mailto:";
    public static String emailSubjectFormat = "[App] Version %1$s";
    public static String emailBodyFormat = "DeviceModel:%1$s\r\nSystemVersion:%2$s\r\n-------------------\r\n";

    public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId){
        // Any null argument or a zero container id makes this a silent no-op;
        // replaceFragmentChecked is the throwing variant.
        if (fm != null && fragment != null && containerId != 0) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(containerId,fragment);
            // Allowing state loss lets this run after the host has saved its state, at the cost of
            // the change possibly being lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    public static void sendEmail(Context context, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);//"android.intent.action.SENDTO"
            intent.setData(Uri.parse(mailtoScheme));
            String body = String.format(Locale.ENGLISH, emailBodyFormat, Build.MODEL, Build.VERSION.RELEASE);
            String subject = ProcessUtils.getVersionName(context);
            // The version name fills the subject template, so version 1.2 gives "[App] Version
            // 1.2".
            subject = String.format(Locale.ENGLISH, emailSubjectFormat, subject);
            intent.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(subject) ? "" : subject);//"android.intent.extra.SUBJECT"
            intent.putExtra(Intent.EXTRA_TEXT, body);//"android.intent.extra.TEXT"
            intent.putExtra(Intent.EXTRA_EMAIL,new String[] { email });//"android.intent.extra.EMAIL"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//268435456
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "error", Toast.LENGTH_LONG).show();
        }
    }

    public static void openAppMarket(Context context, String packageName) {
        // try open google play
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);//"android.intent.action.VIEW"
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//268435456
            if (isPackageInstalled(context, marketPackage)) {
                intent.setData(Uri.parse(marketUrlPrefix + packageName));
                intent.setClassName(marketPackage, assetBrowserActivity);
                context.startActivity(intent);
                return;
            }
            intent.setData(Uri.parse(webStoreUrlPrefix + packageName));
            // Without the store app, the web page opens only if some activity, typically a
            // browser, can handle it.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public static void openUri(Context context,Uri uri){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);//"android.intent.action.VIEW"
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isPackaged = false;
        try {
            // A package that is installed but has no launcher activity still reports false here.
            if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                isPackaged = true;
            }
        } catch (Exception e) {
        }
        return isPackaged;
    }

    public static void replaceFragmentChecked(@NonNull FragmentManager fm, @NonNull Fragment fragment, int containerId){
        // Null arguments throw NullPointerException here; unlike in replaceFragment, the container
        // id is not checked.
        Preconditions.checkNotNull(fm);
        Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(containerId,fragment);
        transaction.commitAllowingStateLoss();
    }
}
