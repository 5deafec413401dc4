/*
 * Shows an app card with a top block and up to four sub-items, taken in order from the app item
 * list. An empty or absent list makes bind return before any view is touched. Slots without an
 * entry are made INVISIBLE rather than GONE, so the filled ones keep their places in the row. On
 * an orientation change, the icon ratio and two margin keys are reapplied from the registry set up
 * in the constructor: 'margin' for the bottom row's outer edges and 'space' for the gaps before
 * items 2 to 4.
 */
package app.search.card;

import android.content.Context;
import android.view.View;

import app.action.SearchUtils;
import app.card.AppItemCardListener;
import app.card.SearchAppCardListener;
import app.search.margin.MarginRegistry;
import app.search.margin.MarginRule;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AppItemInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.AppCardLayout;
import com.nordabex.sdk.ui.widget.AppItemLayout;

import java.util.List;

/**
 * 多App卡片
 * 图标+标题（文字）+上下文（文字）+按钮
 * 最多四项：图标+标题（文字）
 */
public class AppThreeCardHolder extends BaseCardHolder<SearchCardItem> {
    public View root;
    public View bottom;
    public AppCardLayout topCard;
    public AppItemLayout item1;
    public AppItemLayout item2;
    public AppItemLayout item3;
    public AppItemLayout item4;

    /**
     * Registers 'port' and 'land' pixel values for 'margin' (qury_dp_16, qury_dp_26) and for
     * 'space' (qury_dp_2, qury_dp_36).
     */
    public MarginRegistry spacing;

    public AppThreeCardHolder(View itemView, Context context) {
        super(itemView, context);
        root = itemView.findViewById(R.id.qury_card_app_three_root);
        bottom = itemView.findViewById(R.id.qury_card_app_three_bottom);
        topCard = itemView.findViewById(R.id.qury_card_app_three_top);
        item1 = itemView.findViewById(R.id.qury_card_app_three_item1);
        item2 = itemView.findViewById(R.id.qury_card_app_three_item2);
        item3 = itemView.findViewById(R.id.qury_card_app_three_item3);
        item4 = itemView.findViewById(R.id.qury_card_app_three_item4);

        spacing = new MarginRegistry();
        spacing.register(MarginRule.of("margin", "port", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16)));
        spacing.register(MarginRule.of("margin", "land", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26)));
        spacing.register(MarginRule.of("space", "port", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_2)));
        spacing.register(MarginRule.of("space", "land", context.getResources().getDimensionPixelSize(R.dimen.qury_dp_36)));
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo searchInfo = item.info;

        List<AppItemInfo> actionList = searchInfo.getAppItemList();
        // Returning here leaves the top card and all four items, listeners included, with whatever
        // the last bind set.
        if (SearchUtils.isEmptyCollection(actionList)) {
            return;
        }

        topCard.setIcon(searchInfo.getIcon());
        topCard.setTitle(searchInfo.getTitle());
        topCard.setDescription(searchInfo.getAppDescription());
        topCard.setActionText(searchInfo.getButtonText());
        topCard.setClickListener(new SearchAppCardListener(context, searchInfo, getLayoutPosition()));

        // Each slot n shows entry n-1 when the list has at least n entries. With 2 entries, item1
        // and item2 show them and item3 and item4 turn INVISIBLE. Entries past the fourth are
        // ignored.
        if (actionList.size() >= 1) {
            AppItemInfo itemInfo = actionList.get(0);
            item1.setIcon(itemInfo.getItemIconPath());
            item1.setTitle(itemInfo.getItemTitle());
            item1.setVisibility(View.VISIBLE);
            // Sub-item taps get an AppItemCardListener holding both the parent info and the tapped
            // entry, unlike the top card's SearchAppCardListener.
            item1.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            // INVISIBLE still takes room, so a short list leaves blank slots in their places.
            item1.setVisibility(View.INVISIBLE);
        }

        if (actionList.size() >= 2) {
            AppItemInfo itemInfo = actionList.get(1);
            item2.setIcon(itemInfo.getItemIconPath());
            item2.setTitle(itemInfo.getItemTitle());
            item2.setVisibility(View.VISIBLE);
            item2.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            item2.setVisibility(View.INVISIBLE);
        }

        if (actionList.size() >= 3) {
            AppItemInfo itemInfo = actionList.get(2);
            item3.setIcon(itemInfo.getItemIconPath());
            item3.setTitle(itemInfo.getItemTitle());
            item3.setVisibility(View.VISIBLE);
            item3.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            item3.setVisibility(View.INVISIBLE);
        }

        if (actionList.size() >= 4) {
            AppItemInfo itemInfo = actionList.get(3);
            item4.setIcon(itemInfo.getItemIconPath());
            item4.setTitle(itemInfo.getItemTitle());
            item4.setVisibility(View.VISIBLE);
            item4.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            item4.setVisibility(View.INVISIBLE);
        }

        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();

            topCard.setLandscape(landscape);

            // All four items get the ratio, hidden ones too, so a slot shown on a later bind
            // already matches the orientation.
            item1.setIconRatio(landscape ? 0.67f : 1.00f);
            item2.setIconRatio(landscape ? 0.67f : 1.00f);
            item3.setIconRatio(landscape ? 0.67f : 1.00f);
            item4.setIconRatio(landscape ? 0.67f : 1.00f);

            spacing.applyLeftMargin(bottom, "margin", landscape);
            spacing.applyRightMargin(bottom, "margin", landscape);

            // item1 gets no 'space' margin; only the gaps between neighbouring items are set.
            spacing.applyLeftMargin(item2, "space", landscape);
            spacing.applyLeftMargin(item3, "space", landscape);
            spacing.applyLeftMargin(item4, "space", landscape);
        }

        // Night mode is expressed through root's selected state.
        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            root.setSelected(nightMode);
        }
    }

}
