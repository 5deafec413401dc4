/*
 * Appends each UrlInfo it receives to the list that ScanFixViewModel.getBeanList returns for its
 * owner, so the emitted items are kept there in arrival order.
 */
package app.scan.viewmodel;

import app.virus.model.UrlInfo;

import io.reactivex.functions.Consumer;

public class BookmarkAddConsumer implements Consumer<UrlInfo> {
    public final ScanFixViewModel owner;

    public BookmarkAddConsumer(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void accept(UrlInfo scanResultBean) throws Exception {
        //扫描结果添加到历史数据源中
        ScanFixViewModel.getBeanList(owner).add(scanResultBean);
    }
}
