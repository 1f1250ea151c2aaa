/*
 * Abstract subtype of EmojiCompatListener that declares no members of its own.
 */
package app.text;

import common.EmojiCompatListener;

public abstract class BaseText extends EmojiCompatListener {
}
