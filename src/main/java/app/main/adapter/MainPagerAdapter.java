/*
 * Gives the main pager three fixed fragments, passed in by the caller. The list of titles sets
 * their order: home at 0, tools at 1, more at 2. getItem maps a position to its title and the
 * title to the matching fragment, so the same instances are always returned.
 */
package app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.main.HomeFragment;
import app.ui.main.MoreFragment;
import app.ui.main.ToolFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public HomeFragment mainFragment;
    public ToolFragment toolFragment;
    public MoreFragment meFragment;

    /**
     * Its size is the page count, and its order is the page order. Adding a page needs both a
     * title here and a case in getItem.
     */
    public final List<String> titles;

    public MainPagerAdapter(FragmentManager fm, HomeFragment mainFragment, ToolFragment toolFragment,
                            MoreFragment meFragment) {
        super(fm);
        titles = new ArrayList<>();
        this.mainFragment = mainFragment;
        titles.add("MainFragment");
        this.toolFragment = toolFragment;
        titles.add("ToolFragment");
        this.meFragment = meFragment;
        titles.add("MeFragment");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to 2.
        String title = titles.get(position);
        switch (title) {
            case "MainFragment":
                return mainFragment;
            case "ToolFragment":
                return toolFragment;
            case "MeFragment":
                return meFragment;
            default:
                return null;
        }
    }


}
