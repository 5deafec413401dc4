/*
 * Runnable wrapper that lets AppScanner run its own scan on a background thread through runScan.
 */
package app.cpu.data;

public class AppScanTask implements Runnable {

    public final AppScanner scanner;

    public AppScanTask(AppScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        AppScanner.runScan(scanner);
    }
}
