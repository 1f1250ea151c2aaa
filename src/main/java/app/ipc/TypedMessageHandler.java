/*
 * Handler bound to a given looper that stores an int variant. For variant 3, dispatchMessage goes
 * through dispatchSpecial, which still ends in the standard Handler dispatch, so each variant
 * handles messages the same way.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TypedMessageHandler extends Handler {
    public final int variant;

    /**
     * The boolean argument is not used; only the looper and variant are kept.
     */
    public TypedMessageHandler(Looper looper, int i, boolean specialized) {
        super(looper);
        this.variant = i;
    }

    public TypedMessageHandler (Looper looper, int i) {
        super(looper);
        this.variant = i;
        switch (i) {
            case 3:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }

    }

    public void dispatchSpecial(Message message) {
        super.dispatchMessage(message);
    }

    @Override // Handler
    public void dispatchMessage(Message message) {
        switch (variant) {
            case 3:
                dispatchSpecial(message);
                break;
            default:
                super.dispatchMessage(message);
                break;
        }

    }

    /**
     * This is the only constructor that passes a Callback, which Handler consults before
     * handleMessage.
     */
    public TypedMessageHandler(Looper looper, Callback callback, int i) {
        super(looper, callback);
        variant = i;
    }
}
