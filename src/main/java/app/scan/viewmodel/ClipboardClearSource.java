package app.scan.viewmodel;

import android.content.ClipData;

import app.virus.model.UrlInfo;

import h.a.f_2;
import h.a.g_2;

public class ClipboardClearSource implements g_2<UrlInfo> {

    public final ScanFixViewModel owner;

    public ClipboardClearSource(ScanFixViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void a(f_2<UrlInfo> emitter) throws Exception {
        try {
            //删除剪贴板
            ClipData data = ClipData.newPlainText(null, null);
            ScanFixViewModel.getClipManager(owner).setPrimaryClip(data);
            emitter.a(new UrlInfo());
            emitter.a();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
