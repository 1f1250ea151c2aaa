/* Stand-in for a shrunk kotlinx.coroutines internal that S2/JobNode builds on; only the members it uses. */
package S2;

/** An incomplete job state: active or not, with its node list if it has one. */
public interface G_2 {
    boolean a();

    U_2 d();
}
