/*
 * Links the bottom navigation bar to the main screen. Selecting tab N shows pager page N and sets
 * the status bar colour for N, so tab order and page order must match.
 */
package app.main;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

public class MainPageListener implements BottomNavigationBar.OnTabSelectedListener {
    public final MainActivity activity;

    public MainPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        MainActivity.getViewPager(activity).setCurrentItem(position);
        MainActivity.setStatusBarColor(activity, position);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
