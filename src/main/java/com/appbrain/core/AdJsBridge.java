/*
 * Hooks an OfferwallFragment into Lifecycle: start only logs a warning, stop reports result 4 for
 * the fragment's currentAid() to CallbackRegistry, and error closes the fragment.
 */
package com.appbrain.core;

final class AdJsBridge implements Lifecycle {
    final OfferwallFragment parent;

    AdJsBridge(OfferwallFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onStart() {
        SdkLog.warn("AdJavaScriptInterface.showOfferWall() called from offerwall");
    }

    @Override
    public final void onStop() {
        CallbackRegistry.reportResult(this.parent.currentAid(), 4);
    }

    @Override
    public final void onError() {
        this.parent.close();
    }
}
