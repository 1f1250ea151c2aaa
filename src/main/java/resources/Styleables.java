package resources;

import com.belvifen.quran.somaliquran.R;

/** Attribute sets of the app's own views. */
public final class Styleables {
    /** orientation, duration, expanded, parallax: the indices ExpandableLayout reads. */
    public static final int[] expandableLayout = R.styleable.ExpandableLayout;
}
