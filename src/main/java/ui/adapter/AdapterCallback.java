/*
 * Keeps a reference to the CardListAdapter for ItemGroupManager, which receives it as its
 * AdapterOwner.
 */
package ui.adapter;

import app.search.viewitem.ItemGroupManager;

public class AdapterCallback implements ItemGroupManager.AdapterOwner {

    public final CardListAdapter adapter;

    public AdapterCallback(CardListAdapter adapter) {
        this.adapter = adapter;
    }
}
