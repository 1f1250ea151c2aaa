package app.quran.bookmarks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;


import app.quran.model.ParaAyat;

import app.quran.model.Quran;

import database.AyahLoader;

import lists.JuzList;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine body that appends the chapter's verses to the fragment's items and then refreshes
 * through mode 0.
 */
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
        LoadChapterVerses loadChapterVerses = (LoadChapterVerses)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        loadChapterVerses.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ChapterVersesFragment chapterVersesFragment;
        ResultKt.throwOnFailure(object);
        // chapter is 1-based and indexes getJuzList at chapter minus 1; chapter 0 or a value
        // beyond the list size throws IndexOutOfBoundsException.
        AyahLoader ayahLoader = new AyahLoader((chapterVersesFragment = this.owner).requireContext());
        int n = chapterVersesFragment.chapter;
        int n2 = JuzList.getJuzList().get(n - 1).startPos;
        n = chapterVersesFragment.chapter;
        // Fetches verses from startPos to endPos of that juz entry.
        ArrayList arrayList = ayahLoader.getVerses(n2, JuzList.getJuzList().get(n - 1).endPos);
        Iterator iterator = arrayList.iterator();
        // Items are not cleared first, so running this on a filled list duplicates every row.
        while (iterator.hasNext()) {
            Quran quran2 = (Quran)iterator.next();
            // A verse numbered 1 starts a surah, so a header row (built with true) goes in just
            // before it. For example, a juz crossing two surahs gets two headers.
            boolean bl = quran2.ayat == 1;
            if (bl) {
                chapterVersesFragment.items.add(chapterVersesFragment.buildRow(quran2, true));
            }
            ArrayList<ParaAyat> arrayList2 = chapterVersesFragment.items;
            ParaAyat paraAyat = chapterVersesFragment.buildRow(quran2, false);
            arrayList2.add(paraAyat);
        }
        // A detached fragment has no activity and skips the refresh.
        Activity activity = chapterVersesFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiActionRunnable(chapterVersesFragment, 0));
        }
        return Unit.INSTANCE;
    }
}
