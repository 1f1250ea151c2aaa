/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package S2;

/** The shared empty job state and the hex address used in debug strings. */
public final class s_2 {
    public static final Object h = new Object();

    public static String c(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
