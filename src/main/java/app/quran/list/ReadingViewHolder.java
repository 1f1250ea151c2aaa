/*
 * Bare row holder whose constructor only wraps the item view. Each public field stays null until a
 * caller assigns the views it found, so readers must null-check every field.
 */
package app.quran.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReadingViewHolder extends RecyclerView.ViewHolder {

    public TextView numberText;
    public ImageView iconView;
    public TextView englishNameText;
    public TextView detailText;
    public ImageView bookmarkIcon;
    public TextView surahNameText;
    public TextView arabicText;
    public TextView verseCountText;
    public ImageView playIcon;
    public TextView translationText;

    public ReadingViewHolder(View view) {
        super(view);
    }
}
