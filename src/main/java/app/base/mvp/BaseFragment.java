/*
 * Base fragment that inflates the layout chosen by the subclass and stays registered on the app
 * event bus from onCreate until onDestroy. It also owns a handler built with itself as the
 * callback. Subclasses supply getLayoutId and may override onEvent and onMessageReceived.
 * onDestroy clears pending handler work, unsubscribes from the bus, then cancels every animator in
 * the two lists. Listeners are removed before cancel, so no cancel or end callbacks run on a
 * destroyed fragment.
 */
package app.base.mvp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briveto.baselibrary.base.BaseActivity;

import app.ui.util.HandlerCallback;
import app.ui.util.WeakHandler;

import d.t.c.store.EventBusManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements HandlerCallback{

    /**
     * Set in onAttach. showLoading and hideLoading cast it to BaseActivity, so they need the host
     * to be one and must be called after attach.
     */
    public Context context;
    /**
     * Subclasses add animators here to have them cancelled in onDestroy; null entries are skipped.
     */
    public List<Animator> animators = new ArrayList();
    public List<AnimatorSet> animatorSets = new ArrayList();

    /**
     * Built with this fragment as its HandlerCallback; every callback and message it has pending
     * is dropped in onDestroy.
     */
    public Handler handler = new WeakHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and not in onCreateView means String events keep arriving while
        // the view is destroyed and recreated.
        EventBusManager.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(),container,false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public abstract int getLayoutId();

    public void showLoading() {
        ((BaseActivity) context).showProgressDialog();
    }
    public void hideLoading() {
        ((BaseActivity) context).dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none of them runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        EventBusManager.getInstance().unsubscribe(this);
        Iterator iterator = this.animators.iterator();

        Animator animator;
        while(iterator.hasNext()) {
            animator = (Animator)iterator.next();
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
            }
        }

        // Reuses the same iterator and variable for the sets; an AnimatorSet is an Animator, so
        // the cast holds.
        iterator = this.animatorSets.iterator();

        while(iterator.hasNext()) {
            animator = (Animator)iterator.next();
            if (animator != null) {
                animator.removeAllListeners();
                animator.cancel();
            }
        }


    }

    /*
     * 订阅的字符串事件，默认不处理
     */
    @Subscribe
    public void onEvent(String eventMessage) {

    }

    /*
     * HandlerCallback回调
     */
    @Override
    public void onMessageReceived(Message message) {
    }

}
