/*
 * Calls the presenter makes on the notification screen, implemented by NotifyFragment. They cover
 * the loading indicator, the list or empty state, whether the clean button is enabled, and the
 * reload after a clean.
 */
package notify.ui;

import app.base.mvp.BaseView;
import app.module.notify.data.model.NotifyMessageList;

import java.util.List;

public interface NotifyView extends BaseView {

    /**
     * 展示是否刷新页面
     *
     * @param pullRefresh
     */
    void showProgress(boolean pullRefresh);

    /**
     * 对通知列表进行操作
     *
     * @param show
     * @param messages
     */
    void showMessages(boolean show, List<NotifyMessageList> messages);

    /**
     * 是否显示空界面
     *
     * @param visible
     */
    void setEmptyVisible(boolean visible);

    void setCleanEnabled(boolean clickable);

    void onEmptyDataChanged();
}
