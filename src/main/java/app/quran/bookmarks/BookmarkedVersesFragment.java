/*
 * Lists the verses whose bookmark flag is set. onCreateView checks both required child views,
 * wraps them in a BookmarkedVersesBinding and attaches a SurahAdapter built over the bookmarks
 * list, with a BookmarkCallbacks made for this fragment. No loading happens there. Each onResume
 * launches LoadBookmarkedVerses, which clears bookmarks, refills it from the Quran table and posts
 * a DispatchRunnable to the activity. As a result the bookmarked verses are re-read every time the
 * fragment comes back to the foreground.
 */
package app.quran.bookmarks;

import com.belvifen.quran.somaliquran.R;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import callbacks.BookmarkCallbacks;

import databinding.BookmarkedVersesBinding;

import app.quran.list.SurahAdapter;

import app.quran.model.Quran;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import util.ScreenUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookmarkedVersesFragment
extends Fragment {
    public SurahAdapter adapter;
    public BookmarkedVersesBinding binding;
    /**
     * The same list object goes to the adapter and is mutated by LoadBookmarkedVerses. Because the
     * field is final, every update happens in place rather than by swapping in a new list.
     */
    public final ArrayList<Quran> bookmarks = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_bookmarked_verses, viewGroup, false);
        int id = R.id.recycler_view;
        // Each required child view is checked in turn; id tracks the id being checked so the error
        // below names the one that was missing.
        RecyclerView recyclerView = (RecyclerView)ScreenUtils.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.empty_text;
            TextView textView = (TextView)ScreenUtils.findChildViewById(view, R.id.empty_text);
            if (textView != null) {
                this.binding = new BookmarkedVersesBinding((FrameLayout)view, recyclerView, textView);
                Context context = this.requireContext();
                // The callbacks object is constructed with this fragment and passed as the
                // adapter's third argument.
                BookmarkCallbacks bookmarkCallbacks = new BookmarkCallbacks(this);
                this.adapter = new SurahAdapter(context, this.bookmarks, bookmarkCallbacks);
                BookmarkedVersesBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView list = binding.recyclerView;
                    list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
                }
                if ((binding = this.binding) != null) {
                    binding.recyclerView.setAdapter(this.adapter);
                }
                if ((binding = this.binding) != null) {
                    return binding.root;
                }
                return null;
            }
        }
        // Reached when either lookup returns null. A NullPointerException is thrown instead of
        // returning a partly bound view, so the fragment never runs with a missing list or
        // empty-text view.
        String name = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(name);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so the binding and adapter already exist when the
        // loader finishes. Each resume starts a new coroutine in a fresh main-dispatcher scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBookmarkedVerses(this, null));
    }
}
