/*
 * Pairs one message with a removed flag; both fields are final and set only by the constructor.
 */
package app.modules.notify.data.bean;

import app.module.notify.data.model.NotifyMessage;

/**
 * A message handed to NotificationService to store (removed=false) or one already removed.
 */
public class NotifyMessageEvent {
    private final NotifyMessage message;
    private final boolean removed;

    public NotifyMessageEvent(NotifyMessage message, boolean removed) {
        this.message = message;
        this.removed = removed;
    }

    public NotifyMessage getMessage() {
        return message;
    }

    public boolean isRemoved() {
        return removed;
    }
}
