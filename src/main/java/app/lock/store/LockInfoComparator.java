/*
 * Orders CommLockInfo entries for the lock list using only two flags, isFaviterApp and isLocked.
 * Taken case by case, the branches split entries into two tiers. Entries with neither flag set
 * come after every other entry: compare returns 1 when such an entry is on the left and -1 when it
 * is on the right. Any two entries in the same tier compare as 0.
 */
package app.lock.store;

import com.module.applockmodule.mvp.bean.CommLockInfo;

import java.util.Comparator;

public class LockInfoComparator implements Comparator {

    public final AppLockManager manager;

    public LockInfoComparator(AppLockManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        CommLockInfo lhs = (CommLockInfo) o1;
        CommLockInfo rhs = (CommLockInfo) o2;

        // Example: an lhs with isFaviterApp true and not locked, against an rhs with both flags
        // false, returns -1, so lhs is placed first.
        if ((lhs.isFaviterApp() && !lhs.isLocked()) && (!rhs.isFaviterApp() && !rhs.isLocked())) {
            return -1;
        }else if (lhs.isFaviterApp() && lhs.isLocked() && (!rhs.isFaviterApp() && !rhs.isLocked())) {
            return -1;
        }else if (lhs.isFaviterApp() && lhs.isLocked() && (rhs.isFaviterApp() && !rhs.isLocked())) {
            // Whichever way the getAppInfo check goes, this pair compares equal.
            if (lhs.getAppInfo() == null || rhs.getAppInfo() == null)
                return 0;
            else return 0;
        }

        if (!lhs.isFaviterApp() && lhs.isLocked() && (!rhs.isFaviterApp() && !rhs.isLocked())) {
            return -1;
        }else if (lhs.isFaviterApp() && lhs.isLocked() && (!rhs.isFaviterApp() && !rhs.isLocked())) {
            return -1;
        }else if (lhs.isFaviterApp() && lhs.isLocked() && (rhs.isFaviterApp() && !rhs.isLocked())) {
            if (lhs.getAppInfo() == null || rhs.getAppInfo() == null)
                return 0;
            else return 1;
        }else if ((!lhs.isFaviterApp() && !lhs.isLocked()) && (rhs.isFaviterApp() && !rhs.isLocked())) {
            return 1;
        }else if ((lhs.isFaviterApp() && !lhs.isLocked()) && (rhs.isFaviterApp() && !rhs.isLocked())) {
            if (lhs.getAppInfo() == null || rhs.getAppInfo() == null)
                return 0;
            else return 0;
        }else if ((lhs.isFaviterApp() && lhs.isLocked()) && (rhs.isFaviterApp() && !rhs.isLocked())) {
            if (lhs.getAppInfo() == null || rhs.getAppInfo() == null)
                return 0;
            else return 1;
        }

        // An entry with neither flag set returns 1 against any entry that has a flag set.
        if ((!lhs.isFaviterApp() && !lhs.isLocked()) && (!rhs.isFaviterApp() && rhs.isLocked())) {
            return 1;
        } else if ((!lhs.isFaviterApp() && !lhs.isLocked()) && (rhs.isFaviterApp() && rhs.isLocked())) {
            return 1;
        } else if ((!lhs.isFaviterApp() && lhs.isLocked()) && (rhs.isFaviterApp() && rhs.isLocked())) {
            return 0;
        } else if ((!lhs.isFaviterApp() && !lhs.isLocked()) && (!rhs.isFaviterApp() && !rhs.isLocked())) {
            if (lhs.getAppInfo() == null || rhs.getAppInfo() == null)
                return 0;
            else return 0;
        } else if ((lhs.isFaviterApp() && lhs.isLocked()) && (rhs.isFaviterApp() && rhs.isLocked())) {
            if (lhs.getAppInfo() == null || rhs.getAppInfo() == null)
                return 0;
            else return 0;
        } else if ((!lhs.isFaviterApp() && !lhs.isLocked()) && (rhs.isFaviterApp() && rhs.isLocked())) {
            return 1;
        } else if ((!lhs.isFaviterApp() && lhs.isLocked()) && (!rhs.isFaviterApp() && !rhs.isLocked())) {
            return -1;
        }

        // Pairs not matched above, such as a faviter entry that is unlocked against one that is
        // locked, compare as 0.
        return 0;
    }
}
