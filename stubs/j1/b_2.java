// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package j1;

/** Listener for the end of the ads initialization. */
public interface b_2 {
    void a(a_2 status);
}
