/*
 * Holds the views of one item_verse row as found by SurahAdapter.onCreateViewHolder. Only
 * shareButton and removeButton are checked there, so the others may be null, which is why binding
 * checks each one.
 */
package app.quran.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SurahViewHolder extends RecyclerView.ViewHolder {
    public TextView arabicText;
    public ImageView removeButton;
    public ImageView shareButton;
    public TextView surahName;
    public TextView ayahNumber;
    public TextView transliterationText;
    public TextView translationText;

    public SurahViewHolder(View view) {
        super(view);
    }
}
