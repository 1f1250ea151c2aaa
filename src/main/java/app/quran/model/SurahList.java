/*
 * Immutable surah entry with a position, name, revelation, verse count and Arabic name, compared
 * and hashed on all five fields.
 */
package app.quran.model;

import kotlin.jvm.internal.Intrinsics;

public final class SurahList {
    public SurahList(int pos, String name, String revelation, int verse, String nameAr) {
        this.pos = pos;
        this.name = name;
        this.revelation = revelation;
        this.verse = verse;
        this.nameAr = nameAr;
    }

    public final int pos;
    public final String name;
    public final String revelation;
    public final int verse;
    public final String nameAr;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurahList)) return false;
        SurahList surahList = (SurahList) other;
        if (this.pos != surahList.pos) return false;
        // Strings compare through Intrinsics.areEqual, which accepts nulls on both sides; the ints
        // compare directly.
        if (!Intrinsics.areEqual(this.name, surahList.name)) return false;
        if (!Intrinsics.areEqual(this.revelation, surahList.revelation)) return false;
        if (this.verse != surahList.verse) return false;
        if (!Intrinsics.areEqual(this.nameAr, surahList.nameAr)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        var result = this.pos;
        // Unlike equals, hashing calls hashCode on name, revelation and nameAr directly. Those
        // must therefore be non-null for an instance to be hashed, for example when used as a map
        // key.
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.revelation.hashCode();
        result = 31 * result + this.verse;
        return 31 * result + this.nameAr.hashCode();
    }

    @Override
    public final String toString() {
        return "SurahList(pos=" + this.pos + ", name=" + this.name + ", revelation=" + this.revelation + ", verse=" + this.verse + ", nameAr=" + this.nameAr + ")";
    }

}
