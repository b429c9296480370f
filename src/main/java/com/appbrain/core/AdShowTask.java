package com.appbrain.core;

final class AdShowTask implements Runnable {
    final String target;
    final String campaign;
    final OfferWallBridge owner;
    final int priority;
    final String source;
    final String placement;

    AdShowTask(OfferWallBridge owner, String target, String placement, String campaign, String source, int priority) {
        this.owner = owner;
        this.target = target;
        this.placement = placement;
        this.campaign = campaign;
        this.source = source;
        this.priority = priority;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The impression and event log only happen when showing is allowed. The click
        // notification and launch always happen, and the flag goes into the options.
        boolean allowed = this.owner.canShow();
        if (allowed) {
            this.owner.sendImpressionData();
            AppEventQueue.getInstance().logEvent(this.placement, this.campaign, this.source);
        }
        this.owner.listener.onStop();
        IntentLauncher.launch(this.owner.activity, this.target, new OfferwallOptions(allowed, this.placement, this.campaign, this.source, this.priority));
    }
}
