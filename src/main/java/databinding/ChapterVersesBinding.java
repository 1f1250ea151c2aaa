package databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a juz page (layout fragment_chapter_verses), which ChapterVersesFragment looks up:
 * the root, the verse list, the jump icon and the jump field.
 */
public final class ChapterVersesBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final ImageView searchIcon;
    public final EditText searchEditText;

    /**
     * Takes views the fragment has already found; the binding itself inflates nothing and looks
     * nothing up.
     */
    public ChapterVersesBinding(CoordinatorLayout root, RecyclerView recyclerView, ImageView searchIcon, EditText searchEditText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchEditText = searchEditText;
    }
}
