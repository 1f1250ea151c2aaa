package app.quran.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ListBinding;

/** A list fragment whose list DispatchRunnable kind 6 wires once its binding exists. */
public class RecyclerFragment extends Fragment {
    /**
     * Only holds state. These fields are set from outside before the list is wired.
     */
    public ListBinding binding;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter adapter;
    public boolean useDecoration;
    public RecyclerView.ItemDecoration decoration;
}
