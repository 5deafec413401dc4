/*
 * Polling step for the older big-file screen. On each tick it checks whether the shared background
 * scan has finished; until then it does nothing, and the tick value is ignored. Once the scan is
 * done, it stops the polling subscription and copies the file list and per-category byte totals
 * from ScanResult onto the screen. It then animates the usage bar and size labels over one second,
 * fills the category labels and hides the progress bar.
 */
package app.bigfile.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.module.spaceclean.R;
import com.module.spaceclean.ui.main.BigFileActivityOld;

import app.module.bigfile.util.FileSizeFormatter;
import app.module.bigfile.util.ScanResult;
import app.util.StorageUtils;

import io.reactivex.functions.Consumer;

public class SizeUpdateConsumer  implements Consumer<Long> {
    public final BigFileActivityOld activity;

    public SizeUpdateConsumer( BigFileActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        if (ScanResult.scanState == 1) {//扫描完毕
            if (activity.scanDisposable != null)//任务执行完毕，则取消轮询
                activity.scanDisposable.dispose();

            activity.files = ScanResult.files;
            activity.uselessBytes = ScanResult.uselessBytes;
            activity.picVideoBytes = ScanResult.picVideoBytes;
            activity.musicBytes = ScanResult.musicBytes;
            activity.docBytes = ScanResult.docBytes;
            long usedBytes = activity.picVideoBytes + activity.musicBytes + activity.docBytes + activity.uselessBytes;
            // This is the used share of total space as a whole percent, using integer division: 20
            // GB used of 64 GB gives 2000/64, which is 31.
            final int progress = (int) (usedBytes * 100 / activity.totalSpace);
            activity.animator = ValueAnimator.ofFloat(0.0f,1.0f);

            // Each frame scales the values by per, which runs from 0 to 1. At per 0.5 the bar
            // shows 15 of 31, and the other-size label shows half of total minus free minus used,
            // floored at zero.
            activity.animator.addUpdateListener(animation -> {
                float per = (float) animation.getAnimatedValue();
                activity.processBar.setSecondFragent((int) (per * progress));
                StorageUtils.FormattedSize formatted = StorageUtils.formatSize((long) (per * usedBytes));
                activity.bigFileSizeView.setText(formatted.text);
                activity.bigFileSizeUnitView.setText(formatted.unit.toString());
                activity.otherSizeView.setText(activity.getResources().getString(R.string.space_other,
                        FileSizeFormatter.format(Math.max(0, (long) ((activity.totalSpace - activity.freeSpace - usedBytes) * per)))));
            });
            activity.animator.setDuration(1000);
            activity.animator.start();
            activity.picVideoSizeView.setText(FileSizeFormatter.format(activity.picVideoBytes));
            activity.docSizeView.setText(FileSizeFormatter.format(activity.docBytes));
            activity.musicSizeView.setText(FileSizeFormatter.format(activity.musicBytes));
            activity.uselessSizeView.setText(FileSizeFormatter.format(activity.uselessBytes));
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
