/*
 * Inflates a hot-word panel and, once inflation finishes, fills its flow layout with up to eight
 * random keywords from the shared app config as clickable chips. Each click goes to a listener
 * object built from this view and the word. getSearchUrl turns a word into a search address. It
 * uses the configured URL template, or a string resource when that is empty, and fills in its
 * placeholders. The callback is stored for callers and read through the static getListener.
 */
package com.briveto.hotword;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.hotword.model.HotWord;
import app.hotword.model.HotWordData;
import lib.app.hotword.AppConfig;
import lib.app.hotword.HotWordClickListener;
import lib.app.hotword.SuggestCallback;
import lib.app.hotword.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HotWordView extends LinearLayout {

    public FlowLayout flowLayout;

    public SuggestCallback listener;

    public HotWordView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public HotWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public HotWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public static SuggestCallback getListener(HotWordView view) {
        return view.listener;
    }


    public void setListener(SuggestCallback suggestCallback) {
        listener = suggestCallback;
    }


    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hot_layuot, this, true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        flowLayout = (FlowLayout) findViewById(R.id.hot_word);

        // Without hot-word data the flow layout keeps whatever the layout file gave it.
        HotWordData hotWordData = AppConfig.getInstance().getHotWordData();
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
                    // Each chip is capped at ten ems wide and kept to one line.
                    tv.setMaxEms(10);
                    tv.setBackgroundResource(R.drawable.shape_item_bc);
                    tv.setTextColor(Color.parseColor("#888888"));
                    tv.setSingleLine();
                    tv.setLayoutParams(lp);
                    tv.setOnClickListener(new HotWordClickListener(this, word));
                    flowLayout.addView(tv, lp);
                }
            }
        }
    }


    /**
     * Returns the input list object itself when it has no more than itemNumber items. Otherwise it
     * draws random indices, skipping repeats, until itemNumber distinct ones exist, and returns
     * those items in draw order. For example, with 20 words and 8 wanted, a second draw of index 5
     * is ignored and drawing goes on until eight different indices are held.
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
     * id. For example, q={query}&hl={local} with title cat and locale en becomes q=cat&hl=en.
     * Values go in exactly as given, with no URL encoding.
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
