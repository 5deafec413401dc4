/*
 * Hooks an item animator calls around the add and remove animations of a RecyclerView holder; the
 * finished hooks also get the property-animator listener.
 */
package app.virus.animation.callback;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemAnimatorCallback {

    void dispatchAddStarting(RecyclerView.ViewHolder viewHolder);

    void dispatchAddFinished(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener listener);

    void dispatchRemoveStarting(RecyclerView.ViewHolder viewHolder);

    void dispatchRemoveFinished(RecyclerView.ViewHolder viewHolder, ViewPropertyAnimatorListener listener);

}
