/*
 * Error consumer that drops every throwable, so a stream that uses it ends its error path quietly
 * without rethrowing.
 */
package d.m.c.ui;

import com.module.clean.ui.CleanActivity;

import io.reactivex.functions.Consumer;

public class NoopErrorConsumer implements Consumer<Throwable> {
    public final CleanActivity activity;

    public NoopErrorConsumer(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Do nothing
    }
}
