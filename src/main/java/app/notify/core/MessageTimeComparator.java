/*
 * Gives messages descending time order: a later time compares as smaller so it sorts first, and
 * equal times return 0. NotifyStoreImpl.addMessage uses it to keep the saved list newest first.
 */
package app.notify.core;

import app.module.notify.data.model.NotifyMessage;

import java.util.Comparator;

public class MessageTimeComparator implements Comparator<NotifyMessage> {

    public final NotifyStoreImpl store;

    public MessageTimeComparator(NotifyStoreImpl store) {
        this.store = store;
    }

    @Override
    public int compare(NotifyMessage o1, NotifyMessage o2) {
        if (o1.getTime() < o2.getTime()) {
            return 1;
        }
        if (o1.getTime() > o2.getTime()) {
            return -1;
        }
        return 0;
    }
}
