// Stand-in for emoji2's emoji metadata table (emoji2 is not in this build).
package app.emojidata;

import java.nio.ByteBuffer;

public final class EmojiMetadataList {
    /** Reads the table out of an emoji font file: here it holds nothing. */
    public static EmojiMetadataList read(ByteBuffer buffer) {
        return new EmojiMetadataList();
    }
}
