/*
 * Immutable search result holding a type, a position, naming fields, verse numbers and text
 * variants. The constructor takes a bit mask that swaps chosen arguments for empty strings or
 * zeros, then requires indopak and trans to be non-null. bookMark and the twelve fields after it
 * are always set to empty strings, so they never tell two instances apart. Even so, equals,
 * hashCode and toString still include them.
 */
package app.quran.model;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtils;

public final class SearchModel {
    /**
     * Bits 4 through 4096 map in order to name, revelation, verse, nameAr, surah, ayat, indopak,
     * utsmani, englishPro, englishT and trans. Bits 1 and 2 are never read, so type and pos always
     * keep the passed values. For example, mask 4100 (4 + 4096) clears name and trans and keeps
     * everything else.
     */
    public SearchModel(int type, int pos, String name, String revelation, int verse, String nameAr, int surah, int ayat, String indopak, String utsmani, String englishPro, String englishT, String trans, int mask) {
        // each set bit in mask replaces the matching argument with its default value
        String nameStr = (mask & 4) != 0 ? "" : name;
        String revelationStr = (mask & 8) != 0 ? "" : revelation;
        int verseInt = (mask & 16) != 0 ? 0 : verse;
        String nameArStr = (mask & 32) != 0 ? "" : nameAr;
        int surahInt = (mask & 64) != 0 ? 0 : surah;
        int ayatInt = (mask & 128) != 0 ? 0 : ayat;
        String indopakStr = (mask & 256) != 0 ? "" : indopak;
        String utsmaniStr = (mask & 512) != 0 ? "" : utsmani;
        String englishProStr = (mask & 1024) != 0 ? "" : englishPro;
        String englishTStr = (mask & 2048) != 0 ? "" : englishT;
        String transStr = (mask & 4096) != 0 ? "" : trans;
        // These checks run after the mask defaults, so a null indopak or trans passes when bit 256
        // or 4096 is set, and throws otherwise.
        Intrinsics.checkNotNullParameter(indopakStr, "indopak");
        Intrinsics.checkNotNullParameter(transStr, "trans");
        this.type = type;
        this.pos = pos;
        this.name = nameStr;
        this.revelation = revelationStr;
        this.verse = verseInt;
        this.nameAr = nameArStr;
        this.surah = surahInt;
        this.ayat = ayatInt;
        this.indopak = indopakStr;
        this.utsmani = utsmaniStr;
        this.englishPro = englishProStr;
        this.englishT = englishTStr;
        this.trans = transStr;
        // bookMark and the twelve fields below it take no constructor argument and are always
        // empty.
        this.bookMark = "";
        this.jalandhry = "";
        this.jawadi = "";
        this.junaghri = "";
        this.kanzuliman = "";
        this.najafi = "";
        this.qadri = "";
        this.ahmed = "";
        this.khorramshahi = "";
        this.moezzi = "";
        this.mojtabavi = "";
        this.sadeqi = "";
        this.safavi = "";
    }

