package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the bookmarked verses page (layout fragment_bookmarked_verses): the list and the
 * message shown when it is empty.
 */
public final class BookmarkedVersesBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Takes views the caller has already found; nothing is inflated or looked up here.
     */
    public BookmarkedVersesBinding(FrameLayout root, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
