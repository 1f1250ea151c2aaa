/*
 * Immutable verse row with a position, surah and ayat numbers, text variants and a bookmark
 * string. equals and hashCode cover all eight fields, and toString also reports a reading flag
 * that is always false.
 */
package app.quran.model;

import util.StringUtils;

public final class Quran {
    /**
     * No null checks: the strings are stored as given, and equals and hashCode call methods on
     * each of them, so they need non-null values there.
     */
    public Quran(int pos, int surah, int ayat, String indopak, String utsmani, String englishPro, String englishT, String bookMark) {
        this.pos = pos;
        this.surah = surah;
        this.ayat = ayat;
        this.indopak = indopak;
        this.utsmani = utsmani;
        this.englishPro = englishPro;
        this.englishT = englishT;
        this.bookMark = bookMark;
    }

    public final int pos;
    public final int surah;
    public final int ayat;
    public final String indopak;
    public final String utsmani;
    public final String englishPro;
    public final String englishT;
    public final String bookMark;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof Quran outro) && this.pos == outro.pos && this.surah == outro.surah && this.ayat == outro.ayat && this.indopak.equals(outro.indopak) && this.utsmani.equals(outro.utsmani) && this.englishPro.equals(outro.englishPro) && this.englishT.equals(outro.englishT) && this.bookMark.equals(outro.bookMark);
    }

    @Override
    public final int hashCode() {
        // Ints go first with multiplier 31, then the text fields pass through StringUtils.hashStep
        // in field order, and bookMark is added just before the final fold.
        var result = this.pos;
        result = 31 * result + this.surah;
        result = 31 * result + this.ayat;
        result = StringUtils.hashStep(31 * result, 31, this.indopak);
        result = StringUtils.hashStep(result, 31, this.utsmani);
        result = StringUtils.hashStep(result, 31, this.englishPro);
        result = StringUtils.hashStep(result, 31, this.englishT);
        // 1237 is the hash of the constant reading=false
        return (result + this.bookMark.hashCode()) * 31 + 1237;
    }

    @Override
    public final String toString() {
        return "Quran(pos=" + this.pos + ", surah=" + this.surah + ", ayat=" + this.ayat + ", indopak=" + this.indopak + ", utsmani=" + this.utsmani + ", englishPro=" + this.englishPro + ", englishT=" + this.englishT + ", bookMark=" + this.bookMark + ", reading=" + false + ")";
    }

}
