/*
 * Drives a RecyclerView list whose rows in items mix fixed header and footer views, rows of nested
 * header and footer adapters, and search cards handled by CardAdapter. The type, create and bind
 * callbacks each check a row's item class and route to the matching helper. headerIndex and
 * footerIndex turn outer positions into nested indexes. New results come in through updateData,
 * which hands them to an ItemGroupManager built with an AdapterCallback for this adapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.action.SearchUtils;
import app.search.card.EmptyCardHolder;
import app.search.viewitem.ItemGroupManager;
import app.viewpool.CardFactory;

import ui.item.SearchCardItem;

import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.view.ViewHolderWrapper;
import com.nordabex.sdk.ui.viewitem.BaseItem;
import com.nordabex.sdk.ui.viewitem.FooterDataItem;
import com.nordabex.sdk.ui.viewitem.FooterViewItem;
import com.nordabex.sdk.ui.viewitem.HeaderDataItem;
import com.nordabex.sdk.ui.viewitem.HeaderViewItem;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter {

    public CardAdapter cardAdapter;
    public ItemGroupManager dataManager;

    //adapter的数据记录
    public List<BaseItem> items;

    /************以下为扩展头部尾部数据*************/
    public ViewHolderWrapper headerWrapper;
    /**
     * Whether this is set decides if FooterViewItem rows get type -9998, as headerWrapper does for
     * HeaderViewItem rows and -9999.
     */
    public ViewHolderWrapper footerWrapper;
    /**
     * headerIndex treats this adapter's rows as the first rows of items, and footerIndex treats
     * footerAdapter's rows as the last ones.
     */
    public RecyclerView.Adapter headerAdapter;
    public RecyclerView.Adapter footerAdapter;

    // 最近一次取到的嵌套类型是否来自footerAdapter
    private boolean footerTypeRequested;

    /**
     * 数据管理器的回调
     * */
    public ItemGroupManager.AdapterOwner listener = new AdapterCallback(this);


    public CardListAdapter(final Context context, CardFactory cardManager) {

        items = new ArrayList<>();
        cardAdapter = new CardAdapter(context, cardManager);
        // listener is set by its field initializer, which runs before this constructor body, so
        // the manager receives a ready callback rather than null.
        dataManager = new ItemGroupManager(listener);
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the adapter.
     */
    public static List getItems(CardListAdapter adapter) {
        return adapter.items;
    }

    /**
     * 更新卡片数据，仅当查询词与当前查询词相同时生效
     */
    public boolean updateData(String query, List<? extends SearchAppInfo> adapterList) {

        // Stays false unless query equals dataManager.query; a null query or a null current query
        // leaves the manager and sessionId untouched.
        boolean success = false;

        // 刷新回某一个query结果
        if (dataManager.query == null ? false : dataManager.query.equals(query)) {
            cardAdapter.sessionId = query;
        }

        // Each result is wrapped in a new SearchCardItem; a null or empty list gives none, which
        // on a match clears the cards.
        List<SearchCardItem> cardItems = new ArrayList<>();
        if (adapterList != null && adapterList.size() != 0) {
            for (SearchAppInfo info : adapterList) {
                cardItems.add(new SearchCardItem(info));
            }
        }

        String currentQuery = dataManager.query;
        // Example: with current query "cat", updateData("cat", three results) replaces searchItems
        // with three cards, calls refreshAdapter and returns true; updateData("dog", ...) discards
        // the built items and returns false.
        if (currentQuery != null && currentQuery.equals(query)) {
            dataManager.itemsQuery = query;
            dataManager.searchItems.clear();
            if (cardItems.size() > 0) {
                dataManager.searchItems.addAll(cardItems);
            }
            dataManager.refreshAdapter();
            success = true;
        }

        return success;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (SearchUtils.isEmptyCollection(items)) {
            return super.getItemViewType(position);
        }

        BaseItem baseItem = items.get(position);

        //头部数据
        if (baseItem instanceof HeaderViewItem) {
            // The fixed types -9999 and -9998 are used only while the wrapper is set; otherwise
            // the row gets RecyclerView's default type 0.
            return headerWrapper == null ? super.getItemViewType(position) : -9999;
        }

        //底部数据
        if (baseItem instanceof FooterViewItem) {
            return footerWrapper == null ? super.getItemViewType(position) : -9998;
        }

        //头部数据
        if (baseItem instanceof HeaderDataItem) {

            if (headerAdapter == null) {
                return super.getItemViewType(position);
            }

            //下标不为小于0个
            int index = headerIndex(position);

            if (index < 0) {
                return super.getItemViewType(position);
            }

            // Records which nested adapter answered last, since onCreateViewHolder receives only
            // the type and relies on this flag to pick its owner.
            footerTypeRequested = false;
            return headerAdapter.getItemViewType(index);
        }

        //底部数据
        if (baseItem instanceof FooterDataItem) {

            if (footerAdapter == null) {
                return super.getItemViewType(position);
            }

            int index = footerIndex(position);

            if (index < 0) {
                return super.getItemViewType(position);
            }

            footerTypeRequested = true;
            return footerAdapter.getItemViewType(index);
        }

        // 卡片类型
        if (baseItem instanceof SearchCardItem) {

            SearchCardItem cardItem = (SearchCardItem)baseItem;

            // Card rows get CardAdapter's codes -10000 to -10008, which onCreateViewHolder
            // recognises through isAdCardType.
            return this.cardAdapter.getCardType(cardItem.info);
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemCount = items == null ? 0 : items.size();

        //index为非法值
        if (position < 0 || position >= itemCount) {
            return;
        }

        BaseItem baseItem = items.get(position);

        //该情况是空布局,或者为添加,忽略
        if (baseItem == null) {
            return;
        }

        //头部，渲染数据
        if (baseItem instanceof HeaderViewItem && headerWrapper != null) {
            // Wrappers get the outer position, whereas the nested adapters below get the index
            // mapped by headerIndex or footerIndex.
            headerWrapper.onBindViewHolder(holder, position);
            return;
        }

        //尾部底部，渲染数据
        if (baseItem instanceof FooterViewItem && footerWrapper != null) {
            footerWrapper.onBindViewHolder(holder, position);
            return;
        }

        //头部数据
        if (baseItem instanceof HeaderDataItem && headerAdapter != null) {

            int index = headerIndex(position);

            //非法index
            if (index < 0) {
                return;
            }

            headerAdapter.onBindViewHolder(holder, index);

            return;
        }

        //底部数据
        if (baseItem instanceof FooterDataItem && footerAdapter != null) {

            int index = footerIndex(position);

            //非法index
            if (index < 0) {
                return;
            }

            footerAdapter.onBindViewHolder(holder, index);

            return;
        }

        // 有数据卡片，渲染布局
        if (baseItem instanceof SearchCardItem) {

            cardAdapter.bindItem(holder, (SearchCardItem)baseItem, position);

            return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // An EmptyCardHolder stands in if the wrapper is null at this point, since a holder must
        // always be returned.
        if (viewType == -9999) {
            return headerWrapper == null ? new EmptyCardHolder(new View(parent.getContext()), parent.getContext()) : headerWrapper.onCreateViewHolder(parent, viewType);
        }

        if (viewType == -9998) {
            return footerWrapper == null ? new EmptyCardHolder(new View(parent.getContext()), parent.getContext()) : footerWrapper.onCreateViewHolder(parent, viewType);
        }

        if (this.cardAdapter.isAdCardType(viewType)) {

            return this.cardAdapter.onCreateViewHolder(parent, viewType);
        }

        // A remaining type goes to the adapter whose type was requested last; otherwise to the
        // header adapter if one exists, then to the footer adapter.
        if (footerTypeRequested && footerAdapter != null) {
            return footerAdapter.onCreateViewHolder(parent, viewType);
        }

        if (headerAdapter != null) {
            return headerAdapter.onCreateViewHolder(parent, viewType);
        }

        if (footerAdapter != null) {
            return footerAdapter.onCreateViewHolder(parent, viewType);
        }

        return new EmptyCardHolder(new View(parent.getContext()), parent.getContext());
    }

    /**
     * Counts only SearchCardItem rows, skipping header, footer and nested rows; for example, 2
     * header rows and 5 cards give 5.
     */
    public int getCardCount() {

        if (SearchUtils.isEmptyCollection(this.items)) {
            return 0;
        }

        int count = 0;

        // Iterates under the list object's own lock, which keeps out only code that also
        // synchronizes on items.
        synchronized (items) {

            for (BaseItem item: this.items) {

                if (item instanceof SearchCardItem) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * 获取footer的下标位，无效时返回-1
     */
    public final int footerIndex(int realIndex) {

        //非法footer下标位
        if (footerAdapter == null) {
            return -1;
        }

        // Footer rows are the last footerAdapter.getItemCount() entries: with 10 items and 3
        // footer rows, position 7 maps to 0 and 9 maps to 2, while 6 gives -1.
        int footerIndex = realIndex - (items.size() - footerAdapter.getItemCount());

        if (footerIndex < 0 || footerAdapter.getItemCount() <= footerIndex) {
            return -1;
        }

        return footerIndex;
    }

    /**
     * 获取header的下标位，无效时返回-1
     */
    public final int headerIndex(int realIndex) {

        //非法header下标
        if (headerAdapter == null) {
            return -1;
        }

        // Header rows are taken to start at position 0, so the position is the index; with 2
        // header rows, positions 0 and 1 map directly and 2 gives -1.
        int headerIndex = realIndex;

        if (headerIndex < 0 || headerAdapter.getItemCount() <= headerIndex) {
            return -1;
        }

        return headerIndex;
    }
}
