/*
 * A plain holder whose public fields the list code reads and sets directly; reported starts false
 * for every new card.
 */
package ui.item;

import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.viewitem.BaseItem;

/**
 * One result card of the list: the search entry it shows, and whether its impression was reported.
 */
public class SearchCardItem extends BaseItem {
    public SearchAppInfo info;
    public boolean reported;
    public boolean marked;

    public SearchCardItem(SearchAppInfo info) {
        this.info = info;
    }
}
