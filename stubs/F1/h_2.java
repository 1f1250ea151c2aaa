// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package F1;

/** Connection failure listener. */
public interface h_2 {
}
