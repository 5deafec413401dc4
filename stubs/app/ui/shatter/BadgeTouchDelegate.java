// Stand-in for BGABadgeView's BGABadgeable touch fallback (not served here): the badged view's own
// touch handling, which BadgeViewHelper falls back to.
package app.ui.shatter;

import android.view.MotionEvent;

public interface BadgeTouchDelegate {
    boolean touchEvent(MotionEvent event);
}
