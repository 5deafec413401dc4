/*
 * Turns search results into card views on behalf of CardListAdapter. getCardType maps a result's
 * card-type string to a negative view type, and onCreateViewHolder maps that type back to a holder
 * class around a view from CardFactory. bindItem fills the holder and sends a one-time shown
 * event. The codes -10000 to -10008 must agree across getCardType, isAdCardType and
 * onCreateViewHolder.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.action.SearchUtils;
import app.search.card.AdCardHolder;
import app.search.card.AdTilesCardHolder;
import app.search.card.AppAdCardHolder;
import app.search.card.AppSingleCardHolder;
import app.search.card.AppThreeCardHolder;
import app.search.card.AppTwoCardHolder;
import app.search.card.BaseCardHolder;
import app.search.card.DirectAdCardHolder;
import app.search.card.EmptyCardHolder;
import app.search.card.NewsCardHolder;
import app.search.card.WikiCardHolder;
import app.viewpool.CardFactory;

import ui.item.SearchCardItem;

import util.log.Logger;

import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;

public class CardAdapter extends RecyclerView.Adapter {

    /**
     * Set by CardListAdapter.updateData to the query being shown; null until then, and passed
     * unchanged to the shown-event calls.
     */
    public String sessionId;
    public Context context;
    public CardFactory cardFactory;

    public CardAdapter(Context context, CardFactory cardManager) {

        this.context = context;
        this.cardFactory = cardManager;
    }

    /**
     * Maps each known card-type string to one of nine codes; for example, CARD_WIKI gives -10001.
     */
    public int getCardType(SearchAppInfo info) {

        int cardType;

        switch (SearchUtils.getCardType(info)) {
            case "CARD_NEWS":
                cardType = -10000;
                break;

            case "CARD_WIKI":
                cardType = -10001;
                break;

            case "CARD_AD_APP":
                cardType = -10002;
                break;

            case "CARD_AD_WEB":
                cardType = -10003;
                break;

            case "CARD_AD_TILES":
                cardType = -10004;
                break;

            case "CARD_AD_DIRECT":
                cardType = -10005;
                break;

            // default is written among the cases, but Java takes it only when nothing matches, so
            // CARD_APP_TWO and CARD_APP_THREE keep their own codes and any unknown string gets
            // -10006.
            case "CARD_APP_ONE":
            default:
                cardType = -10006;
                break;

            case "CARD_APP_TWO":
                cardType = -10007;
                break;

            case "CARD_APP_THREE":
                cardType = -10008;
                break;
        }

        return cardType;
    }

    /**
     * True for the whole range -10008 to -10000, which is every code getCardType returns, app and
     * news cards included; -10006 gives true and the header type -9999 gives false.
     */
    public boolean isAdCardType(int viewType) {

        if (-10008 <= viewType && viewType <= -10000) {
            return true;
        }

        return false;
    }

    @Override
    public int getItemCount() {

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseCardHolder cardHolder;

        // Without a context no card view is built; a bare View from the parent fills an
        // EmptyCardHolder, because a holder must always be returned.
        if (context == null) {
            return new EmptyCardHolder(new View(parent.getContext()), parent.getContext());
        }

        View card = cardFactory.obtainView(viewType);

        // A type the factory cannot supply also gets an EmptyCardHolder.
        if (card == null) {
            return new EmptyCardHolder(new View(context), context);
        }

        switch (viewType) {
            case -10000:
                cardHolder = new NewsCardHolder(card, context);
                break;

            case -10001:
                cardHolder = new WikiCardHolder(card, context);
                break;

            case -10002:
                cardHolder = new AppAdCardHolder(card, context);
                break;

            case -10003:
                cardHolder = new AdCardHolder(card, context);
                break;

            case -10004:
                cardHolder = new AdTilesCardHolder(card, context);
                break;

            case -10005:
                cardHolder = new DirectAdCardHolder(card, context);
                break;

            case -10006:
                cardHolder = new AppSingleCardHolder(card, context);
                break;

            case -10007:
                cardHolder = new AppTwoCardHolder(card, context);
                break;

            case -10008:
                cardHolder = new AppThreeCardHolder(card, context);
                break;

            default:
                // An unknown type still gets a holder around the view the factory supplied.
                cardHolder = new EmptyCardHolder(card, context);
                break;
        }

        return cardHolder;
    }

    /**
     * Chooses by the holder's runtime class: app, wiki and news holders report an organic shown
     * event, web, app and direct ad holders report an ad shown event, and ad tiles report a load
     * through SearchUtils.
     */
    public void bindItem(RecyclerView.ViewHolder holder, SearchCardItem item, int position) {

        if (holder instanceof AppSingleCardHolder) {

            ((AppSingleCardHolder) holder).bind(item);
            reportOrganicCardShown(item);
            return;
        }

        if (holder instanceof AppTwoCardHolder) {

            ((AppTwoCardHolder) holder).bind(item);
            reportOrganicCardShown(item);
            return;
        }

        if (holder instanceof AppThreeCardHolder) {

            ((AppThreeCardHolder) holder).bind(item);
            reportOrganicCardShown(item);
            return;
        }

        if (holder instanceof WikiCardHolder) {

            ((WikiCardHolder) holder).bind(item);
            reportOrganicCardShown(item);
            return;
        }

        if (holder instanceof NewsCardHolder) {

            ((NewsCardHolder) holder).bind(item);
            reportOrganicCardShown(item);
            return;
        }

        if (holder instanceof AdCardHolder) {

            ((AdCardHolder) holder).bind(item);
            reportAdCardShown(item);
            return;
        }

        if (holder instanceof AppAdCardHolder) {

            ((AppAdCardHolder) holder).bind(item);
            reportAdCardShown(item);
            return;
        }

        if (holder instanceof AdTilesCardHolder) {

            ((AdTilesCardHolder) holder).bind(item);
            // Tiles bypass reportAdCardShown, so the item's reported flag is neither checked nor
            // set, and every bind reports a load.
            SearchUtils.reportAdTilesLoad();
        }

        if (holder instanceof DirectAdCardHolder) {

            ((DirectAdCardHolder) holder).bind(item);
            reportAdCardShown(item);
        }
    }

    /**
     * Sends at most once per SearchCardItem: the reported flag is set before the call, so
     * rebinding the same item after scrolling back sends nothing; a null item or info is logged
     * and left unmarked.
     */
    public final void reportOrganicCardShown(SearchCardItem item) {

        if (item == null || item.info == null) {
            Logger.debug("params is null when reportOrganicCardShownEvent");
            return;
        }

        if (item.reported) {
            Logger.debug("item is reported when reportOrganicCardShownEvent");
            return;
        }

        item.reported = true;
        // sessionId holds the query from updateData and is converted to the organic session ID
        // that is sent alongside it.
        String organicSessionId = SearchUtils.getOrganicSessionId(sessionId);
        // 有机卡片显示上报
        SearchUtils.reportOrganicCardShow(sessionId, organicSessionId, item.info);
    }

    /**
     * Same once-per-item rule, but only AdInfo results are marked and sent; any other info type
     * passes both checks, then does nothing and stays unmarked.
     */
    public final void reportAdCardShown(SearchCardItem item) {

        if (item == null || item.info == null) {
            Logger.debug("params is null when reportAdCardShownEvent");
            return;
        }

        if (item.reported) {
            Logger.debug("item is reported when reportAdCardShownEvent");
            return;
        }

        if (item.info instanceof AdInfo) {

            item.reported = true;
            String organicSessionId = SearchUtils.getOrganicSessionId(sessionId);
            SearchUtils.reportAdCardShow(sessionId, organicSessionId, (AdInfo)item.info);
        }
    }
}
