package databinding;

import android.view.View;

/** The binding of a list screen: its one list view. */
public final class ListBinding {
    public final View list;

    /**
     * Holds the view as given; nothing is looked up.
     */
    public ListBinding(View list) {
        this.list = list;
    }
}
