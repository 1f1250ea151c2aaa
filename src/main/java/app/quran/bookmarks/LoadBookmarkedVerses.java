/*
 * Coroutine body that reloads BookmarkedVersesFragment.bookmarks from the Quran table. It clears
 * the list, runs one parameterised query for rows whose bookMark column equals "T", and turns each
 * cursor row into a Quran object in a local list. It then closes the cursor and adds the whole
 * batch to bookmarks at once. Finally it posts DispatchRunnable(4, fragment) to the activity. The
 * fragment launches this body on each onResume.
 */
package app.quran.bookmarks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.quran.model.Quran;

import app.task.DispatchRunnable;

import database.AyahLoader;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public final class LoadBookmarkedVerses
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final BookmarkedVersesFragment owner;

    public LoadBookmarkedVerses(BookmarkedVersesFragment bookmarkedVersesFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = bookmarkedVersesFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadBookmarkedVerses(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        // As with the other loaders here, invoke creates a fresh instance and runs the body
        // synchronously, because nothing in it suspends.
        LoadBookmarkedVerses loadBookmarkedVerses = (LoadBookmarkedVerses)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        loadBookmarkedVerses.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int pos;
        ResultKt.throwOnFailure(object);
        BookmarkedVersesFragment fragment = this.owner;
        // Clearing first means repeated resumes do not stack copies of the same verses. If the
        // query then finds nothing, the list stays empty.
        fragment.bookmarks.clear();
        ArrayList<Quran> bookmarks = fragment.bookmarks;
        Context context = fragment.requireContext();
        // The ? placeholder is bound from the argument array, so the value is passed as a query
        // parameter rather than built into the SQL text.
        Cursor cursor = new AyahLoader(context).getReadableDatabase().rawQuery("SELECT * FROM Quran WHERE bookMark == ?", new String[]{"T"});
        Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
        ArrayList<Quran> rows = new ArrayList<Quran>();
        // moveToFirst returns false on an empty result, which skips the loop entirely.
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position 0 to 7. This depends on SELECT * returning them in
                // the order the Quran constructor takes: pos, surah, ayat, indopak, utsmani,
                // englishPro, englishT, bookMark.
                pos = cursor.getInt(0);
                int surah = cursor.getInt(1);
                int ayat = cursor.getInt(2);
                String indopak = cursor.getString(3);
                // A NULL in any text column makes this check throw a NullPointerException, which
                // ends the load before the remaining rows are read.
                Intrinsics.checkNotNullExpressionValue(indopak, "getString(...)");
                String utsmani = cursor.getString(4);
                Intrinsics.checkNotNullExpressionValue(utsmani, "getString(...)");
                String englishPro = cursor.getString(5);
                Intrinsics.checkNotNullExpressionValue(englishPro, "getString(...)");
                String englishT = cursor.getString(6);
                Intrinsics.checkNotNullExpressionValue(englishT, "getString(...)");
                String bookMark = cursor.getString(7);
                Intrinsics.checkNotNullExpressionValue(bookMark, "getString(...)");
                rows.add(new Quran(pos, surah, ayat, indopak, utsmani, englishPro, englishT, bookMark));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The rows gathered locally are added in one call, after the cursor is closed.
        bookmarks.addAll(rows);
        Activity activity = fragment.getActivity();
        // When the fragment has no activity, the list is still refilled but no UI runnable is
        // posted.
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(4, fragment));
        }
        return Unit.INSTANCE;
    }
}
