package app.memory;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briveto.lib_memory.MemoryActivity;

import app.memory.animation.MemoryAnimationFragment;

/**
 * Watches fragment view creation on behalf of the memory screen.
 */
public class MemoryFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final MemoryActivity activity;

    public MemoryFragmentLifecycleCallbacks(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // Other fragments are ignored. For the animation fragment, callShowResultPage runs first, then
        // the toolbar gets the memory title, the back arrow and opaque black 0xFF000000.
        if (f instanceof MemoryAnimationFragment) {
            MemoryActivity.callShowResultPage(activity);
            activity.setToolbarStyle(-1, com.briveto.lib_memory.R.string.memory_title, com.briveto.lib_memory.R.drawable.ic_arrow_back_black, 0xFF000000);
        }
    }
}
