/*
 * Holder whose item view is set GONE on construction, so it takes up no space.
 */
package app.search.card;

import android.content.Context;
import android.view.View;

public class EmptyCardHolder extends BaseCardHolder<Object> {

    public EmptyCardHolder(View itemView, Context context) {
        super(itemView, context);
        itemView.setVisibility(View.GONE);
    }
}
