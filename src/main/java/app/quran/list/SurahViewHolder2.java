package app.quran.list;

import android.view.View;
import android.widget.TextView;

import L2.e_2;
import l0.W_2;

/**
 * Looks up its three text views once, at creation, so binding never calls findViewById.
 */
public final class SurahViewHolder2 extends W_2 {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView numberText;

    public SurahViewHolder2(View view) {
        super(view);
        View titleView = view.findViewById(2131362160);
        // Fails at once if the layout lacks the view, rather than later when text is set.
        e_2.d(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;

        View subtitleView = view.findViewById(2131362041);
        e_2.d(subtitleView, "findViewById(...)");
        this.subtitleText = (TextView) subtitleView;

        View numberView = view.findViewById(2131361959);
        e_2.d(numberView, "findViewById(...)");
        this.numberText = (TextView) numberView;
    }
}
