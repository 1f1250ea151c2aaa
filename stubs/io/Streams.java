// Stand-in for the Google Mobile Ads SDK: nothing is shown or fetched.
package io;

import java.io.Closeable;
import java.io.IOException;

public final class Streams {
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
