package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.accessibility.Element;

/**
 * One object over an owner, its kind saying what the owner is: kind 13 is the settings screen,
 * whose choices go to the "APPLICATION" preferences.
 * Kind 12 carries committed input content (an app.textfield.ContentInfo) to ActivityResultHelper.commitContent.
 */
public final class AppSettings {

    public final Object context;

    /**
     * Only context is stored, so an instance cannot report its kind later.
     */
    public AppSettings(int kind, Object context) {
        this.context = context;
    }

    /** 3 shows the translation, 0 hides it. */
    public final void setMode(int mode) {
        // context must be a Context here, as for kind 13; any other owner throws
        // ClassCastException.
        SharedPreferences.Editor editor = ((Context) context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
        editor.putInt("TRANSLATION", mode);
        // apply writes to disk in the background, but the new value is readable from these
        // preferences at once.
        editor.apply();
    }

    /** The primary colour: 0 green, 1 blue, 2 purple. */
    public final void setThemeMode(int mode) {
        SharedPreferences.Editor editor = ((Context) context).getSharedPreferences("APPLICATION", Context.MODE_PRIVATE).edit();
        editor.putInt("PRIMARY_COLOR", mode);
        editor.apply();
    }

    /** As a node provider (NodeProviderDelegate's): no virtual view has a node. */
    public Element createNodeInfo(int virtualViewId) {
        return null;
    }

    /** No virtual view holds the focus. */
    public Element findFocusedNode(int focus) {
        return null;
    }

    /** No virtual view takes an action. */
    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
