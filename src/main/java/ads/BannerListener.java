package ads;

/**
 * Told when a banner shows an ad and when it closes, clicked or not.
 */
public interface BannerListener {
    void onShow();

    void onClose(boolean clicked);
}
