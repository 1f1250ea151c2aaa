package app.quran.bookmarks;

import functions.SuspendFunction2;

import scope.CoroutineScope;

import lambdas.SuspendLambda;

import coroutines.Continuation;

import runtime.KotlinUnit;

import app.reflection.FontFileUtils;

import app.task.DispatchRunnable;

import database.BookDbHelper;

import android.app.Activity;

/**
 * Coroutine body that replaces the fragment's books with those from BookDbHelper and refreshes on
 * the UI thread.
 */
public final class LoadReadingBooks
extends SuspendLambda
implements SuspendFunction2 {
    public final BookmarkedBooksFragment owner;

    public LoadReadingBooks(BookmarkedBooksFragment bookmarkedBooksFragment, Continuation continuation) {
        super(continuation);
        this.owner = bookmarkedBooksFragment;
    }

    @Override
    public final Continuation create(Continuation continuation, Object object) {
        return new LoadReadingBooks(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        LoadReadingBooks loadReadingBooks = (LoadReadingBooks)this.create((Continuation)object1, coroutineScope);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        loadReadingBooks.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FontFileUtils.throwOnFailure(object);
        BookmarkedBooksFragment fragment = this.owner;
        // Clearing first means a repeat load replaces the rows instead of appending; the adapter
        // sees an empty list until the refresh runs.
        fragment.books.clear();
        // Added in place, because the adapter holds this same list instance.
        fragment.books.addAll(new BookDbHelper(fragment.F()).getSurahs());
        Activity activity = fragment.g();
        // The refresh is skipped when the fragment is detached.
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(5, fragment));
        }
        return KotlinUnit.INSTANCE;
    }
}
