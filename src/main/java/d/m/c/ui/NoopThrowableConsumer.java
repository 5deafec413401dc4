/*
 * Error consumer that ignores each throwable, letting a subscription end on error with nothing
 * reported or rethrown.
 */
package d.m.c.ui;

import com.module.clean.ui.CleanActivity;

import io.reactivex.functions.Consumer;

public class NoopThrowableConsumer implements Consumer<Throwable> {
    public final CleanActivity activity;

    public NoopThrowableConsumer(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Do nothing
    }
}