    public final int type;
    public final int pos;
    public final String name;
    public final String revelation;
    public final int verse;
    public final String nameAr;
    public final int surah;
    public final int ayat;
    public final String indopak;
    public final String utsmani;
    public final String englishPro;
    public final String englishT;
    public final String trans;
    public final String bookMark;
    public final String jalandhry;
    public final String jawadi;
    public final String junaghri;
    public final String kanzuliman;
    public final String najafi;
    public final String qadri;
    public final String ahmed;
    public final String khorramshahi;
    public final String moezzi;
    public final String mojtabavi;
    public final String sadeqi;
    public final String safavi;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Compares all twenty-six fields. The thirteen fixed to empty strings always match, so
        // equality in practice rests on the thirteen constructor-set ones. Strings are compared by
        // calling equals on this object's fields, so those must be non-null.
        return (other instanceof SearchModel outro) && this.type == outro.type && this.pos == outro.pos && this.name.equals(outro.name) && this.revelation.equals(outro.revelation) && this.verse == outro.verse && this.nameAr.equals(outro.nameAr) && this.surah == outro.surah && this.ayat == outro.ayat && this.indopak.equals(outro.indopak) && this.utsmani.equals(outro.utsmani) && this.englishPro.equals(outro.englishPro) && this.englishT.equals(outro.englishT) && this.trans.equals(outro.trans) && this.bookMark.equals(outro.bookMark) && this.jalandhry.equals(outro.jalandhry) && this.jawadi.equals(outro.jawadi) && this.junaghri.equals(outro.junaghri) && this.kanzuliman.equals(outro.kanzuliman) && this.najafi.equals(outro.najafi) && this.qadri.equals(outro.qadri) && this.ahmed.equals(outro.ahmed) && this.khorramshahi.equals(outro.khorramshahi) && this.moezzi.equals(outro.moezzi) && this.mojtabavi.equals(outro.mojtabavi) && this.sadeqi.equals(outro.sadeqi) && this.safavi.equals(outro.safavi);
    }

    @Override
    public final int hashCode() {
        var result = this.type;
        result = 31 * result + this.pos;
        result = StringUtils.hashStep(31 * result, 31, this.name);
        result = StringUtils.hashStep(result, 31, this.revelation);
        // verse, surah and ayat are added and then multiplied by 31 between hashStep calls, while
        // type and pos are folded by multiplying first. Every field that equals compares is
        // included, so equal objects hash equal.
        result = (result + this.verse) * 31;
        result = StringUtils.hashStep(result, 31, this.nameAr);
        result = (result + this.surah) * 31;
        result = (result + this.ayat) * 31;
        result = StringUtils.hashStep(result, 31, this.indopak);
        result = StringUtils.hashStep(result, 31, this.utsmani);
        result = StringUtils.hashStep(result, 31, this.englishPro);
        result = StringUtils.hashStep(result, 31, this.englishT);
        result = StringUtils.hashStep(result, 31, this.trans);
        result = StringUtils.hashStep(result, 31, this.bookMark);
        result = StringUtils.hashStep(result, 31, this.jalandhry);
        result = StringUtils.hashStep(result, 31, this.jawadi);
        result = StringUtils.hashStep(result, 31, this.junaghri);
        result = StringUtils.hashStep(result, 31, this.kanzuliman);
        result = StringUtils.hashStep(result, 31, this.najafi);
        result = StringUtils.hashStep(result, 31, this.qadri);
        result = StringUtils.hashStep(result, 31, this.ahmed);
        result = StringUtils.hashStep(result, 31, this.khorramshahi);
        result = StringUtils.hashStep(result, 31, this.moezzi);
        result = StringUtils.hashStep(result, 31, this.mojtabavi);
        result = StringUtils.hashStep(result, 31, this.sadeqi);
        return result + this.safavi.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchModel(type=" + this.type + ", pos=" + this.pos + ", name=" + this.name + ", revelation=" + this.revelation + ", verse=" + this.verse + ", nameAr=" + this.nameAr + ", surah=" + this.surah + ", ayat=" + this.ayat + ", indopak=" + this.indopak + ", utsmani=" + this.utsmani + ", englishPro=" + this.englishPro + ", englishT=" + this.englishT + ", trans=" + this.trans + ", bookMark=" + this.bookMark + ", jalandhry=" + this.jalandhry + ", jawadi=" + this.jawadi + ", junaghri=" + this.junaghri + ", kanzuliman=" + this.kanzuliman + ", najafi=" + this.najafi + ", qadri=" + this.qadri + ", ahmed=" + this.ahmed + ", khorramshahi=" + this.khorramshahi + ", moezzi=" + this.moezzi + ", mojtabavi=" + this.mojtabavi + ", sadeqi=" + this.sadeqi + ", safavi=" + this.safavi + ")";
    }

}
