package databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a juz page (layout fragment_chapter_verses), which ChapterVersesFragment looks up:
 * o the root, p_3 the verse list, q the jump icon, r the jump field.
 */
public final class ChapterVersesBinding {
    public final CoordinatorLayout o;
    public final RecyclerView p_3;
    public final ImageView q;
    public final EditText r;

    public ChapterVersesBinding(CoordinatorLayout o, RecyclerView p_3, ImageView q, EditText r) {
        this.o = o;
        this.p_3 = p_3;
        this.q = q;
        this.r = r;
    }
}
