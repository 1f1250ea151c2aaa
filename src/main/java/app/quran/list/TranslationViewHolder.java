/*
 * Plain row holder: the constructor only wraps the view, and every field from numberText to
 * translationText starts null until the code creating the holder assigns the matching views.
 */
package app.quran.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TranslationViewHolder extends RecyclerView.ViewHolder {

    public TextView numberText;
    public ImageView iconView;
    public TextView englishNameText;
    public TextView detailText;
    public ImageView bookmarkIcon;
    public TextView transliterationText;
    public TextView arabicText;
    public TextView verseNumberText;
    public TextView surahNameText;
    public TextView translationText;

    public TranslationViewHolder(View view) {
        super(view);
    }
}
