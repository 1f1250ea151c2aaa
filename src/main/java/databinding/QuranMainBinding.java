/*
 * Inflates activity_quran_main and resolves the three header icons, the progress card with its
 * surah name and ayah text, the tab strip and the pager once, so the main screen reads them
 * through final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvifen.quran.somaliquran.R;
import com.google.android.material.tabs.TabLayout;

/** The views of the main screen (layout activity_quran_main). */
public final class QuranMainBinding {
    public final LinearLayout root;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    /**
     * Typed only as View, so callers get plain View methods from it without a cast.
     */
    public final View progressCard;
    public final TextView surahName;
    public final TextView ayahText;
    public final TabLayout tabLayout;
    public final ViewPager pager;

    private QuranMainBinding(LinearLayout root) {
        this.root = root;
        firstIcon = root.findViewById(R.id.firstIcon);
        secondIcon = root.findViewById(R.id.secondIcon);
        thirdIcon = root.findViewById(R.id.thirdIcon);
        progressCard = root.findViewById(R.id.progressCard);
        surahName = root.findViewById(R.id.surahName);
        ayahText = root.findViewById(R.id.ayahText);
        tabLayout = root.findViewById(R.id.tabLayout);
        pager = root.findViewById(R.id.pager);
    }

    /**
     * A null parent with attachToRoot false returns the inflated root itself, and the cast throws
     * ClassCastException if the layout's top element is not a LinearLayout.
     */
    public static QuranMainBinding inflate(LayoutInflater inflater) {
        return new QuranMainBinding((LinearLayout) inflater.inflate(R.layout.activity_quran_main, null, false));
    }
}
