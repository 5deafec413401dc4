/*
 * Sorts messages newest first by calling Long.compare with the arguments reversed, so times 300,
 * 100, 200 come out as 300, 200, 100. getTopPackages relies on this order.
 */
package app.notify.core;

import app.module.notify.data.model.NotifyMessage;

import java.util.Comparator;

public class MessageRankComparator implements Comparator<NotifyMessage> {

    public final NotifyStoreImpl store;

    public MessageRankComparator(NotifyStoreImpl store) {
        this.store = store;
    }

    @Override
    public int compare(NotifyMessage o1, NotifyMessage o2) {
        return Long.compare(o2.getTime(), o1.getTime());
    }
}
