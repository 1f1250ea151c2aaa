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
 * Same fill as LoadChapterVerses, but it finishes with mode 2, which also just notifies the
 * adapter.
 */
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
        ReloadChapterVerses reloadChapterVerses = (ReloadChapterVerses)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        reloadChapterVerses.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ChapterVersesFragment chapterVersesFragment;
        ResultKt.throwOnFailure(object);
        // The stores from InitChapterVerses must already exist, because header rows need them.
        AyahLoader ayahLoader = new AyahLoader((chapterVersesFragment = this.owner).requireContext());
        int n = chapterVersesFragment.chapter;
        // chapter is 1-based into getJuzList; chapter minus 1 must be a valid index.
        int n2 = JuzList.getJuzList().get(n - 1).startPos;
        n = chapterVersesFragment.chapter;
        ArrayList arrayList = ayahLoader.getVerses(n2, JuzList.getJuzList().get(n - 1).endPos);
        // Items are appended, not replaced; a caller must clear them first to avoid duplicate
        // rows.
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Quran quran2 = (Quran)iterator.next();
            // A verse numbered 1 is preceded by its surah header row.
            boolean bl = quran2.ayat == 1;
            if (bl) {
                chapterVersesFragment.items.add(chapterVersesFragment.buildRow(quran2, true));
            }
            ArrayList<ParaAyat> arrayList2 = chapterVersesFragment.items;
            ParaAyat paraAyat = chapterVersesFragment.buildRow(quran2, false);
            arrayList2.add(paraAyat);
        }
        // Refreshes only while an activity is attached.
        Activity activity = chapterVersesFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiActionRunnable(chapterVersesFragment, 2));
        }
        return Unit.INSTANCE;
    }
}
