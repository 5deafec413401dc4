/*
 * Renders a single app ad card with an optional large image, an icon, a title, a star rating line,
 * a description with an ad badge and an action button. The card and the button both open an
 * AdCardListener for the same ad. bind reads the title, rating and description from positions 0, 1
 * and 2 of the ad's title list, and any missing position shows empty text. Margins come from a
 * MarginRegistry built in the constructor with a portrait and a landscape value. They are
 * reapplied only when the orientation flag changes, and the selected state follows night mode only
 * when night mode changes.
 */
package app.search.card;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.card.AdCardListener;
import ui.item.SearchCardItem;
import app.search.margin.MarginRegistry;
import app.search.margin.MarginRule;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.GeneralImageView;

public class AppAdCardHolder extends BaseCardHolder<SearchCardItem> {

    public View rootView;
    public GeneralImageView largeImage;
    public GeneralImageView iconImage;
    public AppCompatTextView titleView;
    public AppCompatTextView ratingView;
    public AppCompatTextView descriptionView;
    public AppCompatTextView actionView;

    public MarginRegistry marginRegistry;
    
    public AppAdCardHolder(View itemView,
                           Context context) {
        super(itemView, context);
        this.rootView = itemView.findViewById(R.id.qury_card_ad_app_root);
        this.largeImage = itemView.findViewById(R.id.qury_card_ad_app_large);
        this.iconImage = itemView.findViewById(R.id.qury_card_ad_app_icon);
        this.titleView = itemView.findViewById(R.id.qury_card_ad_app_title);
        this.ratingView = itemView.findViewById(R.id.qury_card_ad_app_rating);
        this.descriptionView = itemView.findViewById(R.id.qury_card_ad_app_description);
        this.actionView = itemView.findViewById(R.id.qury_card_ad_app_action);
        this.marginRegistry = new MarginRegistry();
        // Both rules use the "margin" tag with no direction, so every left or right lookup in bind
        // falls back to these values: 16 dp in portrait and 26 dp in landscape.
        this.marginRegistry.register(MarginRule.of("margin", "port",
                context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16)
        ));
        this.marginRegistry.register(MarginRule.of("margin", "land",
                context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26)
        ));
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo appInfo = item.info;
        if (!(appInfo instanceof AdInfo)) {
            return;
        }
        AdInfo adInfo = (AdInfo) appInfo;
        this.rootView.setOnClickListener(new AdCardListener(context, adInfo));
        // The "AD-AppIconBase" type hides the large image without loading it; every other card
        // type shows it and loads the ad image link.
        if ("AD-AppIconBase".equals(adInfo.getCardType())) {
            this.largeImage.setVisibility(View.GONE);
        } else {
            this.largeImage.setVisibility(View.VISIBLE);
            this.largeImage.loadImage(adInfo.getAdImageLink(), 1);
        }
        this.iconImage.loadImage(adInfo.getAdIcon(), 0);
        String[] titleList = adInfo.getAdTitleList();
        // The title is element 0; a null or empty list gives an empty string instead of an index
        // error.
        this.titleView.setText(titleList == null || titleList.length < 1 ? "" : titleList[0]);
        String[] ratingList = adInfo.getAdTitleList();
        // The rating is element 1 and is used only when the list has at least two entries;
        // otherwise ratingText stays empty and the view is cleared.
        String ratingSource = ratingList != null && ratingList.length >= 2 ? ratingList[1] : null;
        CharSequence ratingText = "";
        if (ratingSource != null) {
            SpannableString ratingSpans = new SpannableString(ratingSource);
            // ratingText refers to the same SpannableString, so spans added after this assignment
            // still reach the view.
            ratingText = ratingSpans;
            // Star characters get the highlight color, everything else is grey.
            for (int charIndex = 0; charIndex < ratingSource.length(); charIndex++) {
                char character = ratingSource.charAt(charIndex);
                ForegroundColorSpan foregroundSpan;
                if (character != '★' && character != '☆') {
                    foregroundSpan = new ForegroundColorSpan(Color.parseColor("#BEC1C9"));
                } else {
                    foregroundSpan = new ForegroundColorSpan(Color.parseColor("#FFC53D"));
                }
                // Each character gets its own one-character span; for "★★★☆ 4.0" the four stars
                // turn yellow and the space and digits grey.
                ratingSpans.setSpan(foregroundSpan,
                        charIndex, charIndex + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        this.ratingView.setText(ratingText);
        String[] descriptionList = adInfo.getAdTitleList();
        // The description is element 2 and needs at least three entries.
        String descriptionText = descriptionList == null || descriptionList.length < 3 ? "" : descriptionList[2];
        {
            TextView rightImageView = this.descriptionView;
            boolean dark = item.isNightMode();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("img " + (descriptionText == null ? "" : descriptionText));
            // The leading "img" placeholder is drawn as the ad badge.
            ImageSpan imageSpan = new ImageSpan(context, dark ? R.drawable.qury_ic_ad_night : R.drawable.qury_ic_ad_light);
            // The span covers indexes 0 to 3, exactly the "img" letters, so the space at index 3
            // separates the badge from the text. The drawable is chosen from the item's night mode
            // on every bind.
            builder.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            rightImageView.setText(builder);
        }
        // Null or empty button text falls back to the qury_card_action_free string.
        if (TextUtils.isEmpty(adInfo.getButtonText())) {
            this.actionView.setText(R.string.qury_card_action_free);
        } else {
            this.actionView.setText(adInfo.getButtonText());
        }
        this.actionView.setOnClickListener(new AdCardListener(context, adInfo));
        // Layout params are touched only when the cached landscape flag differs from the item's.
        // The large image gets both side margins, the icon only a left margin and the action
        // button only a right margin.
        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();
            marginRegistry.applyLeftMargin(largeImage, "margin", landscape);
            marginRegistry.applyRightMargin(largeImage, "margin", landscape);
            marginRegistry.applyLeftMargin(iconImage, "margin", landscape);
            marginRegistry.applyRightMargin(actionView, "margin", landscape);
        }
        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            rootView.setSelected(nightMode);
        }
    }
}
