/*
 * Builds the adapter's item list from an optional header, the search cards and an optional footer,
 * each filtered by the current query. The single state field records which header or footer mode
 * is active. Each setter first checks its can-set method, which allows only the empty state or
 * that same mode, then stores its data and calls refreshAdapter. refreshAdapter rebuilds the list
 * in header, cards, footer order, sets the night-mode and agentMode flags on each item, and
 * replaces the owner's adapter contents.
 */
package app.search.viewitem;

import ui.item.SearchCardItem;

import com.nordabex.sdk.ui.viewitem.BaseItem;
import com.nordabex.sdk.ui.viewitem.FooterDataItem;
import com.nordabex.sdk.ui.viewitem.FooterViewItem;
import com.nordabex.sdk.ui.viewitem.HeaderDataItem;
import com.nordabex.sdk.ui.viewitem.HeaderViewItem;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.AdapterCallback;
import ui.adapter.CardListAdapter;

public class ItemGroupManager {

    /**
     * A marker interface with no methods; refreshAdapter casts the owner to AdapterCallback, so a
     * non-null owner must also be that type or the cast throws ClassCastException.
     */
    public static interface AdapterOwner {

    }

    // Only one header or footer mode is active at a time; a mode can be set from STATE_EMPTY or from itself.
    private static final int STATE_EMPTY = 0;
    /**
     * The values are distinct bits, but state holds at most one of them, so every check compares
     * with == instead of masking.
     */
    private static final int STATE_HEADER_BANNER = 1 << 0;
    private static final int STATE_HEADER_SUGGESTION = 1 << 2;
    private static final int STATE_HEADER_RECOMMEND_DATA = 1 << 4;
    private static final int STATE_FOOTER_BANNER = 1 << 1;
    private static final int STATE_FOOTER_ROLL = 1 << 3;
    private static final int STATE_FOOTER_LIX = 1 << 5;

    public AdapterOwner owner;

    public ItemGroupManager(AdapterOwner owner) {
        this.owner = owner;
    }

    /**
     * Example: after setHeaderItem with a banner, state is STATE_HEADER_BANNER. Every setter
     * except setHeaderItem is then ignored until a null item resets the state.
     */
    public int state = STATE_EMPTY;

    /**
     * While query is null, refreshAdapter returns without touching the adapter.
     */
    public String query = null;

    public String headerQuery = null;
    public String footerQuery = null;
    public String itemsQuery = null;

    public HeaderViewItem headerItem;
    public FooterViewItem footerItem;


    public List<HeaderDataItem> headerItems = new ArrayList<>();
    public List<FooterDataItem> footerItems = new ArrayList<>();
    public List<SearchCardItem> searchItems = new ArrayList<>();

    public boolean agentMode;
    public boolean nightMode;

    public void setHeaderView(HeaderViewItem headerView,
                              String query) {
        // A setter rejected by its state check leaves the query, item and state unchanged and does
        // not refresh.
        if (canSetHeaderView()) {
            this.headerQuery = query;
            this.headerItem = headerView;
            // Passing null clears the item and returns state to STATE_EMPTY, which lets the other
            // modes be set again.
            if (headerItem == null) {
                state = STATE_EMPTY;
            } else {
                state = STATE_HEADER_SUGGESTION;
            }
            refreshAdapter();
        }
    }

    public void setHeaderItem(HeaderViewItem item) {
        if (canSetHeaderItem()) {
            this.headerItem = item;
            if (headerItem == null) {
                state = STATE_EMPTY;
            } else {
                state = STATE_HEADER_BANNER;
            }
            refreshAdapter();
        }
    }


    public void setFooterView(FooterViewItem baseFooterItem, String query) {
        if (canSetFooterView()) {
            this.footerQuery = query;
            this.footerItem = baseFooterItem;
            if (footerItem == null) {
                state = STATE_EMPTY;
            } else {
                state = STATE_FOOTER_ROLL;
            }
            refreshAdapter();
        }
    }

    public void setFooterItem(FooterViewItem item) {
        if (canSetFooterItem()) {
            this.footerItem = item;
            if (footerItem == null) {
                state = STATE_EMPTY;
            } else {
                state = STATE_FOOTER_BANNER;
            }
            refreshAdapter();
        }
    }


