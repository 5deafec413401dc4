package app.bigfile.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.module.spaceclean.R;
import com.module.spaceclean.ui.main.BigFileActivityOld;

import app.bigfile.scan.FileSizeFormatter;
import app.bigfile.scan.ScanResult;
import app.util.StorageUtils;

import h.a.e.d_2;

/**
 * The Long argument is ignored; each call does nothing until ScanResult.state becomes 1.
 */
public class SizeUpdateConsumer  implements d_2<Long> {
    public final BigFileActivityOld activity;

    public SizeUpdateConsumer( BigFileActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (ScanResult.state == 1) {//扫描完毕
            if (BigFileActivityOld.getScanDisposable(activity) != null)//任务执行完毕，则取消轮询
                BigFileActivityOld.getScanDisposable(activity).c();

            activity.files = ScanResult.allFiles;
            activity.uselessBytes = ScanResult.uselessSize;
            activity.picVideoBytes = ScanResult.picVideoSize;
            activity.musicBytes = ScanResult.musicSize;
            activity.docBytes = ScanResult.docSize;
            // Used space is the sum of the four categories, e.g. 2 GB + 1 GB + 0.5 GB + 0.5 GB = 4
            // GB.
            long usedBytes = activity.picVideoBytes + activity.musicBytes + activity.docBytes + activity.uselessBytes;
            // Multiplies before dividing so integer division keeps a whole percent: 4 GB of 64 GB
            // gives 6.
            final int progress = (int) (usedBytes * 100 / BigFileActivityOld.getTotalSpace(activity));
            BigFileActivityOld.setAnimator(activity, ValueAnimator.ofFloat(0.0f,1.0f));

            // Each frame scales the bar, the used size and the other size by the same fraction
            // from 0 to 1, so they count up together over one second.
            BigFileActivityOld.getAnimator(activity).addUpdateListener(animation -> {
                float per = (float) animation.getAnimatedValue();
                BigFileActivityOld.getProcessBar(activity).setSecondFragent((int) (per * progress));
                StorageUtils.FormattedSize formatted = StorageUtils.formatSize((long) (per * usedBytes));
                BigFileActivityOld.getBigFileSizeView(activity).setText(formatted.text);
                BigFileActivityOld.getBigFileSizeUnitView(activity).setText(formatted.unit.toString());
                BigFileActivityOld.getOtherSizeView(activity).setText(activity.getResources().getString(R.string.space_other,
                        FileSizeFormatter.format(Math.max(0, (long) ((BigFileActivityOld.getTotalSpace(activity) - BigFileActivityOld.getFreeSpace(activity) - usedBytes) * per)))));
            });
            BigFileActivityOld.getAnimator(activity).setDuration(1000);
            BigFileActivityOld.getAnimator(activity).start();
            // The per-category labels show their final values at once, without animation.
            BigFileActivityOld.getPicVideoSizeView(activity).setText(FileSizeFormatter.format(activity.picVideoBytes));
            BigFileActivityOld.getDocSizeView(activity).setText(FileSizeFormatter.format(activity.docBytes));
            BigFileActivityOld.getMusicSizeView(activity).setText(FileSizeFormatter.format(activity.musicBytes));
            BigFileActivityOld.getUselessSizeView(activity).setText(FileSizeFormatter.format(activity.uselessBytes));
            BigFileActivityOld.getProgressBarView(activity).setVisibility(View.GONE);
        }
    }
}
