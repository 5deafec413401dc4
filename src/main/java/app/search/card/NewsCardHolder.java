/*
 * Shows a news card: a top block for the parent result plus up to four news rows, taken in order
 * from the app item list. Unlike the other multi-item cards, an empty or absent list does not stop
 * bind. It is swapped for an empty list, so the top block is still filled and all four rows are
 * hidden. Rows without an entry are GONE, so the card shrinks to the entries it has.
 */
package app.search.card;

import android.content.Context;
import android.view.View;

import app.action.SearchUtils;
import app.card.AppItemCardListener;
import app.card.SearchAppCardListener;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AppItemInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.AppCardLayout;
import com.nordabex.sdk.ui.widget.NewsItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻卡片
 * 图标+标题（文字）+上下文（文字）+按钮
 * 最多四项：图标+简要标题
 */
public class NewsCardHolder extends BaseCardHolder<SearchCardItem> {
    public View root;
    public AppCardLayout topCard;
    public NewsItemLayout newsItem1;
    public NewsItemLayout newsItem2;
    public NewsItemLayout newsItem3;
    public NewsItemLayout newsItem4;

    public NewsCardHolder(View itemView, Context context) {
        super(itemView, context);
        root = itemView.findViewById(R.id.qury_card_news_root);
        topCard = itemView.findViewById(R.id.qury_card_news_top);
        newsItem1 = itemView.findViewById(R.id.qury_card_news_item1);
        newsItem2 = itemView.findViewById(R.id.qury_card_news_item2);
        newsItem3 = itemView.findViewById(R.id.qury_card_news_item3);
        newsItem4 = itemView.findViewById(R.id.qury_card_news_item4);
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo searchInfo = item.info;

        topCard.setIcon(searchInfo.getIcon());
        topCard.setTitle(searchInfo.getTitle());
        topCard.setDescription(searchInfo.getAppDescription());
        topCard.setActionText(searchInfo.getButtonText());
        // The top block's listener gets the parent info; each row's listener below also gets its
        // own entry.
        topCard.setClickListener(new SearchAppCardListener(context, searchInfo, getLayoutPosition()));

        List<AppItemInfo> actionList;
        if (SearchUtils.isEmptyCollection(searchInfo.getAppItemList())) {
            // A fresh empty list keeps the size checks below free of null handling; nothing is
            // ever added to it.
            actionList = new ArrayList<>();
        } else {
            actionList = searchInfo.getAppItemList();
        }

        // Row n shows entry n-1 only if the list has more than n-1 entries. With 3 entries, rows 1
        // to 3 show and row 4 is GONE. A fifth or later entry is never shown.
        if (actionList.size() > 0) {
            AppItemInfo itemInfo = actionList.get(0);
            newsItem1.setVisibility(View.VISIBLE);
            newsItem1.setIcon(itemInfo.getItemIconPath());
            newsItem1.setTitle(itemInfo.getItemTitle());
            newsItem1.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            // GONE removes the row from the layout, unlike the INVISIBLE used by the three-app
            // card.
            newsItem1.setVisibility(View.GONE);
        }

        if (actionList.size() > 1) {
            AppItemInfo itemInfo = actionList.get(1);
            newsItem2.setVisibility(View.VISIBLE);
            newsItem2.setIcon(itemInfo.getItemIconPath());
            newsItem2.setTitle(itemInfo.getItemTitle());
            newsItem2.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            newsItem2.setVisibility(View.GONE);
        }

        if (actionList.size() > 2) {
            AppItemInfo itemInfo = actionList.get(2);
            newsItem3.setVisibility(View.VISIBLE);
            newsItem3.setIcon(itemInfo.getItemIconPath());
            newsItem3.setTitle(itemInfo.getItemTitle());
            newsItem3.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            newsItem3.setVisibility(View.GONE);
        }

        if (actionList.size() > 3) {
            AppItemInfo itemInfo = actionList.get(3);
            newsItem4.setVisibility(View.VISIBLE);
            newsItem4.setIcon(itemInfo.getItemIconPath());
            newsItem4.setTitle(itemInfo.getItemTitle());
            newsItem4.setOnClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            newsItem4.setVisibility(View.GONE);
        }

        // All four rows get the orientation, hidden ones included, so a row shown on a later bind
        // already has it. This runs only when the flag has changed.
        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();
            topCard.setLandscape(landscape);
            newsItem1.setLandscape(landscape);
            newsItem2.setLandscape(landscape);
            newsItem3.setLandscape(landscape);
            newsItem4.setLandscape(landscape);
        }

        // Root's selected state stands for night mode.
        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            root.setSelected(nightMode);
        }
    }

}
