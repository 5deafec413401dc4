/*
 * Opens images and videos in an external viewer and reads the system font scale. The two open
 * methods build an ACTION_VIEW intent for a file URI, launch it only when ClickThrottle allows the
 * click, and swallow any failure. getFontScale reads the global configuration through reflection
 * and falls back to 1.0.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Method;

public class MediaIntentUtils {

	public static void openImage(Context context, String filepath) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filepath));
			} else {
				uri = Uri.fromFile(new File(filepath));
			}
			intent.setDataAndType(uri, "image/*");
			if (ClickThrottle.isClickAllowed()) {
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openVideo(Context context, String filepath) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(filepath));
			} else {
				uri = Uri.fromFile(new File(filepath));
			}
			intent.setDataAndType(uri, "video/*");
			if (ClickThrottle.isClickAllowed()) {
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static float getFontScale(){
		float fontSizeZoom = 1.0f;
		try {
			Configuration configuration = new Configuration();
			// ActivityManagerNative is a hidden framework class; if it or its methods are absent,
			// the exception leaves fontSizeZoom at 1.0.
			Class<?> objClass = Class.forName("android.app.ActivityManagerNative");
			Method getDefaultObj = objClass.getMethod("getDefault");
			Object amn = getDefaultObj.invoke(objClass);
			Method getConfigObj = amn.getClass().getMethod("getConfiguration");
			configuration.updateFrom((Configuration) getConfigObj.invoke(amn));
			fontSizeZoom = configuration.fontScale;
			Log.i("devlog42",fontSizeZoom+"");
		} catch (Exception e) {
			// keep the default scale
		}
		return fontSizeZoom;
	}
}
