/*
 * Holds a notification's title, text, post time, id and package, plus a key that alone decides
 * equality and hashing. It is built through Builder, which fills one instance and returns it from
 * build.
 */
package app.module.notify.data.model;

/**
 * One notification taken out of the bar. Two messages are the same when their keys are: the key
 * is new for each posting, and survives the stored JSON.
 */
public class NotifyMessage {
    private String title;
    private String content;
    private long time;
    private int id;
    private String packageName;
    private int key;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object o) {
        // Only keys are compared, so two messages with the same key but different text count as
        // one, in sets and when a list's remove or contains looks for a message.
        return o instanceof NotifyMessage && ((NotifyMessage) o).key == key;
    }

    @Override
    public int hashCode() {
        // Returning the key keeps hashCode consistent with equals.
        return key;
    }

    public static class Builder {
        private final NotifyMessage message = new NotifyMessage();

        public Builder setTitle(String title) {
            message.title = title;
            return this;
        }

        public Builder setContent(String content) {
            message.content = content;
            return this;
        }

        public Builder setPostTime(long time) {
            message.time = time;
            return this;
        }

        public Builder setId(int id) {
            message.id = id;
            return this;
        }

        public Builder setPackageName(String packageName) {
            message.packageName = packageName;
            return this;
        }

        public Builder setKey(int key) {
            message.key = key;
            return this;
        }

        public NotifyMessage build() {
            // Every build returns the same instance, so setters called afterwards change the
            // message already built.
            return message;
        }
    }
}
