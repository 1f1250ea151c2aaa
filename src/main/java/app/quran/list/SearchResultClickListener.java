/*
 * Click handler for a search-result verse that either shares or opens the verse; the constructor
 * that built it fixes the action: (adapter, item) sets mode 1 and (item, adapter) sets mode 0.
 * Mode 0 starts a share chooser through the adapter's context, carrying the verse's indopak text
 * as plain text. Mode 1 opens the surah at index surah - 1, so surah 2 becomes index 1, and passes
 * item.ayat as the last argument.
 */
package app.quran.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvifen.quran.somaliquran.activity.SurahActivity;

import app.quran.model.SearchModel;
import util.ScreenUtils;

public final class SearchResultClickListener implements View.OnClickListener {

    public final int mode;
    public final QuranListAdapter adapter;
    public final SearchModel item;

    public SearchResultClickListener(QuranListAdapter adapter, SearchModel item) {
        this.mode = 1;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchModel item = this.item;
        QuranListAdapter adapter = this.adapter;

        switch (this.mode) {

            case 0:

                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                String arabicText = item.indopak;
                sendIntent.putExtra("android.intent.extra.TEXT", arabicText);
                sendIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(sendIntent, null);
                adapter.context.startActivity(chooser);
                return;

            default:
                int state = SurahActivity.launchState;
                Context context = adapter.context;
                int surahIndex = item.surah - 1;
                ScreenUtils.openSurah(context, surahIndex, item.ayat);
        }
    }

    public SearchResultClickListener(SearchModel item, QuranListAdapter adapter) {
        this.mode = 0;
        this.item = item;
        this.adapter = adapter;
    }
}
