package lists;

import app.quran.model.JuzModel;

import java.util.ArrayList;

/**
 * The 30 juz (paras) as ranges of verse positions, counted 1..6236 over the whole text.
 */
public final class JuzList {
    /**
     * Position of each juz's first verse (1:1, 2:142, 2:253, ... 78:1), as scripts/make_data.py prints
     * them; a juz ends where the next begins.
     */
    private static final int[] STARTS = {1, 149, 260, 386, 517, 641, 751, 900, 1042, 1201, 1328, 1479, 1649, 1803, 2030, 2215, 2484, 2674, 2876, 3215, 3386, 3564, 3733, 4090, 4265, 4511, 4706, 5105, 5242, 5673};

    public static ArrayList<JuzModel> getJuzList() {
        ArrayList<JuzModel> juzList = new ArrayList<JuzModel>();
        // 30 matches the length of STARTS.
        for (int i = 0; i < 30; ++i) {
            // Each juz ends one before the next starts, so juz 1 is 1..148; the last ends at 6236,
            // the final verse.
            juzList.add(new JuzModel(i + 1, STARTS[i], i < 29 ? STARTS[i + 1] - 1 : 6236));
        }
        return juzList;
    }
}
