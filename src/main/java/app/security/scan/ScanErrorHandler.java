/*
 * Error consumer for the row-removal timer; it swallows every error, so a failure ends that stream
 * without further action.
 */
package app.security.scan;

public class ScanErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    public final VirusResultFragment fragment;

    public ScanErrorHandler(VirusResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
