/*
 * Compares two messages by time so that newer ones come first; 500 against 400 returns -1, and
 * equal times return 0.
 */
package app.notify.core;

import app.module.notify.data.model.NotifyMessage;

import java.util.Comparator;

public class NotifyOrderComparator implements Comparator<NotifyMessage> {

    public final NotifyDataHolder holder;

    public NotifyOrderComparator(NotifyDataHolder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(NotifyMessage o1, NotifyMessage o2) {
        if (o1.getTime() < o2.getTime()) {
            return 1;
        }
        return o1.getTime() > o2.getTime() ? -1 : 0;
    }
}
