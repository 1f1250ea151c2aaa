/*
 * Coroutine body that appends the verses of the fragment's JuzList range to
 * ChapterVersesFragment.items, with a header row before each verse whose ayat is 1. It then posts
 * UiActionRunnable mode 0 so the adapter is told the data changed. It does not clear items, create
 * the adapter or open the stores. Header rows therefore need InitChapterVerses to have set
 * verseStore and bookmarkStore first, or checkNotNull inside buildRow throws.
 */
package app.quran.bookmarks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;



import app.quran.model.Quran;

import database.AyahLoader;

import lists.JuzList;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadChapterVerses
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ChapterVersesFragment owner;

    public LoadChapterVerses(ChapterVersesFragment chapterVersesFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = chapterVersesFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadChapterVerses(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        // invoke creates a fresh instance and runs the body to completion synchronously, then
        // returns Unit.
        LoadChapterVerses loadChapterVerses = (LoadChapterVerses)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        loadChapterVerses.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ChapterVersesFragment chapterVersesFragment;
        ResultKt.throwOnFailure(object);
        // A new AyahLoader is opened on each run, only for the range query.
        AyahLoader ayahLoader = new AyahLoader((chapterVersesFragment = this.owner).requireContext());
        int chapter = chapterVersesFragment.chapter;
        // chapter is one-based. For example, chapter 2 reads element 1 for both startPos and
        // endPos.
        int startPos = JuzList.getJuzList().get(chapter - 1).startPos;
        ArrayList verses = ayahLoader.getVerses(startPos, JuzList.getJuzList().get(chapter - 1).endPos);
        Iterator iterator = verses.iterator();
        while (iterator.hasNext()) {
            Quran verse = (Quran)iterator.next();
            // Worked example: a range that starts at ayat 5 of one surah and crosses into the next
            // adds plain rows from ayat 5 onward. It then adds a header row followed by a verse
            // row for the next surah's ayat 1.
            boolean startsSurah = verse.ayat == 1;
            if (startsSurah) {
                chapterVersesFragment.items.add(chapterVersesFragment.buildRow(verse, true));
            }
            // New rows land after whatever items already holds.
            chapterVersesFragment.items.add(chapterVersesFragment.buildRow(verse, false));
        }
        Activity activity = chapterVersesFragment.getActivity();
        if (activity != null) {
            // Mode 0 only notifies the adapter, which does nothing if the adapter is still null.
            // Nothing is posted at all when getActivity returns null.
            activity.runOnUiThread(new UiActionRunnable(chapterVersesFragment, 0));
        }
        return Unit.INSTANCE;
    }
}
