/*
 * Feeds a view pager from a list its screen fills before attaching it: position n returns the nth
 * fragment added, and the page count is the list's size.
 */
package app.quran.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the fragments its screen adds, in the order they were added.
 */
public final class ParaPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public ParaPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        // A position past the list's end throws IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
