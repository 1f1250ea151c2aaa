package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for action ids 1024 and 2048 in AccessibilityActionCompat.
 */
public abstract class ActionWithExtraArgs extends FontFileUtils
{
}
