/*
 * Supplies a fixed list of fragments, and optional page titles, to a ViewPager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages over the given fragments; only the current page is resumed. */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private String[] titles;

    public TabFragmentAdapter(FragmentManager manager, ArrayList<Fragment> fragments) {
        // With this behaviour only the shown page reaches onResume, which BaseFragment relies on
        // to load each tab the first time it is shown.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page title is null; when titles are set, they need at least as many
        // entries as there are fragments.
        return titles == null ? null : titles[position];
    }
}
