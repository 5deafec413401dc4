/*
 * Binds a grid of up to ten ad tiles from an AdTilesInfo item, showing each tile's icon and title
 * and giving it a download click listener. bind checks the item type and hands the tile list to
 * bindTiles. It then syncs the inherited landscape and night-mode flags, changing the root's
 * selected state only when night mode changes. bindTiles decides whether the second row is visible
 * and schedules one bindTile task per layout through ConcurrentService, so the tiles fill in after
 * bind returns, staggered by position. The constructor fills tileLayouts once, and that order maps
 * list positions to views.
 */
package app.search.card;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.action.SearchUtils;
import app.card.AdDownloadCardListener;
import ui.item.SearchCardItem;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.bean.search.AdInfo;
import com.nordabex.sdk.core.bean.search.AdTilesInfo;
import com.nordabex.sdk.core.bean.search.SearchAppInfo;
import com.nordabex.sdk.ui.widget.AdTilesLayout;

import java.util.ArrayList;
import java.util.List;

import core.services.concurrent.ConcurrentService;
import util.log.Logger;

public class AdTilesCardHolder extends BaseCardHolder<SearchCardItem> {

    public View rootView;
    public LinearLayout secondLine;

    public ArrayList<AdTilesLayout> tileLayouts = new ArrayList<>();

    public void bind(SearchCardItem item) {
        SearchAppInfo appInfo = item.info;
        // Items whose info is not an AdTilesInfo are left alone, so the holder keeps whatever it
        // showed before.
        if (!(appInfo instanceof AdTilesInfo)) {
            return;
        }
        AdTilesInfo adTilesInfo = (AdTilesInfo) appInfo;
        this.bindTiles(adTilesInfo.getTilesList());
        if (landscape != item.isLandscape()) {
            landscape = item.isLandscape();
        }
        // Comparing with the cached flag means setSelected runs only when night mode actually
        // flips, not on every bind.
        if (nightMode != item.isNightMode()) {
            nightMode = item.isNightMode();
            rootView.setSelected(nightMode);
        }
    }

    public final void bindTiles(List<AdInfo> tiles) {
        // An empty or null list returns before any row or tile changes, so the tiles from the
        // previous bind stay on screen.
        if (SearchUtils.isEmptyCollection(tiles)) {
            return;
        }
        // A list of five or fewer hides the second row entirely; six or more shows it.
        if (tiles.size() <= 5) {
            this.secondLine.setVisibility(View.GONE);
        } else {
            this.secondLine.setVisibility(View.VISIBLE);
        }
        // Each tile is bound with a delay of 20 ms per position.
        for (int i = 0; i < tileLayouts.size(); i++) {
            // The loop runs over the ten layouts, not over the list. Positions past the end of the
            // list get a null AdInfo and are made invisible, and list entries beyond the tenth are
            // never shown. With ten layouts the delays are 0, 20, 40 and so on up to 180 ms.
            long loadDelay = i * 20;
            // Effectively final copies are needed because the lambda captures them and runs later
            // on the service.
            int finalIndex = i;
            AdInfo tileItem = null;
            if (finalIndex < tiles.size()) {
                tileItem = tiles.get(finalIndex);
            }
            final AdInfo finalItem = tileItem;
            Runnable bindTask = () -> bindTile(finalIndex, finalItem);
            if (bindTask == null) {
                Logger.post(Log.DEBUG, "UiThread", "runnable is null.");
            } else {
                ConcurrentService service = ConcurrentService.getInstance();
                if (service == null) {
                    Logger.post(Log.DEBUG, "UiThread", "service is null.");
                } else {
                    service.postDelayed(bindTask, loadDelay, 1);
                }
            }
        }
    }

    private void bindTile(int index,
                          AdInfo adInfo) {
        // index comes from the loop over tileLayouts, so it is always within the list.
        AdTilesLayout tileItem = this.tileLayouts.get(index);
        if (adInfo == null) {
            // A null AdInfo marks a position with no ad; INVISIBLE rather than GONE keeps the
            // tile's space, so the grid does not reflow.
            tileItem.setVisibility(View.INVISIBLE);
        } else {
            tileItem.setVisibility(View.VISIBLE);
            tileItem.setIcon(adInfo.getAdIcon());
            tileItem.setTitle(adInfo.getAdTitle());
            tileItem.setOnClickListener(new AdDownloadCardListener(context, adInfo));
            // The reported flag lives on the AdInfo itself, so binding the same ad again reports
            // its load only once.
            if (!adInfo.isReported()) {
                adInfo.setIsReported(true);
                SearchUtils.reportAdTilesItemLoad(adInfo);
            }
        }
    }

    public AdTilesCardHolder(View itemView,
                              Context context) {
        super(itemView, context);
        this.rootView = itemView.findViewById(R.id.qury_card_ad_tiles_root);
        LinearLayout firstLine = itemView.findViewById(R.id.qury_card_ad_tiles_line1);
        this.secondLine = itemView.findViewById(R.id.qury_card_ad_tiles_line2);
        // The order of these adds fixes the mapping: list position 0 goes to item1 and position 9
        // to item10.
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item1));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item2));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item3));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item4));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item5));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item6));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item7));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item8));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item9));
        tileLayouts.add((AdTilesLayout) itemView.findViewById(R.id.qury_card_ad_tiles_item10));
    }
}
