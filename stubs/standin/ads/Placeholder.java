// Stand-in helper shared by the ad network stand-ins (AdMob, MoPub, AppLovin, Vungle, Unity Ads,
// Ogury Presage, Solo): no network is reached; a unit id in the network's own id form fills with
// a plain placeholder ad, an empty or unknown one answers no fill.
package standin.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class Placeholder {

    /** What a network tells its app about a full-screen ad it shows. */
    public interface FullScreenListener {
        void onShown();

        void onClicked();

        void onClosed();
    }

    static final Map<Integer, FullScreenListener> showing = new HashMap<>();
    static int next;

    private Placeholder() {
    }

    /** True when the unit id is in the network's id form. */
    public static boolean fills(String unitId, String idForm) {
        return unitId != null && unitId.matches(idForm);
    }

    /** Answers later on the main thread, as a network's reply would. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The placeholder ad: a solid amber shape with the word "Ad". */
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setTextColor(Color.parseColor("#212121"));
        view.setBackgroundColor(Color.parseColor("#FFB300"));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        return view;
    }

    /** Shows the placeholder full screen, as the networks' own ad activities do. */
    public static void showFullScreen(Context context, FullScreenListener listener) {
        int id = ++next;
        showing.put(id, listener);
        context.startActivity(new Intent(context, FullScreenAdActivity.class)
                .putExtra("id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
