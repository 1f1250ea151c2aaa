// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package j1;

/** Initialization status; it carries nothing. */
public final class a_2 {
}
