// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package B1;

public final class e_2 {
    /** Features the App Set client needs: none. */
    public static final E1.d[] b = new E1.d[0];
}
