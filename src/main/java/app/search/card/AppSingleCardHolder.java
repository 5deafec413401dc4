/*
 * Fills a single-app card's top block from the item's info and wires its tap to a
 * SearchAppCardListener carrying the holder's current layout position. Landscape and night-mode
 * changes are applied only when they differ from the flags stored in the base holder.
 */
package app.search.card;

import android.content.Context;
import android.view.View;

import app.card.SearchAppCardListener;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.AppCardLayout;

/**
 * 单App App卡片
 * 图标+标题（文字）+上下文（文字）+按钮
 */
public class AppSingleCardHolder extends BaseCardHolder<SearchCardItem> {
    public View root;
    public AppCardLayout topCard;

    public AppSingleCardHolder(View itemView, Context context) {
        super(itemView, context);
        root = itemView.findViewById(R.id.qury_card_app_one_root);
        topCard = itemView.findViewById(R.id.qury_card_app_one_top);
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo searchInfo = item.info;

        topCard.setIcon(searchInfo.getIcon());
        topCard.setTitle(searchInfo.getTitle());
        topCard.setDescription(searchInfo.getAppDescription());
        topCard.setActionText(searchInfo.getButtonText());
        // getLayoutPosition is read at bind time, so the listener keeps the position the holder
        // had when it was bound.
        topCard.setClickListener(new SearchAppCardListener(context, searchInfo, getLayoutPosition()));

        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();
            topCard.setLandscape(landscape);
        }

        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            root.setSelected(nightMode);
        }
    }

}
