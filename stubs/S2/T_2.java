/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package S2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job: its state, swapped by compare-and-set. */
public class T_2 {
    public volatile Object state = s_2.h;
    public static final AtomicReferenceFieldUpdater<T_2, Object> n =
            AtomicReferenceFieldUpdater.newUpdater(T_2.class, Object.class, "state");

    public Object s() {
        return state;
    }
}
