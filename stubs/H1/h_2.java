// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package H1;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Base of the clients of remote services; each names its service. */
public abstract class h_2 {
    public h_2(Context context, Looper looper, int serviceId, l1.o_2 settings, F1.g callbacks, F1.h_2 failureListener) {
    }

    /** The service's interface over its binder. */
    public abstract IInterface o(IBinder binder);

    /** Features the client needs. */
    public abstract E1.d[] q();

    /** The service's interface descriptor. */
    public abstract String u();

    /** Intent action that binds the service. */
    public abstract String v();

    public abstract boolean w();

    /** Minimum service version. */
    public abstract int m();
}
