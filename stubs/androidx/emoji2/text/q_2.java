// Stand-in for emoji2's font-request metadata loader (emoji2 is not in this build): it finds no emoji font.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

import app.emoji.EmojiCompatListener;

public final class q_2 {
    /** Lock over the listener. */
    public final Object q = new Object();
    public Context n;
    /** Told when the load ends. */
    public EmojiCompatListener u;

    /** The emoji font: here always not found. */
    public FontsContractCompat.FontInfo d() {
        return new FontsContractCompat.FontInfo(Uri.EMPTY, 0, 400, false, FontsContractCompat.Columns.RESULT_CODE_FONT_NOT_FOUND);
    }

    /** Releases the fetch's resources: none here. */
    public void a() {
    }
}
