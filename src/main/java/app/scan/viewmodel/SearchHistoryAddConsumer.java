/*
 * Appends each received UrlInfo to the list that ScanFixViewModel.getBeanList returns for its
 * owner, keeping arrival order.
 */
package app.scan.viewmodel;

import app.virus.model.UrlInfo;

import io.reactivex.functions.Consumer;

public class SearchHistoryAddConsumer implements Consumer<UrlInfo> {
    public final ScanFixViewModel owner;

    public SearchHistoryAddConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UrlInfo scanSearchHistoryBean) throws Exception {
        ScanFixViewModel.getBeanList(owner).add(scanSearchHistoryBean);
    }
}
