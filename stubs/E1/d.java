// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package E1;

/** A feature of a remote service. */
public final class d {
}
