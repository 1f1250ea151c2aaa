// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package l1;

/** Client settings. */
public final class o_2 {
}
