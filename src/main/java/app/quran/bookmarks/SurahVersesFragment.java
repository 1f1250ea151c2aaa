package app.quran.bookmarks;

import app.quran.list.EntryAdapter;

import app.quran.model.SurahList;

import database.AyahLoader;

import database.BookDbHelper;

import listbase.SurahMeanings;

import util.StringUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One page of SurahActivity: a header row for the surah, then its verses, through EntryAdapter.
 */
public final class SurahVersesFragment
extends Fragment {
    /**
     * 1-based surah number.
     */
    public final int surah;
    /**
     * The verse scrolled to when the page opens; 0 leaves the header on top.
     */
    public final int ayat;

    public SurahVersesFragment(int surah, int ayat) {
        this.surah = surah;
        this.ayat = ayat;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = this.requireContext();
        ArrayList<SurahList> surahs = new BookDbHelper(context).getSurahs();
        // surah runs from 1 to the number of surahs; the list counts from 0, hence the - 1.
        SurahList surahList = surahs.get(this.surah - 1);
        // Positions run over the whole text, so the surah starts after the verses of those before it.
        int start = 1;
        for (int i = 0; i < this.surah - 1; ++i) {
            start += surahs.get(i).verse;
        }
        ArrayList<Object> items = new ArrayList<Object>();
        // Row 0 is the header; EntryAdapter never reads it as a verse, so row n is verse n.
        items.add(surahList);
        // The last position is start + verse - 1, so counting both ends gives exactly verse
        // entries.
        items.addAll(new AyahLoader(context).getVerses(start, start + surahList.verse - 1));
        String details = StringUtils.formatCount(new StringBuilder().append(surahList.revelation).append("   |   "), surahList.verse, " VERSES");
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The meanings list counts from 0, like the surah list.
        recyclerView.setAdapter(new EntryAdapter(context, surahList.name, SurahMeanings.getNames().get(this.surah - 1), details, items));
        // Since row n is verse n, ayat is also the row to show.
        recyclerView.scrollToPosition(this.ayat);
        return recyclerView;
    }
}
