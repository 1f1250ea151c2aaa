/*
 * Backs a RecyclerView with one of three lists chosen by viewType: 0 shows juz entries, 1 shows
 * surahs, and 2 shows search results, where each SearchModel's own type separates surah header
 * rows (type 0) from verse rows. The constructor stores a locale NumberFormat or an AyahLoader in
 * formatter. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills the row and attaches click listeners that open a surah, share a verse or toggle its
 * bookmark. Verse rows read the "APPLICATION" preferences on every bind for script choice,
 * transliteration visibility and font sizes, so changes there apply as rows are rebound.
 */
package app.quran.list;

import android.util.TypedValue;
import com.belvifen.quran.somaliquran.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import database.AyahLoader;
import database.BookDbHelper;
import app.ui.listeners.ProgressCardClickListener;
import app.quran.model.JuzModel;
import app.quran.model.Quran;
import app.quran.model.SearchModel;
import app.quran.model.SurahList;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class QuranListAdapter extends RecyclerView.Adapter {

    public final int viewType;
    public final Context context;
    public final ArrayList items;
    // NumberFormat in modes 0 and 1, AyahLoader in mode 2
    public final Object formatter;

    public QuranListAdapter(Context context, ArrayList data, int viewType) {
        super();
        this.viewType = viewType;
        String language;
        switch (viewType) {

            case 1:
                Intrinsics.checkNotNullParameter(data, "data");
                this.context = context;
                this.items = data;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // The "LANGUAGE" preference, defaulting to "en", picks the locale whose digits and
                // grouping are used for every number the juz and surah rows display; for "en",
                // 1234 formats as "1,234".
                language = preferences.getString("LANGUAGE", "en");
                Intrinsics.checkNotNull(language);
                NumberFormat numberFormat = NumberFormat.getInstance(new Locale(language));
                Intrinsics.checkNotNullExpressionValue(numberFormat, "getInstance(...)");
                this.formatter = numberFormat;
                return;

            case 2:
                Intrinsics.checkNotNullParameter(data, "data");
                this.context = context;
                this.items = data;
                // Search results need the stored bookmark flags, so an AyahLoader is kept instead
                // of a formatter; BookmarkClickListener mode 1 casts formatter back to this
                // object.
                AyahLoader loader = new AyahLoader(context);
                this.formatter = loader;
                return;

            // viewType 0, and any value other than 1 or 2, gets the same NumberFormat setup as
            // case 1; unlike cases 1 and 2, this path does not check data for null.
            default:
                this.context = context;
                this.items = data;
                SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                language = defaultPreferences.getString("LANGUAGE", "en");
                Intrinsics.checkNotNull(language);
                NumberFormat defaultFormat = NumberFormat.getInstance(new Locale(language));
                Intrinsics.checkNotNullExpressionValue(defaultFormat, "getInstance(...)");
                this.formatter = defaultFormat;
        }
    }

    /**
     * Turns the HTML-marked Arabic and translation strings into styled text. API 24 and above use
     * HtmlCompat in legacy mode, and older releases fall back to the single-argument
     * Html.fromHtml.
     */
    public static Spanned toSpanned(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
            return spanned;
        } else {
            spanned = Html.fromHtml(html);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
            return spanned;
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList list;
        switch (this.viewType) {

            case 0:
                list = this.items;
                break;

            case 1:
                list = this.items;
                break;

            default:
                list = this.items;
                break;
        }

        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the search list mixes row types: it returns the SearchModel's type so
        // onCreateViewHolder can inflate a header or verse layout. The other lists fall back to
        // the RecyclerView default of 0.
        return this.viewType == 2 ? ((SearchModel) this.items.get(position)).type : super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String text;
        String line;
        boolean isVerse = true;

        Object helper = this.formatter;
        Context ctx = this.context;
        ArrayList list = this.items;

        switch (this.viewType) {

            case 0:
                // Juz row: looks up the ayah at startPos to find where the juz begins, then builds
                // three lines from it.
                JuzViewHolder juzHolder = (JuzViewHolder) holder;
                final JuzModel juz = (JuzModel) list.get(position);
                // A new AyahLoader and a new BookDbHelper are created on each bind of a juz row.
                AyahLoader juzLoader = new AyahLoader(ctx);
                Quran firstAyah = juzLoader.getAyah(juz.startPos);
                Intrinsics.checkNotNull(firstAyah);

                int paraNo = juz.paraNo;
                line = ((NumberFormat) helper).format(paraNo);
                juzHolder.numberText.setText(line);

                // The verse count is endPos + 1 - startPos, counting both ends; startPos 1 and
                // endPos 148 give 148. The title reads the para string, the number, " -> ", that
                // count and the verses string.
                line = ctx.getResources().getString(R.string.para) + " " + ((NumberFormat) helper).format(paraNo) + " -> " + ((NumberFormat) helper).format(juz.endPos + 1 - juz.startPos) + " " + ctx.getResources().getString(R.string.verses);
                juzHolder.titleText.setText(line);

                line = ctx.getResources().getString(R.string.starts_at);
                BookDbHelper juzDb = new BookDbHelper(ctx);
                // Resolves the first ayah's surah number to its name through BookDbHelper; a
                // missing surah throws at checkNotNull.
                SurahList juzSurah = juzDb.getSurah(firstAyah.surah);
                Intrinsics.checkNotNull(juzSurah);

                line = line + ": " + juzSurah.name + ", " + ctx.getResources().getString(R.string.verses) + " " + ((NumberFormat) helper).format(firstAyah.ayat);
                juzHolder.subtitleText.setText(line);

                juzHolder.itemView.setOnClickListener(new ProgressCardClickListener(this, 2, juz));
                return;

            case 1:
                HeaderViewHolder surahHolder = (HeaderViewHolder) holder;
                Integer surahNumber = ((SurahList) list.get(position)).pos;
                String label = ((NumberFormat) helper).format(surahNumber);
                surahHolder.titleView.setText(label);

                String surahName = ((SurahList) list.get(position)).name;
                surahHolder.subtitleView.setText(surahName);

                StringBuilder builder = new StringBuilder();
                ArrayList surahs = this.items;
                Object entry = surahs.get(position);
                // Only the exact value "Meccan" selects the meccan string; any other revelation
                // value shows the medinan string.
                if (((SurahList) entry).revelation.equals("Meccan")) {
                    label = ctx.getResources().getString(R.string.meccan);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                } else {
                    label = ctx.getResources().getString(R.string.medinan);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                }

                builder = builder.append(label).append("   |   ");
                ArrayList verses = this.items;
                entry = verses.get(position);
                int verseCount = ((SurahList) entry).verse;
                label = ((NumberFormat) helper).format(verseCount);
                // Produces, for example, the meccan string, "   |   ", the verse count 7 formatted
                // in the LANGUAGE locale, two spaces and the verses string.
                label = builder.append(label).append("  ").append(ctx.getResources().getString(R.string.verses)).toString();
                surahHolder.detailView.setText(label);

                ArrayList names = this.items;
                entry = names.get(position);
                String nameAr = ((SurahList) entry).nameAr;
                surahHolder.transliterationView.setText(nameAr);

                // ScrollClickListener mode 1 opens the surah using this row's position as its
                // index, so position 0 opens index 0.
                surahHolder.itemView.setOnClickListener(new ScrollClickListener(this, position, 1));
                return;

            default:
                // Search results: header rows (type 0) show surah data, and every other type is
                // drawn as a verse.
                VerseViewHolder verseHolder = (VerseViewHolder) holder;
                if (this.getItemViewType(position) == 0) {
                    isVerse = false;
                }

                View clickTarget;
                TextView textView;
                if (!isVerse) {
                    textView = verseHolder.numberText;
                    // Each view is checked because the holder only has the fields looked up for
                    // its row type in onCreateViewHolder; the rest stay null.
                    if (textView != null) {
                        String number = String.valueOf(((SearchModel) list.get(position)).pos);
                        textView.setText(number);
                    }

                    textView = verseHolder.englishNameText;
                    if (textView != null) {
                        String name = ((SearchModel) list.get(position)).name;
                        textView.setText(name);
                    }

                    textView = verseHolder.detailText;
                    if (textView != null) {
                        text = ((SearchModel) list.get(position)).revelation;
                        // Builds the detail as the revelation, "   |   ", then the verse count
                        // followed by " VERSES", for example "Meccan   |   7 VERSES".
                        line = ((SearchModel) list.get(position)).verse + " VERSES";
                        text = text + "   |   " + line;
                        textView.setText(text);
                    }

                    textView = verseHolder.arabicText;
                    if (textView != null) {
                        text = ((SearchModel) list.get(position)).nameAr;
                        textView.setText(text);
                    }

                    clickTarget = verseHolder.itemView;
                    // ScrollClickListener mode 0 opens the surah at the SearchModel's pos minus
                    // one, not at this adapter position.
                    clickTarget.setOnClickListener(new ScrollClickListener(this, position, 0));
                } else {
                    SearchModel verse = (SearchModel) list.get(position);
                    textView = verseHolder.verseCountText;
                    if (textView != null) {
                        text = String.valueOf(verse.ayat);
                        textView.setText(text);
                    }

                    textView = verseHolder.arabicText;
                    if (textView != null) {
                        Intrinsics.checkNotNullParameter(ctx, "context");
                        SharedPreferences arabicPrefs = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        // ARABIC_TYPE defaults to true, which shows the indopak text; false shows
                        // utsmani.
                        boolean indopakType = arabicPrefs.getBoolean("ARABIC_TYPE", true);
                        String arabic = indopakType ? verse.indopak : verse.utsmani;
                        Spanned arabicSpanned = toSpanned(arabic);
                        textView.setText(arabicSpanned);
                    }

                    Intrinsics.checkNotNullParameter(ctx, "context");
                    SharedPreferences appPrefs = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    // TRANSLITERATION defaults to true. When it is false the view is hidden with
                    // GONE so it takes no space. When it is true the view is set back to VISIBLE,
                    // because holders are recycled.
                    boolean showTransliteration = appPrefs.getBoolean("TRANSLITERATION", true);
                    TextView secondary = verseHolder.transliterationText;
                    if (showTransliteration) {
                        if (secondary != null) {
                            String transliteration = verse.englishPro;
                            secondary.setText(transliteration);
                        }

                        if (secondary != null) {
                            secondary.setVisibility(View.VISIBLE);
                        }
                    } else if (secondary != null) {
                        secondary.setVisibility(View.GONE);
                    }

                    textView = verseHolder.surahNameText;
                    if (textView != null) {
                        BookDbHelper surahDb = new BookDbHelper(ctx);
                        // getSurah may return null here; in that case the surah name is set to
                        // null rather than throwing.
                        SurahList verseSurah = surahDb.getSurah(verse.surah);
                        text = verseSurah != null ? verseSurah.name : null;
                        textView.setText(text);
                    }

                    secondary = verseHolder.translationText;
                    if (secondary != null) {
                        // Always shown, unlike the transliteration, and filled with the
                        // HTML-parsed translation.
                        secondary.setVisibility(View.VISIBLE);
                    }

                    if (secondary != null) {
                        text = verse.englishT;
                        Spanned translation = toSpanned(text);
                        secondary.setText(translation);
                    }

                    Intrinsics.checkNotNull(verse);
                    clickTarget = verseHolder.playIcon;
                    if (clickTarget != null) {
                        // The share_button view uses the (item, adapter) constructor, whose mode 0
                        // sends the verse's indopak text through a share chooser.
                        clickTarget.setOnClickListener(new SearchResultClickListener(verse, this));
                    }

                    ImageView bookmarkIcon = verseHolder.bookmarkIcon;
                    if (bookmarkIcon != null) {
                        Resources resources = ctx.getResources();
                        // The icon comes from the flag stored in the AyahLoader, not from the
                        // SearchModel's own bookMark, matching how BookmarkClickListener redraws
                        // it after a toggle.
                        Quran stored = ((AyahLoader) helper).getAyah(verse.pos);
                        Intrinsics.checkNotNull(stored);

                        int iconId = stored.bookMark.equals("T") ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border;
                        Drawable drawable = resources.getDrawable(iconId, (Resources.Theme) null);
                        bookmarkIcon.setImageDrawable(drawable);
                    }

                    if (bookmarkIcon != null) {
                        // Passes the holder rather than the ImageView, which is why
                        // BookmarkClickListener mode 1 reads bookmarkIcon from a VerseViewHolder.
                        bookmarkIcon.setOnClickListener(new BookmarkClickListener(this, verse, verseHolder, 1));
                    }

                    clickTarget = verseHolder.itemView;
                    // The (adapter, item) constructor selects mode 1, which opens the verse's
                    // surah at its ayah.
                    clickTarget.setOnClickListener(new SearchResultClickListener(this, verse));
                    textView = verseHolder.arabicText;
                    if (textView != null) {
                        SharedPreferences fontPrefs = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        // Font sizes are read in sp from the "APPLICATION" preferences, with
                        // defaults of 28 for Arabic and 18 for transliteration and translation.
                        float fontSize = fontPrefs.getFloat("FONT_SIZE", 28.0F);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                    }

                    textView = verseHolder.transliterationText;
                    if (textView != null) {
                        SharedPreferences transliterationPrefs = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        float transliterationSize = transliterationPrefs.getFloat("TRANSLITERATION_FONT_SIZE", 18.0F);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, transliterationSize);
                    }

                    textView = verseHolder.translationText;
                    if (textView != null) {
                        SharedPreferences translationPrefs = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        float translationSize = translationPrefs.getFloat("TRANSLATION_FONT_SIZE", 18.0F);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, translationSize);
                        return;
                    }
                }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {

            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater juzInflater = LayoutInflater.from(this.context);
                // Inflates with attachToRoot false because RecyclerView adds the view to the
                // parent itself.
                View juzView = juzInflater.inflate(R.layout.item_juz, parent, false);
                Intrinsics.checkNotNullExpressionValue(juzView, "inflate(...)");
                return new JuzViewHolder(juzView);

            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater surahInflater = LayoutInflater.from(this.context);
                View surahView = surahInflater.inflate(R.layout.item_surah, parent, false);
                Intrinsics.checkNotNullExpressionValue(surahView, "inflate(...)");
                return new HeaderViewHolder(surahView);

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                boolean isHeader = type == 0;
                LayoutInflater verseInflater;
                Context ctx = this.context;
                verseInflater = LayoutInflater.from(ctx);
                int layoutId = isHeader ? R.layout.item_surah : R.layout.item_verse;
                View itemView = verseInflater.inflate(layoutId, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
                VerseViewHolder verseHolder = new VerseViewHolder(itemView);
                // Only the ids belonging to the inflated layout are looked up. A header row gets
                // number, nameEnglish, detail and arabic_text and leaves bookmarkIcon and the
                // other verse fields null, which the null checks in onBindViewHolder skip.
                if (type == 0) {
                    verseHolder.numberText = (TextView) itemView.findViewById(R.id.number);
                    verseHolder.englishNameText = (TextView) itemView.findViewById(R.id.nameEnglish);
                    verseHolder.detailText = (TextView) itemView.findViewById(R.id.detail);
                    verseHolder.arabicText = (TextView) itemView.findViewById(R.id.arabic_text);
                } else {
                    verseHolder.transliterationText = (TextView) itemView.findViewById(R.id.transliteration_text);
                    // The share_button id is stored as playIcon, and onBindViewHolder attaches the
                    // share listener to it.
                    verseHolder.playIcon = (ImageView) itemView.findViewById(R.id.share_button);
                    verseHolder.arabicText = (TextView) itemView.findViewById(R.id.arabic_text);
                    verseHolder.verseCountText = (TextView) itemView.findViewById(R.id.ayah_number);
                    verseHolder.bookmarkIcon = (ImageView) itemView.findViewById(R.id.bookmark_button);
                    verseHolder.surahNameText = (TextView) itemView.findViewById(R.id.surah_name);
                    verseHolder.translationText = (TextView) itemView.findViewById(R.id.translation_text);
                }

                return verseHolder;
        }
    }
}
