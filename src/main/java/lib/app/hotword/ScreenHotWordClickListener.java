/*
 * Works like the plain tag listener, except that it hides the soft keyboard first, even when no
 * listener is there to receive the word.
 */
package lib.app.hotword;

import android.view.View;

import com.briveto.hotword.ScreenHotWordView;

import app.hotword.model.HotWord;

/**
 * A tap on a tag of the search screen hides the keyboard and hands the word and its URL on.
 */
public class ScreenHotWordClickListener implements View.OnClickListener {
    private final ScreenHotWordView view;
    private final HotWord word;

    public ScreenHotWordClickListener(ScreenHotWordView view, HotWord word) {
        this.view = view;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        ScreenHotWordView.requestHideSoftInput(view);
        // The listener is read at tap time; without one, the tap only hides the keyboard.
        SuggestCallback listener = ScreenHotWordView.getListener(view);
        if (listener != null) {
            listener.onSuggestClick(word, view.getSearchUrl(word));
        }
    }
}
