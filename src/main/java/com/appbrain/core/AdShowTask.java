package com.appbrain.core;

final class AdShowTask implements Runnable {
    final String target;
    final String campaign;
    final OfferWallBridge owner;
    final int priority;
    final String source;
    final String placement;

    AdShowTask(OfferWallBridge offerWallBridge, String str, String str2, String str3, String str4, int i) {
        this.owner = offerWallBridge;
        this.target = str;
        this.placement = str2;
        this.campaign = str3;
        this.source = str4;
        this.priority = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The impression and event log only happen when showing is allowed. The click
        // notification and launch always happen, and the flag goes into the options.
        boolean z = this.owner.canShow();
        if (z) {
            this.owner.sendImpressionData();
            AppEventQueue.getInstance().logEvent(this.placement, this.campaign, this.source);
        }
        this.owner.listener.onStop();
        IntentLauncher.launch(this.owner.activity, this.target, new OfferwallOptions(z, this.placement, this.campaign, this.source, this.priority));
    }
}
