/*
 * Screen that lists captured notifications grouped by app, with a one-tap clean button. It wires a
 * NotifyAdapter, wrapped in EmptyViewAdapter, into a RecyclerView and renders what NotifyPresenter
 * loads. It reloads on resume and on type 17 events from NotifyEventCenter, which it observes from
 * onCreate until onDestroy. Removal callbacks from the adapter go to the presenter's store and are
 * broadcast as event 1. Cleaning clears the store and slides the visible rows out one after
 * another. Completion of scheduleLoad then calls onEmptyDataChanged, which drops the cleaning flag
 * and refreshes.
 */
package notify.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionSet;

import com.module.notifymodule.R;

import app.base.mvp.BaseMvpFragment;
import app.module.notify.common.EmptyViewAdapter;
import app.module.notify.data.model.NotifyEvent;
import app.module.notify.data.model.NotifyMessage;
import app.module.notify.data.model.NotifyMessageList;
import app.notify.core.NotifyStore;
import app.notify.core.NotifyStoreImpl;
import app.module.notify.util.NotifyEventCenter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NotifyFragment extends BaseMvpFragment<NotifyPresenter> implements NotifyView, Observer, NotifyAdapter.OnAppListener {

    /**
     * 展示通知消息的列表
     */
    private RecyclerView recyclerView;
    /**
     * 列表信息为空的页面
     */
    private View emptyView;
    /**
     * 一键删除按钮
     */
    private ImageView cleanView;

    private NotifyAdapter adapter;

    private EmptyViewAdapter wrappedAdapter;

    private LinearLayoutManager layoutManager;
    //一键删除动画中
    private boolean cleaning;

    /**
     * Read by GuardedLayoutManager to freeze scrolling while cleaning.
     */
    public static boolean isCleaning(NotifyFragment fragment) {
        return fragment.cleaning;
    }

    /**
     * Static entry point used by CleanClickListener to reach the private clean routine.
     */
    public static void cleanFragment(NotifyFragment fragment) {
        fragment.clean();
    }

    public static RecyclerView getRecyclerView(NotifyFragment fragment) {
        return fragment.recyclerView;
    }

    public static NotifyFragment newInstance() {
        return new NotifyFragment();
    }

    @Override
    public void setEmptyVisible(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifyEventCenter.getInstance(context).addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending slide-out runnable so none of them runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.cancelLoad();
        NotifyEventCenter.getInstance(context).deleteObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions so no load result reaches the paused screen.
        // onResume loads again.
        presenter.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a load unless one is already pending.
        presenter.loadIfNeeded();
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_manager_fragment;
    }

    @Override
    public void initData() {
        //定义展示的列表
        layoutManager = new GuardedLayoutManager(this, context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NotifyAdapter(context);

        adapter.setListener(this);
        // The RecyclerView holds this wrapper, so data changes are announced on the wrapper as
        // well as on the inner adapter.
        wrappedAdapter = new EmptyViewAdapter<>(adapter);
        wrappedAdapter.setEmptyView(View.inflate(context, R.layout.notify_app_message_empty_item, null));
        recyclerView.setAdapter(wrappedAdapter);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof NotifyEvent) {
            NotifyEvent event = (NotifyEvent) arg;
            // Refreshes are skipped while cleaning so a reload does not cut into the animation.
            // onEmptyDataChanged reloads once the animation ends.
            if (event.getType() == 17 && !cleaning) {
                presenter.refresh();
            }
        }
    }

    private void animateItemsOut() {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int itemCount = 0;
        // Each visible position gets its own slide, posted 200 ms after the previous one. With
        // five rows visible, the slides start at 0, 200, 400, 600 and 800 ms, and itemCount ends
        // at 5.
        for (int position = firstPosition; position <= lastPosition; ++position) {
            // May be null for a position that has no bound view. TransitionRunnable then hides
            // nothing.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            TransitionSet transitionSet = new TransitionSet().addTransition(new Slide(Gravity.START));
            //这里为了整体动画有层次感，所有使用了延时操作，双重间隔如同“~~~”这样的效果
            handler.postDelayed(new TransitionRunnable(this, transitionSet, holder), itemCount * 200);

            ++itemCount;
        }
        // The reload waits itemCount × 200 ms, which is 1000 ms in the five-row case.
        presenter.scheduleLoad(itemCount * 200);
    }

    /**
     * 删除动画
     */
    private void clean() {
        // Ignores further taps while the animation runs.
        if (cleaning) {
            return;
        }
        cleaning = true;
        // The store is cleared first. The rows only slide out visually until the delayed reload
        // shows the empty state.
        presenter.clean();
        NotifyEventCenter.notifyEvent(context, 1);
        animateItemsOut();
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.notify_manager_recycler);
        emptyView = view.findViewById(R.id.common_no_info_layout);
        cleanView = (ImageView) view.findViewById(R.id.notify_manager_clean_layout);
        cleanView.setOnClickListener(new CleanClickListener(this));
        super.initView(view);
    }

    @Override
    public void showProgress(boolean pullRefresh) {
        // true shows the loading indicator and false hides it.
        if (pullRefresh) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void setCleanEnabled(boolean enabled) {
        cleanView.setEnabled(enabled);
    }

    @Override
    public NotifyPresenter createPresenter() {
        NotifyStore store = new NotifyStoreImpl(context);
        // Building the presenter also stamps the store's show time and resets its message count to
        // 0.
        store.setActivityShowTime(System.currentTimeMillis());
        store.setMessageCount(0);
        return new NotifyPresenter(store, this);
    }

    @Override
    public void showMessages(boolean show, List<NotifyMessageList> appMessages) {
        recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        adapter.updateMessages(appMessages);
        wrappedAdapter.notifyDataSetChanged();
    }

    /**
     * Called after a row has removed a whole app group from the adapter list. The group's messages
     * are deleted from the store, event 1 is broadcast and the wrapper redraws.
     */
    @Override
    public void onAppRemoved(NotifyMessageList message) {
        //保存已经删除的信息
        presenter.saveMessages(message.getMessages());
        NotifyEventCenter.notifyEvent(context, 1);
        //刷新整个页面
        wrappedAdapter.notifyDataSetChanged();
    }

    /**
     * Called after one message has been removed from an inner list. It is deleted from the store,
     * event 1 is broadcast and the wrapper redraws.
     */
    @Override
    public void onItemRemoved(NotifyMessage message) {
        presenter.removeMessage(message);
        NotifyEventCenter.notifyEvent(context, 1);
        wrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyDataChanged() {
        // Runs after the delayed clean reload. It ends the cleaning state first so scrolling and
        // event refreshes work again.
        cleaning = false;
        presenter.refresh();
    }
}
