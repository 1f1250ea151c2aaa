/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package K2;

/** A completion handler. */
public interface l_2 {
}
