package app.ui.util;

/**
 * 把 Runnable 包装成 d_2<String>，接收到的 String 值不会被使用，
 * 只执行 runnable.run()。
 */
public final class RunnableConsumer implements io.reactivex.functions.Consumer<String> {

    /**
     * Not null-checked. A null fails only when accept runs.
     */
    public final Runnable runnable;

    public RunnableConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(String s) throws Exception {
        runnable.run();
    }
}
