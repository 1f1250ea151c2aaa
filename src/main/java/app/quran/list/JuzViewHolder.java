/*
 * Holds the three text views of a juz row, looked up once by id when the holder is built:
 * nameEnglish becomes titleText, detail becomes subtitleText and number becomes numberText. Each
 * lookup is checked, so an inflated layout lacking any of these ids throws a NullPointerException
 * at construction rather than at binding.
 */
package app.quran.list;

import com.belvifen.quran.somaliquran.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class JuzViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView numberText;

    public JuzViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.nameEnglish);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;

        View subtitleView = view.findViewById(R.id.detail);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitleText = (TextView) subtitleView;

        View numberView = view.findViewById(R.id.number);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.numberText = (TextView) numberView;
    }
}
