/*
 * Handles a tap on the remove button of a bookmarked-verse row. It writes "F" as the verse's
 * bookmark flag through the adapter's AyahLoader. It then removes the row at the bind-time
 * position from the hosting BookmarkedVersesFragment's bookmarks list and tells that fragment's
 * adapter and empty-state text about it.
 */
package app.quran.list;

import android.view.View;

import java.util.ArrayList;

import app.quran.bookmarks.BookmarkedVersesFragment;
import callbacks.BookmarkCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.quran.model.Quran;
import androidx.recyclerview.widget.RecyclerView;
import databinding.BookmarkedVersesBinding;

public final class RemoveItemClickListener implements android.view.View.OnClickListener {
    public final SurahAdapter adapter;
    public final Quran item;
    public final int position;

    public RemoveItemClickListener(SurahAdapter surahAdapter, Quran quran, int i) {
        adapter = surahAdapter;
        item = quran;
        position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SurahAdapter surahAdapter = adapter;
        Intrinsics.checkNotNull(item);
        // SurahAdapter shows the filled bookmark icon only for the flag "T", so "F" counts as not
        // bookmarked.
        surahAdapter.bookmarkStore.setBookmark(item, "F");
        // Only the three-argument SurahAdapter constructor stores a BookmarkCallbacks in host;
        // with any other host this cast throws ClassCastException.
        BookmarkedVersesFragment bookmarkedVersesFragment = (BookmarkedVersesFragment) ((BookmarkCallbacks) surahAdapter.host).host;
        bookmarkedVersesFragment.bookmarks.remove(position);
        RecyclerView.Adapter adapterNotifier = bookmarkedVersesFragment.adapter;
        if (adapterNotifier != null) {
            adapterNotifier.notifyItemRemoved(position);
        }
        RecyclerView.Adapter adapterNotifier2 = bookmarkedVersesFragment.adapter;
        ArrayList bookmarks = bookmarkedVersesFragment.bookmarks;
        if (adapterNotifier2 != null) {
            // Rows from position onward rebind, so each gets a listener holding its new index
            // instead of one past it.
            adapterNotifier2.notifyItemRangeChanged(position, bookmarks.size());
        }
        BookmarkedVersesBinding binding = bookmarkedVersesFragment.binding;
        if (binding != null) {
            // The empty-list text appears only once no bookmarks remain.
            binding.emptyText.setVisibility(bookmarks.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
