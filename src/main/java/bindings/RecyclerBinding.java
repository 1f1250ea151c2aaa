package bindings;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a list page (layouts fragment_bookmarked_books and fragment_chapter_list).
 */
public final class RecyclerBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    /**
     * Finds and inflates nothing; the caller supplies both views.
     */
    public RecyclerBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
