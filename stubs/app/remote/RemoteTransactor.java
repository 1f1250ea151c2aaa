// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package app.remote;

/** A client that sends requests over a remote binder. */
public interface RemoteTransactor {
}
