/*
 * Binds an ad search result onto a card made of a top info block, an optional large image and a
 * source line. bind acts only when the item's info is an AdInfo, and the card type string then
 * picks which parts are shown. Every branch rebuilds the source line through buildLabel.
 * Orientation margins come from the MarginRegistry filled in the constructor. Those margins and
 * the night-mode selection are reapplied only when the item's flags differ from the ones the
 * holder last stored.
 */
package app.search.card;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.card.AdSearchCardListener;
import app.search.margin.MarginRegistry;
import app.search.margin.MarginRule;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.AdCardLayout;
import com.nordabex.sdk.ui.widget.GeneralImageView;

/**
 * 广告卡片
 * 卡片类型：
 * 1，AD-ImageCluster: 图标+标题（文字）+上下文（文字）+按钮+广告标签+大图
 * 2，AD-IconBase: 图标+标题（文字）+上下文（文字）+按钮+广告标签
 * 3，AD-ImageBase: 标题（文字）+上下文（文字）+按钮+广告标签+大图
 * 4，其他: 标题（文字）+上下文（文字）+按钮+广告标签
 *
 */
public class AdCardHolder extends BaseCardHolder<SearchCardItem> {
    public View root;
    public AdCardLayout topCard;
    public GeneralImageView largeImage;
    public AppCompatTextView sourceText;

    /**
     * Holds a 'port' and a 'land' pixel value under the key 'margin', read from the qury_dp_16 and
     * qury_dp_26 dimensions.
     */
    public MarginRegistry spacing;

    public AdCardHolder(View itemView, Context context) {
        super(itemView, context);
        root = itemView.findViewById(R.id.qury_card_ad_web_root);
        topCard = itemView.findViewById(R.id.qury_card_ad_web_top);
        largeImage = itemView.findViewById(R.id.qury_card_ad_web_large);
        sourceText = itemView.findViewById(R.id.qury_card_ad_web_source);

        spacing = new MarginRegistry();
        spacing.register(MarginRule.of("margin", "port", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16)));
        spacing.register(MarginRule.of("margin", "land", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26)));

    }

    public void bind(SearchCardItem item) {
        SearchAppInfo searchAppInfo = item.info;

        // Any other SearchAppInfo subtype leaves every view, listeners included, as an earlier
        // bind left it.
        if(searchAppInfo instanceof AdInfo) {

            AdInfo searchInfo = (AdInfo)searchAppInfo;

            // The root and, in each branch, the top card get separate listeners built from the
            // same AdInfo.
            root.setOnClickListener(new AdSearchCardListener(context,
                    searchInfo));

            // AD-ImageCluster is the only type that shows the divider together with the icon and
            // the large image. Calling equals on the literal also copes with a null card type,
            // which falls to the last branch.
            if("AD-ImageCluster".equals(searchInfo.getCardType())) {
                //大图加信息布局展示

                boolean nightMode = item.isNightMode();
                topCard.setIconVisiable(true);
                topCard.setDivideVisiable(true);
                topCard.setIcon(searchInfo.getAdIcon());
                topCard.setTitle(searchInfo.getAdTitle());
                topCard.setDescription(searchInfo.getAdDescription());
                topCard.setActionText(searchInfo.getButtonText());
                topCard.setClickListener(new AdSearchCardListener(context,
                        searchInfo));

                largeImage.setVisibility(View.VISIBLE);
                largeImage.loadImage(searchInfo.getAdImageLink(), 1);

                // Uses the branch-local nightMode read from this item, not the holder's field, so
                // the badge matches the item on every bind.
                sourceText.setText(buildLabel(searchInfo.getAdLandingPageUrl(), nightMode));

            }else if("AD-IconBase".equals(searchInfo.getCardType())) {

                boolean nightMode = item.isNightMode();
                topCard.setIconVisiable(true);
                // AD-IconBase keeps the icon but hides the divider and the large image.
                topCard.setDivideVisiable(false);
                topCard.setIcon(searchInfo.getAdIcon());
                topCard.setTitle(searchInfo.getAdTitle());
                topCard.setDescription(searchInfo.getAdDescription());
                topCard.setActionText(searchInfo.getButtonText());
                topCard.setClickListener(new AdSearchCardListener(context,
                        searchInfo));

                largeImage.setVisibility(View.GONE);

                sourceText.setText(buildLabel(searchInfo.getAdLandingPageUrl(), nightMode));

            }else if("AD-ImageBase".equals(searchInfo.getCardType())) {

                boolean nightMode = item.isNightMode();
                // Icon-less types hide the icon but do not call setIcon, so any icon set earlier
                // stays on the hidden view.
                topCard.setIconVisiable(false);
                topCard.setDivideVisiable(false);
                topCard.setTitle(searchInfo.getAdTitle());
                topCard.setDescription(searchInfo.getAdDescription());
                topCard.setActionText(searchInfo.getButtonText());
                topCard.setClickListener(new AdSearchCardListener(context,
                        searchInfo));

                largeImage.setVisibility(View.VISIBLE);
                largeImage.loadImage(searchInfo.getAdImageLink(), 1);

                sourceText.setText(buildLabel(searchInfo.getAdLandingPageUrl(), nightMode));

            }else {
                //无图标、无大图的布局展示

                boolean nightMode = item.isNightMode();
                // Any unrecognised or null card type ends up here, with only text, button and
                // source line shown.
                topCard.setIconVisiable(false);
                topCard.setDivideVisiable(false);
                topCard.setTitle(searchInfo.getAdTitle());
                topCard.setDescription(searchInfo.getAdDescription());
                topCard.setActionText(searchInfo.getButtonText());
                topCard.setClickListener(new AdSearchCardListener(context,
                        searchInfo));

                largeImage.setVisibility(View.GONE);

                sourceText.setText(buildLabel(searchInfo.getAdLandingPageUrl(), nightMode));

            }

            // Margins and the landscape layout are pushed only when the orientation differs from
            // the value last applied. Because the field starts false, a first bind in portrait
            // keeps the layout file's margins.
            if (landscape != item.isLandscape()) {
                landscape = item.isLandscape();

                topCard.setLandscape(landscape);

                spacing.applyLeftMargin(largeImage, "margin", landscape);
                spacing.applyRightMargin(largeImage, "margin", landscape);

                spacing.applyLeftMargin(sourceText, "margin", landscape);
                spacing.applyRightMargin(sourceText, "margin", landscape);
            }

            // The branch-local nightMode variables are out of scope here, so this compares and
            // updates the holder's field. Root's selected state stands for night mode.
            if (nightMode != item.isNightMode()) {
                nightMode = item.isNightMode();
                root.setSelected(nightMode);
            }

        }
    }

    /**
     * Returns the landing page text with an ad badge image in front. For example, 'example.com'
     * becomes 'img example.com', with 'img' drawn as the badge and the space kept as a gap.
     */
    public final CharSequence buildLabel(String label, boolean night) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null label leaves just 'img ', so the badge still shows, followed by a space.
        builder.append("img " + (label == null ? "" : label));

        // 用广告图标替换前三个字符
        ImageSpan span;
        if (night) {
            span = new ImageSpan(context, R.drawable.qury_ic_ad_night);
        } else {
            span = new ImageSpan(context, R.drawable.qury_ic_ad_light);
        }
        // The span covers indices 0 to 3, exactly the 'img' prefix. Its flags extend it over text
        // inserted at its end but not at its start.
        builder.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

}
