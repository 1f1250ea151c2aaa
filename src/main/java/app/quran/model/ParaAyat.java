/*
 * Immutable row holding a type, a position, surah and ayat numbers, several text variants, a
 * bookmark, and name, meaning and details strings. equals compares every field, and hashCode
 * combines every field in declaration order, so the two stay consistent.
 */
package app.quran.model;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class ParaAyat {
    /**
     * Only details is null-checked here, and Intrinsics throws if it is null; the other strings
     * are stored as given.
     */
    public ParaAyat(int type, int pos, int surah, int ayat, String indopak, String utsmani, String englishPro, String englishT, String bookMark, String name, String meaning, String details) {
        Intrinsics.checkNotNullParameter(details, "details");
        this.type = type;
        this.pos = pos;
        this.surah = surah;
        this.ayat = ayat;
        this.indopak = indopak;
        this.utsmani = utsmani;
        this.englishPro = englishPro;
        this.englishT = englishT;
        this.bookMark = bookMark;
        this.name = name;
        this.meaning = meaning;
        this.details = details;
    }

    public final int type;
    public final int pos;
    public final int surah;
    public final int ayat;
    public final String indopak;
    public final String utsmani;
    public final String englishPro;
    public final String englishT;
    public final String bookMark;
    public final String name;
    public final String meaning;
    public final String details;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Every string except details is compared by calling equals on this object's field, so
        // those fields must be non-null for comparison; details goes through areEqual.
        return (other instanceof ParaAyat outro) && this.type == outro.type && this.pos == outro.pos && this.surah == outro.surah && this.ayat == outro.ayat && this.indopak.equals(outro.indopak) && this.utsmani.equals(outro.utsmani) && this.englishPro.equals(outro.englishPro) && this.englishT.equals(outro.englishT) && this.bookMark.equals(outro.bookMark) && this.name.equals(outro.name) && this.meaning.equals(outro.meaning) && Intrinsics.areEqual(this.details, outro.details);
    }

    @Override
    public final int hashCode() {
        var result = this.type;
        result = 31 * result + this.pos;
        result = 31 * result + this.surah;
        result = 31 * result + this.ayat;
        // The four int fields are folded with multiplier 31. Then each string from indopak to
        // meaning passes through StringUtils.hashStep with 31, in field order. details is added
        // last without a further multiply, so reordering any of these steps changes every hash
        // value.
        result = StringUtils.hashStep(31 * result, 31, this.indopak);
        result = StringUtils.hashStep(result, 31, this.utsmani);
        result = StringUtils.hashStep(result, 31, this.englishPro);
        result = StringUtils.hashStep(result, 31, this.englishT);
        result = StringUtils.hashStep(result, 31, this.bookMark);
        result = StringUtils.hashStep(result, 31, this.name);
        result = StringUtils.hashStep(result, 31, this.meaning);
        return result + this.details.hashCode();
    }

    @Override
    public final String toString() {
        return "ParaAyat(type=" + this.type + ", pos=" + this.pos + ", surah=" + this.surah + ", ayat=" + this.ayat + ", indopak=" + this.indopak + ", utsmani=" + this.utsmani + ", englishPro=" + this.englishPro + ", englishT=" + this.englishT + ", bookMark=" + this.bookMark + ", name=" + this.name + ", meaning=" + this.meaning + ", details=" + this.details + ")";
    }

}
