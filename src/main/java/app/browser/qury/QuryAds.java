/*
 * Static entry point that configures and starts QurySDK and later shuts it down. init builds a
 * QuryConfig from an API key, the channel "solo", the device's Google ad ID, a click logger and a
 * Glide-backed image loader, then hands it to QurySDK.initialize. shutdown forwards to
 * QurySDK.shutdown, so it belongs after a matching init.
 */
package app.browser.qury;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.nordabex.sdk.core.GeneralImageLoader;
import com.nordabex.sdk.core.QuryClickListener;
import com.nordabex.sdk.core.QuryConfig;
import com.nordabex.sdk.core.QurySDK;

import app.base.util.DeviceHelper;
import com.bumptech.glide.Glide;

public class QuryAds {
    public static void init(Context context) {
        // Delegates to the two-argument overload with mode 0.
        init(context, 0);
    }

    public static void init(Context context, int mode) {
        // A new DeviceHelper is built on each init only to supply the Google ad ID for the config.
        DeviceHelper deviceHelper = new DeviceHelper(context);

        QuryConfig config = new QuryConfig.Builder(context)
                .setApiKey("YOUR_QURY_API_KEY")
                .setApiChannel("solo")
                .setGoogleAdId(deviceHelper.getGoogleAdId())
                .setClickListener(new QuryClickLogger())
                .setImageLoader(new GlideImageLoader(context)).build();
        QurySDK.initialize(config);
    }

    public static void shutdown() {
        QurySDK.shutdown();
    }

    /**
     * Routes the SDK's image requests to Glide. Each of the three overloads (Uri, string URL and
     * resource id) applies the given placeholder and error resources before loading into the view.
     * The context it holds is the one passed to init.
     */
    private static class GlideImageLoader implements GeneralImageLoader {
        public Context context;
        public GlideImageLoader(Context context) {
            this.context = context;
        }

        @Override
        public void load(ImageView view, Uri uri, int placeHolder, int error) {
            Glide.with(context).load(uri).placeholder(placeHolder).error(error).into(view);
        }

        @Override
        public void load(ImageView view, String url, int placeHolder, int error) {
            Glide.with(context).load(url).placeholder(placeHolder).error(error).into(view);
        }

        @Override
        public void load(ImageView view, int resId, int placeHolder, int error) {
            // Boxing the id selects Glide's Integer overload, which loads it as a drawable
            // resource.
            Glide.with(context).load(Integer.valueOf(resId)).placeholder(placeHolder).error(error).into(view);
        }
    }

    /**
     * Logs both click callbacks at error level under the tag QuryFactory, one line per value. Both
     * callbacks return false.
     */
    private static class QuryClickLogger implements QuryClickListener {
        public QuryClickLogger() {}

        @Override
        public boolean onTurnToApp(Context context, String packageName, String url, int source) {
            Log.e("QuryFactory", "onTurnToApp");
            Log.e("QuryFactory", "PackageId:" + packageName);
            Log.e("QuryFactory", "Url:" + url);
            Log.e("QuryFactory", "Source:" + sourceName(source));
            return false;
        }

        @Override
        public boolean onTurnToWeb(Context context, String title, String url, int source) {
            Log.e("QuryFactory", "onTurnToWeb");
            Log.e("QuryFactory", "Title:" + title);
            Log.e("QuryFactory", "Url:" + url);
            Log.e("QuryFactory", "Source:" + sourceName(source));
            return false;
        }

        /**
         * Maps the source codes the callbacks receive to labels for the log. For example, 22
         * becomes FROM_AD_WEB and 11 becomes FROM_ORGANIC, while any code outside 11, 12, 21, 22
         * and 23, such as 0, falls out of the switch to FROM_INVALID.
         */
        public final String sourceName(int sourceCode) {
            switch (sourceCode) {
                case 21:
                    return "FROM_AD_APP";
                case 22:
                    return "FROM_AD_WEB";
                case 23:
                    return "FROM_AD_TILES";
                case 11:
                    return "FROM_ORGANIC";
                case 12:
                    return "FROM_ORGANIC_ITEM";
                default:
                    break;
            }
            return "FROM_INVALID";
        }
    }
}
