// Stand-in for emoji2's loaded emoji metadata (emoji2 is not in this build).
package app.metadata;

import android.graphics.Typeface;

import app.emojidata.EmojiMetadataList;

public final class EmojiMetadataResult {
    public EmojiMetadataResult(Typeface typeface, EmojiMetadataList metadataList) {
    }
}
