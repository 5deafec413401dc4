/*
 * Inflates a hot-word panel with a search field, then fills its flow layout with up to eight
 * random keyword chips in white text from the shared app config. Chip clicks and the field's
 * editor actions go to separate listener objects built from this view. The static accessors let
 * those objects read the callback and the field and hide the keyboard. getSearchUrl builds a
 * search address from the configured template, or from a bundled string when none is set.
 */
package com.briveto.hotword;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.hotword.model.HotWord;
import app.hotword.model.HotWordData;
import lib.app.hotword.AppConfig;
import lib.app.hotword.ScreenEditorActionListener;
import lib.app.hotword.ScreenHotWordClickListener;
import lib.app.hotword.SuggestCallback;
import lib.app.hotword.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScreenHotWordView extends LinearLayout {

    public FlowLayout flowLayout;
    public EditText searchEdit;

    public SuggestCallback listener;

    public ScreenHotWordView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ScreenHotWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ScreenHotWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public static SuggestCallback getListener(ScreenHotWordView view) {
        return view.listener;
    }

    /**
     * Static bridge through which outside objects ask this view to hide the keyboard.
     */
    public static void requestHideSoftInput(ScreenHotWordView view) {
        view.hideSoftInput();
    }

    public static EditText getSearchEdit(ScreenHotWordView view) {
        return view.searchEdit;
    }

    public void setListener(SuggestCallback suggestCallback) {
        listener = suggestCallback;
    }


    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hot_layuot_screen, this, true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        flowLayout = (FlowLayout) findViewById(R.id.hot_word);
        // The layout must contain this field, since the editor listener is attached to it at the
        // end of onFinishInflate.
        searchEdit = (EditText) findViewById(R.id.hot_ed);

        HotWordData hotWordData = AppConfig.getInstance().getHotWordData();
        // Without hot-word data no chips are added, but the editor listener is still attached
        // below.
        if (null != hotWordData) {

            final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // One LayoutParams instance with 10-pixel margins is shared by every chip.
            lp.setMargins(10, 10, 10, 10);
            if (null != flowLayout) {
                // Clears any children the flow layout already holds before the chips are added.
                flowLayout.removeAllViews();
            }
            List<HotWord> textViews = pickRandom(hotWordData.getHotWords(), 8);
            if (null != textViews && !textViews.isEmpty()) {
                for (int i = 0; i < textViews.size(); i++) {
                    final HotWord word = textViews.get(i);
                    TextView tv = new TextView(getContext());
                    tv.setPadding(38, 20, 38, 20);
                    tv.setText(word.getKeyword());
                    // Each chip is capped at ten ems wide and kept to one line, on the
                    // screen-specific background.
                    tv.setMaxEms(10);
                    tv.setBackgroundResource(R.drawable.shape_item_bc_screen);
                    tv.setTextColor(Color.WHITE);
                    tv.setSingleLine();
                    tv.setLayoutParams(lp);
                    tv.setOnClickListener(new ScreenHotWordClickListener(this, word));
                    flowLayout.addView(tv, lp);
                }
            }
        }

        // Attached after the chips so the field reacts to editor actions whether or not any hot
        // words exist.
        searchEdit.setOnEditorActionListener(new ScreenEditorActionListener(this));
    }


    /**
     * Hides the keyboard for this view's window, and does nothing when the input method service is
     * not available.
     */
    public final void hideSoftInput() {

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Returns the input list object itself when it holds no more than itemNumber items, so 3 words
     * with 8 wanted come back as the same list. Otherwise it draws random indices, discarding
     * repeats, until itemNumber distinct ones are collected, and returns those items in draw
     * order. With 10 words and 8 wanted, later draws often hit indices already held, so the loop
     * may run many times before finishing.
     */
    public final List<HotWord> pickRandom(List<HotWord> hotWords, int itemNumber) {
        if (hotWords.size() <= itemNumber) {
            return hotWords;
        }
        List<HotWord> result = new ArrayList<HotWord>();

        ArrayList<Integer> arr = new ArrayList<Integer>();
        Random random = new Random();

        while (arr.size() < itemNumber) {
            Integer num = random.nextInt(hotWords.size());
            if (arr.contains(num)) {
                continue;
            }
            arr.add(num);
        }
        for (Integer it : arr) {
            result.add(hotWords.get(it));
        }
        return result;
    }

    public String getSearchUrl(HotWord word) {
        String url = AppConfig.getInstance().getHotWordUrl();
        // TextUtils.isEmpty treats null as empty too, so a missing template also falls back to the
        // bundled resource.
        String real = TextUtils.isEmpty(url) ?
                getResources().getString(R.string.comm_hot_word_url) : url;
        return buildUrl(real, word.getTitle());
    }

    /**
     * Each placeholder found is replaced at all its occurrences. {query} becomes the word title,
     * {local} the locale string, {your_key} a fixed key text and {google_ad_id} the configured ad
     * id. For example, s={query}&l={local} with title news and locale fr gives s=news&l=fr. Values
     * are inserted exactly as given, with no URL encoding.
     */
    public final String buildUrl(String url, String query) {
        if (url.contains("{query}")) {
            url = url.replace("{query}", query);
        }
        if (url.contains("{local}")) {
            url = url.replace("{local}", LocaleUtil.getLocale(getContext()));
        }
        if (url.contains("{your_key}")) {
            url = url.replace("{your_key}", "YOUR_KEY");
        }
        if (url.contains("{google_ad_id}")) {
            url = url.replace("{google_ad_id}", AppConfig.getInstance().getGoogleAdId());
        }
        return url;
    }


}
