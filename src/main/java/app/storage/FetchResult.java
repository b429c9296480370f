/*
 * Holds fetched bytes. UrlFetchTask sets them to null for a 404 response or a failed fetch.
 */
package app.storage;

public final class FetchResult {
    private final byte[] bytes;

    public FetchResult(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }
}
