/*
 * Links an inner message list back to its app row in NotifyAdapter. When one message is clicked,
 * it removes that message from the app's group, updates the badge count and passes the message on.
 * When the last message is clicked, it drops the whole group from the outer adapter's list and
 * reports onAppRemoved.
 */
package notify.ui;

import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;

/**
 * 全部删除时的动作
 *
 */
public class MessageItemListener implements MessageAdapter.OnMessageListener {

    private final NotifyAdapter.AppViewHolder owner;

    private final NotifyMessageList message;

    private final NotifyAdapter adapter;

    public MessageItemListener(NotifyAdapter.AppViewHolder owner, NotifyMessageList message) {
        this.owner = owner;
        this.message = message;
        this.adapter = owner.getAdapter();
    }

    @Override
    public void onClearAll() {
        //移除所有数据
        NotifyAdapter.getMessages(adapter).remove(message);
        //调用一下监听函数
        if (NotifyAdapter.getListener(adapter) != null)
            NotifyAdapter.getListener(adapter).onAppRemoved(message);
    }

    @Override
    public void onItemRemoved(NotifyMessage item) {
        message.getMessages().remove(item);
        int count = message.getMessages().size();
        // 头像上面多个消息的设置
        if (count < 100)
            owner.getBadgeView(owner).setBadgeText(String.valueOf(count));
        else
            owner.getBadgeView(owner).setBadgeText("99+");
        if (NotifyAdapter.getListener(adapter) != null)
            NotifyAdapter.getListener(adapter).onItemRemoved(item);
    }
}
