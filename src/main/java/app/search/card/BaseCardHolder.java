/*
 * Base for the search card holders. It keeps the Context and the last applied night-mode and
 * landscape flags, which start false so subclasses can skip unchanged updates.
 */
package app.search.card;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCardHolder<T> extends RecyclerView.ViewHolder {
    public Context context;
    public boolean nightMode;
    public boolean landscape;

    public BaseCardHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        nightMode = false;
        landscape = false;
    }

}
