/*
 * Holds a package name with its messages; the builder sets both, and build returns the instance it
 * filled.
 */
package app.module.notify.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of messages: the whole stored list, or one app's group.
 */
public class NotifyMessageList {
    private String packageName;
    private List<NotifyMessage> messages = new ArrayList<>();

    public String getPackageName() {
        return packageName;
    }

    public List<NotifyMessage> getMessages() {
        return messages;
    }

    public int getCount() {
        return messages.size();
    }

    /** Time of the newest message, 0 when empty. */
    public long getTime() {
        long time = 0;
        // Messages at 100, 300 and 200 give 300; since the start is 0, a list of only negative
        // times also gives 0.
        for (NotifyMessage m : messages) time = Math.max(time, m.getTime());
        return time;
    }

    public static class NotifyMessageGroupBuilder {
        private final NotifyMessageList list = new NotifyMessageList();

        public NotifyMessageGroupBuilder setPackageName(String packageName) {
            list.packageName = packageName;
            return this;
        }

        public NotifyMessageGroupBuilder setMessages(List<NotifyMessage> messages) {
            // The list is kept as passed, not copied, so the caller's later changes show here; a
            // null list makes getCount and getTime throw.
            list.messages = messages;
            return this;
        }

        public NotifyMessageList build() {
            return list;
        }
    }
}
