/*
 * Outer list adapter with one row per app. Each row shows the app's name and icon, a capped
 * message-count badge, a delete button and a nested MessageAdapter list of that app's messages.
 * Data arrives through updateMessages. Removals start in the rows, either from the delete button
 * or from MessageItemListener. Both change the shared messages list and report to OnAppListener,
 * whose implementer saves the change. The static getters and getAdapter let those helper classes
 * reach the adapter's list and listener.
 */
package notify.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.module.notifymodule.R;
import com.module.notifymodule.utilsother.bgabadge.BGABadgeLinearLayout;

import app.global.AppContext;
import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;
import app.module.notify.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 具体的某一个app的选项 通知信息采用二级列表
 * <p>
 * 首页应用的数据
 */
public class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    //消息列表
    private List<NotifyMessageList> messages;
    private final LayoutInflater inflater;
    //对应布局文件的展示样式
    private int viewType = 0;
    private OnAppListener listener;

    private PackageManager packageManager;

    public NotifyAdapter(Context context) {
        messages = new ArrayList<>();
        this.context = context;
        packageManager = this.context.getPackageManager();
        inflater = LayoutInflater.from(context);
    }

    public static Context getContext(NotifyAdapter adapter) {
        return adapter.context;
    }

    public static List<NotifyMessageList> getMessages(NotifyAdapter adapter) {
        return adapter.messages;
    }

    public static OnAppListener getListener(NotifyAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return messageCount();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * 加载数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates AppViewHolder, so every holder it made passes this
        // check.
        if (holder instanceof AppViewHolder) {
            final AppViewHolder viewHolder = (AppViewHolder) holder;
            final NotifyMessageList message = messages.get(position);
            View itemView = holder.itemView;
            // The group reaches bind through the view tag, as in the inner adapter.
            itemView.setTag(message);
            viewHolder.bind(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AppViewHolder(inflater.inflate(R.layout.notify_app_message_item, parent, false));
    }

    public int messageCount() {
        return messages.size();
    }

    /**
     * Copies the given groups into the adapter's own list, so getMessages keeps returning the same
     * object. The presenter has already sorted the groups newest first.
     */
    public void updateMessages(List<NotifyMessageList> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void setListener(OnAppListener listener) {
        this.listener = listener;
    }

    /**
     * Inner (non-static) class, so it can use the adapter's messages list, listener and
     * notifyItemRemoved directly.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        BGABadgeLinearLayout badgeView;

        TextView nameView;

        ImageView deleteView;

        RecyclerView recyclerView;

        MessageAdapter messageAdapter;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.notify_message_icon_img);
            badgeView = (BGABadgeLinearLayout) itemView.findViewById(R.id.notify_message_num_tv);
            nameView = (TextView) itemView.findViewById(R.id.notify_message_name_tv);

            deleteView = (ImageView) itemView.findViewById(R.id.notify_message_delete_img);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.notify_message_recycler);
        }

        /**
         * Returns the badge of the holder passed in. MessageItemListener passes the holder it was
         * built with.
         */
        public BGABadgeLinearLayout getBadgeView(AppViewHolder owner) {
            return owner.badgeView;
        }

        // 所属的外层适配器
        NotifyAdapter getAdapter() {
            return NotifyAdapter.this;
        }

        public void bind(View itemView) {
            final NotifyMessageList message = (NotifyMessageList) itemView.getTag();
            //应用的名称
            nameView.setText(PackageUtil.getAppName(AppContext.instance.getApplication(),
                    message.getPackageName()));
            iconView.setImageDrawable(PackageUtil.getAppIcon(AppContext.instance.getApplication(), message.getPackageName()));
            //指删除当前应用的全部通知
            deleteView.setOnClickListener(v -> {
                // Drops the app group from the shared list and animates its row out. The listener
                // then persists the removal.
                messages.remove(message);
                // The position is read before any notify call, so it is still the index of the
                // removed group.
                notifyItemRemoved(getAdapterPosition());
                if (NotifyAdapter.getListener(NotifyAdapter.this) != null)
                    NotifyAdapter.getListener(NotifyAdapter.this).onAppRemoved(message);
            });
            // Same cap as the inner listener: up to 99 is shown exactly, and 100 or more shows
            // "99+".
            int count = message.getMessages().size();
            // 头像上面多个消息的设置

            if (count < 100)
                badgeView.setBadgeText(String.valueOf(count));
            else
                badgeView.setBadgeText("99+");

            //具体应用信息的展示
            List<NotifyMessage> appMessages = message.getMessages();
            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never keeps an earlier app's messages or listener.
            messageAdapter = new MessageAdapter(getContext(NotifyAdapter.this));
            messageAdapter.updateMessages(appMessages);
            // The listener links the inner list back to this holder and group, for badge updates
            // and whole-group removal.
            messageAdapter.setListener(new MessageItemListener(this, message));

            NonScrollLayoutManager layoutManager = new NonScrollLayoutManager(this,
                    getContext(NotifyAdapter.this));

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(messageAdapter);
        }
    }

    /**
     * Implemented by NotifyFragment, which saves each removal to the store and redraws the list.
     */
    public interface OnAppListener {
        /**
         * 单个通知信息移除时进行回调
         */
        void onItemRemoved(NotifyMessage message);

        /**
         * 某个应用的全部通知信息移除
         */
        void onAppRemoved(NotifyMessageList message);
    }
}
