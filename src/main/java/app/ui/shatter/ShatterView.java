/*
 * Plain View offering only the two-argument constructor that layout inflation uses, with no
 * drawing of its own.
 */
package app.ui.shatter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that a ShatterAnimator breaks into particles and redraws while it runs.
 */
public class ShatterView extends View {
    public ShatterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
