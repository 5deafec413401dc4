/*
 * Loads an image into an ImageView with Glide, from either a drawable resource id or a URL string,
 * tying the request to the given context's lifecycle.
 */
package d.t.c.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载本地资源
     */
    public static void loadImage(Context context, int drawableId, ImageView target) {
        Glide.with(context)
                .asDrawable()
                .load(drawableId)
                .into(target);
    }

    /**
     * 加载图片地址
     */
    public static void loadImage(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .into(target);
    }

}
