/*
 * Wraps fragment transactions: addFragment adds a fragment to a container and commits normally,
 * while replaceFragment swaps the container's content, optionally onto the back stack, and commits
 * while allowing state loss.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void addFragment(@NonNull FragmentManager fragmentManager,
                                   @NonNull Fragment fragment, int frameId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void replaceFragment(@NonNull FragmentManager fragmentManager,
                                       @NonNull Fragment fragment, int frameId, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        if (addToBackStack){
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the replace go through after the host's state is saved
        // instead of throwing, though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
