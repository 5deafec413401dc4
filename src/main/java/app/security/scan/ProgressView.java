/*
 * View contract for a screen that is given an integer progress value.
 */
package app.security.scan;

import app.base.mvp.BaseView;

public interface ProgressView extends BaseView {
    void setProgress(int progress);
}
