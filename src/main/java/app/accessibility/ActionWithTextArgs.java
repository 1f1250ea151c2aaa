package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for action ids 256 and 512 in AccessibilityActionCompat.
 */
public abstract class ActionWithTextArgs extends FontFileUtils
{
}
