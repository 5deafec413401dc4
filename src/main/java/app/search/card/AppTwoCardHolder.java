/*
 * Shows up to two app entries, each as a full card row. Each row's title joins the entry title and
 * the parent title, and both rows share the parent's description and button text. With one entry
 * only the second row is shown; with two or more, the first two entries fill both rows. An empty
 * or absent list returns before any view is touched.
 */
package app.search.card;

import android.content.Context;
import android.view.View;

import app.action.SearchUtils;
import app.card.AppItemCardListener;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AppItemInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.AppCardLayout;

import java.util.List;

/**
 * 双App卡片
 * 图标+标题（文字）+上下文（文字）+按钮
 * 图标+标题（文字）+上下文（文字）+按钮
 */
public class AppTwoCardHolder extends BaseCardHolder<SearchCardItem> {
    public View root;
    public AppCardLayout item1;
    public AppCardLayout item2;

    public AppTwoCardHolder(View itemView, Context context) {
        super(itemView, context);
        root = itemView.findViewById(R.id.qury_card_app_two_root);
        item1 = itemView.findViewById(R.id.qury_card_app_two_item1);
        item2 = itemView.findViewById(R.id.qury_card_app_two_item2);
    }

    public void bind(SearchCardItem item) {
        SearchAppInfo searchInfo = item.info;

        List<AppItemInfo> actionList = searchInfo.getAppItemList();
        if (SearchUtils.isEmptyCollection(actionList)) {
            return;
        }

        // With exactly one entry this row is GONE and the entry goes to item2 below, so a lone
        // entry always sits in the second row.
        if (actionList.size() > 1) {
            AppItemInfo itemInfo = actionList.get(0);
            item1.setVisibility(View.VISIBLE);
            item1.setIcon(itemInfo.getItemIconPath());
            item1.setTitle(joinNames(itemInfo.getItemTitle(), searchInfo.getTitle()));
            item1.setDescription(searchInfo.getAppDescription());
            item1.setActionText(searchInfo.getButtonText());
            item1.setClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            item1.setVisibility(View.GONE);
        }

        if (actionList.size() > 0) {
            AppItemInfo itemInfo;
            // For example, list [A] shows A in item2, while list [A, B, C] shows A in item1, B in
            // item2 and drops C.
            if (actionList.size() == 1) {
                itemInfo = actionList.get(0);
            } else {
                itemInfo = actionList.get(1);
            }
            item2.setVisibility(View.VISIBLE);
            item2.setIcon(itemInfo.getItemIconPath());
            item2.setTitle(joinNames(itemInfo.getItemTitle(), searchInfo.getTitle()));
            item2.setDescription(searchInfo.getAppDescription());
            item2.setActionText(searchInfo.getButtonText());
            item2.setClickListener(new AppItemCardListener(context, searchInfo,
                    itemInfo, getLayoutPosition()));
        } else {
            item2.setVisibility(View.GONE);
        }

        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();
            item1.setLandscape(landscape);
            item2.setLandscape(landscape);
        }

        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            root.setSelected(nightMode);
        }
    }

    /**
     * Adds a dash only when both parts are non-null: ('Chat', 'Mail') gives 'Chat-Mail', (null,
     * 'Mail') gives 'Mail', and both null gives ''. An empty first string is not null, so ('',
     * 'Mail') gives '-Mail'.
     */
    public final String joinNames(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first == null ? "" : first);
        if (first != null && second != null) {
            builder.append("-");
        }
        builder.append(second == null ? "" : second);
        return builder.toString();
    }
}
