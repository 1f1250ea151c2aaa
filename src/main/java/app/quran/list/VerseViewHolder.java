package app.quran.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import l0.W_2;

/**
 * Holds both search layouts' views; fields that the inflated layout lacks stay null, so binding
 * checks each one.
 */
public final class VerseViewHolder extends W_2 {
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
