/*
 * Click handler that opens a surah screen from a QuranListAdapter row. Mode 0 uses a search header
 * row's SearchModel pos minus one as the surah index, so pos 1 opens index 0. Any other mode
 * passes the stored adapter position unchanged, so surah-list row 0 also opens index 0. Both pass
 * 0 as the last argument to ScreenUtils.openSurah.
 */
package app.quran.list;

import android.content.Context;
import android.view.View;

import com.belvifen.quran.somaliquran.activity.SurahActivity;

import app.quran.model.SearchModel;
import util.ScreenUtils;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ScrollClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int index = this.position;
        RecyclerView.Adapter owner = this.adapter;

        switch (this.mode) {

            case 0:

                int state = SurahActivity.launchState;
                ScreenUtils.openSurah(((QuranListAdapter) owner).context, ((SearchModel) ((QuranListAdapter) owner).items.get(index)).pos - 1, 0);
                return;

            default:
                state = SurahActivity.launchState;
                Context context = ((QuranListAdapter) owner).context;
                ScreenUtils.openSurah(context, index, 0);
        }
    }
}
