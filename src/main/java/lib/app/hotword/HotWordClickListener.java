/*
 * Holds one word and its view. The listener is looked up when the tap happens, so one set after
 * this object was built still receives it.
 */
package lib.app.hotword;

import android.view.View;

import com.briveto.hotword.HotWordView;

import app.hotword.model.HotWord;

/**
 * A tap on a hot-word tag hands the word and its search URL to the view's listener.
 */
public class HotWordClickListener implements View.OnClickListener {
    private final HotWordView view;
    private final HotWord word;

    public HotWordClickListener(HotWordView view, HotWord word) {
        this.view = view;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        SuggestCallback listener = HotWordView.getListener(view);
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onSuggestClick(word, view.getSearchUrl(word));
        }
    }
}
