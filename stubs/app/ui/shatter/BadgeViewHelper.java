// Stand-in for BGABadgeView's BGABadgeViewHelper (cn.bingoogolapple:BGABadgeView-Android, served by
// no registry here), under the name the callers use: draws a round text badge on its view.
package app.ui.shatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BadgeViewHelper {

    public enum BadgePosition {RightTop, RightCenter, RightBottom}

    private final View view;
    private final BadgeTouchDelegate touchDelegate;
    private final BadgePosition position;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText;
    private DragDismissDelegate dragDismissDelegate;

    /**
     * Badge attributes in attrs are never read here, unlike the library, which takes the badge's
     * style from them.
     */
    public BadgeViewHelper(View view, Context context, AttributeSet attrs, BadgePosition position) {
        this.view = view;
        this.touchDelegate = (BadgeTouchDelegate) view;
        this.position = position;
        view.setWillNotDraw(false);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        view.invalidate();
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setDragDismissDelegate(DragDismissDelegate delegate) {
        dragDismissDelegate = delegate;
    }

    public void drawBadge(Canvas canvas) {
        if (TextUtils.isEmpty(badgeText)) return;
        float radius = paint.getTextSize();
        float cx = view.getWidth() - radius;
        float cy = position == BadgePosition.RightTop ? radius
                : position == BadgePosition.RightBottom ? view.getHeight() - radius : view.getHeight() / 2f;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(badgeText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    /**
     * Touches always go to the view itself, so a badge can never be dragged off and the
     * drag-dismiss delegate is never called, unlike the library.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return touchDelegate.touchEvent(event);
    }
}
