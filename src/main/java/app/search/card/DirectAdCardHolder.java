/*
 * Binds a text-only direct ad card with a title, a source line and an action button; the card and
 * the button both open an AdSearchCardListener for the ad. The source line holds an ad badge
 * followed by the landing page URL. Margins come from a MarginRegistry with a portrait and a
 * landscape value and are reapplied only when the orientation changes. The root's selected state
 * follows night mode only when night mode changes.
 */
package app.search.card;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.card.AdSearchCardListener;
import ui.item.SearchCardItem;
import app.search.margin.MarginRegistry;
import app.search.margin.MarginRule;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

public class DirectAdCardHolder extends BaseCardHolder<SearchCardItem> {

    public View rootView;
    public AppCompatTextView titleView;
    public AppCompatTextView sourceView;
    public AppCompatTextView actionView;

    public MarginRegistry marginRegistry;
    
    public DirectAdCardHolder(View itemView,
                              Context context) {
        super(itemView, context);
        this.rootView = itemView.findViewById(R.id.qury_card_ad_direct_root);
        this.titleView = itemView.findViewById(R.id.qury_card_ad_direct_title);
        this.sourceView = itemView.findViewById(R.id.qury_card_ad_direct_source);
        this.actionView = itemView.findViewById(R.id.qury_card_ad_direct_action);
        this.marginRegistry = new MarginRegistry();
        this.marginRegistry.register(MarginRule.of("margin", "port",
                context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16)
        ));
        this.marginRegistry.register(MarginRule.of("margin", "land",
                context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26)
        ));
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo appInfo = item.info;
        // Items whose info is not an AdInfo return before any view is touched.
        if (!(appInfo instanceof AdInfo)) {
            return;
        }
        AdInfo adInfo = (AdInfo) appInfo;
        this.rootView.setOnClickListener(new AdSearchCardListener(context, adInfo));
        this.titleView.setText(adInfo.getAdTitle());
        {
            TextView rightImageView = this.sourceView;
            String landingPageUrl = adInfo.getAdLandingPageUrl();
            boolean dark = item.isNightMode();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A null landing page URL leaves just "img ", so the badge still shows on its own.
            builder.append("img " + (landingPageUrl == null ? "" : landingPageUrl));
            // The leading "img" placeholder is drawn as the ad badge.
            ImageSpan imageSpan = new ImageSpan(context, dark ? R.drawable.qury_ic_ad_night : R.drawable.qury_ic_ad_light);
            // The span covers only "img". The drawable is picked from the item's night mode on
            // every bind, separately from the cached nightMode field.
            builder.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            rightImageView.setText(builder);
        }
        // Null or empty button text falls back to the qury_card_action_view string.
        if (TextUtils.isEmpty(adInfo.getButtonText())) {
            this.actionView.setText(R.string.qury_card_action_view);
        } else {
            this.actionView.setText(adInfo.getButtonText());
        }
        this.actionView.setOnClickListener(new AdSearchCardListener(context, adInfo));
        // On an orientation change only the title's left margin and the action's right margin are
        // set. Through the fallback in resolveMargin they become 16 dp in portrait or 26 dp in
        // landscape.
        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();
            marginRegistry.applyLeftMargin(titleView, "margin", landscape);
            marginRegistry.applyRightMargin(actionView, "margin", landscape);
        }
        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            rootView.setSelected(nightMode);
        }
    }
}
