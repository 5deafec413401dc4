package app.scan.viewmodel;

import android.database.Cursor;
import android.net.Uri;

import app.virus.model.UrlInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class SearchHistorySource implements FlowableOnSubscribe<UrlInfo> {
    public final ScanFixViewModel owner;

    public SearchHistorySource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(FlowableEmitter<UrlInfo> e) throws Exception {
        try {
            //获取历史搜索记录
            Cursor searchCursor = ScanFixViewModel.getContentResolver(owner).query(Uri.parse("content://browser/searches"),
                    new String[]{"_id", "search", "date"}, null, null, null);

            if (searchCursor != null) {
                //扫描搜索历史结果
                while (searchCursor.moveToNext()) {
                    UrlInfo mSearch = new UrlInfo();
                    mSearch.setTitle("Privacy");
                    // Index 1 is the "search" column because of the projection order _id, search,
                    // date. Changing that array shifts which value lands in url.
                    mSearch.setUrl(searchCursor.getString(1));
                    e.onNext(mSearch);
                }
                searchCursor.close();
                e.onComplete();
            } else {
                // A null cursor becomes onError, while a cursor with no rows completes without
                // emitting anything.
                e.onError(new Throwable("scanSearchHistory is null"));
            }
        } catch (Exception exception) {
            e.onError(exception);
        }
    }
}
