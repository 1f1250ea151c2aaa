/*
 * Builds a catalogue of accessibility actions, each pairing an int id with a platform
 * AccessibilityNodeInfo.AccessibilityAction and, where the action takes arguments, a
 * CommandArguments subclass naming them. The static initializer creates one instance per action
 * when the class loads, and the public constants keep references to eight of them. When a platform
 * constant exists only from some SDK level, older devices pass null and the constructor builds a
 * fresh platform action from the id instead. Equality and hashing follow the platform action
 * alone, while toString names the action through Element.name or the action's label.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import app.view.AccessibilityApi34;

/**
 * Wrapper around a platform accessibility action, its id and the class of the arguments it expects.
 */
public final class AccessibilityActionCompat
{
    /**
     * The id given at construction; toString names the action from it, while getId reads the id
     * back from platformAction.
     */
    public final int actionId;
    /**
     * Declared as Object, but getId and toString cast it to
     * AccessibilityNodeInfo.AccessibilityAction, so any object passed in must be one. The
     * constructor never leaves it null.
     */
    public final Object platformAction;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final ViewFilter filter;
    /**
     * The CommandArguments subclass describing the action's arguments, or null when the action
     * takes none.
     */
    public final Class resultClass;

    /** A built-in action specifying that a view should respond to a user click. */
    public static final AccessibilityActionCompat ACTION_CLICK;

    /** A built-in action indicating that the view should scroll forward. */
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    /** A built-in action indicating that the view should scroll backward. */
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    /** A built-in action indicating that the view should expand. */
    public static final AccessibilityActionCompat ACTION_EXPAND;

    /** A built-in action indicating that the view should collapse. */
    public static final AccessibilityActionCompat ACTION_COLLAPSE;

    /** A built-in action indicating that the view should be dismissed. */
    public static final AccessibilityActionCompat ACTION_DISMISS;

    /** A built-in action indicating that the view should scroll up. */
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    /** A built-in action indicating that the view should scroll down. */
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    /**
     * Action without arguments: the platform action is built from the id with a null label.
     */
    public AccessibilityActionCompat(int actionId)
    {
        this(null, actionId, null, null, null);
    }

    /**
     * As the single-id form, but records the arguments class, as the static block does for ids
     * such as 256 and 131072.
     */
    public AccessibilityActionCompat(int id, Class resultClazz)
    {
        this(null, id, null, null, resultClazz);
    }

    /**
     * A null platformAction is how an action missing on the running SDK arrives; a new
     * AccessibilityAction is then built from id and label. A non-null one is kept as given, while
     * id is stored separately, so actionId and getId() can disagree if the caller passes
     * mismatched values.
     */
    public AccessibilityActionCompat(
            Object platformAction,
            int id,
            String label,
            ViewFilter filter,
            Class resultClazz)
    {
        this.actionId = id;
        this.filter = filter;
        if (platformAction == null) {
            this.platformAction =
                    new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.platformAction = platformAction;
        }
        this.resultClass = resultClazz;
    }

    /**
     * Reads the id from the platform action rather than actionId; throws ClassCastException when
     * platformAction is another type.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) platformAction).getId();
    }

    /**
     * Only platformAction decides equality; actionId, filter and resultClass are ignored, so two
     * wrappers with different argument classes but equal platform actions compare equal.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat other = (AccessibilityActionCompat) o;
        Object thisPlatformAction = platformAction;
        Object otherPlatformAction = other.platformAction;
        if (thisPlatformAction == null) {
            if (otherPlatformAction != null) {
                return false;
            }
        } else if (!thisPlatformAction.equals(otherPlatformAction)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes platformAction alone to stay consistent with equals; 0 stands for a null action.
     */
    @Override
    public final int hashCode()
    {
        Object platformAction = this.platformAction;
        return platformAction != null ? platformAction.hashCode() : 0;
    }

    /**
     * Example: for an action built from (null, someId, "Play", null, null) where
     * Element.name(someId) returns "ACTION_UNKNOWN", the result is "AccessibilityActionCompat:
     * Play". Without a label, ACTION_UNKNOWN is kept.
     */
    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("AccessibilityActionCompat: ");
        String actionName = Element.name(actionId);
        if (actionName.equals("ACTION_UNKNOWN")) {
            Object platformAction = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) platformAction).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) platformAction).getLabel().toString();
            }
        }
        builder.append(actionName);
        return builder.toString();
    }

    /**
     * Runs once when the class loads. The first 22 ids are single bits doubling from 1 to 2097152,
     * and each gets a platform action built by the constructor; six of them are kept in the named
     * constants.
     */
    static
    {
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        ACTION_CLICK = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, ActionWithTextArgs.class);
        new AccessibilityActionCompat(512, ActionWithTextArgs.class);
        new AccessibilityActionCompat(1024, ActionWithExtraArgs.class);
        new AccessibilityActionCompat(2048, ActionWithExtraArgs.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SetSelectionAction.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SetTextAction.class);

        // Below each threshold tested here, null is passed and the constructor builds the action
        // from the android.R.id value instead. Example: on SDK 28, ACTION_PAGE_UP (needs 29)
        // becomes a new AccessibilityAction with id android.R.id.accessibilityActionPageUp and no
        // label.
        int sdk = Build.VERSION.SDK_INT;

        // Actions passed without an sdk test, such as these and ACTION_CONTEXT_CLICK, reference
        // the platform constant directly on every SDK level the code runs on.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen,
                null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition,
                null, null, ScrollToPositionAction.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp,
                null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft,
                null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown,
                null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight,
                null, null, null);
        // Always null, so below SDK 34 the scroll-in-direction action also falls back to a
        // constructor-built action.
        AccessibilityNodeInfo.AccessibilityAction missingAction = null;
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight,
                null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null,
                android.R.id.accessibilityActionSetProgress,
                null, null, SetProgressAction.class);
        new AccessibilityActionCompat(
                sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow,
                null, null, MoveWindowAction.class);
        new AccessibilityActionCompat(
                sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel,
                null, null, null);
        new AccessibilityActionCompat(
                sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions,
                null, null, null);
        // AccessibilityApi34.scrollInDirectionAction is called only on SDK 34 and above.
        new AccessibilityActionCompat(
                sdk >= 34 ? AccessibilityApi34.scrollInDirectionAction() : missingAction,
                android.R.id.accessibilityActionScrollInDirection,
                null, null, null);
    }
}
