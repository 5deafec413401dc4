// Stand-in for the full-screen ad activities of the ad network SDKs: shows the placeholder ad
// with a Close button and reports shown, clicked and closed to the network that started it.
package standin.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class FullScreenAdActivity extends Activity {

    Placeholder.FullScreenListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = Placeholder.showing.remove(getIntent().getIntExtra("id", 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        View ad = Placeholder.view(this);
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onClicked();
        });
        root.addView(close);
        root.addView(ad, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        if (listener != null) listener.onShown();
    }

    @Override
    public void finish() {
        super.finish();
        if (listener != null) listener.onClosed();
        listener = null;
    }
}
