package app.interstitial.mediation;

/**
 * Hears the lifecycle end of one activity, registered through ActivityDestroyWatcher.
 */
public interface ActivityDestroyedListener {
    void onActivityDestroyed();
}
