package app.storage;

/**
 * Asks the image server for a copy of the image at the given height.
 */
public final class ImageUrlHelper {
    private ImageUrlHelper() {
    }

    /**
     * Adds the height in pixels and the format version as query parameters, e.g. "/i/5.png"
     * with 100 and 3 gives "/i/5.png?h=100&v=3".
     */
    public static String forSize(String url, int height, int version) {
        return url + (url.indexOf('?') < 0 ? '?' : '&') + "h=" + height + "&v=" + version;
    }
}
