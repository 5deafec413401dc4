/*
 * Builds the list screen's entries for one file category as an RxJava source. The screen's
 * fileType picks the category. For each category the loader either reuses the list left in
 * ScanResult by a finished background scan, or runs its own scan into the screen's files list
 * using that category's extensions. Every file found is wrapped in a MediaFileBean of the matching
 * type and appended to the screen's items, and that list is then emitted to the subscriber.
 */
package app.bigfile.ui;

import android.util.Log;

import com.module.spaceclean.ui.main.BigFileActivityOld;
import com.module.spaceclean.ui.main.BigFileListActivity;

import app.bigfile.model.MediaFileBean;
import app.module.bigfile.util.ScanResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public class FileListLoader implements ObservableOnSubscribe<ArrayList<MediaFileBean>> {
    public final  BigFileListActivity activity;

    public FileListLoader(BigFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<MediaFileBean>> emitter) throws Exception {
        try {
            // 0 is pictures and video, 1 music, 2 documents, and 3 the .apk, .rar, .zip and .7z
            // group tagged USELESS_FILE; any other value adds nothing and the items are emitted as
            // they are.
            switch (activity.fileType) {
                case 0:
                    // A scanState of 1 marks the shared scan as finished, the same test
                    // SizeUpdateConsumer uses, so its per-category list is used instead of
                    // scanning again.
                    if (ScanResult.scanState == 1) {
                        for (File f : ScanResult.picVideoFiles) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.PIC_VIDEO);
                            activity.items.add(item);
                        }
                    } else {
                        // The fresh scan fills activity.files, limited to these extensions, and
                        // the loop below wraps whatever that list then holds.
                        BigFileActivityOld.scanFiles(false, activity.files, activity.getApplicationContext(),
                                new String[]{".mp4", ".jpg", ".png"});
                        for (File f : activity.files) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.PIC_VIDEO);
                            activity.items.add(item);
                        }
                    }
                    break;
                case 1:
                    if (ScanResult.scanState == 1) {
                        for (File f : ScanResult.musicFiles) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.MUSIC);
                            activity.items.add(item);
                        }
                    } else {
                        BigFileActivityOld.scanFiles(false, activity.files, activity.getApplicationContext(),
                                new String[]{".mp3"});
                        for (File f : activity.files) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.MUSIC);
                            activity.items.add(item);
                        }
                    }
                    break;
                case 2:
                    if (ScanResult.scanState == 1) {
                        for (File f : ScanResult.docFiles) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.DOC);
                            activity.items.add(item);
                        }
                    } else {
                        BigFileActivityOld.scanFiles(false, activity.files, activity.getApplicationContext(),
                                new String[]{".doc", ".pdf", ".txt"});
                        for (File f : activity.files) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.DOC);
                            activity.items.add(item);
                        }
                        Log.i("Tag123", "BigfileActivityList" + activity.files.size());
                    }
                    break;
                case 3:
                    if (ScanResult.scanState == 1) {
                        for (File f : ScanResult.uselessFiles) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.USELESS_FILE);
                            activity.items.add(item);
                        }
                    } else {
                        BigFileActivityOld.scanFiles(false, activity.files, activity.getApplicationContext(),
                                new String[]{".apk", ".rar", ".zip", ".7z"});

                        for (File f : activity.files) {
                            MediaFileBean item = new MediaFileBean(f, MediaFileBean.FileType.USELESS_FILE);
                            activity.items.add(item);
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            emitter.onError(e);
        }
        // The emitted list is the screen's own items list, to which entries were only appended;
        // ListLoadedConsumer builds its adapter over that same list.
        emitter.onNext(activity.items);
    }
}
