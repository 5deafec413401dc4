/*
 * RxJava error handler for the older big-file screen that accepts any Throwable and does nothing
 * with it, so the failure stops here.
 */
package app.bigfile.ui;

import com.module.spaceclean.ui.main.BigFileActivityOld;

import io.reactivex.functions.Consumer;

public class ErrorConsumer  implements Consumer<Throwable> {
    public final BigFileActivityOld activity;

    public ErrorConsumer( BigFileActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
