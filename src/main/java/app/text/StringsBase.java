package app.text;

/**
 * Marker base type that adds nothing to BaseText; with BaseText, common.EmojiCompatListener,
 * BaseFormatter and Formatter it is the base chain of StringsKt.
 */
public abstract class StringsBase extends BaseText {
}
