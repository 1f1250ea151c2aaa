/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package U2;

/** The marker that stands for a removed node's successor. */
public final class o_2 {
    public o_2(i_2 ref) {
    }
}
