/*
 * Row holder for QuranListAdapter search results. onCreateViewHolder fills only the fields that
 * match the row's header or verse layout and leaves the rest null, which is why binding and
 * BookmarkClickListener check each field for null.
 */
package app.quran.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VerseViewHolder extends RecyclerView.ViewHolder {
    public TextView numberText;
    public TextView englishNameText;
    public TextView detailText;
    public ImageView bookmarkIcon;
    public TextView transliterationText;
    public TextView arabicText;
    public TextView verseCountText;
    public TextView surahNameText;
    public TextView translationText;
    public ImageView playIcon;


    public VerseViewHolder(View itemView) {
        super(itemView);
    }
}
