package d.m.c.ui;

import com.module.clean.ui.CleanActivity;

import h.a.e.d_2;

public class NoopThrowableConsumer implements d_2<Throwable> {
    public final CleanActivity activity;

    public NoopThrowableConsumer(CleanActivity activity) {
        this.activity = activity;
    }

    /**
     * Any throwable is ignored, and the activity reference is kept but never used.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        // Do nothing
    }
}
