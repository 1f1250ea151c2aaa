/*
 * Immutable value holding a para number with start and end positions, compared and hashed on all
 * three fields.
 */
package app.quran.model;

public final class JuzModel {
    public JuzModel(int paraNo, int startPos, int endPos) {
        this.paraNo = paraNo;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public final int paraNo;
    public final int startPos;
    public final int endPos;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof JuzModel outro) && this.paraNo == outro.paraNo && this.startPos == outro.startPos && this.endPos == outro.endPos;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, so JuzModel(1, 0, 148) hashes to (1*31 +
        // 0)*31 + 148 = 1109.
        var result = this.paraNo;
        result = 31 * result + this.startPos;
        return 31 * result + this.endPos;
    }

    @Override
    public final String toString() {
        return "JuzModel(paraNo=" + this.paraNo + ", startPos=" + this.startPos + ", endPos=" + this.endPos + ")";
    }

}
