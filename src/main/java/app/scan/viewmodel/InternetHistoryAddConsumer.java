/*
 * Adds every received UrlInfo, unchanged, to the list that ScanFixViewModel.getBeanList returns
 * for its owner.
 */
package app.scan.viewmodel;

import app.virus.model.UrlInfo;

import io.reactivex.functions.Consumer;

public class InternetHistoryAddConsumer implements Consumer<UrlInfo> {
    public final ScanFixViewModel owner;

    public InternetHistoryAddConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UrlInfo scanInternetHistoryBean) throws Exception {
        ScanFixViewModel.getBeanList(owner).add(scanInternetHistoryBean);
    }
}
