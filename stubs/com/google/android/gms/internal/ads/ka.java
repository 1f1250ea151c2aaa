// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** The remote cache's reply: error flag and message, status, body, headers, not-modified flag. */
public final class ka {
    public static final Parcelable.Creator<ka> CREATOR = new Parcelable.Creator<ka>() {
        @Override
        public ka createFromParcel(Parcel parcel) {
            return new ka(parcel.readInt() != 0, parcel.readString(), parcel.readInt(), parcel.createByteArray(),
                    parcel.createStringArray(), parcel.createStringArray(), parcel.readInt() != 0);
        }

        @Override
        public ka[] newArray(int size) {
            return new ka[size];
        }
    };

    public final boolean n;
    public final String o;
    public final int p;
    public final byte[] q;
    public final String[] r;
    public final String[] s;
    public final boolean t;

    public ka(boolean n, String o, int p, byte[] q, String[] r, String[] s, boolean t) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
