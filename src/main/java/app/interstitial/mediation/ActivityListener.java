/*
 * Links ActivityDestroyWatcher to MediatedInterstitial by calling finishAndNotify on the watched
 * activity's destruction.
 */
package app.interstitial.mediation;

/**
 * Finishes a manager when its activity is destroyed.
 */
final class ActivityListener implements ActivityDestroyedListener {
    final MediatedInterstitial manager;

    ActivityListener(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityDestroyed() {
        // A manager already destroyed is skipped, so it posts no second FinishTask.
        if (!manager.destroyed) {
            manager.finishAndNotify();
        }
    }
}
