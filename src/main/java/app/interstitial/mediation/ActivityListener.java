package app.interstitial.mediation;

import com.appbrain.a.b_2;

/**
 * Finishes a manager when its activity is destroyed.
 */
final class ActivityListener implements b_2 {
    final MediatedInterstitial manager;

    ActivityListener(MediatedInterstitial manager) {
        this.manager = manager;
    }

    @Override
    public final void onActivityDestroyed() {
        if (!manager.destroyed) {
            manager.finishAndNotify();
        }
    }
}
