package database;

import app.quran.model.Quran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The verses, one row a verse in the Quran table of Quran.db, which the splash unpacks into the
 * app's data folder. Columns are in the Quran constructor's order.
 */
public final class AyahLoader
extends SQLiteOpenHelper {
    /**
     * Also the user_version of the bundled files (scripts/make_data.py), so onCreate does not run
     * over them.
     */
    public static final int VERSION = 1;

    public AyahLoader(Context context) {
        // An absolute path in the data folder, not the databases folder; the unpacked file must
        // land exactly here.
        super(context, new File(context.getApplicationInfo().dataDir, "Quran.db").getPath(), null, VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A first launch queries before the splash has unpacked anything, so the table starts empty.
        db.execSQL("CREATE TABLE Quran (pos INTEGER PRIMARY KEY, surah INTEGER, ayat INTEGER, indopak TEXT, utsmani TEXT, englishPro TEXT, englishT TEXT, bookMark TEXT)");
    }

    /**
     * Left empty: raising VERSION over existing files changes nothing in the data.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private ArrayList<Quran> query(String selection, String... args) {
        // All columns in table order, sorted by pos; the indices 0..7 below depend on that order.
        Cursor cursor = this.getReadableDatabase().query("Quran", null, selection, args, null, null, "pos");
        ArrayList<Quran> rows = new ArrayList<Quran>();
        while (cursor.moveToNext()) {
            rows.add(new Quran(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
        }
        cursor.close();
        return rows;
    }

    /**
     * The verse at pos (1..6236), or null when there is none.
     */
    public final Quran getAyah(int pos) {
        ArrayList<Quran> rows = this.query("pos = ?", String.valueOf(pos));
        // pos is the primary key, so at most one row comes back.
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The verses from startPos to endPos, both included.
     */
    public final ArrayList<Quran> getVerses(int startPos, int endPos) {
        // BETWEEN includes both ends: (1, 7) gives seven verses; a start above the end gives an
        // empty list.
        return this.query("pos BETWEEN ? AND ?", String.valueOf(startPos), String.valueOf(endPos));
    }

    public final ArrayList<Quran> getAyahs() {
        // Every verse in pos order; empty while the table is still the one onCreate made.
        return this.query(null);
    }

    /**
     * Stores flag ("T" or "F") as the bookMark of the verse at quran.pos.
     */
    public final void setBookmark(Quran quran, String flag) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("bookMark", flag);
        // A pos with no row updates nothing and raises no error.
        this.getWritableDatabase().update("Quran", contentValues, "pos = ?", new String[]{String.valueOf(quran.pos)});
    }
}
