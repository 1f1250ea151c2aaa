/*
 * Casts an untyped object to OnBackInvokedCallback, throwing ClassCastException for any other
 * type, and registers a callback on a dispatcher at the fixed priority 1000000.
 */
package app.accessibility;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbacks
{
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback delegate) {
        dispatcher.registerOnBackInvokedCallback(1000000, delegate);
    }
}
