/*
 * When the clearing animation ends, switches the activity to its no-junk view, then posts an empty
 * ValueItem on the event bus for its subscribers.
 */
package d.m.c.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.module.clean.ui.CleanActivity;

import app.item.ValueItem;
import d.t.c.store.EventBusManager;

public class ClearAnimatorListener extends AnimatorListenerAdapter {
    public final CleanActivity activity;

    public ClearAnimatorListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.showNoJunk();
        EventBusManager.getInstance().post(new ValueItem());
    }
}
