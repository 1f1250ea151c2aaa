/*
 * Coroutine body that appends the verses of ChapterVersesFragment's JuzList range to items, with a
 * header row before each verse whose ayat is 1. It then posts UiActionRunnable mode 2, which
 * notifies the adapter. Apart from the mode value it does the same work as LoadChapterVerses.
 * Items is not cleared here, so existing rows stay ahead of the new ones. Header rows depend on
 * the stores that InitChapterVerses sets.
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

public final class ReloadChapterVerses
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ChapterVersesFragment owner;

    public ReloadChapterVerses(ChapterVersesFragment chapterVersesFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = chapterVersesFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReloadChapterVerses(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        // invoke creates a fresh instance and runs the body in one synchronous call, returning
        // Unit.
        ReloadChapterVerses reloadChapterVerses = (ReloadChapterVerses)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        reloadChapterVerses.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ChapterVersesFragment chapterVersesFragment;
        ResultKt.throwOnFailure(object);
        // A new AyahLoader is opened per run to read the verse range.
        AyahLoader ayahLoader = new AyahLoader((chapterVersesFragment = this.owner).requireContext());
        int chapter = chapterVersesFragment.chapter;
        // chapter is one-based. For example, chapter 1 reads element 0 for startPos and again for
        // endPos.
        int startPos = JuzList.getJuzList().get(chapter - 1).startPos;
        ArrayList verses = ayahLoader.getVerses(startPos, JuzList.getJuzList().get(chapter - 1).endPos);
        Iterator iterator = verses.iterator();
        while (iterator.hasNext()) {
            Quran verse = (Quran)iterator.next();
            boolean startsSurah = verse.ayat == 1;
            if (startsSurah) {
                chapterVersesFragment.items.add(chapterVersesFragment.buildRow(verse, true));
            }
            // Every verse gets a plain row; a verse with ayat 1 gets a header row first.
            chapterVersesFragment.items.add(chapterVersesFragment.buildRow(verse, false));
        }
        Activity activity = chapterVersesFragment.getActivity();
        if (activity != null) {
            // Mode 2 matches neither explicit branch in UiActionRunnable, so it takes the fallback
            // that notifies the adapter.
            activity.runOnUiThread(new UiActionRunnable(chapterVersesFragment, 2));
        }
        return Unit.INSTANCE;
    }
}
