/*
 * Handles taps on verse rows, with mode choosing the action. Mode 0 builds a plain-text message of
 * surah name, verse number, Arabic text and optional English meaning, and opens the system share
 * chooser. Any other mode opens the surah reader at the verse. SurahAdapter binds mode 0 to the
 * share button and mode 1 to the whole row.
 */
package app.quran.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import util.ScreenUtils;
import android.view.View;

import com.belvifen.quran.somaliquran.activity.SurahActivity;

import database.BookDbHelper;
import kotlin.jvm.internal.Intrinsics;
import app.quran.model.Quran;
import app.quran.model.SurahList;
import util.StringUtils;

public final class ShareClickListener implements android.view.View.OnClickListener {
    public final SurahAdapter adapter;
    public final Quran item;
    public final int mode;

    public ShareClickListener(SurahAdapter surahAdapter, Quran quran, int i) {
        mode = i;
        adapter = surahAdapter;
        item = quran;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Quran quran = item;
        SurahAdapter surahAdapter = adapter;
        switch (mode) {
            case 0: {
                StringBuilder builder = new StringBuilder("Surah: ");
                BookDbHelper bookDbHelper = new BookDbHelper(surahAdapter.context);
                // The surah row is looked up by the verse's surah number; checkNotNull throws if
                // the database has none.
                SurahList surah = bookDbHelper.getSurah(quran.surah);
                Intrinsics.checkNotNull(surah);
                builder.append(surah.name);
                builder.append(", Ayat: ");
                // formatCount receives the builder, the verse number and the blank-line separator;
                // its returned string starts the next builder.
                String appendAyat = StringUtils.formatCount(builder, quran.ayat, "\n\n");
                Context context = surahAdapter.context;
                Intrinsics.checkNotNullParameter(context, "context");
                StringBuilder builder2 = new StringBuilder().append(appendAyat);
                SharedPreferences prefs = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                // ARABIC_TYPE true, the default, shares the indopak text and false the utsmani
                // text, matching what the bookmark rows display.
                builder2.append(prefs.getBoolean("ARABIC_TYPE", true) ? quran.indopak : quran.utsmani);
                String withVerse = builder2.toString();
                StringBuilder builder3 = new StringBuilder().append(withVerse);
                builder3.append("\n\nMeaning :  ");
                SharedPreferences prefs2 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                // Only TRANSLATION value 3, also the default, adds englishT; otherwise the
                // "Meaning :  " label is followed by nothing.
                builder3.append(prefs2.getInt("TRANSLATION", 3) == 3 ? quran.englishT : "");
                String shareText = builder3.toString();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // A null title lets the system chooser use its own heading.
                context.startActivity(Intent.createChooser(intent, null));
                return;
            }
            default: {
                int i = SurahActivity.launchState;
                // The surah number is passed minus one, so surah 2 verse 255 becomes
                // openSurah(context, 1, 255).
                ScreenUtils.openSurah(surahAdapter.context, quran.surah - 1, quran.ayat);
                return;
            }
        }
    }
}
