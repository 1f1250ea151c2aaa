package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for the move-window action in AccessibilityActionCompat.
 */
public abstract class MoveWindowAction extends FontFileUtils
{
}
