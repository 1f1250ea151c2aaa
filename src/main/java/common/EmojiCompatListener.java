package common;

import app.text.BaseFormatter;

/**
 * Marker base type that adds nothing to BaseFormatter.
 */
public abstract class EmojiCompatListener extends BaseFormatter {
}
