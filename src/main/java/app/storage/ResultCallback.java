/*
 * Receives one result object. Fetch requests get a FetchResult, and CallbackRunnable passes the
 * user-agent string.
 */
package app.storage;

public interface ResultCallback {
    void accept(Object obj);
}
