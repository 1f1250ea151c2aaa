/*
 * Performs the first load for ChapterVersesFragment as a coroutine body on the main dispatcher. It
 * opens a BookDbHelper and an AyahLoader into the fragment's verseStore and bookmarkStore, then
 * builds items from the JuzList range selected by chapter. After that it creates the SurahAdapter
 * and posts UiActionRunnable mode 1, so the recycler view gets its layout manager and adapter. The
 * stores must be assigned before the loop, because the header branch of buildRow reads both of
 * them.
 */
package app.quran.bookmarks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

import app.quran.list.SurahAdapter;



import app.quran.model.Quran;

import database.AyahLoader;

import database.BookDbHelper;

import lists.JuzList;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class InitChapterVerses
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * The fragment whose fields this body fills; the coroutine reaches the fragment only through
     * this reference.
     */
    public final ChapterVersesFragment owner;

    public InitChapterVerses(ChapterVersesFragment chapterVersesFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = chapterVersesFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new InitChapterVerses(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        // A fresh instance is made through create and its body is run directly. The body never
        // suspends, so it finishes within this single call and Unit is returned.
        InitChapterVerses initChapterVerses = (InitChapterVerses)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        initChapterVerses.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure, before any fragment state is touched.
        ResultKt.throwOnFailure(object);
        ChapterVersesFragment chapterVersesFragment = this.owner;
        Context context = chapterVersesFragment.requireContext();
        chapterVersesFragment.verseStore = new BookDbHelper(context);
        chapterVersesFragment.bookmarkStore = new AyahLoader(chapterVersesFragment.requireContext());
        // A third loader, separate from bookmarkStore, is opened only to read the verse range.
        AyahLoader ayahLoader = new AyahLoader(chapterVersesFragment.requireContext());
        int chapter = chapterVersesFragment.chapter;
        // Both bounds come from the same element. For example, chapter 3 reads element 2 for
        // startPos and again for endPos.
        int startPos = JuzList.getJuzList().get(chapter - 1).startPos;
        ArrayList verses = ayahLoader.getVerses(startPos, JuzList.getJuzList().get(chapter - 1).endPos);
        Iterator iterator = verses.iterator();
        while (iterator.hasNext()) {
            Quran verse = (Quran)iterator.next();
            boolean startsSurah = verse.ayat == 1;
            if (startsSurah) {
                chapterVersesFragment.items.add(chapterVersesFragment.buildRow(verse, true));
            }
            chapterVersesFragment.items.add(chapterVersesFragment.buildRow(verse, false));
        }
        context = chapterVersesFragment.requireContext();
        // The adapter is created only after items is filled, and it uses the two-argument
        // constructor without the callbacks that BookmarkedVersesFragment supplies.
        chapterVersesFragment.adapter = new SurahAdapter(context, chapterVersesFragment.items);
        Activity activity = chapterVersesFragment.getActivity();
        // getActivity is null once the fragment is detached. In that case nothing is posted, and
        // the adapter is never attached to the view.
        if (activity != null) {
            activity.runOnUiThread(new UiActionRunnable(chapterVersesFragment, 1));
        }
        return Unit.INSTANCE;
    }
}
