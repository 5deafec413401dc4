/*
 * Inner list adapter that shows one app's notification messages, newest first, with each row as
 * title:content plus a formatted time. A row click replays the message's PendingIntent through
 * PendingIntentStore, then removes the row and reports it through OnMessageListener. When the
 * clicked message is the last one, the row is left in place and onClearAll is reported so the
 * owning app row can be removed instead. The static getters give other classes in the package
 * access to the fields.
 */
package notify.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.notifymodule.R;

import app.module.notify.common.TimeFormatUtil;
import app.module.notify.data.model.NotifyMessage;
import notify.intent.PendingIntentStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 具体的某一个选项
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<NotifyMessage> messages;
    private final LayoutInflater inflater;
    private OnMessageListener listener;
    /**
     * Always 0, so every row uses the single layout inflated in onCreateViewHolder.
     */
    private int viewType = 0;

    public MessageAdapter(Context context) {
        messages = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static Context getContext(MessageAdapter adapter) {
        return adapter.context;
    }

    public static List<NotifyMessage> getMessages(MessageAdapter adapter) {
        return adapter.messages;
    }

    public static OnMessageListener getListener(MessageAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 获得item 的 类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * 绑定view数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MessageViewHolder.
        final MessageViewHolder viewHolder = (MessageViewHolder) holder;
        final NotifyMessage message = messages.get(position);
        View itemView = holder.itemView;
        // The message reaches bind through the view tag, so bind and its click handler use the
        // message for this position.
        itemView.setTag(message);
        viewHolder.bind(itemView);
    }

    /**
     * 创建view的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(inflater.inflate(R.layout.notify_message_item, parent, false));
    }

    /**
     * 设置消息移除的监听
     *
     * @param listener
     */
    public void setListener(OnMessageListener listener) {
        this.listener = listener;
    }

    /**
     * 更新数据源，更新页面显示
     *
     * @param messages
     */
    public void updateMessages(List<NotifyMessage> messages) {
        // The list is cleared and refilled rather than replaced, so the object returned by
        // getMessages stays the same. The caller's list is sorted in place.
        this.messages.clear();
        // Sorts by time in descending order. Times 100, 300 and 200 end up as 300, 200, 100, so
        // the newest message comes first.
        Collections.sort(messages, (lhs, rhs) -> Long.compare(rhs.getTime(), lhs.getTime()));
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        TextView timeView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.notify_message_content);
            timeView = (TextView) itemView.findViewById(R.id.notify_message_time);

        }

        public void bind(View itemView) {
            final NotifyMessage message = (NotifyMessage) itemView.getTag();
            // 具体数据的点击事件
            itemView.setOnClickListener(v -> {
                PendingIntentStore.handleIntent(context, message.getId(), message.getPackageName());
                // With one message left, the app row's listener drops the whole group, so this row
                // is not removed on its own.
                if (messages.size() == 1) {
                    //应用点击删除时的回调，里面的小红点等进行相关设置
                    if (listener != null)
                        listener.onClearAll();
                } else {
                    //应用内容删除
                    messages.remove(message);
                    // getAdapterPosition is read before any notify call, so it still gives this
                    // holder's old index, which is the entry just removed.
                    notifyItemRemoved(getAdapterPosition());
                    //应用点击删除时的回调，里面的小红点等进行相关设置
                    if (listener != null)
                        listener.onItemRemoved(message);
                }
            });

            contentView.setText(message.getTitle() + ":" + message.getContent());
            timeView.setText(TimeFormatUtil.formatTime(message.getTime()));
        }
    }

    /**
     * Row-click callbacks: onItemRemoved after one message is dropped from the list, onClearAll
     * when the only remaining message was clicked.
     */
    public interface OnMessageListener {
        /**
         * 应用点击删除时的回调
         *
         * @param message
         */
        void onItemRemoved(NotifyMessage message);

        void onClearAll();
    }
}
