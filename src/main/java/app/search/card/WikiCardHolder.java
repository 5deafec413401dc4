/*
 * Binds an encyclopedia-style result into a text card with an optional icon, a title, a
 * description and an action button. The first position in the list gets a fixed highlighted style
 * regardless of night mode, while other positions follow the item's night flag. This check runs on
 * every bind, so a recycled holder is restyled when its position changes. Both the root and the
 * button open the result through SearchAppCardListener.
 */
package app.search.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.card.SearchAppCardListener;
import app.search.margin.MarginRegistry;
import app.search.margin.MarginRule;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.GeneralImageView;

/**
 * 百科卡片，图标  标题  说明  跳转按钮
 * 图标（可有可无）+标题（文字）+上下文（文字）+按钮
 */
public class WikiCardHolder extends BaseCardHolder<SearchCardItem> {
    public View root;
    public GeneralImageView icon;
    public AppCompatTextView title;
    public AppCompatTextView description;
    public View content;
    public AppCompatTextView action;
    public View divide;

    /**
     * Holds 'port' and 'land' pixel values for 'margin', read from qury_dp_16 and qury_dp_26.
     */
    public MarginRegistry spacing;

    public WikiCardHolder(View itemView, Context context) {
        super(itemView, context);
        root = itemView.findViewById(R.id.qury_card_wiki_root);
        icon = itemView.findViewById(R.id.qury_card_wiki_icon);
        title = itemView.findViewById(R.id.qury_card_wiki_title);
        description = itemView.findViewById(R.id.qury_card_wiki_description);
        content = itemView.findViewById(R.id.qury_card_wiki_content);
        action = itemView.findViewById(R.id.qury_card_wiki_action);
        divide = itemView.findViewById(R.id.qury_card_wiki_divide);

        spacing = new MarginRegistry();
        spacing.register(MarginRule.of("margin", "port", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16)));
        spacing.register(MarginRule.of("margin", "land", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26)));
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo searchInfo = item.info;

        // 列表首位使用百科专属样式
        if (getLayoutPosition() == 0) {
            // Position is read at bind time. At position 0, the title and description are always
            // selected and the divider is hidden.
            root.setBackgroundResource(R.color.qury_color_card_background_wiki);
            title.setSelected(true);
            description.setSelected(true);
            action.setTextColor(context.getResources().getColor(R.color.qury_color_card_action_blue_normal));
            action.setBackgroundResource(R.drawable.qury_selector_card_action_white);
            divide.setVisibility(View.GONE);
        } else {
            root.setBackgroundResource(R.drawable.qury_selector_card_background);
            // Away from position 0, the selected state of the texts tracks night mode directly on
            // every bind.
            title.setSelected(item.isNightMode());
            description.setSelected(item.isNightMode());
            action.setTextColor(context.getResources().getColor(R.color.qury_color_card_action_white_normal));
            action.setBackgroundResource(R.drawable.qury_selector_card_action_blue);
            divide.setVisibility(View.VISIBLE);
        }

        root.setOnClickListener(new SearchAppCardListener(context, searchInfo,
                getLayoutPosition()));

        // With no icon, the content takes the current orientation's 'margin' as its left margin.
        // With an icon it always takes the portrait value, because false is passed.
        if (TextUtils.isEmpty(searchInfo.getIcon())) {
            icon.setVisibility(View.GONE);
            spacing.applyLeftMargin(content, "margin", item.isLandscape());
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.loadImage(searchInfo.getIcon(), 0);
            spacing.applyLeftMargin(content, "margin", false);
        }

        title.setText(searchInfo.getTitle());

        description.setText(searchInfo.getAppDescription());

        // Empty or null button text falls back to the qury_card_action_view string.
        if (TextUtils.isEmpty(searchInfo.getButtonText())) {
            action.setText(R.string.qury_card_action_view);
        } else {
            action.setText(searchInfo.getButtonText());
        }
        action.setOnClickListener(new SearchAppCardListener(context, searchInfo,
                getLayoutPosition()));

        // Icon, action and divider margins are refreshed only on an orientation change, while the
        // content margin above is set on every bind.
        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();

            spacing.applyLeftMargin(icon, "margin", landscape);

            spacing.applyRightMargin(action, "margin", landscape);

            spacing.applyLeftMargin(divide, "margin", landscape);
            spacing.applyRightMargin(divide, "margin", landscape);
        }

        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            // Reads the item again rather than the field it just set; both hold the same value.
            root.setSelected(item.isNightMode());
        }
    }
}
