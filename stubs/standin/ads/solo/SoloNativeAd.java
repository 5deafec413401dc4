// Stand-in for the "solo" native ad network that the mediation ids name (no SDK of it is known or
// served): no network; a numeric unit id fills with a placeholder native ad, another answers no fill.
package standin.ads.solo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import standin.ads.Placeholder;

public class SoloNativeAd {

    public interface Listener {
        void onLoaded(SoloNativeAd ad);

        void onFailed(String error);

        void onShown();

        void onClicked();
    }

    private final String unitId;
    private Listener listener;
    private boolean loaded;

    public SoloNativeAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.post(() -> {
            loaded = Placeholder.fills(unitId, "\\d+");
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onLoaded(this);
            } else {
                listener.onFailed("No fill");
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Drawable getIcon() {
        return new ColorDrawable(Color.parseColor("#FFB300"));
    }

    public void registerView(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClicked();
        });
        if (listener != null) listener.onShown();
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
