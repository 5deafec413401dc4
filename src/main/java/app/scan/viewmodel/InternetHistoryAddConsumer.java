package app.scan.viewmodel;

import app.virus.model.UrlInfo;

import h.a.e.d_2;

/**
 * Appends each history item to the owner's bean list, which is shared with the other add
 * consumers.
 */
public class InternetHistoryAddConsumer implements d_2<UrlInfo> {
    public final ScanFixViewModel owner;

    public InternetHistoryAddConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UrlInfo scanInternetHistoryBean) throws Exception {
        ScanFixViewModel.getBeanList(owner).add(scanInternetHistoryBean);
    }
}
