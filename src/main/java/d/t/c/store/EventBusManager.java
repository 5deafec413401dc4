/*
 * Singleton wrapper that forwards registration and posting to EventBus's default bus. register and
 * subscribe do the same thing, as do post and postEvent. Subscribers must be unregistered when
 * done, since the default bus keeps a reference to each registered object.
 */
package d.t.c.store;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus管理类
 */
public class EventBusManager {
    public static EventBusManager instance;

    // 获取单例实例
    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {
                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册订阅者
     * @param subscriber 需要接收事件的类
     */
    public <T> void register(T subscriber) {
        // EventBus throws if the subscriber has no @Subscribe methods or is already registered.
        EventBus.getDefault().register(subscriber);
    }

    /**
     * 注册订阅者
     * @param subscriber 需要接收事件的类实例
     */
    public void subscribe(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }
    /**
     * 取消注册订阅者
     * @param subscriber 需要取消订阅的类实例
     */
    public void unsubscribe(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 发送事件
     * @param event 事件数据
     */
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 发送事件
     * @param event 事件数据
     */
    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 安全地取消注册订阅者
     * @param subscriber 需要取消订阅的类
     */
    public void unsubscribeSafely(Object subscriber) {
        try {
            // Any Throwable from unregistering is swallowed, so this can be called during teardown
            // without first checking registration.
            EventBus.getDefault().unregister(subscriber);
        }catch (Throwable e){}

    }
}
