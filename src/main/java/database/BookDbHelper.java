package database;

import app.quran.model.SurahList;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * The 114 surahs, one row a surah in the Surah table of Surah.db, which the splash unpacks into
 * the app's data folder. Columns are in the SurahList constructor's order; revelation is "Meccan"
 * or "Medinan".
 */
public final class BookDbHelper
extends SQLiteOpenHelper {
    public BookDbHelper(Context context) {
        // Shares AyahLoader.VERSION, so changing it affects both files at once.
        super(context, new File(context.getApplicationInfo().dataDir, "Surah.db").getPath(), null, AyahLoader.VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A first launch queries before the splash has unpacked anything, so the table starts empty.
        db.execSQL("CREATE TABLE Surah (pos INTEGER PRIMARY KEY, name TEXT, revelation TEXT, verse INTEGER, nameAr TEXT)");
    }

    /**
     * Left empty like AyahLoader's; a version change does not touch the rows.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private ArrayList<SurahList> query(String selection, String... args) {
        Cursor cursor = this.getReadableDatabase().query("Surah", null, selection, args, null, null, "pos");
        ArrayList<SurahList> rows = new ArrayList<SurahList>();
        while (cursor.moveToNext()) {
            // Indices 0..4 follow the CREATE TABLE column order.
            rows.add(new SurahList(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getString(4)));
        }
        cursor.close();
        return rows;
    }

    /**
     * Surah n (1..114), or null when there is none.
     */
    public final SurahList getSurah(int pos) {
        ArrayList<SurahList> rows = this.query("pos = ?", String.valueOf(pos));
        // pos is the primary key, so at most one row comes back.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public final ArrayList<SurahList> getSurahs() {
        // All surahs in pos order; empty before the file is unpacked.
        return this.query(null);
    }
}
