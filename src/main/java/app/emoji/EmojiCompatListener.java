package app.emoji;

import android.widget.EditText;

import app.metadata.EmojiMetadataResult;

/**
 * Told when an emoji font load ends.
 */
public abstract class EmojiCompatListener {
    /**
     * Called when a load ends with a result; onFailed is called when it ends with a failure.
     */
    public abstract void onLoaded(EmojiMetadataResult result);

    public abstract void onFailed(Throwable failure);

    /**
     * A field takes typing only while it has a key listener; a dropdown-only field has none.
     */
    public static boolean isEditable(EditText editText) {
        return editText.getKeyListener() != null;
    }
}
