/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package S2;

/** The list of a job's nodes. */
public class U_2 extends U2.i_2 {
}
