/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package U2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A node of a lock-free linked list: its successor and the cached marker of its removal. */
public class i_2 {
    public volatile Object next = this;
    public volatile Object removed;
    public static final AtomicReferenceFieldUpdater<i_2, Object> n =
            AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<i_2, Object> p =
            AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "removed");

    public Object h() {
        return next;
    }

    /** Called on the successor once a node is unlinked; this plain list keeps no back links. */
    public void e() {
    }
}
