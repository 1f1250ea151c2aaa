// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs its listeners on their executors once it completes. */
public interface ListenableTask extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
