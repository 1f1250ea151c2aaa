package app.quran.list;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/**
 * Caches the header row's text views; any id missing from the layout leaves that field null.
 */
public final class HeaderViewHolder extends RecyclerViewHolder {
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView transliterationView;

    public HeaderViewHolder(View view) {
        super(view);
        View viewById = view.findViewById(R.id.header_title);
        this.titleView = (TextView) viewById;
        // The number_text view is stored as subtitleView and verse_count as transliterationView,
        // so the field names differ from the ids.
        View viewById2 = view.findViewById(R.id.number_text);
        this.subtitleView = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.header_detail);
        this.detailView = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.verse_count);
        this.transliterationView = (TextView) viewById4;
    }
}
