/*
 * Shows the surah records returned by BookDbHelper.getSurahs in a vertical RecyclerView.
 * onCreateView inflates the layout, checks for the required recycler view, wraps it in a
 * RecyclerBinding and gives the books list to a QuranListAdapter. It then launches
 * LoadReadingBooks in a new main-dispatcher scope. That coroutine clears and refills the same list
 * object in place and posts a DispatchRunnable to the activity, so filling the data and building
 * the view are separate steps tied together only by the shared list.
 */
package app.quran.bookmarks;

import com.belvifen.quran.somaliquran.R;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import bindings.RecyclerBinding;

import app.quran.list.QuranListAdapter;

import android.content.Context;
import util.ScreenUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookmarkedBooksFragment
extends Fragment {
    public QuranListAdapter adapter;
    public RecyclerBinding binding;
    /**
     * Created once per fragment instance and never reassigned, so every onCreateView hands the
     * adapter the same object that LoadReadingBooks later clears and refills.
     */
    public final ArrayList books = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_bookmarked_books, viewGroup, false);
        int id = R.id.surah_recycler_view;
        // A null result means the inflated layout has no view with this id. Control then falls
        // through to the exception at the end, whose message uses the resource name of id.
        RecyclerView recyclerView = (RecyclerView)ScreenUtils.findChildViewById(view, id);
        if (recyclerView != null) {
            this.binding = new RecyclerBinding((FrameLayout)view, recyclerView);
            Context context = this.requireContext();
            ArrayList books = this.books;
            // The flag passed here is 1, while ChapterListFragment builds the same adapter type
            // with 0 over the JuzList entries.
            this.adapter = new QuranListAdapter(context, books, 1);
            RecyclerBinding recyclerBinding = this.binding;
            if (recyclerBinding != null) {
                RecyclerView recyclerView2 = recyclerBinding.recyclerView;
                recyclerView2.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            }
            if ((recyclerBinding = this.binding) != null) {
                recyclerBinding.recyclerView.setAdapter(this.adapter);
            }
            // Launched only after the adapter is attached. It runs in a fresh scope that is not
            // bound to the fragment's lifecycle, and a new load starts on every onCreateView.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadReadingBooks(this, null));
            if ((recyclerBinding = this.binding) != null) {
                return recyclerBinding.root;
            }
            return null;
        }
        String name = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(name);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed keeps the old view tree from being
        // held; the next onCreateView builds a new binding.
        this.binding = null;
    }
}
