/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package S2;

/** A handle that can be disposed. */
public interface z_2 {
    void b();
}
