/*
 * Feeds a RecyclerView with one header row followed by ayah rows taken from a list of Quran
 * entries. Position 0 is bound from the title, subtitle and details strings. Every later position
 * reads its Quran item and styles it from the APPLICATION shared preferences: Arabic script and
 * font, text sizes, and whether transliteration and translation show. Icon clicks go to
 * MenuClickListener and BookmarkClickListener, and the icon image reflects the bookmark flag that
 * AyahLoader returns for the entry.
 */
package app.quran.list;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvifen.quran.somaliquran.R;

import database.AyahLoader;
import app.quran.model.Quran;

public final class EntryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final String title;
    public final String subtitle;
    public final String details;
    /**
     * The list size is the item count. Index 0 stands for the header and is never read; every
     * other element must be a Quran, or the cast in onBindViewHolder fails.
     */
    public final ArrayList items;
    /**
     * Queried on every ayah-row bind for the stored bookmark flag of entry.pos.
     */
    public final AyahLoader entryCache;
    public final NumberFormat numberFormat;

    public EntryAdapter(Context context, String title, String subtitle, String details, ArrayList data) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.details = details;
        this.items = data;
        this.entryCache = new AyahLoader(context);
        // LANGUAGE comes from the default shared preferences, unlike the other settings, which are
        // read from the APPLICATION file; it defaults to en.
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("LANGUAGE", "en");
        // Formats ayah numbers so that digits and grouping follow the chosen language.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(language));
        this.numberFormat = numberFormat;
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = R.layout.layout_entry_ayah_list_item;
        // View type 0 only comes from position 0, so only the first row uses the header layout.
        if (viewType == 0) {
            i = R.layout.layout_entry_surah_header;
        }
        View view = LayoutInflater.from(this.context).inflate(i, parent, false);
        ReadingViewHolder viewHolder = new ReadingViewHolder(view);
        // The ayah layout must contain the play, bookmark and icon images, since they are used
        // below without null checks.
        if (viewType > 0) {
            viewHolder.arabicText = (TextView)view.findViewById(R.id.arabic_text);
            viewHolder.playIcon = (ImageView)view.findViewById(R.id.play_image);
            viewHolder.bookmarkIcon = (ImageView)view.findViewById(R.id.bookmark_image);
            viewHolder.verseCountText = (TextView)view.findViewById(R.id.verse_count);
            viewHolder.surahNameText = (TextView)view.findViewById(R.id.surah_name);
            viewHolder.iconView = (ImageView)view.findViewById(R.id.icon_image);
            viewHolder.translationText = (TextView)view.findViewById(R.id.word_translation);
            ImageView playIcon = viewHolder.playIcon;
            playIcon.setClipToOutline(true);
            ImageView bookmarkIcon = viewHolder.bookmarkIcon;
            bookmarkIcon.setClipToOutline(true);
            ImageView iconView = viewHolder.iconView;
            iconView.setClipToOutline(true);
        } else {
            viewHolder.numberText = (TextView)view.findViewById(R.id.number_text);
            viewHolder.englishNameText = (TextView)view.findViewById(R.id.english_name);
            viewHolder.detailText = (TextView)view.findViewById(R.id.detail_text);
        }
        return viewHolder;
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int position) {
        return position;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReadingViewHolder holder = (ReadingViewHolder)viewHolder;
        // In the header branch, text comes from the constructor strings, not from items. Each view
        // is null-checked because findViewById returns null when the layout lacks the id.
        if (position <= 0) {
            TextView numberText = holder.numberText;
            if (numberText != null) {
                numberText.setText(this.title);
            }
            TextView englishNameText = holder.englishNameText;
            if (englishNameText != null) {
                englishNameText.setText(this.subtitle);
            }
            TextView detailText = holder.detailText;
            if (detailText != null) {
                detailText.setText(this.details);
                return;
            }
            return;
        }
        Object item = this.items.get(position);
        Quran entry = (Quran)item;
        LinearLayout linearLayout = holder.itemView.findViewById(R.id.entry_ayah_container);
        // Clears any background left on the container from an earlier bind.
        linearLayout.setBackground(null);
        TextView surahNameText = holder.surahNameText;
        if (surahNameText != null) {
            surahNameText.setText(this.numberFormat.format(entry.ayat));
        }
        TextView verseCountText = holder.verseCountText;
        Context context = this.context;
        if (verseCountText != null) {
            // ARABIC_TYPE true, the default, picks the indopak text and false picks utsmani. The
            // same flag picks the font just below, so text and font stay paired.
            verseCountText.setText(context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                            .getBoolean("ARABIC_TYPE", true)
                    ? entry.indopak
                    : entry.utsmani);
        }
        if (context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                .getBoolean("ARABIC_TYPE", true)) {
            TextView verseTextForFont = holder.verseCountText;
            if (verseTextForFont != null) {
                verseTextForFont.setTypeface(ResourcesCompat.getFont(context, R.font.al_mathaniuni));
            }
        } else {
            TextView verseTextForFont = holder.verseCountText;
            if (verseTextForFont != null) {
                verseTextForFont.setTypeface(ResourcesCompat.getFont(context,
                        R.font.adaptive_arabic));
            }
        }
        // Sizes are in sp. When the settings are missing they default to 28 for the verse text and
        // 18 for transliteration and translation.
        TextView verseTextForSize = holder.verseCountText;
        if (verseTextForSize != null) {
            verseTextForSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                    .getFloat("FONT_SIZE", 28.0f));
        }
        TextView arabicTextForSize = holder.arabicText;
        if (arabicTextForSize != null) {
            arabicTextForSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                    .getFloat("TRANSLITERATION_FONT_SIZE", 18.0f));
        }
        TextView translationTextForSize = holder.translationText;
        if (translationTextForSize != null) {
            translationTextForSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                    .getFloat("TRANSLATION_FONT_SIZE", 18.0f));
        }
        // TRANSLITERATION true shows englishPro as HTML in arabicText and the translation in
        // translationText. False hides translationText and reuses arabicText for the translation.
        if (context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                .getBoolean("TRANSLITERATION", true)) {
            TextView arabicTextForContent = holder.arabicText;
            if (arabicTextForContent != null) {
                arabicTextForContent.setText(toSpanned(entry.englishPro));
            }
            TextView arabicTextForVisibility = holder.arabicText;
            if (arabicTextForVisibility != null) {
                // Set VISIBLE on each bind so that a view hidden as GONE in an earlier bind
                // reappears.
                arabicTextForVisibility.setVisibility(View.VISIBLE);
            }
            TextView translationTextForVisibility = holder.translationText;
            if (translationTextForVisibility != null) {
                translationTextForVisibility.setVisibility(View.VISIBLE);
            }
            TextView translationTextForContent = holder.translationText;
            if (translationTextForContent != null) {

                // The translation shows only when TRANSLATION equals 3, the default. Any other
                // value, e.g. 2, blanks the view and sets it GONE.
                translationTextForContent.setText(context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("TRANSLATION", 3) == 3 ? toSpanned(entry.englishT) : "");
                if (context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("TRANSLATION", 3) != 3) {
                    translationTextForContent.setVisibility(View.GONE);
                }
            }
        } else {
            TextView translationTextForVisibility = holder.translationText;
            if (translationTextForVisibility != null) {
                translationTextForVisibility.setVisibility(View.GONE);
            }
            TextView arabicTextForVisibility = holder.arabicText;
            if (arabicTextForVisibility != null) {
                arabicTextForVisibility.setVisibility(View.VISIBLE);
            }
            TextView arabicTextForTranslationSize = holder.arabicText;
            if (arabicTextForTranslationSize != null) {
                // Here arabicText carries the translation, so it takes the translation size,
                // overriding the transliteration size set above.
                arabicTextForTranslationSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getFloat("TRANSLATION_FONT_SIZE", 18.0f));
            }
            TextView arabicTextForContent = holder.arabicText;
            if (arabicTextForContent != null) {

                arabicTextForContent.setText(context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("TRANSLATION", 3) == 3 ? toSpanned(entry.englishT) : "");
                if (context.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)
                        .getInt("TRANSLATION", 3) != 3) {
                    arabicTextForContent.setVisibility(View.GONE);
                }
            }
        }
        View bookmarkView = holder.bookmarkIcon;
        if (bookmarkView != null) {
            // The final int passed to the listener differs per icon: 0 here and 1 for the play
            // icon below.
            bookmarkView.setOnClickListener(new MenuClickListener(this, entry, 0));
        }
        ImageView imageView = holder.iconView;
        if (imageView != null) {
            Resources resources = context.getResources();
            // Reads the stored copy rather than entry itself, so the icon follows the bookmark
            // flag saved through AyahLoader. A flag of T picks the star-border drawable; anything
            // else picks the share drawable.
            Quran storedEntry = this.entryCache.getAyah(entry.pos);
            if (storedEntry.bookMark.equals("T")) {
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_star_border_black_18dp, null));
            } else {
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_share_black_18dp, null));
            }
        }
        if (imageView != null) {
            imageView.setOnClickListener(new BookmarkClickListener(this, entry, imageView, 2));
        }
        View playView = holder.playIcon;
        if (playView != null) {
            playView.setOnClickListener(new MenuClickListener(this, entry, 1));
        }
    }

    /**
     * Parses HTML into styled text, using HtmlCompat in legacy mode on API 24 and above and the
     * one-argument Html.fromHtml below that.
     */
    public static Spanned toSpanned(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            return spanned;
        } else {
            Spanned legacySpanned = Html.fromHtml(html);
            return legacySpanned;
        }
    }
}
