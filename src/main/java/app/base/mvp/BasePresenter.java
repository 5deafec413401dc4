/*
 * Presenter base that holds its view only through a weak reference. getView returns null once the
 * view has been released or collected, so callers must check for null.
 */
package app.base.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {
    public WeakReference<V> view;

    /**
     * 绑定view和presenter
     */
    public void setView(V view) {
        this.view = new WeakReference<>(view);
    }
    /**
     * 获取绑定的view
     */
    public V getView() {
        if (!(view == null || view.get() == null)) {
            return view.get();
        }
        return null;
    }

    /**
     * 释放view
     */
    public void releaseView() {
        if (!(view == null )) {
            view.clear();
            view = null;

            System.gc();
        }
    }
}
