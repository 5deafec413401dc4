/*
 * Turns any Drawable into encoded image bytes, reusing a bitmap that is already present and
 * rasterising everything else first.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * The drawable drawn at its own size (1 px when it has none) and compressed in the given format.
     */
    public static byte[] toBytes(Drawable drawable, Bitmap.CompressFormat format) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without a size, such as a plain colour, report -1, so each side is raised
            // to at least 1 px.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // This changes the drawable's own bounds, which stay set after the call.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 matters for lossy formats; PNG ignores it.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