    public <T extends HeaderDataItem> void setHeaderData(List<T> data, String query) {
        if (!canSetHeaderData()) {
            return;
        }
        this.headerQuery = query;
        headerItems.clear();
        // An empty list still sets STATE_HEADER_RECOMMEND_DATA while adding nothing; only a null
        // list resets to STATE_EMPTY.
        if (data != null && data.size() > 0) {
            headerItems.addAll(data);
        }
        state = data == null ? STATE_EMPTY : STATE_HEADER_RECOMMEND_DATA;
        refreshAdapter();
    }

    public boolean canSetHeaderData() {
        return state == STATE_EMPTY || state == STATE_HEADER_RECOMMEND_DATA;
    }

    public <T extends FooterDataItem> void setFooterData(List<T> data, String query) {
        if (!canSetFooterData()) {
            return;
        }
        this.footerQuery = query;
        footerItems.clear();
        if (data != null && data.size() > 0) {
            footerItems.addAll(data);
        }
        // The same rule as for header data: an empty list keeps STATE_FOOTER_LIX with no items,
        // and null returns to STATE_EMPTY.
        state = data == null ? STATE_EMPTY : STATE_FOOTER_LIX;
        refreshAdapter();
    }

    public boolean canSetFooterData() {
        return state == STATE_EMPTY || state == STATE_FOOTER_LIX;
    }


    public boolean canSetHeaderView() {
        return state == STATE_EMPTY || state == STATE_HEADER_SUGGESTION;
    }

    public boolean canSetFooterView() {
        return state == STATE_EMPTY || state == STATE_FOOTER_ROLL;
    }

    public boolean canSetHeaderItem() {
        return state == STATE_EMPTY || state == STATE_HEADER_BANNER;
    }

    public boolean canSetFooterItem() {
        return state == STATE_EMPTY || state == STATE_FOOTER_BANNER;
    }


    public final void refreshAdapter() {
        if (query == null) {
            return;
        }
        List<BaseItem> items = new ArrayList<>();
        // Banner items carry no query and appear for any query, while suggestion and
        // recommend-data headers need query to equal headerQuery.
        if (state == STATE_HEADER_BANNER && headerItem != null) {
            headerItem.setNightMode(nightMode);
            // Each item's landscape flag is set from agentMode.
            headerItem.setLandscape(agentMode);
            items.add(headerItem);
        }
        if (state == STATE_HEADER_SUGGESTION && query.equals(headerQuery) && headerItem != null) {
            headerItem.setNightMode(nightMode);
            headerItem.setLandscape(agentMode);
            items.add(headerItem);
        }
        if (state == STATE_HEADER_RECOMMEND_DATA && query.equals(headerQuery)) {
            for (HeaderDataItem headerDataItem : headerItems) {
                headerDataItem.setNightMode(nightMode);
                headerDataItem.setLandscape(agentMode);
                items.add(headerDataItem);
            }
        }
        // Cards are added only when itemsQuery matches, and each one has marked reset to false
        // first.
        if (query.equals(itemsQuery)) {
            for (SearchCardItem searchItem : searchItems) {
                searchItem.marked = false;
                searchItem.setNightMode(nightMode);
                searchItem.setLandscape(agentMode);
                items.add(searchItem);
            }
        }
        // Footers mirror the headers: banners show for any query, while roll and data footers need
        // query to equal footerQuery.
        if (state == STATE_FOOTER_BANNER && footerItem != null) {
            footerItem.setNightMode(nightMode);
            footerItem.setLandscape(agentMode);
            items.add(footerItem);
        }
        if (state == STATE_FOOTER_ROLL && query.equals(footerQuery) && footerItem != null) {
            footerItem.setNightMode(nightMode);
            footerItem.setLandscape(agentMode);
            items.add(footerItem);
        }
        if (state == STATE_FOOTER_LIX && query.equals(footerQuery)) {
            for (FooterDataItem footerDataItem : footerItems) {
                footerDataItem.setNightMode(nightMode);
                footerDataItem.setLandscape(agentMode);
                items.add(footerDataItem);
            }
        }

        if (this.owner != null) {
            AdapterCallback callback = (AdapterCallback) this.owner;
            // The owner's item list is cleared and refilled in place, then a full
            // notifyDataSetChanged follows; if getItems returns null, nothing is updated.
            if (CardListAdapter.getItems(callback.adapter) != null) {
                CardListAdapter.getItems(callback.adapter).clear();
                CardListAdapter.getItems(callback.adapter).addAll(items);
                callback.adapter.notifyDataSetChanged();
            }
        }
    }




}
