package app.accessibility;

import app.reflection.FontFileUtils;

/**
 * resultClass marker for the scroll-to-position action in AccessibilityActionCompat.
 */
public abstract class ScrollToPositionAction extends FontFileUtils
{
}
