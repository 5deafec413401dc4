/*
 * Static helpers that take a Context as their receiver. One shows a debug toast through the shared
 * helper. The other writes a bitmap as a JPEG into the app's cache directory and returns that
 * file, or null on failure.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.briveto.baselibrary.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

import lib.debug.DebugToastHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextExtensionsKt {
	public static final void debugToast(@NotNull Context $receiver, int msgId) {
		Intrinsics.checkParameterIsNotNull($receiver, "$this$debugToast");
		DebugToastHelper.instance.show();
	}
	@Nullable
	public static final File saveImageToDirCache(@NotNull Context $receiver, @Nullable Bitmap image)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$this$saveImageToDirCache");
		String filenName = String.valueOf(System.currentTimeMillis()) + ".jpg";
		File saveImage = new File($receiver.getCacheDir(), filenName);
		boolean result = false;
		try {
			FileOutputStream fos = new FileOutputStream(saveImage);
			// A null image writes nothing and leaves result false, so the empty file is reported
			// as a failure and null is returned.
			if (image != null) {
				// Quality 80 on the 0 to 100 scale trades file size against detail.
				result = image.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			}

			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		if (result) {
			debugToast($receiver, R.string.base_image_success);
			return saveImage;
		} else {
			debugToast($receiver, R.string.base_image_failure);
			return null;
		}
	}
}
