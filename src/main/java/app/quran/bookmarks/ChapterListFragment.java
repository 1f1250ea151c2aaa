/*
 * Shows the JuzList entries as a vertical list. Nothing here is loaded asynchronously:
 * onCreateView binds the recycler view, sets its layout manager and attaches a QuranListAdapter
 * over JuzList.getJuzList() with flag 0, all in one pass, then returns the root view.
 */
package app.quran.bookmarks;

import com.belvifen.quran.somaliquran.R;
import bindings.RecyclerBinding;

import lists.JuzList;

import kotlin.jvm.internal.Intrinsics;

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

public final class ChapterListFragment
extends Fragment {
    public RecyclerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_chapter_list, viewGroup, false);
        int id = R.id.juz_recycler_view;
        // Null means the layout has no view with this id. The method then throws with the resource
        // name instead of building the binding.
        RecyclerView recyclerView = (RecyclerView)ScreenUtils.findChildViewById(view, id);
        if (recyclerView != null) {
            this.binding = new RecyclerBinding((FrameLayout)view, recyclerView);
            // The layout manager is set through the local reference, which is the same view the
            // binding has just wrapped.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            RecyclerBinding recyclerBinding = this.binding;
            if (recyclerBinding != null) {
                RecyclerView recyclerView2 = recyclerBinding.recyclerView;
                Context context = this.requireContext();
                ArrayList juzList = JuzList.getJuzList();
                recyclerView2.setAdapter(new QuranListAdapter(context, juzList, 0));
            }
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
        // Clearing the binding after the view is gone stops the fragment from holding the
        // destroyed view tree; onCreateView replaces it on the next creation.
        this.binding = null;
    }
}
