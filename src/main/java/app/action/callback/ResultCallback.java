package app.action.callback;

/**
 * @param <T> 实体
 */
public abstract class ResultCallback<T> {
    /**
     * 请求成功
     */
    public abstract void onResult(T entity);

    /**
     * 请求失败
     */
    public abstract void onError(String error);
}
