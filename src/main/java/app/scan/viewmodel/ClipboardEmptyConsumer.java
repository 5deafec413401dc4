package app.scan.viewmodel;

import app.virus.model.UrlInfo;

import h.a.e.d_2;

/**
 * Accepts each emitted item and does nothing with it.
 */
public class ClipboardEmptyConsumer implements d_2<UrlInfo> {
    public final ScanFixViewModel owner;

    public ClipboardEmptyConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UrlInfo urlInfo) throws Exception {
    }
}
