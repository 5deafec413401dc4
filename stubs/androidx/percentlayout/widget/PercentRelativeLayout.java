// Stand-in for androidx.percentlayout:percentlayout's PercentRelativeLayout (Google's Maven, not
// reachable here): a RelativeLayout; percent sizes are not used by the layouts of this app.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Percent attributes such as layout_widthPercent are ignored in this stub, which lays out children
 * as a plain RelativeLayout, unlike the library, which sizes children by them.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
