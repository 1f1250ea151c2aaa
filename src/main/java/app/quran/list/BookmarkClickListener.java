/*
 * Click handler for a verse's bookmark icon that flips the ayah's stored bookmark flag between "T"
 * and "F" and then redraws the icon. The mode picks which adapter owns the row, and so which
 * AyahLoader and item type are used. Every branch follows the same order: read the stored flag,
 * write the opposite flag, read the row back, and pick the filled or outlined drawable from what
 * was read back. The target is an ImageView in mode 0 and the default mode but a VerseViewHolder
 * in mode 1.
 */
package app.quran.list;

import com.belvifen.quran.somaliquran.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import database.AyahLoader;
import app.quran.model.ParaAyat;
import app.quran.model.Quran;
import app.quran.model.SearchModel;
import androidx.recyclerview.widget.RecyclerView;

public final class BookmarkClickListener implements View.OnClickListener {

    /**
     * Chooses the branch: 0 for a SurahAdapter with ParaAyat items, 1 for a QuranListAdapter with
     * SearchModel items, and any other value for an EntryAdapter with Quran items. A mismatched
     * adapter or item causes a ClassCastException in onClick.
     */
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object item;
    /**
     * Typed as Object because it is an ImageView in mode 0 and the default mode but a
     * VerseViewHolder in mode 1, whose bookmarkIcon is used instead.
     */
    public final Object view;

    public BookmarkClickListener(RecyclerView.Adapter owner, Object item, Object view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.view;
        Object data = this.item;
        RecyclerView.Adapter adapter = this.owner;

        // Toggles the "T"/"F" bookmark flag of the ayah and refreshes the icon
        switch (this.mode) {

            case 0:

                SurahAdapter surahAdapter = (SurahAdapter) adapter;
                AyahLoader store = surahAdapter.bookmarkStore;
                ParaAyat ayah = (ParaAyat) data;
                // Decides from the flag in the store rather than from ayah.bookMark, which this
                // listener never updates after a toggle. checkNotNull throws a
                // NullPointerException if no ayah exists at that pos.
                Quran current = store.getAyah(ayah.pos);
                Intrinsics.checkNotNull(current);

                boolean bookmarked = current.bookMark.equals("T");
                String bookMark = ayah.bookMark;
                String englishT = ayah.englishT;
                String englishPro = ayah.englishPro;
                String utsmani = ayah.utsmani;
                String indopak = ayah.indopak;
                AyahLoader loader = surahAdapter.bookmarkStore;

                if (bookmarked) {
                    // The copy carries the item's old bookMark value, and the new flag reaches
                    // setBookmark as its own argument; for example, a stored "T" leads to
                    // setBookmark(copy, "F").
                    Quran cleared = new Quran(ayah.pos, ayah.surah, ayah.ayat, indopak, utsmani, englishPro, englishT, bookMark);
                    loader.setBookmark(cleared, "F");
                } else {
                    Quran marked = new Quran(ayah.pos, ayah.surah, ayah.ayat, indopak, utsmani, englishPro, englishT, bookMark);
                    loader.setBookmark(marked, "T");
                }

                Resources resources = surahAdapter.context.getResources();
                // Reads the row again after writing so the icon shows what the store now holds,
                // not the flag that was just requested.
                Quran refreshed = loader.getAyah(ayah.pos);
                Intrinsics.checkNotNull(refreshed);

                // Only an exact "T" gives the filled ic_bookmark; "F" or any other value gives the
                // outlined ic_bookmark_border.
                int iconId = refreshed.bookMark.equals("T") ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border;
                Drawable drawable = resources.getDrawable(iconId, (Resources.Theme) null);
                ((ImageView) target).setImageDrawable(drawable);
                return;

            case 1:

                QuranListAdapter listAdapter = (QuranListAdapter) adapter;
                // The formatter is an AyahLoader only when the adapter was built with viewType 2,
                // which is where QuranListAdapter attaches this listener in mode 1.
                AyahLoader searchStore = (AyahLoader) listAdapter.formatter;
                SearchModel result = (SearchModel) data;
                int position = result.pos;
                Quran stored = searchStore.getAyah(position);
                Intrinsics.checkNotNull(stored);

                boolean isBookmarked = stored.bookMark.equals("T");
                String resultBookMark = result.bookMark;
                String resultEnglishT = result.englishT;
                String resultEnglishPro = result.englishPro;
                String resultUtsmani = result.utsmani;
                String resultIndopak = result.indopak;
                AyahLoader searchLoader = (AyahLoader) listAdapter.formatter;

                if (isBookmarked) {
                    Quran unmarked = new Quran(result.pos, result.surah, result.ayat, resultIndopak, resultUtsmani, resultEnglishPro, resultEnglishT, resultBookMark);
                    searchLoader.setBookmark(unmarked, "F");
                } else {
                    Quran remarked = new Quran(result.pos, result.surah, result.ayat, resultIndopak, resultUtsmani, resultEnglishPro, resultEnglishT, resultBookMark);
                    searchLoader.setBookmark(remarked, "T");
                }

                ImageView bookmarkIcon = ((VerseViewHolder) target).bookmarkIcon;
                // Without an icon the flag is still written, but nothing is redrawn.
                if (bookmarkIcon != null) {
                    Resources listResources = listAdapter.context.getResources();
                    Quran updated = searchLoader.getAyah(position);
                    Intrinsics.checkNotNull(updated);

                    int listIconId = updated.bookMark.equals("T") ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border;
                    Drawable listDrawable = listResources.getDrawable(listIconId, (Resources.Theme) null);
                    bookmarkIcon.setImageDrawable(listDrawable);
                }

                return;

            default:

                EntryAdapter entryAdapter = (EntryAdapter) adapter;
                AyahLoader entryStore = entryAdapter.entryCache;
                Quran entry = (Quran) data;
                int entryPos = entry.pos;
                Quran entryCurrent = entryStore.getAyah(entryPos);
                Intrinsics.checkNotNull(entryCurrent);

                boolean entryBookmarked = entryCurrent.bookMark.equals("T");
                AyahLoader entryLoader = entryAdapter.entryCache;

                if (entryBookmarked) {
                    // Unlike the other branches, the item itself is passed to setBookmark rather
                    // than a freshly built Quran.
                    entryLoader.setBookmark(entry, "F");
                } else {
                    entryLoader.setBookmark(entry, "T");
                }

                Resources entryResources = entryAdapter.context.getResources();
                Quran entryRefreshed = entryLoader.getAyah(entryPos);
                Intrinsics.checkNotNull(entryRefreshed);

                int entryIconId = entryRefreshed.bookMark.equals("T") ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border;
                Drawable entryDrawable = entryResources.getDrawable(entryIconId, (Resources.Theme) null);
                ((ImageView) target).setImageDrawable(entryDrawable);
                return;
        }
    }

}
