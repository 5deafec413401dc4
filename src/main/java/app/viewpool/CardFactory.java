/*
 * Keeps pools of pre-inflated card views per card type, so a card can take a ready view instead of
 * inflating one. The constructor sets a pool size per type and fills all pools on a background
 * executor. obtainView hands out the first pooled view and schedules one replacement, or inflates
 * directly while a pool is empty or not yet filled. Every read and write of pools is guarded by
 * synchronizing on the pools array.
 */
package app.viewpool;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.action.SearchUtils;

import java.util.LinkedList;

public class CardFactory {
    public SparseIntArray poolSizes = new SparseIntArray(); // key: card type, value: pool size
    public SparseArray<LinkedList<View>> pools = new SparseArray<>();
    public Context context;
    public ViewGroup parent;

    public CardFactory(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        poolSizes.put(-10001, 1);
        poolSizes.put(-10000, 2);
        poolSizes.put(-10006, 8);
        poolSizes.put(-10007, 4);
        poolSizes.put(-10008, 4);
        poolSizes.put(-10003, 4);
        poolSizes.put(-10002, 4);
        poolSizes.put(-10004, 1);
        poolSizes.put(-10005, 4);
        prepare();
    }

    public View obtainView(int cardType) {
        // only card types in the range -10008..-10000 are handled here
        if (!(-10008 <= cardType && cardType <= -10000)) {
            return null;
        }

        synchronized (pools) {
            LinkedList<View> pool = pools.get(cardType);
            // Before fillPools has stored this type's list, or after the list has run dry, the
            // view is inflated on the calling thread instead.
            if (null == pool || 0 == pool.size()) {
                int layoutRes = SearchUtils.getCardLayoutRes(cardType);
                return LayoutInflater.from(context).inflate(layoutRes, parent, false);
            }
            // The refill is scheduled before the view is removed, which keeps the pool near its
            // target size; the new view is added later on the executor.
            replenish(cardType);
            return pools.get(cardType).removeFirst();
        }
    }

    public final void prepare() {
        SearchUtils.postToExecutor(() -> fillPools());
    }

    public final void replenish(int cardType) {
        SearchUtils.postToExecutor(() -> addToPool(cardType));
    }

    private void fillPools() {
        for (int i = 0; i < poolSizes.size(); i++) {
            int type = poolSizes.keyAt(i);
            int size = poolSizes.valueAt(i);
            int layoutRes = SearchUtils.getCardLayoutRes(type);
            LinkedList<View> pool = new LinkedList<>();
            for (int j = 0; j < size; j++) {
                View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                pool.addLast(view);
            }
            synchronized (pools) {
                // Each list is built fully outside the lock and published in one put, so
                // obtainView never sees a half-filled list.
                pools.put(type, pool);
            }
        }
    }

    private void addToPool(int cardType) {
        int layoutRes = SearchUtils.getCardLayoutRes(cardType);
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        synchronized (pools) {
            pools.get(cardType).addLast(view);
        }
    }
}
