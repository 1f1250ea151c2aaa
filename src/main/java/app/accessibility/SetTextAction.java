package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for action id 2097152 in AccessibilityActionCompat.
 */
public abstract class SetTextAction extends FontFileUtils
{
}
