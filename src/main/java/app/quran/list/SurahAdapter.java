/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor used. The three-argument
 * constructor (viewType 0) lists bookmarked Quran verses with share and remove buttons. The
 * two-argument constructor (viewType 1) lists ParaAyat items, where type 0 is a verse row and type
 * 1 a surah header row. onCreateViewHolder finds the views of item_verse or item_surah_header, and
 * onBindViewHolder fills them from the item and the "APPLICATION" SharedPreferences, reread on
 * every bind. host holds a BookmarkCallbacks or a NumberFormat depending on mode, and the row
 * listeners reach context, host and bookmarkStore through this adapter's public fields.
 */
package app.quran.list;

import android.util.TypedValue;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvifen.quran.somaliquran.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import callbacks.BookmarkCallbacks;
import database.AyahLoader;
import database.BookDbHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.ProgressCardClickListener;
import app.quran.model.ParaAyat;
import app.quran.model.Quran;
import app.quran.model.SurahList;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class SurahAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, reading preferences, creating database helpers and, through the
     * listeners, starting activities.
     */
    public final Context context;
    /**
     * A BookmarkCallbacks in bookmark mode and a NumberFormat in reading mode; each use casts it
     * to the type its viewType branch expects.
     */
    public final Object host;
    /**
     * Built from the constructor's context; reading rows read each verse's bookmark flag from it
     * and RemoveItemClickListener writes "F" through it.
     */
    public final AyahLoader bookmarkStore;
    /**
     * The caller's list is kept by reference, holding Quran objects in bookmark mode and ParaAyat
     * objects in reading mode. RemoveItemClickListener removes from the fragment's bookmarks list
     * and notifies this adapter, which relies on that list being the one held here.
     */
    public final ArrayList items;
    /**
     * 0 selects bookmark mode and 1 reading mode; every override switches on it.
     */
    public final int viewType;

    public SurahAdapter(Context activity, ArrayList data, BookmarkCallbacks bookmarkCallbacks) {
        this.viewType = 0;
        // Throws at once on null data; the context and callbacks are not checked here.
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = activity;
        this.items = data;
        this.host = bookmarkCallbacks;
        this.bookmarkStore = new AyahLoader(activity);
    }

    /**
     * Parses HTML text for the bookmarked verse rows.
     */
    public static Spanned parseHtml(String html) {
        // API 24 and up go through HtmlCompat in legacy mode, and older versions use the
        // single-argument Html.fromHtml. The not-null checks throw if either returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
            return spanned;
        }
        Spanned spanned = Html.fromHtml(html);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
        return spanned;
    }

    /**
     * Parses HTML text for the reading rows.
     */
    public static Spanned parseHtmlLegacy(String html) {
        // Same steps as parseHtml; only the reading rows call this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
            return spanned;
        }
        Spanned spanned = Html.fromHtml(html);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
        return spanned;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Both modes count every element of items, header rows included in reading mode.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public SurahAdapter(Context activity, ArrayList data) {
        // Reading mode, where host receives a NumberFormat instead of callbacks.
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = activity;
        this.items = data;
        this.bookmarkStore = new AyahLoader(activity);
        // LANGUAGE comes from the default SharedPreferences, not the "APPLICATION" file the bind
        // code reads, and falls back to "en".
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String language = preferences.getString("LANGUAGE", "en");
        Intrinsics.checkNotNull(language);
        // The number format follows that language code, so verse numbers in reading rows follow
        // that locale's rules.
        Locale locale = new Locale(language);
        NumberFormat numberInstance = NumberFormat.getInstance(locale);
        Intrinsics.checkNotNullExpressionValue(numberInstance, "getInstance(...)");
        this.host = numberInstance;
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 1:
                // Each ParaAyat's own type becomes the view type, so one list can mix verse rows
                // and header rows; bookmark mode reports the default type.
                return ((ParaAyat) this.items.get(i)).type;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        Context context = this.context;
        switch (this.viewType) {
            case 0: {
                // Bookmark mode expects Quran items and SurahViewHolder holders; another type
                // throws ClassCastException.
                Quran quran = (Quran) this.items.get(i);
                SurahViewHolder surahViewHolder = (SurahViewHolder) recyclerViewHolder;
                View.OnClickListener onClickListener = null;
                TextView ayahNumber = surahViewHolder.ayahNumber;
                if (ayahNumber != null) {
                    ayahNumber.setText(String.valueOf(quran.ayat));
                }
                TextView arabicText = surahViewHolder.arabicText;
                if (arabicText != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences prefs = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    // ARABIC_TYPE true, the default, shows the indopak text and false the utsmani
                    // text, the same choice ShareClickListener makes.
                    arabicText.setText(prefs.getBoolean("ARABIC_TYPE", true) ? quran.indopak : quran.utsmani);
                }
                TextView surahName = surahViewHolder.surahName;
                if (surahName != null) {
                    // A new BookDbHelper is created for each bound row to look up the surah name;
                    // a missing surah leaves the name empty.
                    BookDbHelper bookDbHelper = new BookDbHelper(context);
                    SurahList surah = bookDbHelper.getSurah(quran.surah);
                    surahName.setText(surah != null ? surah.name : null);
                }
                if (arabicText != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences prefs2 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    // Sizes are in scaled pixels, defaulting to 28 for Arabic and 18 for the other
                    // two. They are read on each bind, so changed settings show when rows rebind.
                    arabicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs2.getFloat("FONT_SIZE", 28.0F));
                }
                TextView transliterationText = surahViewHolder.transliterationText;
                if (transliterationText != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences prefs3 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    transliterationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs3.getFloat("TRANSLITERATION_FONT_SIZE", 18.0F));
                }
                TextView translationText = surahViewHolder.translationText;
                if (translationText != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences prefs4 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    translationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs4.getFloat("TRANSLATION_FONT_SIZE", 18.0F));
                }
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences prefs5 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                // With transliteration on, the transliteration view shows englishPro and the
                // translation view englishT. With it off, the translation view is hidden and the
                // transliteration view is reused for englishT at the translation font size.
                if (prefs5.getBoolean("TRANSLITERATION", true)) {
                    if (transliterationText != null) {
                        transliterationText.setText(parseHtml(quran.englishPro));
                    }
                    if (transliterationText != null) {
                        transliterationText.setVisibility(View.VISIBLE);
                    }
                    if (translationText != null) {
                        translationText.setVisibility(View.VISIBLE);
                    }
                    Intrinsics.checkNotNull(quran);
                    if (translationText != null) {
                        CharSequence translation;
                        SharedPreferences prefs6 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        // Only TRANSLATION value 3, also the default, shows englishT; any other
                        // value hides the view and clears its text.
                        if (prefs6.getInt("TRANSLATION", 3) == 3) {
                            translation = parseHtml(quran.englishT);
                        } else {
                            translationText.setVisibility(View.GONE);
                            translation = "";
                        }
                        translationText.setText(translation);
                    }
                } else {
                    if (translationText != null) {
                        translationText.setVisibility(View.GONE);
                    }
                    if (transliterationText != null) {
                        transliterationText.setVisibility(View.VISIBLE);
                    }
                    if (transliterationText != null) {
                        SharedPreferences prefs7 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        // Replaces the transliteration size set above, since this view now carries
                        // the translation.
                        transliterationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs7.getFloat("TRANSLATION_FONT_SIZE", 18.0F));
                    }
                    Intrinsics.checkNotNull(quran);
                    if (transliterationText != null) {
                        CharSequence translation;
                        SharedPreferences prefs8 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        if (prefs8.getInt("TRANSLATION", 3) == 3) {
                            translation = parseHtml(quran.englishT);
                        } else {
                            // With transliteration off and TRANSLATION not 3, both English views
                            // end up hidden, leaving no English text in the row.
                            transliterationText.setVisibility(View.GONE);
                            translation = "";
                        }
                        transliterationText.setText(translation);
                    }
                }
                View view = surahViewHolder.shareButton;
                if (view != null) {
                    // Mode 0 makes the share button send the verse as plain text.
                    view.setOnClickListener(new ShareClickListener(this, quran, 0));
                }
                ImageView imageView = surahViewHolder.removeButton;
                if (imageView != null) {
                    Resources resources = context.getResources();
                    // In this list the remove button always shows the filled bookmark icon.
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark, null));
                }
                if (imageView != null) {
                    // The listener keeps the bind-time index i. After a removal, rows from that
                    // index rebind and get listeners with their new indexes.
                    onClickListener = new RemoveItemClickListener(this, quran, i);
                }
                if (imageView != null) {
                    imageView.setOnClickListener(onClickListener);
                }
                // Mode 1 makes a tap elsewhere on the row open the surah at this verse.
                surahViewHolder.itemView.setOnClickListener(new ShareClickListener(this, quran, 1));
                return;
            }
            default: {
                TranslationViewHolder translationViewHolder = (TranslationViewHolder) recyclerViewHolder;
                ParaAyat paraAyat = (ParaAyat) this.items.get(i);
                // Type 0 is a verse row; every other type is filled as a header row from name,
                // details and meaning.
                if (((ParaAyat) this.items.get(i)).type == 0) {
                    TextView verseNumberText = translationViewHolder.verseNumberText;
                    if (verseNumberText != null) {
                        // In reading mode host is the locale NumberFormat set by the two-argument
                        // constructor, so verse 7 is shown as format(7).
                        NumberFormat numberFormat = (NumberFormat) this.host;
                        Integer num = paraAyat.ayat;
                        verseNumberText.setText(numberFormat.format(num));
                    }
                    TextView arabicText = translationViewHolder.arabicText;
                    if (arabicText != null) {
                        // Reading rows always show the utsmani text; ARABIC_TYPE only chooses the
                        // font further down.
                        arabicText.setText(paraAyat.utsmani);
                    }
                    if (arabicText != null) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        SharedPreferences prefs9 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        arabicText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs9.getFloat("FONT_SIZE", 28.0F));
                    }
                    TextView transliterationText = translationViewHolder.transliterationText;
                    if (transliterationText != null) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        SharedPreferences prefs10 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        transliterationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs10.getFloat("TRANSLITERATION_FONT_SIZE", 18.0F));
                    }
                    TextView translationText = translationViewHolder.translationText;
                    if (translationText != null) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        SharedPreferences prefs11 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                        translationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs11.getFloat("TRANSLATION_FONT_SIZE", 18.0F));
                    }
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences prefs12 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    if (prefs12.getBoolean("ARABIC_TYPE", true)) {
                        if (arabicText != null) {
                            // ARABIC_TYPE true selects the al_mathaniuni font and false the
                            // adaptive_arabic font.
                            arabicText.setTypeface(ResourcesCompat.getFont(context, R.font.al_mathaniuni));
                        }
                    } else if (arabicText != null) {
                        arabicText.setTypeface(ResourcesCompat.getFont(context, R.font.adaptive_arabic));
                    }
                    SharedPreferences prefs13 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                    boolean showTransliteration = prefs13.getBoolean("TRANSLITERATION", true);
                    TextView surahNameText = translationViewHolder.surahNameText;
                    if (showTransliteration) {
                        if (transliterationText != null) {
                            // As in the Quran rows, englishPro fills the transliteration view and
                            // englishT the translation.
                            transliterationText.setText(parseHtmlLegacy(paraAyat.englishPro));
                        }
                        if (surahNameText != null) {
                            BookDbHelper bookDbHelper2 = new BookDbHelper(context);
                            SurahList surah2 = bookDbHelper2.getSurah(paraAyat.surah);
                            // The surah name is looked up the same way in both branches, with a
                            // fresh BookDbHelper for each row.
                            surahNameText.setText(surah2 != null ? surah2.name : null);
                        }
                        if (transliterationText != null) {
                            transliterationText.setVisibility(View.VISIBLE);
                        }
                        if (translationText != null) {
                            translationText.setVisibility(View.VISIBLE);
                        }
                        Intrinsics.checkNotNull(paraAyat);
                        if (translationText != null) {
                            CharSequence translation;
                            SharedPreferences prefs14 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                            if (prefs14.getInt("TRANSLATION", 3) == 3) {
                                // As in bookmark mode, only TRANSLATION 3 shows englishT;
                                // otherwise the view is hidden and emptied.
                                translation = parseHtmlLegacy(paraAyat.englishT);
                            } else {
                                translationText.setVisibility(View.GONE);
                                translation = "";
                            }
                            translationText.setText(translation);
                        }
                    } else {
                        // Without transliteration the layout matches bookmark mode: the
                        // translation view is hidden and the transliteration view carries englishT
                        // at the translation size.
                        if (surahNameText != null) {
                            BookDbHelper bookDbHelper3 = new BookDbHelper(context);
                            SurahList surah3 = bookDbHelper3.getSurah(paraAyat.surah);
                            surahNameText.setText(surah3 != null ? surah3.name : null);
                        }
                        if (translationText != null) {
                            translationText.setVisibility(View.GONE);
                        }
                        if (transliterationText != null) {
                            transliterationText.setVisibility(View.VISIBLE);
                        }
                        if (transliterationText != null) {
                            SharedPreferences prefs15 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                            transliterationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, prefs15.getFloat("TRANSLATION_FONT_SIZE", 18.0F));
                        }
                        Intrinsics.checkNotNull(paraAyat);
                        if (transliterationText != null) {
                            CharSequence translation;
                            SharedPreferences prefs16 = context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
                            if (prefs16.getInt("TRANSLATION", 3) == 3) {
                                translation = parseHtmlLegacy(paraAyat.englishT);
                            } else {
                                transliterationText.setVisibility(View.GONE);
                                translation = "";
                            }
                            transliterationText.setText(translation);
                        }
                    }
                    View shareView = translationViewHolder.bookmarkIcon;
                    if (shareView != null) {
                        // bookmarkIcon holds the share_button view, so this listener, given mode 1
                        // and the verse, answers taps on that button.
                        shareView.setOnClickListener(new ProgressCardClickListener(this, 1, paraAyat));
                    }
                    ImageView iconView = translationViewHolder.iconView;
                    if (iconView != null) {
                        Resources resources2 = context.getResources();
                        int pos = paraAyat.pos;
                        // The stored flag is read by the verse's pos on every bind; checkNotNull
                        // throws if the store has no verse at that pos.
                        Quran ayah = this.bookmarkStore.getAyah(pos);
                        Intrinsics.checkNotNull(ayah);
                        // "T" gives the filled icon; any other value, including the "F" written on
                        // removal, gives the outline icon.
                        int drawableId = ayah.bookMark.equals("T") ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border;
                        iconView.setImageDrawable(resources2.getDrawable(drawableId, null));
                    }
                    if (iconView != null) {
                        // The listener receives the icon view itself, along with the verse and
                        // mode 0.
                        iconView.setOnClickListener(new BookmarkClickListener(this, paraAyat, iconView, 0));
                    }
                } else {
                    // In header rows numberText receives name, englishNameText receives details
                    // and detailText receives meaning.
                    TextView numberText = translationViewHolder.numberText;
                    if (numberText != null) {
                        numberText.setText(paraAyat.name);
                    }
                    TextView englishNameText = translationViewHolder.englishNameText;
                    if (englishNameText != null) {
                        englishNameText.setText(paraAyat.details);
                    }
                    TextView detailText = translationViewHolder.detailText;
                    if (detailText != null) {
                        detailText.setText(paraAyat.meaning);
                    }
                }
                return;
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(this.context);
                // attachToRoot is false because RecyclerView adds the row view itself; the parent
                // still supplies layout parameters.
                View inflate = from.inflate(R.layout.item_verse, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                SurahViewHolder surahViewHolder = new SurahViewHolder(inflate);
                surahViewHolder.transliterationText = (TextView) inflate.findViewById(R.id.transliteration_text);
                surahViewHolder.shareButton = (ImageView) inflate.findViewById(R.id.share_button);
                surahViewHolder.arabicText = (TextView) inflate.findViewById(R.id.arabic_text);
                surahViewHolder.ayahNumber = (TextView) inflate.findViewById(R.id.ayah_number);
                surahViewHolder.removeButton = (ImageView) inflate.findViewById(R.id.bookmark_button);
                surahViewHolder.surahName = (TextView) inflate.findViewById(R.id.surah_name);
                surahViewHolder.translationText = (TextView) inflate.findViewById(R.id.translation_text);
                ImageView imageView = surahViewHolder.shareButton;
                // The share and bookmark buttons must exist in item_verse or this throws; the
                // other views may be null, and binding checks each one.
                Intrinsics.checkNotNull(imageView);
                // Clipping to the outline trims the image to the shape of the view's outline, such
                // as a rounded background.
                imageView.setClipToOutline(true);
                ImageView imageView2 = surahViewHolder.removeButton;
                Intrinsics.checkNotNull(imageView2);
                imageView2.setClipToOutline(true);
                return surahViewHolder;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from2 = LayoutInflater.from(this.context);
                // Type 1 inflates item_surah_header and gets the header views; type 0 inflates
                // item_verse and gets the verse views.
                int layoutId = i == 1 ? R.layout.item_surah_header : R.layout.item_verse;
                View inflate2 = from2.inflate(layoutId, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                TranslationViewHolder translationViewHolder = new TranslationViewHolder(inflate2);
                if (i == 0) {
                    translationViewHolder.transliterationText = (TextView) inflate2.findViewById(R.id.transliteration_text);
                    // The share_button view is stored as bookmarkIcon and the bookmark_button view
                    // as iconView, the names onBindViewHolder uses for them.
                    translationViewHolder.bookmarkIcon = (ImageView) inflate2.findViewById(R.id.share_button);
                    translationViewHolder.arabicText = (TextView) inflate2.findViewById(R.id.arabic_text);
                    translationViewHolder.verseNumberText = (TextView) inflate2.findViewById(R.id.ayah_number);
                    translationViewHolder.iconView = (ImageView) inflate2.findViewById(R.id.bookmark_button);
                    translationViewHolder.surahNameText = (TextView) inflate2.findViewById(R.id.surah_name);
                    translationViewHolder.translationText = (TextView) inflate2.findViewById(R.id.translation_text);
                    ImageView imageView3 = translationViewHolder.bookmarkIcon;
                    Intrinsics.checkNotNull(imageView3);
                    imageView3.setClipToOutline(true);
                    ImageView imageView4 = translationViewHolder.iconView;
                    Intrinsics.checkNotNull(imageView4);
                    imageView4.setClipToOutline(true);
                } else {
                    // Header views come from the ids number, nameEnglish and detail.
                    translationViewHolder.numberText = (TextView) inflate2.findViewById(R.id.number);
                    translationViewHolder.englishNameText = (TextView) inflate2.findViewById(R.id.nameEnglish);
                    translationViewHolder.detailText = (TextView) inflate2.findViewById(R.id.detail);
                }
                return translationViewHolder;
            }
        }
    }
}
