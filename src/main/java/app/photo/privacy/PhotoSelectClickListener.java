/*
 * Click listener that starts the photo list's exit animation through
 * PhotoListFragment.onSelectClicked.
 */
package app.photo.privacy;

import android.view.View;

public class PhotoSelectClickListener implements View.OnClickListener{
    public final PhotoListFragment fragment;

    public PhotoSelectClickListener(PhotoListFragment photoListFragment){
        this.fragment=photoListFragment;
    }

    @Override
    public void onClick(View view) {
        PhotoListFragment.onSelectClicked(fragment);
    }
}
