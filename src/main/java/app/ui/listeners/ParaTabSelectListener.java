/*
 * Moves a ViewPager to the selected tab, with index deciding what target is: 0 a ParaActivity, 1 a
 * QuranMainBinding, 2 a SurahActivity, and any other value the ViewPager itself. For the surah
 * screen it also stores the chosen surah's name and number in the APPLICATION preferences.
 * Unselect and reselect do nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import database.BookDbHelper;
import databinding.ParaActivityBinding;
import databinding.QuranMainBinding;
import kotlin.jvm.internal.Intrinsics;
import app.quran.model.SurahList;

import com.google.android.material.tabs.TabLayout;

import com.belvifen.quran.somaliquran.activity.ParaActivity;
import com.belvifen.quran.somaliquran.activity.SurahActivity;

public final class ParaTabSelectListener implements TabLayout.OnTabSelectedListener
{
    public final Object target;
    public final int index;

    public ParaTabSelectListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // A null binding or pager skips the page change without error.
                ParaActivityBinding binding = ((ParaActivity) this.target).binding;
                if (binding != null) {
                    final ViewPager viewPager = binding.pager;
                    if (viewPager != null) {
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                }
                break;
            }
            case 1: {
                // Here target is the binding itself, so its pager is used directly.
                Intrinsics.checkNotNullParameter(tab, "tab");
                ((QuranMainBinding) this.target).pager.setCurrentItem(tab.getPosition());
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(tab, "tab");
                final SurahActivity surahActivity = (SurahActivity) this.target;
                final ParaActivityBinding binding2 = surahActivity.binding;
                if (binding2 != null) {
                    final ViewPager pager = binding2.pager;
                    if (pager != null) {
                        pager.setCurrentItem(tab.getPosition());
                    }
                }
                // Tabs list the surahs in reverse order
                final SurahList surah = new BookDbHelper(surahActivity).getSurah(114 - tab.getPosition());
                // Example: tab position 0 looks up getSurah(114). SURAH_NAME is written only when
                // that lookup returns a surah, so a failed lookup keeps the previous name.
                if (surah != null) {
                    Intrinsics.checkNotNullParameter(surahActivity, "context");
                    final String name = surah.name;
                    Intrinsics.checkNotNullParameter(name, "value");
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    final SharedPreferences.Editor edit = surahActivity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                    edit.putString("SURAH_NAME", name);
                    edit.apply();
                }
                Intrinsics.checkNotNullParameter(surahActivity, "context");
                // The stored number is one lower than the lookup number: position 0 stores 113
                // while the name came from getSurah(114), and position 113 stores 0. It is written
                // even when no surah was found.
                final int surahIndex = 113 - tab.getPosition();
                final SharedPreferences.Editor edit2 = surahActivity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
                edit2.putInt("SURAH_NO", surahIndex);
                edit2.apply();
                break;
            }
            default: {
                // Any other index treats target as the ViewPager itself; a different type throws
                // ClassCastException.
                final int position = tab.getPosition();
                ((ViewPager)this.target).setCurrentItem(position);
                break;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
