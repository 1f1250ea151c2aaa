package app.quran.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up its three text views once, at creation, so binding never calls findViewById.
 */
public final class SurahViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView numberText;

    public SurahViewHolder2(View view) {
        super(view);
        View titleView = view.findViewById(2131362160);
        // Fails at once if the layout lacks the view, rather than later when text is set.
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;

        View subtitleView = view.findViewById(2131362041);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitleText = (TextView) subtitleView;

        View numberView = view.findViewById(2131361959);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.numberText = (TextView) numberView;
    }
}
