/*
 * Lets presenters hide or redraw each of the two bars and choose the icon style.
 */
package app.notify.core;

/**
 * The status-bar summaries the presenters draw: the normal bar and the safe bar.
 */
public interface NotifyView {
    void hideNormalBar();

    void refreshNormalBar();

    void hideSafeBar();

    void refreshSafeBar();

    void setIconStyle(int style);
}
