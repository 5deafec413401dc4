package app.scan.viewmodel;

import android.database.Cursor;
import android.net.Uri;

import app.virus.model.UrlInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class BookmarkHistorySource implements FlowableOnSubscribe<UrlInfo> {
    public final ScanFixViewModel owner;

    public BookmarkHistorySource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(FlowableEmitter<UrlInfo> emitter) throws Exception {
        try {
            Cursor bookmarkCursor = ScanFixViewModel.getContentResolver(owner).query(Uri.parse("content://browser/bookmarks"),
                    new String[]{"url", "title"}, "bookmark = 0", null, null);

            // A null cursor is reported through onError rather than as an empty, completed stream.
            // An exception during the query or the reads also goes to onError, through the catch.
            if (bookmarkCursor != null) {
                //扫描浏览历史结果
                while (bookmarkCursor.moveToNext()) {
                    UrlInfo mBookmark = new UrlInfo();
                    // getColumnIndex finds each column by name, so the order of the projection
                    // array does not matter here.
                    mBookmark.setUrl(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("url")));
                    mBookmark.setTitle(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("title")));
                    emitter.onNext(mBookmark);
                }
                bookmarkCursor.close();
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("scanInternetHistory is null"));
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
