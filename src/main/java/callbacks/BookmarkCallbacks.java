package callbacks;

/**
 * Carries the screen that row and card actions report to: the main activity for the progress
 * card, the bookmarked verses fragment for its rows.
 */
public final class BookmarkCallbacks {
    public final Object host;

    /**
     * host is typed Object so either screen fits; nothing checks its type here.
     */
    public BookmarkCallbacks(Object host) {
        this.host = host;
    }
}
