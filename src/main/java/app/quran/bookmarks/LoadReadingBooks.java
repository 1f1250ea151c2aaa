/*
 * Coroutine body that replaces the contents of BookmarkedBooksFragment.books with the result of
 * BookDbHelper.getSurahs, then posts DispatchRunnable(5, fragment) to the activity. The list is
 * cleared and refilled in place, so the object handed to the adapter in onCreateView is the one
 * that changes.
 */
package app.quran.bookmarks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

import app.task.DispatchRunnable;

import database.BookDbHelper;

import android.app.Activity;

public final class LoadReadingBooks
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final BookmarkedBooksFragment owner;

    public LoadReadingBooks(BookmarkedBooksFragment bookmarkedBooksFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = bookmarkedBooksFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadReadingBooks(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        // invoke creates a fresh instance through create and runs the body synchronously, because
        // it never suspends.
        LoadReadingBooks loadReadingBooks = (LoadReadingBooks)this.create(coroutineScope, (Continuation)object1);
        Unit kotlinUnit = Unit.INSTANCE;
        loadReadingBooks.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        BookmarkedBooksFragment fragment = this.owner;
        // Clearing first means a second run replaces the list's contents instead of extending
        // them.
        fragment.books.clear();
        fragment.books.addAll(new BookDbHelper(fragment.requireContext()).getSurahs());
        Activity activity = fragment.getActivity();
        // With no activity attached, the list is still filled but no UI runnable is posted.
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(5, fragment));
        }
        return Unit.INSTANCE;
    }
}
