/*
 * Turns the trimmed text of the search field into a new hot word and hands it, with its URL, to
 * the view's listener.
 */
package lib.app.hotword;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.briveto.hotword.ScreenHotWordView;

import app.hotword.model.HotWord;

/**
 * The keyboard's action key searches for the typed text as a hot word of its own.
 */
public class ScreenEditorActionListener implements TextView.OnEditorActionListener {
    private final ScreenHotWordView view;

    public ScreenEditorActionListener(ScreenHotWordView view) {
        this.view = view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any action key counts, since actionId and event are not checked.
        String text = ScreenHotWordView.getSearchEdit(view).getText().toString().trim();
        SuggestCallback listener = ScreenHotWordView.getListener(view);
        // Blank text or no listener returns false, so the key keeps its default handling.
        if (TextUtils.isEmpty(text) || listener == null) {
            return false;
        }
        HotWord word = new HotWord();
        // The typed text serves as both title and keyword, and the keyboard is hidden before the
        // listener runs.
        word.setTitle(text);
        word.setKeyword(text);
        ScreenHotWordView.requestHideSoftInput(view);
        listener.onSuggestClick(word, view.getSearchUrl(word));
        // Returning true marks the action as handled.
        return true;
    }
}
