/*
 * Returns a new Notice for the type on every call; nothing is cached.
 */
package app.modules.notify.notice;

/**
 * Builds the short notice shown for a message caught for the safe bar.
 */
public class NoticeFactory {

    public static Notice create(int type) {
        return new Notice(type);
    }
}
