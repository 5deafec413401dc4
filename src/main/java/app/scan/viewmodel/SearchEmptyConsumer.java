/*
 * Does nothing with each UrlInfo it accepts, so the items that reach it are dropped.
 */
package app.scan.viewmodel;

import app.virus.model.UrlInfo;

import io.reactivex.functions.Consumer;

public class SearchEmptyConsumer implements Consumer<UrlInfo> {
    public final ScanFixViewModel owner;

    public SearchEmptyConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UrlInfo urlInfo) throws Exception {
    }
}
