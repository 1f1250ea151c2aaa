/*
 * Shows the verses of one JuzList entry, chosen by chapter, as a flat list in which each verse
 * whose ayat is 1 is preceded by a header row for its surah. onCreateView binds the recycler and
 * search views and launches InitChapterVerses. That coroutine opens verseStore and bookmarkStore,
 * fills items through buildRow, creates the adapter and posts UiActionRunnable mode 1 to attach
 * it. LoadChapterVerses and ReloadChapterVerses append to items the same way and post modes 0 and
 * 2, while reloadAndScrollTo clears and rebuilds items on the calling thread. The header branch of
 * buildRow reads both stores, so it must not run before InitChapterVerses has set them.
 */
package app.quran.bookmarks;

import com.belvifen.quran.somaliquran.R;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import database.AyahLoader;

import database.BookDbHelper;

import lists.JuzList;

import listbase.SurahMeanings;

import util.StringUtils;

import app.quran.list.SurahAdapter;


import app.quran.model.ParaAyat;

import app.quran.model.Quran;

import app.quran.model.SurahList;

import app.ui.listeners.ParaBackClickListener;

import util.ScreenUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ChapterVersesBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChapterVersesFragment
extends Fragment {
    /**
     * Assigned by InitChapterVerses. buildRow uses it to re-read the verse at a position when
     * making a header row, so it is null until that coroutine has run.
     */
    public AyahLoader bookmarkStore;
    public SurahAdapter adapter;
    public ChapterVersesBinding binding;
    /**
     * A one-based index into JuzList.getJuzList(). For example, chapter 1 reads element 0, and
     * that element's startPos and endPos bound the verses shown. Any value below 1, or past the
     * end of the list, makes the get call throw.
     */
    public final int chapter;
    /**
     * Holds the rows the adapter shows, with headers and verses interleaved. The loaders and
     * reloadAndScrollTo fill it in place; it is never replaced.
     */
    public final ArrayList<ParaAyat> items;
    /**
     * Assigned by InitChapterVerses. buildRow reads the surah record from it, using that record's
     * name, revelation and verse fields for the header.
     */
    public BookDbHelper verseStore;

    public ChapterVersesFragment(int chapter) {
        this.chapter = chapter;
        this.items = new ArrayList();
    }

    /**
     * Builds a list row. With header true it makes a header (type 1) carrying the surah name, the name
     * from getNames, and a "label   |   count VERSES" line; otherwise it makes a plain verse row
     * (type 0) with empty header text.
     */
    public final ParaAyat buildRow(Quran quran, boolean header) {
        String bookMark = quran.bookMark;
        String englishT = quran.englishT;
        String englishPro = quran.englishPro;
        String utsmani = quran.utsmani;
        String indopak = quran.indopak;
        if (header) {
            BookDbHelper bookDbHelper = this.verseStore;
            Intrinsics.checkNotNull(bookDbHelper);
            AyahLoader ayahLoader = this.bookmarkStore;
            Intrinsics.checkNotNull(ayahLoader);
            // The surah record is reached through the verse re-read from the database at
            // quran.pos, not through quran.surah. Any of these lookups that returns null makes
            // checkNotNull throw a NullPointerException.
            Quran verse = ayahLoader.getAyah(quran.pos);
            Intrinsics.checkNotNull(verse);
            SurahList surahList = bookDbHelper.getSurah(verse.surah);
            Intrinsics.checkNotNull(surahList);
            // The names list is zero-based: surah 1 reads index 0 and surah 2 reads index 1.
            String meaning = SurahMeanings.getNames().get(quran.surah - 1);
            Intrinsics.checkNotNullExpressionValue(meaning, "get(...)");
            String details = StringUtils.formatCount(new StringBuilder().append(surahList.revelation).append("   |   "), surahList.verse, " VERSES");
            String surahName = surahList.name;
            return new ParaAyat(1, quran.pos, quran.surah, quran.ayat, indopak, utsmani, englishPro, englishT, bookMark, surahName, meaning, details);
        }
        // Verse rows pass empty strings for the three header texts, so those fields are never null
        // on either row type.
        return new ParaAyat(0, quran.pos, quran.surah, quran.ayat, indopak, utsmani, englishPro, englishT, bookMark, "", "", "");
    }

    /**
     * Rebuilds items synchronously on the calling thread and scrolls to that row. Because header rows
     * are included, row counts rows, not verse numbers.
     */
    public final void reloadAndScrollTo(int row) {
        ArrayList<ParaAyat> rows = this.items;
        // Notifying straight after the clear keeps the adapter's item count in step with the now
        // empty list before it is rebuilt.
        rows.clear();
        SurahAdapter surahAdapter = this.adapter;
        if (surahAdapter != null) {
            surahAdapter.notifyDataSetChanged();
        }
        // A fresh AyahLoader reads the range here. The header rows built below still depend on
        // verseStore and bookmarkStore from InitChapterVerses.
        AyahLoader ayahLoader = new AyahLoader(this.requireContext());
        int juzIndex = this.chapter - 1;
        int startPos = JuzList.getJuzList().get(juzIndex).startPos;
        ArrayList verses = ayahLoader.getVerses(startPos, JuzList.getJuzList().get(juzIndex).endPos);
        Iterator iterator = verses.iterator();
        while (iterator.hasNext()) {
            Quran verse = (Quran)iterator.next();
            // Worked example: if the range holds ayat 1 and 2 of one surah, items becomes header,
            // verse 1, verse 2. Verse 1 therefore sits at row 1 and verse 2 at row 2.
            boolean startsSurah = verse.ayat == 1;
            if (startsSurah) {
                rows.add(this.buildRow(verse, true));
            }
            rows.add(this.buildRow(verse, false));
        }
        surahAdapter = this.adapter;
        if (surahAdapter != null) {
            surahAdapter.notifyDataSetChanged();
        }
        // Scrolling happens only for an index inside the rebuilt list; a larger row leaves the
        // position unchanged. A negative row is not rejected here.
        if (row < rows.size()) {
            ChapterVersesBinding binding = this.binding;
            if (binding != null) {
                binding.recyclerView.scrollToPosition(row);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_chapter_verses, viewGroup, false);
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView)ScreenUtils.findChildViewById(view, id);
        if (recyclerView != null) {
            // id is reassigned before each lookup so the error message names the first missing
            // view.
            ImageView imageView = (ImageView)ScreenUtils.findChildViewById(view, (id = R.id.search_icon));
            if (imageView != null) {
                EditText editText = (EditText)ScreenUtils.findChildViewById(view, (id = R.id.search_edit_text));
                if (editText != null) {
                    this.binding = new ChapterVersesBinding((CoordinatorLayout)view, recyclerView, imageView, editText);
                    // The coroutine is launched before the search listeners are set. The adapter
                    // is attached only later, when InitChapterVerses posts UiActionRunnable mode
                    // 1, so the returned view starts out without an adapter.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitChapterVerses(this, null));
                    ChapterVersesBinding binding = this.binding;
                    if (binding != null) {
                        // Editor actions on the search field are handled by a SearchActionListener
                        // built with this fragment.
                        binding.searchEditText.setOnEditorActionListener(new SearchActionListener(this));
                    }
                    if ((binding = this.binding) != null) {
                        binding.searchIcon.setOnClickListener(new ParaBackClickListener(3, this));
                    }
                    if ((binding = this.binding) != null) {
                        return binding.root;
                    }
                    return null;
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(name);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both UiActionRunnable mode 1 and reloadAndScrollTo null-check the binding before
        // touching views, so any work that arrives after this point skips the view steps.
        this.binding = null;
    }
}
