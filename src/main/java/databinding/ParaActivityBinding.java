/*
 * Inflates activity_para with no parent and looks up its back button, tab strip and pager by id
 * once, so the juz and surah screens reach them through final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.belvifen.quran.somaliquran.R;
import com.google.android.material.tabs.TabLayout;

/** The views of the juz and surah screens (layout activity_para). */
public final class ParaActivityBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TabLayout tabLayout;
    public final ViewPager pager;

    /**
     * Each field is a findViewById under root; an id missing from the layout leaves that field
     * null.
     */
    private ParaActivityBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        tabLayout = root.findViewById(R.id.tabLayout);
        pager = root.findViewById(R.id.pager);
    }

    public static ParaActivityBinding inflate(LayoutInflater inflater) {
        return new ParaActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_para, null, false));
    }
}
