/*
 * Holds the four text views of a header row, looked up once by id when the holder is built so that
 * binding code can set their text without searching again.
 */
package app.quran.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvifen.quran.somaliquran.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView transliterationView;

    public HeaderViewHolder(View view) {
        super(view);
        // A missing id leaves its field null, and a view under that id that is not a TextView
        // makes the cast throw ClassCastException.
        View viewById = view.findViewById(R.id.number);
        this.titleView = (TextView) viewById;
        // The nameEnglish view is stored as subtitleView and arabic_text as transliterationView,
        // so the field names differ from the ids.
        View viewById2 = view.findViewById(R.id.nameEnglish);
        this.subtitleView = (TextView) viewById2;
        View viewById3 = view.findViewById(R.id.detail);
        this.detailView = (TextView) viewById3;
        View viewById4 = view.findViewById(R.id.arabic_text);
        this.transliterationView = (TextView) viewById4;
    }
}
