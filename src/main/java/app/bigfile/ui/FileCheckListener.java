/*
 * Keeps the list screen's selected total and each item's checked flag in step when a checkbox
 * changes, then asks the screen to redraw its selection state.
 */
package app.bigfile.ui;

import com.module.spaceclean.ui.main.BigFileListActivity;

import app.bigfile.model.MediaFileBean;
import app.bigfile.scan.FileSelectionAdapter;

public class FileCheckListener  implements FileSelectionAdapter.SelectionListener {
    public final ListLoadedConsumer owner;

    public FileCheckListener(ListLoadedConsumer listLoadedConsumer) {
        owner = listLoadedConsumer;
    }


    @Override
    public void onCheckChanged(boolean checked, MediaFileBean mediaFile) {

        // The length is added when checked and subtracted when cleared: a total of 100 with a
        // 30-byte file becomes 130, or 70.
        owner.activity.selectedSize = owner.activity.selectedSize + (checked ? mediaFile.length : -mediaFile.length);

        // The file must be in items; a missing one gives index -1 and get then throws.
        int position = owner.activity.items.indexOf(mediaFile);

        owner.activity.items.get(position).ischecked = checked;

        owner.activity.refreshSelectedState();

    }

}
