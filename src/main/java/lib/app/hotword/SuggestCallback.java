/*
 * One callback shared by tag taps and the search key.
 */
package lib.app.hotword;

import app.hotword.model.HotWord;

/**
 * Told when a hot word is tapped, with the search URL built for it.
 */
public interface SuggestCallback {
    void onSuggestClick(HotWord word, String url);
}
